/*
 * Sends a vin and linkMan value to the model for updating while the view shows loading. On any
 * reply it hides loading, shows a success tip and closes the view; errors hide loading and go to
 * ExceptionHandler. launchActivity only forwards intents to an attached view.
 */
package com.quarero.jmc.core.presenter;

import android.content.Intent;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.arms.mvp.BasePresenter;
import com.quarero.jmc.core.contract.LinkContract;
import com.quarero.jmc.core.exception.ExceptionHandler;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Inject;

@ActivityScope
public class LinkPresenter extends BasePresenter<LinkContract.Model, LinkContract.View> {

	@Inject
	public LinkPresenter(LinkContract.Model model, LinkContract.View rootView
			, RxErrorHandler handler, RxPermissions rxPermissions) {
		super(model, rootView);
	}

	/**
	 * Makes no request when no view is attached.
	 */
	public void updateLinkMan(String vin, String linkMan) {
		if (mRootView != null) {
			mRootView.showLoading();

			mModel.updateLinkMan(vin, linkMan, new BaseResponseCallback<BaseResponse>() {
				@Override
				public void onNext(BaseResponse response) {
					if (mRootView != null) {
						mRootView.hideLoading();
						mRootView.showMessage("修改紧急联系人成功");
						mRootView.killMyself();
					}

				}

				@Override
				public void onError(Throwable e) {
					// The view is checked again because it may have detached while the request was
					// running.
					if (mRootView != null) {
						mRootView.hideLoading();
						ExceptionHandler.handleException(e);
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
