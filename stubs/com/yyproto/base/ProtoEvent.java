// Stand-in for the protocol SDK (plain): the base of every event the SDK hands to its watchers.
package com.yyproto.base;

public abstract class ProtoEvent {

    /** The SDK module that sent the event. */
    public abstract int getModuleType();

    /** The event's id within the SDK; handlers register for it as their message id. */
    public abstract int getEventType();

    /** What a handler method receives for this event: the event itself unless it carries one value. */
    public Object payload() {
        return this;
    }
}
