/*
 * Carries the login screen's server traffic: version check, file download, account login, fetching
 * the vehicle list and reporting how an update went. Each method builds a parameter map or request
 * entity and hands it to the common service delegate with the caller's callback. None of the
 * methods returns a value or keeps state of its own. Login and the update report both attach the
 * device id, which is read from the application context on every call.
 */
package com.quarero.jmc.core.model;

import com.quarero.arms.mvp.BaseModel;
import com.quarero.jmc.core.app.WEApplication;
import com.quarero.jmc.core.contract.LoginContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.cache.CommonCache;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.api.service.CommonServiceDalegate;
import com.quarero.jmc.core.model.api.service.DownloadResponseCallback;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.model.entity.request.ReportUpdateResultRequest;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.LoginResponse;
import com.quarero.jmc.core.model.entity.response.UpdateResponse;
import com.quarero.jmc.core.model.entity.response.VehicleListResponse;
import com.quarero.jmc.core.util.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginModel extends BaseModel<ServiceManager, CacheManager> implements LoginContract.Model {
    private CommonServiceDalegate mCommonServiceDalegate;

    private CommonCache mCommonCache;

    public LoginModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
        mCommonServiceDalegate = mServiceManager.getCommonServiceDalegate();
        mCommonCache = mCacheManager.getCommonCache();
    }


    @Override
    public void checkVersion(String currentVersion, BaseResponseCallback<UpdateResponse> callback) {
        Map<String, String> parasm = new HashMap<>();
        parasm.put("appId", "jmcApp");
        parasm.put("currentVersion", currentVersion);
        // Unlike the other reads, this one goes through executeGetNoMock. The app id here is
        // "jmcApp", while login below sends "M001".
        mCommonServiceDalegate.executeGetNoMock("update-center/checkVersion", parasm, callback);
    }

    @Override
    public void download(String fileUrl, DownloadResponseCallback callback) {
        // The URL is passed on as given, and the result comes back through a
        // DownloadResponseCallback rather than a BaseResponseCallback.
        mCommonServiceDalegate.executeDownloadFile(fileUrl, callback);
    }

    @Override
    public void login(String username, String password, BaseResponseCallback<LoginResponse> callback) {
        Map<String, String> parasm = new HashMap<>();
        parasm.put("mobile", username);
        parasm.put("password", password);
        parasm.put("deviceId", DeviceUtils.getDeviceId(WEApplication.getContext()));
        parasm.put("appId", "M001");
        mCommonServiceDalegate.executePostMap("user/account/login", null, parasm, callback);
    }

    @Override
    public void getVehiclesByToken(BaseResponseCallback<VehicleListResponse> callback) {
        // No parameter map is sent; null is passed in its place.
        mCommonServiceDalegate.executeGet("vehicle-customer/vehicle/getVehiclesByToken", null, callback);
    }

    @Override
    public void reportUpdateResult(String versionTo, String versionFrom, String result, BaseResponseCallback<BaseResponse> callback) {
        Map<String, String> parasm = new HashMap<>();
        // The map stays empty because every report field goes into the request entity instead.
        ReportUpdateResultRequest request = new ReportUpdateResultRequest();
        request.setAppId("jmcApp");
        request.setVersionFrom(versionFrom);
        request.setVersionTo(versionTo);
        request.setStatus(result);
        // The status field carries the caller's result string unchanged.
        request.setDeviceId(DeviceUtils.getDeviceId(WEApplication.getContext()));
        mCommonServiceDalegate.executePostEntity("update-center/reportUpdateResult", parasm, request, callback);
    }
}
