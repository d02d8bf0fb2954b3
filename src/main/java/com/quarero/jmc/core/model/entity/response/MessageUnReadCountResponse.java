package com.quarero.jmc.core.model.entity.response;

/**
 * How many of the user's messages are still unread.
 */
public class MessageUnReadCountResponse extends BaseResponse {

    /**
     * An int that reads 0 when unset, the same as no unread messages.
     */
    private int count;

    public int getCount() {
        return count;
    }
}
