/*
 * Adds no fields or behavior beyond what BaseResponse defines.
 */
package com.quarero.jmc.core.model.entity.response;

public class BindMqttServerResponse extends BaseResponse {
}
