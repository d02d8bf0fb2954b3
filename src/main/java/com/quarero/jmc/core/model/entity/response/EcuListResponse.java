package com.quarero.jmc.core.model.entity.response;

/**
 * The answer to the ECU list request for a vehicle model; the screen reads only its status.
 */
public class EcuListResponse extends BaseResponse {
}
