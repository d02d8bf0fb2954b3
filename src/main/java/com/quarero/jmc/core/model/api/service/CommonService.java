/*
 * Declares the Retrofit endpoints every request goes through; each returns the raw ResponseBody as
 * an Observable, so the subscriber decides how to parse it. Relative calls fill the {path}
 * placeholder from the path argument, while the @Url variants take a full address.
 */
package com.quarero.jmc.core.model.api.service;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * @Filename CommonService.java
 */
public interface CommonService {

    /**
     * Applied as a header only to executePostEntity2; the other body calls leave the content type
     * to their converter or encoding.
     */
    String CONTENT_TYPE_JSON = "Content-Type: application/json; charset=UTF-8";

    @GET(value = "{path}")
    Observable<ResponseBody> executeGet(@Path(value = "path") String path, @QueryMap Map<String, String> queryParams);

    @GET
    Observable<ResponseBody> executeGetWithUrl(@Url String url, @QueryMap Map<String, String> queryParams);

    @POST(value = "{path}")
    Observable<ResponseBody> executePostEntity(@Path(value = "path") String path, @QueryMap Map<String, String> queryParams, @Body Object baseRequest);

    @Headers(CONTENT_TYPE_JSON)
    @POST(value = "{path}")
    Observable<ResponseBody> executePostEntity2(@Path(value = "path") String path, @QueryMap Map<String, String> queryParams, @Body Object baseRequest);


    /**
     * Body fields are sent form-encoded while the query parameters still go on the URL.
     */
    @FormUrlEncoded
    @POST(value = "{path}")
    Observable<ResponseBody> executePostMap(@Path(value = "path") String path, @QueryMap Map<String, String> queryParams, @FieldMap Map<String, String> bodyParams);

    @Multipart
    @POST(value = "{path}")
    Observable<ResponseBody> executeUploadFile(@Path(value = "path") String path, @QueryMap Map<String, String> queryParams, @Part MultipartBody.Part avatarPart);

    @Streaming
    @GET
    Observable<ResponseBody> executeDownloadFile(@Url String fileUrl);
}
