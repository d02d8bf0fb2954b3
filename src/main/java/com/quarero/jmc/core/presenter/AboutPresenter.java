/*
 * Checks for a newer app version for the about screen. checkVersion shows a loading indicator and
 * hands the current version to the model. Its callback hides the indicator and passes the update
 * response to the view, or routes the error to the shared exception handler. launchActivity
 * forwards an intent to the view.
 */
package com.quarero.jmc.core.presenter;

import android.content.Intent;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.arms.mvp.BasePresenter;
import com.quarero.jmc.core.contract.AboutContract;
import com.quarero.jmc.core.exception.ExceptionHandler;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.response.UpdateResponse;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Inject;

@ActivityScope
public class AboutPresenter extends BasePresenter<AboutContract.Model, AboutContract.View> {
    @Inject
    public AboutPresenter(AboutContract.Model model, AboutContract.View rootView,
                          RxErrorHandler handler) {
        super(model, rootView);
    }

    /**
     * The view is checked again inside each callback because it may be detached while the request
     * is running. If the view is already gone here, no request is made at all.
     */
    public void checkVersion(String currentVersion) {
        if (mRootView != null) {
            mRootView.showLoading();
            mModel.checkVersion(currentVersion,
                    new BaseResponseCallback<UpdateResponse>() {
                        @Override
                        public void onNext(UpdateResponse updateResponse) {
                            if (mRootView != null) {
                                mRootView.hideLoading();
                                // Every response is passed on whatever its status, so the view
                                // decides how to read it.
                                mRootView.updateVersion(updateResponse);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            if (mRootView != null) {
                                mRootView.hideLoading();
                                ExceptionHandler.handleException(throwable);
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
