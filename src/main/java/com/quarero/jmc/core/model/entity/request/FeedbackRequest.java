package com.quarero.jmc.core.model.entity.request;

/**
 * Body of addOpinion: the vehicle, the feedback text, its type and the kind of client sending it.
 */
public class FeedbackRequest extends BaseRequest {

    /**
     * No setter validates its value; an unset field stays null, and empty content is kept as it
     * is.
     */
    private String vin;
    private String content;
    private String type;
    private String clientType;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }
}
