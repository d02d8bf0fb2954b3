/*
 * Model for binding this phone to an account and signing in. It requests a verification code,
 * binds the device, logs in with mobile and password, and lists the account's vehicles. Device
 * identity comes from DeviceUtils rather than from callers: brand and model go only into the bind
 * body, and the device id goes into both the bind and login bodies.
 */
package com.quarero.jmc.core.model;

import com.quarero.arms.mvp.BaseModel;
import com.quarero.jmc.core.app.WEApplication;
import com.quarero.jmc.core.contract.BindDeviceContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.cache.CommonCache;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.api.service.CommonServiceDalegate;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.GetVerifyCodeResponse;
import com.quarero.jmc.core.model.entity.response.LoginResponse;
import com.quarero.jmc.core.model.entity.response.VehicleListResponse;
import com.quarero.jmc.core.util.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

public class BindDeviceModel extends BaseModel<ServiceManager, CacheManager> implements BindDeviceContract.Model {
    private CommonServiceDalegate mCommonServiceDalegate;
    private CommonCache mCommonCache;

    public BindDeviceModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
        this.mCommonServiceDalegate = mServiceManager.getCommonServiceDalegate();
        this.mCommonCache = mCacheManager.getCommonCache();
    }

    @Override
    public void bindDevice(String mobile, String verifyCode, String useFlag, String ruleFlag, BaseResponseCallback<BaseResponse> baseResponseCallback) {
        // Sent as a body map with a null query map.
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("mobile", mobile);
        // Brand, model and device id are read from DeviceUtils at call time, not passed in by the
        // caller.
        bodyParams.put("brand", DeviceUtils.getDeviceBrand());
        bodyParams.put("model", DeviceUtils.getDeviceModel());
        bodyParams.put("verifyCode", verifyCode);
        bodyParams.put("useFlag", useFlag);
        bodyParams.put("ruleFlag", ruleFlag);
        bodyParams.put("deviceId", DeviceUtils.getDeviceId(WEApplication.getContext()));
        mCommonServiceDalegate.executePostMap("user/account/bindDevice", null, bodyParams, baseResponseCallback);
    }

    @Override
    public void getVerifyCode(String mobile, String useFlag, String ruleFlag, BaseResponseCallback<GetVerifyCodeResponse> baseResponseCallback) {
        // The same useFlag and ruleFlag keys also appear in the bindDevice body.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("useFlag", useFlag);
        params.put("ruleFlag", ruleFlag);
        mCommonServiceDalegate.executeGet("user/verifyCode/getVerifyCode", params, baseResponseCallback);
    }

    @Override
    public void login(String username, String password, BaseResponseCallback<LoginResponse> baseResponseCallback) {
        Map<String, String> bodyParams = new HashMap<>();
        // The username argument is sent under the key mobile. appId is the fixed value M001, which
        // differs from the jmcApp id used by the version check.
        bodyParams.put("mobile", username);
        bodyParams.put("password", password);
        bodyParams.put("deviceId", DeviceUtils.getDeviceId(WEApplication.getContext()));
        bodyParams.put("appId", "M001");
        mCommonServiceDalegate.executePostMap("user/account/login", null, bodyParams, baseResponseCallback);
    }

    @Override
    public void getVehiclesByToken(BaseResponseCallback<VehicleListResponse> baseResponseCallback) {
        // No parameters at all: the query map is null.
        mCommonServiceDalegate.executeGet("vehicle-customer/vehicle/getVehiclesByToken", null, baseResponseCallback);
    }
}
