/*
 * Model that downloads an update file by handing the path and a DownloadResponseCallback straight
 * to the shared service delegate.
 */
package com.quarero.jmc.core.model;

import com.quarero.arms.mvp.BaseModel;
import com.quarero.jmc.core.contract.AppUpdateContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.cache.CommonCache;
import com.quarero.jmc.core.model.api.service.CommonServiceDalegate;
import com.quarero.jmc.core.model.api.service.DownloadResponseCallback;
import com.quarero.jmc.core.model.api.service.ServiceManager;

public class AppUpdateModel extends BaseModel<ServiceManager, CacheManager> implements AppUpdateContract.Model {

    private CommonServiceDalegate mCommonServiceDalegate;
    private CommonCache mCommonCache;

    public AppUpdateModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
        // Delegate and cache are read once from the managers that super stored.
        this.mCommonServiceDalegate = mServiceManager.getCommonServiceDalegate();
        this.mCommonCache = mCacheManager.getCommonCache();
    }

    @Override
    public void download(String path, DownloadResponseCallback params) {
        // No parameters are added; the path passes through unchanged and results arrive via the
        // callback.
        mCommonServiceDalegate.executeDownloadFile(path, params);
    }
}
