// Stand-in for the protocol SDK (plain): the base of every event the SDK hands to its watchers.
package com.yyproto.base;

public abstract class ProtoEvent {
    private final int moduleType;
    private final int eventType;

    protected ProtoEvent(int moduleType, int eventType) {
        this.moduleType = moduleType;
        this.eventType = eventType;
    }

    /** The SDK module that sent the event. */
    public int getModuleType() {
        return moduleType;
    }

    /** The event's id within the SDK; handlers register for it as their message id. */
    public int getEventType() {
        return eventType;
    }

    /** What a handler method receives for this event: the event itself unless it carries one value. */
    public Object payload() {
        return this;
    }
}
