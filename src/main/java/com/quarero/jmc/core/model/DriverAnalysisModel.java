/*
 * Sets up a driver-analysis model that only fetches the shared service delegate from the service
 * manager at construction and defines no request methods of its own.
 */
package com.quarero.jmc.core.model;

import com.quarero.arms.mvp.BaseModel;
import com.quarero.jmc.core.contract.DriverAnalysisContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.service.CommonServiceDalegate;
import com.quarero.jmc.core.model.api.service.ServiceManager;

public class DriverAnalysisModel extends BaseModel<ServiceManager, CacheManager> implements DriverAnalysisContract.Model {

    private CommonServiceDalegate mCommonServiceDalegate;

    public DriverAnalysisModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
        mCommonServiceDalegate = mServiceManager.getCommonServiceDalegate();
    }
}
