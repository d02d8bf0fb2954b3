package com.quarero.jmc.core.model.entity.response;

/**
 * Answer to a verify-code request: the envelope alone, the code itself goes out by SMS.
 */
public class GetVerifyCodeResponse extends BaseResponse {
}
