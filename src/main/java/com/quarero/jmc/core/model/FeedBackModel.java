/*
 * Submits a user's feedback about a vehicle to the feedback service by posting a FeedbackRequest
 * entity through the shared delegate, with the result going to the caller's callback.
 */
package com.quarero.jmc.core.model;

import com.quarero.arms.mvp.BaseModel;
import com.quarero.jmc.core.contract.FeedBackContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.cache.CommonCache;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.api.service.CommonServiceDalegate;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.model.entity.request.FeedbackRequest;
import com.quarero.jmc.core.model.entity.response.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class FeedBackModel extends BaseModel<ServiceManager, CacheManager> implements FeedBackContract.Model {


    private CommonServiceDalegate mCommonServiceDalegate;
    private CommonCache mCommonCache;

    public FeedBackModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
        mCommonServiceDalegate = mServiceManager.getCommonServiceDalegate();
        mCommonCache = mCacheManager.getCommonCache();
    }

    @Override
    public void feedBack(String vin, String content, String type, final BaseResponseCallback<BaseResponse> response) {

        // An empty parameter map is passed rather than null; all feedback data rides in the
        // entity.
        Map<String, String> map = new HashMap<>();
        FeedbackRequest feedbackRequest = new FeedbackRequest();
        feedbackRequest.setVin(vin);
        feedbackRequest.setContent(content);
        feedbackRequest.setType(type);
        // The client type is fixed to USER_APP for every submission; only VIN, content and type
        // come from the caller, copied without checks.
        feedbackRequest.setClientType("USER_APP");
        mCommonServiceDalegate.executePostEntity(
                "feedback/opinion/addOpinion",
                map,
                feedbackRequest,
                response
        );
    }
}
