/*
 * Sends a vehicle's link-man change to the server. The constructor takes the request delegate from
 * the service manager, and updateLinkMan puts the VIN and name into a string map and posts it,
 * with the result handed to the caller's callback.
 */
package com.quarero.jmc.core.model;

import com.quarero.arms.mvp.BaseModel;
import com.quarero.jmc.core.contract.LinkContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.cache.CommonCache;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.api.service.CommonServiceDalegate;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.model.entity.response.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class LinkModel extends BaseModel<ServiceManager, CacheManager> implements LinkContract.Model {
    private CommonServiceDalegate mCommonServiceDalegate;

    private CommonCache mCommonCache;

    public LinkModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
        // Both fields are read from values the superclass constructor has just stored from the two
        // arguments, so the super call has to come first.
        mCommonServiceDalegate = mServiceManager.getCommonServiceDalegate();
        mCommonCache = mCacheManager.getCommonCache();
    }

    @Override
    public void updateLinkMan(String vin, String linkMan, BaseResponseCallback<BaseResponse> callback) {
        Map<String, String> parasm = new HashMap<>();
        parasm.put("vin", vin);
        // The name is sent with a leading colon, so "Ann" goes out as ":Ann".
        parasm.put("linkMan", ":" + linkMan);
        mCommonServiceDalegate.executePostMap("vehicle-customer/vehicleAccRel/changeLinkMan", null, parasm, callback);
    }

}
