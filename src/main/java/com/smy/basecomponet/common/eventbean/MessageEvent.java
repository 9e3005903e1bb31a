package com.smy.basecomponet.common.eventbean;

/**
 * An event by number with an optional payload: 20001 a topic or reply was sent, 20002 a voice
 * reply was recorded.
 */
public class MessageEvent {
    private final int eventId;
    private final Object object;

    public MessageEvent(int eventId) {
        this(eventId, null);
    }

    public MessageEvent(int eventId, Object object) {
        this.eventId = eventId;
        this.object = object;
    }

    public int getEventId() {
        return eventId;
    }

    public Object getObject() {
        return object;
    }
}
