/*
 * Serves the diagnosis screen with a single server call. serviceAccountingCheck sends a VIN and a
 * service id string as GET parameters and passes the typed response to the caller's callback. The
 * delegate and cache are fetched once in the constructor.
 */
package com.quarero.jmc.core.model;

import com.quarero.arms.mvp.BaseModel;
import com.quarero.jmc.core.contract.MainDiagnoseContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.cache.CommonCache;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.api.service.CommonServiceDalegate;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.model.entity.response.ServiceAccountingResponse;

import java.util.HashMap;

/**
 * @描述 诊断
 **/

public class MainDiagnoseModel extends BaseModel<ServiceManager, CacheManager> implements MainDiagnoseContract.Model {
    private CommonServiceDalegate mCommonServiceDalegate;

    private CommonCache mCommonCache;

    public MainDiagnoseModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
        // Both fields come from values the superclass constructor stored from the two arguments.
        mCommonServiceDalegate = mServiceManager.getCommonServiceDalegate();
        mCommonCache = mCacheManager.getCommonCache();
    }

    @Override
    public void serviceAccountingCheck(String vin, String sids, BaseResponseCallback<ServiceAccountingResponse> callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("vin", vin);
        // sids goes out exactly as given; it is neither split nor checked.
        params.put("sids", sids);
        mCommonServiceDalegate.executeGet("service-accounting/serviceAccounting/check", params, callback);

    }


}
