/*
 * Sends user feedback through the model and reports the outcome to the view, and passes activity
 * launches through to the view. feedBack shows loading and calls the model with a callback. On
 * reply it hides loading and calls onSuccess; on error it hides loading and hands the error to
 * ExceptionHandler. The view is checked for null before the call and in each callback.
 */
package com.quarero.jmc.core.presenter;

import android.content.Intent;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.arms.mvp.BasePresenter;
import com.quarero.jmc.core.contract.FeedBackContract;
import com.quarero.jmc.core.exception.ExceptionHandler;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Inject;

@ActivityScope
public class FeedBackPresenter extends BasePresenter<FeedBackContract.Model, FeedBackContract.View> {
    @Inject
    public FeedBackPresenter(FeedBackContract.Model model, FeedBackContract.View view, RxErrorHandler handler, RxPermissions rxPermissions) {
        super(model, view);
    }

    public void feedBack(String vin, String content, String type) {
        if (mRootView != null) {
            mRootView.showLoading();
            mModel.feedBack(vin, content, type, new BaseResponseCallback<BaseResponse>() {
                @Override
                public void onNext(BaseResponse response) {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        mRootView.onSuccess();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        ExceptionHandler.handleException(e);
                    }
                }
            });
        }
    }

    /**
     * Forwards the intent to the view unchanged; when the view is null the intent is dropped and
     * nothing is started.
     */
    public void launchActivity(Intent intent) {
        if (mRootView != null) {
            mRootView.launchActivity(intent);
        }
    }
}
