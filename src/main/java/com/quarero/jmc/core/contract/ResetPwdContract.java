/*
 * Declares the contract for password and PIN recovery. The model requests verification codes
 * either by mobile or, through getVerifyCodeByPin, without one, then resets or updates a password
 * or resets a PIN, each reporting by callback. The view only receives an int tick.
 */
package com.quarero.jmc.core.contract;

import com.quarero.arms.mvp.BaseView;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.GetVerifyCodeResponse;

public interface ResetPwdContract {

    interface View extends BaseView {


        void onGetVerifyCodeTick(int tick);

    }

    interface Model {

        void getVerifyCode(String mobile, String verifyScene, String sendRandom, BaseResponseCallback<GetVerifyCodeResponse> callback);

        void resetPassword(String mobile, String newPassword, String token, String verifyCode,String name, BaseResponseCallback<BaseResponse> callback);

        /**
         * Takes a token plus the old and new passwords, unlike resetPassword, which takes a mobile
         * and a name in place of the old password.
         */
        void updatePassword(String token, String oldPwd, String newPwd, String verifyCode, String sendRandom, BaseResponseCallback<BaseResponse> callback);

        void getVerifyCodeByPin(String verifyScene, String sendRandom, BaseResponseCallback<GetVerifyCodeResponse> callback);

        void resetPIN(String iccid, String pin, String name, String lastFiveVin, String newPin, String verifyCode, BaseResponseCallback<BaseResponse> callback);
    }
}
