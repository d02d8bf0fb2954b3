/*
 * Declares the register screen's contract: the model requests a verification code and submits the
 * registration, both answering through BaseResponseCallback, while the view only receives an int
 * tick.
 */
package com.quarero.jmc.core.contract;

import com.quarero.arms.mvp.BaseView;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.GetVerifyCodeResponse;

public interface RegisterContract {

    interface View extends BaseView {


        void onGetVerifyCodeTick(int tick);

    }

    interface Model {

        void getVerifyCodeIgnoreMobile(String mobile, String verifyScene, String sendRandom, BaseResponseCallback<GetVerifyCodeResponse> callback);

        void register(String mobile, String verifyCode, String token, String userName, String pin, String referralCode, BaseResponseCallback<BaseResponse> callback);
    }
}
