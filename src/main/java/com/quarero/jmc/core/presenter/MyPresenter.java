/*
 * Backs the "my" tab: loads account info, downloads and uploads the avatar, logs out, checks one
 * service's permission for a vehicle and starts other screens. Each call hands a callback to the
 * model. The callbacks check mRootView again because the view may be gone when the answer arrives,
 * and they pass failures to ExceptionHandler. Account loading, upload and logout show a loading
 * state first and hide it in both onNext and onError, so the indicator ends either way. Logout is
 * the only path that reaches past the view, writing stored preferences and changing the activity
 * stack.
 */
package com.quarero.jmc.core.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.arms.mvp.BasePresenter;
import com.quarero.jmc.core.app.ActivityStackManager;
import com.quarero.jmc.core.contract.MyContract;
import com.quarero.jmc.core.exception.ExceptionHandler;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.api.service.DownloadResponseCallback;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.model.entity.response.AccountResponse;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.DownloadFileResponse;
import com.quarero.jmc.core.model.entity.response.ServiceAccountingResponse;
import com.quarero.jmc.core.model.entity.response.UploadFileResponse;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.activity.LoginActivity;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import java.io.File;

import javax.inject.Inject;

/**
 * 我的Tab页面P
 */
@ActivityScope
public class MyPresenter extends BasePresenter<MyContract.Model, MyContract.View> {
    @Inject
    public MyPresenter(MyContract.Model model, MyContract.View rootView
            , RxErrorHandler handler) {
        super(model, rootView);
    }

    /**
     * 获取账号信息
     */
    public void getAccountInfo() {
        //mRootView为显示用户操作的fragment和activity
        if (mRootView != null) {
            //显示进度条
            mRootView.showLoading();
            // showLoading has already been called above, so both callback branches below call
            // hideLoading to end it.
            mModel.getAccountInfo(new BaseResponseCallback<AccountResponse>() {
                @Override
                public void onNext(AccountResponse accountResponse) {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        AccountResponse.AccountVo accountVo = accountResponse.getAccountVo();
                        // A response without an AccountVo only hides the loading state; the view
                        // keeps whatever it showed before.
                        if (accountVo != null) {
                            mRootView.loadAccountVo(accountVo);
                        }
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
     * 获取头像
     *
     * @param fileurl 头像文件地址
     */
    public void downloadAvatar(String fileurl) {
        if (mRootView != null) {
            mModel.downloadAvatar(fileurl, new DownloadResponseCallback<DownloadFileResponse>() {
                @Override
                public void onNext(DownloadFileResponse downloadFileResponse) {
                    // Status is compared here while ignoring case, unlike the exact equals used
                    // elsewhere. A status that differs from the SUCCESS value only in letter case
                    // still counts as success.
                    if (mRootView != null && downloadFileResponse.getStatus().equalsIgnoreCase(BaseResponse.Status.SUCCESS.getStatus())) {
                        // The view gets the local path of the downloaded file, taken from the
                        // response's file info.
                        mRootView.loadAvatar(downloadFileResponse.getFileInfo().getFilePath());
                    }
                }

                // Download progress is ignored; the view is told nothing until the download
                // finishes or fails.
                @Override
                public void onLoading(long bytesRead, long contentLength, boolean done) {

                }

                @Override
                public void onError(Throwable e) {
                    if (mRootView != null) {
                        ExceptionHandler.handleException(e);
                    }
                }
            });
        }
    }

    public void uploadAvatar(File avatarFile) {
        mRootView.showLoading();
        // onNext reports success without checking the response status; any response counts as an
        // upload.
        mModel.uploadAvatar(avatarFile, new BaseResponseCallback<UploadFileResponse>() {
            @Override
            public void onNext(UploadFileResponse uploadFileResponse) {
                if (mRootView != null) {
                    mRootView.hideLoading();
                    mRootView.showMessage("上传头像成功");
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

    /**
     * 退出登录
     *
     * @param appId 应用ID
     */
    public void logout(String appId, final Context context) {
        if (mRootView != null) {
            mRootView.showLoading();
            // The loading state shown above is ended in both callbacks, whatever the result.
            mModel.logout(appId, new BaseResponseCallback<BaseResponse>() {
                @Override
                public void onNext(BaseResponse baseResponse) {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        //退出登录成功
                        if (baseResponse.getStatus().equals(BaseResponse.Status.SUCCESS.getStatus())) {
                            //清空缓存的密码，关闭其他activity返回到登陆界面
                            TimaSpUtils.getInstance(context).putString("password", "");
                            // The login screen is started from whichever activity is on top of
                            // ActivityStackManager, not from the view. popAllActivityExceptOne
                            // then receives LoginActivity.class, so that screen is the one kept
                            // when the others are closed.
                            Activity currentActivity = ActivityStackManager.getInstance().currentActivity();
                            Intent intent = new Intent(currentActivity, LoginActivity.class);
                            currentActivity.startActivity(intent);
                            ActivityStackManager.getInstance().popAllActivityExceptOne(LoginActivity.class);
                        }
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
     * 提供服务权限查询方法
     *
     * @param vin                  vin码
     * @param carRemoteServiceItem 要查询权限的服务项
     */
    public void serviceAccountingCheck(final String vin, final CarRemoteServiceItem carRemoteServiceItem) {
        //mRootView为显示用户操作的fragment和activity
        if (mRootView != null) {
            // The code is sent as its string form. The item is handed back with the answer so the
            // view can tell which service the result is for.
            mModel.serviceAccountingCheck(vin, carRemoteServiceItem.getCode() + "", new BaseResponseCallback<ServiceAccountingResponse>() {

                @Override
                public void onNext(ServiceAccountingResponse serviceAccountingResponse) {
                    if (mRootView != null) {
                        mRootView.serviceAccountingSuccess(serviceAccountingResponse, carRemoteServiceItem);
                    }
                }

                // Failures reach only ExceptionHandler; the view gets no callback in this case.
                @Override
                public void onError(Throwable e) {
                    if (mRootView != null) {
                        ExceptionHandler.handleException(e);
                    }
                }
            });
        }
    }

    /**
     * 提供一个intent跳转的方法
     *
     * @param intent 跳转intent
     */
    public void launchActivity(Intent intent) {
        if (mRootView != null) {
            // Navigation is delegated to the view; if the view is gone, nothing happens.
            mRootView.launchActivity(intent);
        }
    }
}
