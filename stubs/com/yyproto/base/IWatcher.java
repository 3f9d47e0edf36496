// Stand-in for the protocol SDK (plain): what a module's watch(...) takes; it gets every event of the module.
package com.yyproto.base;

public interface IWatcher {
    void onEvent(ProtoEvent event);
}
