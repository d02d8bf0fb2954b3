/*
 * Defines the device-binding view and model. The model logs in, requests a verification code for
 * an account, phone number and type, lists vehicles, and binds a device id to a VIN under an
 * account and password. The view receives only an int tick for the verification code, not the
 * GetVerifyCodeResponse.
 */
package com.quarero.jmc.core.contract;

import com.quarero.arms.mvp.BaseView;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.GetVerifyCodeResponse;
import com.quarero.jmc.core.model.entity.response.LoginResponse;
import com.quarero.jmc.core.model.entity.response.VehicleListResponse;

public interface BindDeviceContract {
    //对于经常使用的关于View接口可以定义在BaseView中
    interface View extends BaseView {

        void onGetVerifyCodeTick(int tick);
    }

    interface Model {
        void login(String account,String password,BaseResponseCallback<LoginResponse> callback);

        void getVerifyCode(String account,String phoneNumber,String type, BaseResponseCallback<GetVerifyCodeResponse> callback);

        /**
         * Takes only the callback, with no account or credentials, unlike the other three model
         * methods.
         */
        void getVehiclesByToken(BaseResponseCallback<VehicleListResponse> callback);

        void bindDevice(String account,String password,String vin,String deviceId, BaseResponseCallback<BaseResponse> callback);
    }
}
