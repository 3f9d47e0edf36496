// Stand-in for the protocol SDK (plain): the SDK's own events about requests (timeouts).
package com.yyproto.outlet;

public class ProtoEvent {

    /** A request that got no answer in time; context is the one the request carried. */
    public static class Timeout extends SessEvent.SessBaseEvent {
        public Timeout() {
            super(30004);
        }
    }
}
