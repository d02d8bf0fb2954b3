/*
 * Drives three changes that are each gated by a verify code: resetting a forgotten password by
 * phone number, changing the password, and changing a vehicle PIN. Each method copies its
 * arguments into a new HashMap under fixed keys and makes one call on the shared
 * CommonServiceDalegate. Issuing a code is a GET with query parameters, and each change is a POST
 * with a body map and no query map. Results come back only through the callback. A code request
 * has to come first, because each change call carries the code the user received. Two requests ask
 * for codes: getVerifyCode names the phone number, and getVerifyCodeByPin names none.
 */
package com.quarero.jmc.core.model;

import com.quarero.arms.mvp.BaseModel;
import com.quarero.jmc.core.contract.ResetPwdContract;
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
 * Model for the forgotten password, the password change and the PIN change, each gated by a
 * verify code. The calls of a logged-in user carry the token that the delegate adds.
 */
public class ResetPwdModel extends BaseModel<ServiceManager, CacheManager> implements ResetPwdContract.Model {
    private CommonServiceDalegate mCommonServiceDalegate;
    private CommonCache mCommonCache;

    public ResetPwdModel(ServiceManager serviceManager, CacheManager cacheManager) {
        super(serviceManager, cacheManager);
        this.mCommonServiceDalegate = mServiceManager.getCommonServiceDalegate();
        this.mCommonCache = mCacheManager.getCommonCache();
    }

    /**
     * Same three parameters as registration's code request, but on the getVerifyCode path rather
     * than getVerifyCodeIgnoreMobile.
     */
    @Override
    public void getVerifyCode(String mobile, String useFlag, String ruleFlag, BaseResponseCallback<GetVerifyCodeResponse> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("useFlag", useFlag);
        params.put("ruleFlag", ruleFlag);
        mCommonServiceDalegate.executeGet("user/verifyCode/getVerifyCode", params, callback);
    }

    /**
     * The account is named by the mobile key here. updatePassword puts no mobile in its body.
     */
    @Override
    public void resetPassword(String mobile, String verifyCode, String newPassword, String useFlag, String ruleFlag, BaseResponseCallback<BaseResponse> callback) {
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("mobile", mobile);
        bodyParams.put("verifyCode", verifyCode);
        bodyParams.put("newPassword", newPassword);
        bodyParams.put("useFlag", useFlag);
        bodyParams.put("ruleFlag", ruleFlag);
        mCommonServiceDalegate.executePostMap("user/account/resetPassword", null, bodyParams, callback);
    }

    /**
     * Sends the old password alongside the new one and the code. No phone number is put, so the
     * account is identified by something other than this map.
     */
    @Override
    public void updatePassword(String verifyCode, String oldPassword, String newPassword, String useFlag, String ruleFlag, BaseResponseCallback<BaseResponse> callback) {
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("verifyCode", verifyCode);
        bodyParams.put("oldPassword", oldPassword);
        bodyParams.put("newPassword", newPassword);
        bodyParams.put("useFlag", useFlag);
        bodyParams.put("ruleFlag", ruleFlag);
        mCommonServiceDalegate.executePostMap("user/account/updatePassword", null, bodyParams, callback);
    }

    @Override
    public void getVerifyCodeByPin(String useFlag, String ruleFlag, BaseResponseCallback<GetVerifyCodeResponse> callback) {
        // No phone number: the code goes to the phone of the account that the token names.
        Map<String, String> params = new HashMap<>();
        params.put("useFlag", useFlag);
        params.put("ruleFlag", ruleFlag);
        mCommonServiceDalegate.executeGet("user/verifyCode/getVerifyCodeByPin", params, callback);
    }

    /**
     * Posts to vehicle-customer/vehicle/resetPin rather than a user/ path. The vin names the
     * vehicle, and the body also carries pin, originalPin and the verify code.
     */
    @Override
    public void resetPIN(String vin, String pin, String originalPin, String verifyCode, String useFlag, String ruleFlag, BaseResponseCallback<BaseResponse> callback) {
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("vin", vin);
        bodyParams.put("pin", pin);
        bodyParams.put("originalPin", originalPin);
        bodyParams.put("verifyCode", verifyCode);
        bodyParams.put("useFlag", useFlag);
        bodyParams.put("ruleFlag", ruleFlag);
        mCommonServiceDalegate.executePostMap("vehicle-customer/vehicle/resetPin", null, bodyParams, callback);
    }
}
