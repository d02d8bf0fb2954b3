/*
 * Copies id, title, content, contentType, time, status and param from an existing message into a
 * new instance, adding isSelected. That flag starts false. content and contentType are assigned
 * directly as fields, not through setters.
 */
package com.quarero.jmc.core.model.entity;

import com.quarero.jmc.core.model.entity.response.MessageListResponse;

/**
 * A message of the list with its selection state in edit mode.
 */
public class SelectBasicMessage extends MessageListResponse.BasicMessage {
    public boolean isSelected;

    public SelectBasicMessage(MessageListResponse.BasicMessage basicMessage) {
        setId(basicMessage.getId());
        setTitle(basicMessage.getTitle());
        content = basicMessage.content;
        contentType = basicMessage.contentType;
        setMessageTime(basicMessage.getMessageTime());
        setMessageStatus(basicMessage.isMessageStatus());
        setMessageParam(basicMessage.getMessageParam());
    }
}
