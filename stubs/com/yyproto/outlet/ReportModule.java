// Stand-in for the protocol SDK (plain): the report module (QoS reports and link reports).
package com.yyproto.outlet;

import com.yyproto.base.ProtoModule;

public class ReportModule extends ProtoModule {
}
