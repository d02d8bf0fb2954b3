/*
 * Model for the about screen that asks the update service whether a newer app version exists,
 * sending the current version as a GET query.
 */
package com.quarero.jmc.core.model;

import com.quarero.arms.mvp.BaseModel;
import com.quarero.jmc.core.contract.AboutContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.cache.CommonCache;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.api.service.CommonServiceDalegate;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.model.entity.response.UpdateResponse;

import java.util.HashMap;
import java.util.Map;

public class AboutModel extends BaseModel<ServiceManager, CacheManager> implements AboutContract.Model {
    private CommonServiceDalegate mCommonServiceDalegate;
    private CommonCache mCommonCache;
    public AboutModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
        // Both collaborators are read once here from the managers stored by the base constructor,
        // which must run first.
        this.mCommonServiceDalegate = mServiceManager.getCommonServiceDalegate();
        this.mCommonCache = mCacheManager.getCommonCache();
    }

    @Override
    public void checkVersion(String version, BaseResponseCallback<UpdateResponse> baseResponseCallback) {
        // The query holds a fixed appId and the caller's version string; the result arrives only
        // through baseResponseCallback.
        Map<String, String> map = new HashMap<>();
        map.put("appId", "jmcApp");
        map.put("currentVersion", version);

        // Uses executeGetNoMock, not the executeGet the other models call.
        mCommonServiceDalegate.executeGetNoMock("update-center/checkVersion", map, baseResponseCallback);
    }

}
