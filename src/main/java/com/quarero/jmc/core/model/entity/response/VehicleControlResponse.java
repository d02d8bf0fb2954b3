package com.quarero.jmc.core.model.entity.response;

/**
 * The answer to a control command: the id under which its outcome is polled.
 */
public class VehicleControlResponse extends BaseResponse {
    /**
     * Keep this id; the command's outcome is polled with it.
     */
    private String operationId;

    public String getOperationId() {
        return operationId;
    }
}
