/*
 * Registers a new account in two steps, each a single request on the shared CommonServiceDalegate.
 * First a GET asks for a verify code for the phone number. Then a POST sends the phone, password,
 * code and account type. Both steps pass useFlag and ruleFlag through unchanged, and the code the
 * user receives from the first step is the verifyCode argument of the second. Results arrive only
 * through the callbacks the caller supplies.
 */
package com.quarero.jmc.core.model;

import com.quarero.arms.mvp.BaseModel;
import com.quarero.jmc.core.contract.RegisterContract;
import com.quarero.jmc.core.model.api.cache.CacheManager;
import com.quarero.jmc.core.model.api.cache.CommonCache;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.api.service.CommonServiceDalegate;
import com.quarero.jmc.core.model.api.service.ServiceManager;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.GetVerifyCodeResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Model for registration: the verify code for a new phone number, then the account itself.
 */
public class RegisterModel extends BaseModel<ServiceManager, CacheManager> implements RegisterContract.Model {
    private CommonServiceDalegate mCommonServiceDalegate;
    private CommonCache mCommonCache;

    public RegisterModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
        this.mCommonServiceDalegate = mServiceManager.getCommonServiceDalegate();
        this.mCommonCache = mCacheManager.getCommonCache();
    }

    @Override
    public void getVerifyCodeIgnoreMobile(String mobile, String useFlag, String ruleFlag, BaseResponseCallback<GetVerifyCodeResponse> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("useFlag", useFlag);
        params.put("ruleFlag", ruleFlag);
        // Uses the getVerifyCodeIgnoreMobile path, not the getVerifyCode path that ResetPwdModel
        // calls with the same three parameters.
        mCommonServiceDalegate.executeGet("user/verifyCode/getVerifyCodeIgnoreMobile", params, callback);
    }

    @Override
    public void register(String mobile, String password, String verifyCode, String useFlag, String ruleFlag, String userType, BaseResponseCallback<BaseResponse> callback) {
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("mobile", mobile);
        bodyParams.put("password", password);
        bodyParams.put("verifyCode", verifyCode);
        bodyParams.put("useFlag", useFlag);
        bodyParams.put("ruleFlag", ruleFlag);
        bodyParams.put("userType", userType);
        // Passes null for the second argument and all six fields in the body map. A null argument
        // is stored under its key as given, since HashMap accepts null values.
        mCommonServiceDalegate.executePostMap("user/account/register", null, bodyParams, callback);
    }
}
