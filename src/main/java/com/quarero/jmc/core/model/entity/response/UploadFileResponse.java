package com.quarero.jmc.core.model.entity.response;

/**
 * The answer to a file upload: the status envelope alone.
 */
public class UploadFileResponse extends BaseResponse {
}
