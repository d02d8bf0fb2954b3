/*
 * Couples a model that downloads from a URL into a DownloadResponseCallback with a view that shows
 * integer progress and installs a DownloadFileResponse file.
 */
package com.quarero.jmc.core.contract;

import com.quarero.arms.mvp.BaseView;
import com.quarero.jmc.core.model.api.service.DownloadResponseCallback;
import com.quarero.jmc.core.model.entity.response.DownloadFileResponse;

public interface AppUpdateContract {
    //对于经常使用的关于View接口可以定义在BaseView中
    interface View extends BaseView {

        void showProgress(int progress);

        void installApk(DownloadFileResponse file);

    }

    interface Model {
        void download(String url,DownloadResponseCallback callback);

    }
}
