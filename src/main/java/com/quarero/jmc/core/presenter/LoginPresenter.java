/*
 * Drives the login screen by asking the model for update checks, APK downloads, update reports and
 * login, then handing results to the view. A successful login saves the credentials and token
 * through TimaSpUtils and fills the static UserContext fields. It then chains into
 * getVehiclesByToken, which picks the default vehicle, sets the series and model codes, saves its
 * VIN and energy type, and opens MainActivity. Every model callback first checks mRootView for
 * null, so responses that arrive after the view is gone are dropped. Errors go to
 * ExceptionHandler, except the device-binding error code in doLogin.
 */
package com.quarero.jmc.core.presenter;

import android.content.Context;
import android.content.Intent;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.arms.mvp.BasePresenter;
import com.quarero.jmc.core.app.WEApplication;
import com.quarero.jmc.core.contract.LoginContract;
import com.quarero.jmc.core.exception.ApiException;
import com.quarero.jmc.core.exception.ExceptionHandler;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.api.service.DownloadResponseCallback;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.DownloadFileResponse;
import com.quarero.jmc.core.model.entity.response.LoginResponse;
import com.quarero.jmc.core.model.entity.response.UpdateResponse;
import com.quarero.jmc.core.model.entity.response.VehicleInfo;
import com.quarero.jmc.core.model.entity.response.VehicleListResponse;
import com.quarero.jmc.core.util.AESUtils;
import com.quarero.jmc.core.util.DeviceUtils;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.activity.BindDeviceActivity;
import com.quarero.jmc.core.view.activity.MainActivity;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView,
                          RxErrorHandler errorHandler) {
        // BasePresenter keeps these as mModel and mRootView, which every method below reads.
        super(model, rootView);
    }

    //检查是否有更新
    public void checkVersion(String fileName) {
        // Returns before the model is called when the view is detached, so no request is sent.
        if (mRootView == null) return;
        mModel.checkVersion(fileName, new BaseResponseCallback<UpdateResponse>() {
            @Override
            public void onNext(UpdateResponse updateResponse) {
                if (mRootView == null) return;
                // No version comparison happens here; the view decides what to do with the
                // UpdateResponse.
                mRootView.updateVersion(updateResponse);
            }

            @Override
            public void onError(Throwable e) {
                if (mRootView == null) {
                    return;
                }
                ExceptionHandler.handleException(e);
            }
        });
    }

    // 下载apk文件
    public void downloadApk(String fileName) {
        if (mRootView == null) return;
        // The progress dialog is closed with dismissProgressDialog on both success and error paths.
        mRootView.showProgressDialog();
        mModel.download(fileName, new DownloadResponseCallback<DownloadFileResponse>() {
            @Override
            public void onNext(DownloadFileResponse downloadFileResponse) {
                if (mRootView == null) return;
                mRootView.dismissProgressDialog();
                // The status is compared to SUCCESS ignoring case. Any other status only closes
                // the dialog, with no message and no install.
                if (downloadFileResponse.getStatus().equalsIgnoreCase(BaseResponse.Status.SUCCESS.getStatus())) {
                    mRootView.showMessage("文件下载成功");
                    mRootView.installApk(downloadFileResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mRootView == null) return;
                mRootView.dismissProgressDialog();
                ExceptionHandler.handleException(e);
            }

            @Override
            public void onLoading(long bytesRead, long contentLength, boolean done) {
                if (mRootView == null) return;
                // The percentage is computed in double and then truncated. For example, 2047 of
                // 2048 bytes gives 99.95, shown as 99, so 100 appears only once bytesRead equals
                // contentLength.
                mRootView.showProgress((int) (bytesRead * 100.0 / contentLength));
            }

        });
    }

    // 汇报更新情况
    public void reportUpdateResult(String targetVersion, String fromVersion, String result) {
        if (mRootView == null) return;
        mModel.reportUpdateResult(targetVersion, fromVersion, result, new BaseResponseCallback<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The response body is ignored, so the report result never reaches the view.
                if (mRootView == null) return;
            }

            @Override
            public void onError(Throwable e) {
                if (mRootView == null) {
                    return;
                }
                ExceptionHandler.handleException(e);
            }
        });
    }

    /**
     * 登录逻辑
     *
     * @param context  请求上下文
     * @param username 用户名
     * @param password 密码
     */
    public void doLogin(final Context context, final String username, final String password) {
        if (mRootView == null) {
            return;
        }
        // On the success path, the loading indicator stays up until either callback of
        // getVehiclesByToken hides it. doLogin's onError hides it directly.
        mRootView.showLoading();
        mModel.login(username, password, new BaseResponseCallback<LoginResponse>() {
            @Override
            public void onNext(LoginResponse loginResponse) {
                if (mRootView == null) {
                    return;
                }
                // Only a status equal to SUCCESS (ignoring case) stores anything or goes on to
                // load vehicles.
                if (loginResponse.getStatus().equalsIgnoreCase(BaseResponse.Status.SUCCESS.getStatus())) {
                    LoginResponse.AccountVo accountVo = loginResponse.getAccountVo();
                    if (UserContext.loginType.equals(UserContext.LoginType.COMMON)) {//正常登录则存储密码
                        //记住正常登录的手机号和密码
                        TimaSpUtils.getInstance(context).putString("username", username);
                        // The password is stored only after AESUtils.encrypt, which receives the
                        // device id from DeviceUtils together with the plain password.
                        TimaSpUtils.getInstance(context).putString("password", AESUtils.encrypt(DeviceUtils.getDeviceId(WEApplication.getContext()), password));
                    } else {//mock登录不存密码
                        TimaSpUtils.getInstance(context).putString("mockusername", username);
                    }
                    // The token and the login time (epoch milliseconds from Calendar) are saved
                    // for both login types.
                    TimaSpUtils.getInstance(context).putString("token", accountVo.getToken());
                    TimaSpUtils.getInstance(context).putLong("last_login_time", Calendar.getInstance().getTimeInMillis());
                    // UserContext is static, shared state. These values outlive this presenter and
                    // are overwritten by the next successful login.
                    UserContext.aid = accountVo.getAid();
                    UserContext.accType = accountVo.getAccType();
                    UserContext.headPicPath = accountVo.getHeadPicPath();
                    UserContext.token = accountVo.getToken();
                    // The loading indicator shown at the start of doLogin stays visible across
                    // both requests.
                    getVehiclesByToken(username, password);
                }
            }


            @Override
            public void onError(Throwable e) {
                if (mRootView == null) {
                    return;
                }
                mRootView.hideLoading();
                //判断是否绑定设备
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    // Only an ApiException with exactly this error code opens BindDeviceActivity.
                    // The extras carry the username under "mobile" and the password as typed.
                    // Every other error goes to ExceptionHandler.
                    if (apiException.getErrorCode().equals("user.0010")) {
                        Intent intent = new Intent(context, BindDeviceActivity.class);
                        intent.putExtra("mobile", username);
                        intent.putExtra("password", password);
                        mRootView.launchActivity(intent);
                    } else {
                        ExceptionHandler.handleException(e);
                    }
                } else {
                    ExceptionHandler.handleException(e);
                }
            }
        });
    }

    /**
     * 获取用户账户下所有车辆信息
     */
    public void getVehiclesByToken(final String username, final String password) {
        // Unlike the other request methods, this one does not check mRootView before calling the
        // model; only its callbacks do.
        mModel.getVehiclesByToken(new BaseResponseCallback<VehicleListResponse>() {
            @Override
            public void onNext(VehicleListResponse vehicleListResponse) {
                if (mRootView == null) {
                    return;
                }
                mRootView.hideLoading();
                // There are three outcomes: a non-success status shows the vehicle-fetch failure
                // message, a success with a null or empty list shows the no-vehicle message, and
                // otherwise a vehicle is chosen and MainActivity starts.
                if (vehicleListResponse.getStatus().equalsIgnoreCase(BaseResponse.Status.SUCCESS.getStatus())) {
                    // This empty VehicleInfo never reaches MainActivity, because the loop or the
                    // first-element fallback always replaces it when the list is non-empty.
                    VehicleInfo defaultVehicleInfo = new VehicleInfo();
                    List<VehicleInfo> vehicleInfos = vehicleListResponse.getVehicleInfos();
                    if (vehicleInfos != null && vehicleInfos.size() > 0) {
                        boolean hasDefaultVehicle = false;
                        // The loop does not break, so the last vehicle flagged as default wins.
                        // For example, flags false, true, true pick index 2. With no flag set,
                        // index 0 is used.
                        for (int i = 0; i < vehicleInfos.size(); i++) {
                            if (vehicleInfos.get(i).getDefaultVehicle()) {
                                hasDefaultVehicle = true;
                                defaultVehicleInfo = vehicleInfos.get(i);
                            }
                        }
                        if (!hasDefaultVehicle) {
                            defaultVehicleInfo = vehicleInfos.get(0);
                        }
                        // Matching is exact and case-sensitive, and any unknown series code maps
                        // to Default. UserContext.modelShortCode is only assigned in the JH476
                        // branch, so for other series it keeps the value it already had.
                        String strSeriesCode = defaultVehicleInfo.getVehicleVo().getModelInfo().getSeriesCode();
                        if (strSeriesCode.equals("BEV")) {
                            UserContext.seriesCode = UserContext.SeriesCode.BEV;
                        } else if (strSeriesCode.equals("S350")) {
                            UserContext.seriesCode = UserContext.SeriesCode.S350;
                        } else if (strSeriesCode.equals("330PHEV")) {
                            UserContext.seriesCode = UserContext.SeriesCode.N330PHEV;
                        } else if (strSeriesCode.equals("N352_PK")) {
                            UserContext.seriesCode = UserContext.SeriesCode.N352_PK;
                        } else if (strSeriesCode.equals("N352_PK_CLASSIC")) {
                            UserContext.seriesCode = UserContext.SeriesCode.N352_PK_CLASSIC;
                        } else if (strSeriesCode.equals("N600")) {
                            UserContext.seriesCode = UserContext.SeriesCode.N600;
                        } else if (strSeriesCode.equals("JH476")) {
                            UserContext.seriesCode = UserContext.SeriesCode.JH476;

                            // The substring checks run in order MT4X2, MT6X4, MT8X4, and the first
                            // match wins. For example, a code containing only MT8X4 maps to MT8X4,
                            // and one containing none of the three maps to Default.
                            String modelShortCode = defaultVehicleInfo.getVehicleVo().getModelInfo().getModelShortCode();
                            if(modelShortCode.contains("MT4X2")) {
                                UserContext.modelShortCode = UserContext.ModelShortCode.MT4X2;
                            }
                            else if(modelShortCode.contains("MT6X4")) {
                                UserContext.modelShortCode = UserContext.ModelShortCode.MT6X4;
                            }
                            else if(modelShortCode.contains("MT8X4")) {
                                UserContext.modelShortCode = UserContext.ModelShortCode.MT8X4;
                            }
                            else {
                                UserContext.modelShortCode = UserContext.ModelShortCode.Default;
                            }

                        } else {
                            UserContext.seriesCode = UserContext.SeriesCode.Default;
                        }
                        //保存vin，车辆类型
                        TimaSpUtils.getInstance(WEApplication.getContext()).putString("vin", defaultVehicleInfo.getVehicleVo().getVin());
                        TimaSpUtils.getInstance(WEApplication.getContext()).putString("vehicleEnergyType", defaultVehicleInfo.getVehicleVo().getVehicleEnergyType());

                        Intent intent = new Intent(WEApplication.getContext(), MainActivity.class);
                        // Intent extras must be Parcelable or Serializable, so VehicleInfo has to
                        // be one of them for this call to compile.
                        intent.putExtra("VehicleInfo", defaultVehicleInfo);
                        // The activity starts through launchActivity, which re-checks mRootView.
                        // killMyself then closes the login view only after MainActivity has been
                        // requested.
                        launchActivity(intent);
                        mRootView.killMyself();
                    } else {
                        mRootView.showMessage("当前账户没有车辆信息");
                    }
                } else {
                    mRootView.showMessage("获取车辆信息失败");
                }

            }

            @Override
            public void onError(Throwable e) {
                if (mRootView == null) {
                    return;
                }
                mRootView.hideLoading();
                ExceptionHandler.handleException(e);
            }
        });
    }

    /**
     * 启动Activiy
     */
    public void launchActivity(Intent intent) {
        // When the view is detached, nothing is launched and no error is raised.
        if (mRootView != null) {
            mRootView.launchActivity(intent);
        }
    }
}
