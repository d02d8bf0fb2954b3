/*
 * Messages nest three levels deep: a BasicMessage may carry a MessageParam, whose Params holds an
 * alarmType. Reading the alarm type therefore needs a null check at each level. messageTime is a
 * plain string, and messageStatus is a boolean flag.
 */
package com.quarero.jmc.core.model.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the message center list.
 */
public class MessageListResponse extends BaseResponse {

    /**
     * Null when the response carries no list, because no empty default is set.
     */
    private List<BasicMessage> basicMessages;

    public List<BasicMessage> getBasicMessages() {
        return basicMessages;
    }

    public static class BasicMessage implements Serializable {
        private long id;
        private String title;
        /**
         * content and contentType are public fields, unlike the private fields around them.
         * contentType has no accessor and can only be reached through the field.
         */
        public String content;
        public String contentType;
        private String messageTime;
        /**
         * Primitive boolean, so a message without this value reads false.
         */
        private boolean messageStatus;
        /**
         * Null when the message has no parameters, and getMessageParam().getParams() then throws
         * NullPointerException unless it is checked first.
         */
        private MessageParam messageParam;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public String getMessageTime() {
            return messageTime;
        }

        public void setMessageTime(String messageTime) {
            this.messageTime = messageTime;
        }

        public boolean isMessageStatus() {
            return messageStatus;
        }

        public void setMessageStatus(boolean messageStatus) {
            this.messageStatus = messageStatus;
        }

        public MessageParam getMessageParam() {
            return messageParam;
        }

        public void setMessageParam(MessageParam messageParam) {
            this.messageParam = messageParam;
        }
    }

    public static class MessageParam implements Serializable {
        private Params params;

        public Params getParams() {
            return params;
        }
    }

    /**
     * alarmType is the only field at this level and has only a getter.
     */
    public static class Params implements Serializable {
        private String alarmType;

        public String getAlarmType() {
            return alarmType;
        }
    }
}
