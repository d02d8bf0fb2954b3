package com.quarero.jmc.core.app;

/**
 * An EventBus event: a tag that says what happened and an optional message that goes with it.
 */
public class EventBusTag {
    private String tag;
    /**
     * Null when the event carries no message.
     */
    private String message;

    /**
     * message stays null with this constructor.
     */
    public EventBusTag(String tag) {
        this.tag = tag;
    }

    public EventBusTag(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    public String getTag() {
        return tag;
    }

    public String getMessage() {
        return message;
    }
}
