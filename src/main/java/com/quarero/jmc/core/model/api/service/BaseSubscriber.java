/*
 * Turns each raw HTTP response body into a call on a BaseResponseCallback: onNext with the parsed
 * entity, or onError with an ApiException or the original Throwable. The target type is read by
 * reflection from the callback's class, and the body's status or success field decides between the
 * two. Vehicle status bodies are built by JsonUtils, all others by GsonUtils. Error bodies of
 * failed HTTP calls are parsed as BaseResponse to recover the server's error code and message.
 */
package com.quarero.jmc.core.model.api.service;

import android.text.TextUtils;

import com.quarero.jmc.core.exception.ApiException;
import com.quarero.jmc.core.model.entity.response.BaseMapResponse;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.VehicleStatusResponse;
import com.quarero.jmc.core.util.GsonUtils;
import com.quarero.jmc.core.util.JsonUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

/**
 * 数据请求订阅者 T
 *
 * @Filename BaseSubscriber.java
 */
public class BaseSubscriber extends Subscriber<ResponseBody> {

    //请求数据回调接口
    private BaseResponseCallback mCallback;

    /**
     * The callback's class must name its entity type as the type argument of its first directly
     * implemented generic interface, because onNext reads it from there.
     */
    public BaseSubscriber(BaseResponseCallback callback) {

        this.mCallback = callback;
    }

    @Override
    public void onCompleted() {
    }

    /**
     * An HttpException's error body is parsed as a BaseResponse, and only when it carries a
     * non-empty error code is it replaced by an ApiException with that code and message. A failure
     * while reading or parsing, and any other Throwable, reaches the callback unchanged. With a
     * null callback nothing happens.
     */
    @Override
    public void onError(Throwable e) {

        if (mCallback != null) {

            if (e instanceof HttpException) {
                try {

                    // bytes() consumes the error body, so it can be read only this once.
                    String errorJson = new String(((HttpException) e).response().errorBody().bytes());

                    BaseResponse baseResponse = GsonUtils.fromJson(errorJson, BaseResponse.class);

                    // A parsed body without an error code falls through to the delivery below with
                    // the original exception.
                    if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getErrorCode())) {

                        ApiException apiException = new ApiException(baseResponse.getErrorMessage());
                        apiException.setErrorCode(baseResponse.getErrorCode());
                        mCallback.onError(apiException);
                        return;
                    }

                } catch (Exception ex) {
                    mCallback.onError(e);
                    return;
                }
            }

            // Reached for non-HTTP errors and for HTTP errors whose body held no error code, such
            // as a JSONException passed in from onNext.
            mCallback.onError(e);
        }
    }

    @Override
    public void onNext(ResponseBody responseBody) {

        // entityClass comes from the callback's first generic interface: for new
        // BaseResponseCallback<UserResponse>() {...} it is UserResponse, so that interface must be
        // parameterized with a plain class. Only an IOException from reading the body is caught by
        // this outer try.
        try {
            //获取请求数据对应的类的Class对象
            Class entityClass = (Class) ((ParameterizedType) mCallback.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];

            if (mCallback != null && entityClass != null) {

                //虽然写在这里很不合理，但是为了适应处理公用的部分车况返回结构，对于这个返回，做单独处理
                if (entityClass.getSimpleName().equals("VehicleStatusResponse")) {

                    // Vehicle status bodies are matched by simple class name and built by
                    // JsonUtils instead of Gson; a JSONException from it goes to this subscriber's
                    // own onError, which hands it to the callback unchanged.
                    try {

                        String responseString = new String(responseBody.bytes());
                        VehicleStatusResponse vehicleStatusResponse = JsonUtils.getVehicleStatusResponse(responseString);

                        if (vehicleStatusResponse != null) {

                            // Status matching ignores case: SUCCESS delivers the parsed object,
                            // NO_DATA becomes error VEH.STATUS.1, and any other status carries the
                            // server's own message and code.
                            if (vehicleStatusResponse.getStatus().equalsIgnoreCase(BaseResponse.Status.SUCCESS.getStatus())) {

                                //返回构建好的原始模型
                                mCallback.onNext(vehicleStatusResponse);

                            } else if (vehicleStatusResponse.getStatus().equalsIgnoreCase(BaseResponse.Status.NO_DATA.getStatus())) {

                                ApiException apiException = new ApiException("车况数据为空");
                                apiException.setErrorCode("VEH.STATUS.1");
                                mCallback.onError(apiException);

                            } else {

                                // If reading the server's message or code throws, the generic
                                // FAILED.001 error is sent instead.
                                try {
                                    ApiException apiException = new ApiException(vehicleStatusResponse.getErrorMessage());
                                    apiException.setErrorCode(vehicleStatusResponse.getErrorCode());
                                    mCallback.onError(apiException);
                                } catch (Exception e) {
                                    ApiException apiException = new ApiException("数据请求失败");
                                    apiException.setErrorCode("FAILED.001");
                                    mCallback.onError(apiException);
                                }
                            }

                        } else {

                            // A null result from JsonUtils is reported as the generic FAILED.001
                            // error.
                            ApiException apiException = new ApiException("数据请求失败");
                            apiException.setErrorCode("FAILED.001");
                            mCallback.onError(apiException);
                        }

                    } catch (JSONException e) {
                        onError(e);
                    }

                } else {

                    //请求成功
                    Object reponseObj = GsonUtils.fromJson(new String(responseBody.bytes()), entityClass);

                    // A BaseResponse result is checked against its status; a BaseMapResponse
                    // result is checked against its success flag. Any other type, including a null
                    // parse result, is reported as a generic FAILED.001 error.
                    if (reponseObj != null && reponseObj instanceof BaseResponse) {

                        // Same status handling as the vehicle branch; getStatus is used directly,
                        // so a parsed BaseResponse must carry a status.
                        if (((BaseResponse) reponseObj).getStatus().equalsIgnoreCase(BaseResponse.Status.SUCCESS.getStatus())) {

                            //返回构建好的原始模型
                            mCallback.onNext(reponseObj);

                        } else if (((BaseResponse) reponseObj).getStatus().equalsIgnoreCase(BaseResponse.Status.NO_DATA.getStatus())) {

                            // NO_DATA gets the same VEH.STATUS.1 code and message as vehicle data,
                            // whatever type was requested.
                            ApiException apiException = new ApiException("车况数据为空");
                            apiException.setErrorCode("VEH.STATUS.1");
                            mCallback.onError(apiException);

                        } else {

                            try {
                                ApiException apiException = new ApiException(((BaseResponse) reponseObj).getErrorMessage());
                                apiException.setErrorCode(((BaseResponse) reponseObj).getErrorCode());
                                mCallback.onError(apiException);
                            } catch (Exception e) {
                                ApiException apiException = new ApiException("数据请求失败");
                                apiException.setErrorCode("FAILED.001");
                                mCallback.onError(apiException);
                            }
                        }

                    } else if (reponseObj != null && reponseObj instanceof BaseMapResponse) {

                        // Only a success value equal to False, ignoring case, is an error; a null
                        // or any other value counts as success and is delivered.
                        if ("False".equalsIgnoreCase(((BaseMapResponse) reponseObj).getSuccess())) {

                            try {
                                ApiException apiException = new ApiException(((BaseMapResponse) reponseObj).getErrorMsg());
                                // The map error code is prefixed, so an error code of 3 reaches
                                // the callback as map.3.
                                apiException.setErrorCode("map." + ((BaseMapResponse) reponseObj).getErrorCode());
                                mCallback.onError(apiException);
                            } catch (Exception e) {
                                ApiException apiException = new ApiException("数据请求失败");
                                apiException.setErrorCode("FAILED.001");
                                mCallback.onError(apiException);
                            }
                        } else {

                            mCallback.onNext(reponseObj);
                        }
                    } else {

                        ApiException apiException = new ApiException("数据请求失败");
                        apiException.setErrorCode("FAILED.001");
                        mCallback.onError(apiException);
                    }
                }
            }
        } catch (IOException e) {

            // An IOException while reading the body goes straight to the callback, without the
            // error-body parsing in onError.
            if (mCallback != null) {

                mCallback.onError(e);
            }
        }
    }
}
