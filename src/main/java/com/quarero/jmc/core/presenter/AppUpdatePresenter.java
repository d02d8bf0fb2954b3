/*
 * Downloads an update package and reports its progress. downloadApk shows loading and asks the
 * model to fetch the file at the given URL. The callback turns progress events into a percentage
 * for the view. On a success status it shows a message and asks the view to install the downloaded
 * file. Errors hide the indicator and go to the shared exception handler, and launchActivity
 * forwards an intent to the view.
 */
package com.quarero.jmc.core.presenter;

import android.content.Intent;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.arms.mvp.BasePresenter;
import com.quarero.jmc.core.contract.AppUpdateContract;
import com.quarero.jmc.core.exception.ExceptionHandler;
import com.quarero.jmc.core.model.api.service.DownloadResponseCallback;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.DownloadFileResponse;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Inject;

/**
 * Presenter层用于中介和协调View和Model
 *
 */
@ActivityScope
public class AppUpdatePresenter extends BasePresenter<AppUpdateContract.Model, AppUpdateContract.View> {

    @Inject
    public AppUpdatePresenter(AppUpdateContract.Model model, AppUpdateContract.View rootView,
                              RxErrorHandler handler) {
        super(model, rootView);
    }

    public void downloadApk(String fileUrl) {
        if (mRootView != null) {
            mRootView.showLoading();
            mModel.download(fileUrl,
                    new DownloadResponseCallback<DownloadFileResponse>() {
                        @Override
                        public void onNext(DownloadFileResponse downloadFileResponse) {
                            if (mRootView != null) {
                                mRootView.hideLoading();
                                // The status is compared ignoring case. Any other status only
                                // hides the indicator, with no message and no install request.
                                if (downloadFileResponse.getStatus().equalsIgnoreCase(BaseResponse.Status.SUCCESS.getStatus())) {
                                    mRootView.showMessage("文件下载成功");
                                    mRootView.installApk(downloadFileResponse);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            if (mRootView != null) {
                                mRootView.hideLoading();
                                ExceptionHandler.handleException(throwable);
                            }
                        }

                        @Override
                        public void onLoading(long progress, long total, boolean done) {
                            if (mRootView != null) {
                                // The division is done in double to avoid integer truncation. For
                                // example, progress 512 of total 2048 gives 512 * 100.0 / 2048 =
                                // 25.0, which is cast to 25. The done flag is not consulted, so
                                // the view sees only the percentage.
                                mRootView.showProgress((int) (progress * 100.0 / total));
                            }
                        }
                    });
        }
    }

    public void launchActivity(Intent intent) {
        if (mRootView != null) {
            mRootView.launchActivity(intent);
        }
    }
}
