/*
 * Supplies the query screen with one server call. serviceAccountingCheck puts the VIN and service
 * id string into a parameter map and hands it to the common service delegate with the caller's
 * callback.
 */
package com.quarero.jmc.core.model;

import com.quarero.arms.mvp.BaseModel;
import com.quarero.jmc.core.contract.MainQueryContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.cache.CommonCache;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.api.service.CommonServiceDalegate;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.model.entity.response.ServiceAccountingResponse;

import java.util.HashMap;

public class MainQueryModel extends BaseModel<ServiceManager, CacheManager> implements MainQueryContract.Model {
    private CommonServiceDalegate mCommonServiceDalegate;

    private CommonCache mCommonCache;

    public MainQueryModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
        mCommonServiceDalegate = mServiceManager.getCommonServiceDalegate();
        // Both fields are taken from values the superclass constructor filled from its arguments.
        mCommonCache = mCacheManager.getCommonCache();
    }


    @Override
    public void serviceAccountingCheck(String vin, String sids, BaseResponseCallback<ServiceAccountingResponse> callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("vin", vin);
        params.put("sids", sids);
        // The typed ServiceAccountingResponse reaches the caller only through the callback; the
        // method itself returns nothing.
        mCommonServiceDalegate.executeGet("service-accounting/serviceAccounting/check", params, callback);

    }
}
