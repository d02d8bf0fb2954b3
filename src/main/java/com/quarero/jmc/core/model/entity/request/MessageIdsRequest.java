package com.quarero.jmc.core.model.entity.request;

/**
 * The ids of the messages to delete in one call.
 */
public class MessageIdsRequest extends BaseRequest {

    /**
     * Long, like BasicMessage ids; the caller's array is kept, not copied.
     */
    private long[] messageIds;

    public void setMessageIds(long[] messageIds) {
        this.messageIds = messageIds;
    }
}
