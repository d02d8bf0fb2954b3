/*
 * Backs the "my" screen by turning each contract call into one request on the
 * CommonServiceDalegate taken from the ServiceManager in the constructor. The model holds no other
 * state. Results reach the caller only through the callback it passes in. Account info and the
 * service-accounting check are GETs, logout is a POST with a body map, and the avatar moves as a
 * file upload or a file download.
 */
package com.quarero.jmc.core.model;

import com.quarero.arms.mvp.BaseModel;
import com.quarero.jmc.core.contract.MyContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.api.service.CommonServiceDalegate;
import com.quarero.jmc.core.model.api.service.DownloadResponseCallback;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.model.entity.response.AccountResponse;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.ServiceAccountingResponse;
import com.quarero.jmc.core.model.entity.response.UploadFileResponse;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的页面：账户信息、服务权限验证、退出登录与头像上传下载
 */
public class MyModel extends BaseModel<ServiceManager, CacheManager> implements MyContract.Model {

    private CommonServiceDalegate mCommonServiceDalegate;

    public MyModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
        mCommonServiceDalegate = mServiceManager.getCommonServiceDalegate();
    }

    @Override
    public void getAccountInfo(BaseResponseCallback<AccountResponse> callback) {
        // The server finds the account from the token that every signed request carries.
        mCommonServiceDalegate.executeGet("user/account/getAccountInfo", null, callback);
    }

    @Override
    public void serviceAccountingCheck(String vin, String fun, BaseResponseCallback<ServiceAccountingResponse> callback) {
        // Built fresh on each call, so concurrent checks do not share parameters. The fun argument
        // goes out under the key sids, together with the vin.
        Map<String, String> map = new HashMap<>();
        map.put("vin", vin);
        map.put("sids", fun);
        mCommonServiceDalegate.executeGet("service-accounting/serviceAccounting/check", map, callback);
    }

    @Override
    public void logout(String iccid, BaseResponseCallback<BaseResponse> callback) {
        Map<String, String> map = new HashMap<>();
        // The iccid argument is sent under the key appId. No query map is passed, only this body
        // map.
        map.put("appId", iccid);
        mCommonServiceDalegate.executePostMap("user/account/logout", null, map, callback);
    }

    @Override
    public void uploadAvatar(File file, BaseResponseCallback<UploadFileResponse> callback) {
        // Only the file and a fixed path are sent. The upload result, typed as UploadFileResponse,
        // comes back through the callback.
        mCommonServiceDalegate.executeUploadFile("user/account/uploadHeadPic", file, callback);
    }

    @Override
    public void downloadAvatar(String url, DownloadResponseCallback callback) {
        // Unlike the other calls, this one takes its address from the caller rather than from a
        // fixed path. Progress and the result arrive through the DownloadResponseCallback.
        mCommonServiceDalegate.executeDownloadFile(url, callback);
    }
}
