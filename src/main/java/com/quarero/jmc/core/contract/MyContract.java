/*
 * Pairs view and model interfaces for an account screen. The model fetches account info, checks a
 * service by vin and function strings, logs out by iccid, and uploads or downloads an avatar, each
 * through a callback. The view takes the account data, the check result and an avatar URL.
 */
package com.quarero.jmc.core.contract;

import com.quarero.arms.mvp.BaseView;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.api.service.DownloadResponseCallback;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.model.entity.response.AccountResponse;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.ServiceAccountingResponse;
import com.quarero.jmc.core.model.entity.response.UploadFileResponse;

import java.io.File;

public interface MyContract {
    interface View extends BaseView {

        void loadAccountVo(AccountResponse.AccountVo accountVo);

        /**
         * Hands back the clicked item alongside the response, because the model's check call
         * itself carries only the vin and function strings.
         */
        void serviceAccountingSuccess(ServiceAccountingResponse response, CarRemoteServiceItem clickItem);

        void loadAvatar(String avatarUrl);
    }

    interface Model {

        void getAccountInfo( BaseResponseCallback<AccountResponse> callback);

        void serviceAccountingCheck(String vin, String fun, BaseResponseCallback<ServiceAccountingResponse> callback);

        void logout(String iccid, BaseResponseCallback<BaseResponse> callback);

        void uploadAvatar(File file, BaseResponseCallback<UploadFileResponse> callback);

        /**
         * Downloads report through DownloadResponseCallback, while every other model call here
         * uses BaseResponseCallback.
         */
        void downloadAvatar(String url, DownloadResponseCallback callback);
    }
}
