// Stand-in for the protocol SDK (plain): the service channel module (service data, groups, text chat).
package com.yyproto.outlet;

import com.yyproto.base.ProtoModule;

public class SvcModule extends ProtoModule {
}
