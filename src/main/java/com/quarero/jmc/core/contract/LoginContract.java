/*
 * Defines the view and model for the login screen, which also handles app updates. The model logs
 * in, lists vehicles, checks the version for an account and downloads a file from a URL. It also
 * reports an update result given as account, version number and update days, all strings. The view
 * shows and hides a progress dialog, receives the update info, shows integer download progress and
 * installs the downloaded file.
 */
package com.quarero.jmc.core.contract;

import com.quarero.arms.mvp.BaseView;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.api.service.DownloadResponseCallback;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.DownloadFileResponse;
import com.quarero.jmc.core.model.entity.response.LoginResponse;
import com.quarero.jmc.core.model.entity.response.UpdateResponse;
import com.quarero.jmc.core.model.entity.response.VehicleListResponse;

public interface LoginContract {
    //对于经常使用的关于View接口可以定义在BaseView中
    interface View extends BaseView {

        void dismissProgressDialog();

        void showProgressDialog();

        void updateVersion(UpdateResponse updateResponse);

        void showProgress(int progress);

        void installApk(DownloadFileResponse file);

    }

    interface Model {
        void reportUpdateResult(String account, String versionNum, String updateDays, BaseResponseCallback<BaseResponse> callback);

        void login(String account,String password,BaseResponseCallback<LoginResponse> callback);

        void getVehiclesByToken(BaseResponseCallback<VehicleListResponse> callback);

        void checkVersion(String account,BaseResponseCallback<UpdateResponse> callback);

        void download(String url,DownloadResponseCallback callback);
    }
}
