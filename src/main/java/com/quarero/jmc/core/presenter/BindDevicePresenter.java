/*
 * Drives a bind-device screen. It requests a verification code and runs a 60-second resend
 * countdown, then binds the mobile number, logs in, loads the account's vehicles and opens
 * MainActivity. The steps chain through callbacks: a successful bind calls doLogin, a successful
 * login calls getVehiclesByToken, and a successful vehicle lookup calls launchActivity. The
 * loading indicator shown by bindDevice is therefore hidden by the vehicle response or by an
 * onError along the chain. Login and vehicle data are written into static UserContext fields and
 * into TimaSpUtils storage, and callbacks that touch the view check mRootView first.
 */
package com.quarero.jmc.core.presenter;

import android.content.Intent;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.arms.mvp.BasePresenter;
import com.quarero.jmc.core.app.ActivityStackManager;
import com.quarero.jmc.core.app.WEApplication;
import com.quarero.jmc.core.contract.BindDeviceContract;
import com.quarero.jmc.core.exception.ExceptionHandler;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.GetVerifyCodeResponse;
import com.quarero.jmc.core.model.entity.response.LoginResponse;
import com.quarero.jmc.core.model.entity.response.VehicleInfo;
import com.quarero.jmc.core.model.entity.response.VehicleListResponse;
import com.quarero.jmc.core.util.AESUtils;
import com.quarero.jmc.core.util.DeviceUtils;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.activity.MainActivity;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@ActivityScope
public class BindDevicePresenter extends BasePresenter<BindDeviceContract.Model, BindDeviceContract.View> {
    /**
     * Countdown length in seconds; countdown(DELAY) emits 61 values, from 60 down to 0.
     */
    private static final int DELAY = 60;

    /**
     * Model and view go to BasePresenter, where they are read back as mModel and mRootView.
     */
    @Inject
    public BindDevicePresenter(BindDeviceContract.Model model, BindDeviceContract.View rootView, RxErrorHandler handler) {
        super(model, rootView);
    }

    /**
     * Shows loading and passes mobile, useFlag and ruleFlag unchanged to the model. Only a status
     * equal to the SUCCESS status shows the success message and starts the countdown; any other
     * status just hides loading.
     */
    public void getVerifyCode(String mobile, String useFlag, String ruleFlag) {

        // With no attached view nothing is requested, so no code is sent and no countdown starts.
        if (mRootView == null) {
            return;
        }
        mRootView.showLoading();

        mModel.getVerifyCode(mobile, useFlag, ruleFlag, new BaseResponseCallback<GetVerifyCodeResponse>() {
            @Override
            public void onNext(GetVerifyCodeResponse getVerifyCodeResponse) {

                // The view may be gone when the response arrives; then loading is not hidden and
                // the countdown does not start.
                if (mRootView == null) {
                    return;
                }
                mRootView.hideLoading();
                if (getVerifyCodeResponse.getStatus().equals(BaseResponse.Status.SUCCESS.getStatus())) {
                    mRootView.showMessage("获取验证码成功");
                    startCountDownTimer();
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
     * The bind request sends the mobile number, verification code and flags but not the password.
     * The password is carried into doLogin once the bind succeeds.
     */
    public void bindDevice(final String mobile, final String password, String verifyCode, String useFlag, String ruleFlag) {
        if (mRootView == null) {
            return;
        }

        mRootView.showLoading();
        mModel.bindDevice(mobile, verifyCode, useFlag, ruleFlag, new BaseResponseCallback<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                // Only a success status continues the chain. Loading is left up here so it also
                // covers the login and vehicle lookup that follow.
                if (response.getStatus().equals(BaseResponse.Status.SUCCESS.getStatus())) {
                    doLogin(mobile, password);
                }
            }

            // Each step of the bind chain hides loading in its own onError, so a failure at any
            // stage ends the loading that bindDevice started.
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
     * Logs in, and on success copies aid, account type, head picture path and token into
     * UserContext. It then stores the credentials and the token before fetching vehicles.
     */
    public void doLogin(final String username, final String password) {
        mModel.login(username, password, new BaseResponseCallback<LoginResponse>() {

            @Override
            public void onNext(LoginResponse loginResponse) {

                // This status check ignores case, while the other callbacks compare with equals.
                if (loginResponse.getStatus().equalsIgnoreCase(BaseResponse.Status.SUCCESS.getStatus())) {
                    LoginResponse.AccountVo accountVo = loginResponse.getAccountVo();
                    UserContext.aid = accountVo.getAid();
                    UserContext.accType = accountVo.getAccType();
                    UserContext.headPicPath = accountVo.getHeadPicPath();
                    UserContext.token = accountVo.getToken();

                    TimaSpUtils.getInstance(WEApplication.getContext()).putString("username", username);
                    // The stored password is the result of AESUtils.encrypt called with the device
                    // id as its first argument. The saved value therefore depends on this device's
                    // id.
                    TimaSpUtils.getInstance(WEApplication.getContext()).putString("password", AESUtils.encrypt(DeviceUtils.getDeviceId(WEApplication.getContext()), password));
                    TimaSpUtils.getInstance(WEApplication.getContext()).putString("token", accountVo.getToken());
                    getVehiclesByToken(username, password);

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
     * Loads the account's vehicles and picks one, then records its series and model codes. It
     * stores the vehicle's VIN and energy type and opens MainActivity with it.
     */
    public void getVehiclesByToken(final String username, final String password) {
        mModel.getVehiclesByToken(new BaseResponseCallback<VehicleListResponse>() {


            @Override
            public void onNext(VehicleListResponse response) {
                if (mRootView == null) {
                    return;
                }
                mRootView.hideLoading();

                if (response.getStatus().equals(BaseResponse.Status.SUCCESS.getStatus())) {
                    // This empty VehicleInfo is always replaced when the list is non-empty. A null
                    // or empty list only shows a no-vehicle message.
                    VehicleInfo vehicleInfo = new VehicleInfo();
                    List<VehicleInfo> vehicleInfoList = response.getVehicleInfos();
                    if (vehicleInfoList != null && vehicleInfoList.size() > 0) {
                        boolean hasDefaultVehicle = false;
                        // The loop does not stop at the first match, so when several vehicles are
                        // flagged as default the last one wins; for example, flags [false, true,
                        // true] select index 2.
                        for (int i = 0; i < vehicleInfoList.size(); i++) {
                            if (vehicleInfoList.get(i).getDefaultVehicle()) {
                                hasDefaultVehicle = true;
                                vehicleInfo = vehicleInfoList.get(i);
                            }
                        }
                        // With no default flag at all, the first vehicle in the list is used.
                        if (!hasDefaultVehicle) {
                            vehicleInfo = vehicleInfoList.get(0);
                        }
                        String seriesCode = vehicleInfo.getVehicleVo().getModelInfo().getSeriesCode();
                        // Series strings map to UserContext.SeriesCode by exact, case-sensitive
                        // match; any value not listed becomes Default.
                        if (seriesCode.equals("BEV")) {
                            UserContext.seriesCode = UserContext.SeriesCode.BEV;
                        } else if (seriesCode.equals("S350")) {
                            UserContext.seriesCode = UserContext.SeriesCode.S350;
                        } else if (seriesCode.equals("330PHEV")) {
                            UserContext.seriesCode = UserContext.SeriesCode.N330PHEV;
                        } else if (seriesCode.equals("N352_PK")) {
                            UserContext.seriesCode = UserContext.SeriesCode.N352_PK;
                        } else if (seriesCode.equals("N352_PK_CLASSIC")) {
                            UserContext.seriesCode = UserContext.SeriesCode.N352_PK_CLASSIC;
                        } else if (seriesCode.equals("N600")) {
                            UserContext.seriesCode = UserContext.SeriesCode.N600;
                        } else if (seriesCode.equals("JH476")) {
                            UserContext.seriesCode = UserContext.SeriesCode.JH476;
                            // Only JH476 sets modelShortCode, matching by substring in the order
                            // MT4X2, MT6X4, MT8X4, so a code containing both MT4X2 and MT6X4 maps
                            // to MT4X2. Other series leave modelShortCode at whatever value it
                            // already held.
                            String shortCode = vehicleInfo.getVehicleVo().getModelInfo().getModelShortCode();
                            if (shortCode.contains("MT4X2"))
                                UserContext.modelShortCode = UserContext.ModelShortCode.MT4X2;
                            else if (shortCode.contains("MT6X4"))
                                UserContext.modelShortCode = UserContext.ModelShortCode.MT6X4;
                            else if (shortCode.contains("MT8X4"))
                                UserContext.modelShortCode = UserContext.ModelShortCode.MT8X4;
                            else
                                UserContext.modelShortCode = UserContext.ModelShortCode.Default;

                        } else {
                            UserContext.seriesCode = UserContext.SeriesCode.Default;
                        }
                        TimaSpUtils.getInstance(WEApplication.getContext()).putString("vin", vehicleInfo.getVehicleVo().getVin());
                        TimaSpUtils.getInstance(WEApplication.getContext()).putString("vehicleEnergyType", vehicleInfo.getVehicleVo().getVehicleEnergyType());
                        Intent intent = new Intent(WEApplication.getContext(), MainActivity.class);
                        // The chosen vehicle is handed to MainActivity as the "VehicleInfo" extra.
                        intent.putExtra("VehicleInfo", vehicleInfo);
                        launchActivity(intent);
                        // Runs after the launch request, with MainActivity as the class the stack
                        // manager is told to keep while popping the rest.
                        ActivityStackManager.getInstance().popAllActivityExceptOne(MainActivity.class);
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
     * Forwards to the view only when one is attached; with no view the intent is dropped.
     */
    public void launchActivity(Intent intent) {
        if (this.mRootView != null) {
            this.mRootView.launchActivity(intent);
        }

    }

    /**
     * Emits a descending count from time to 0, one value per second, with the first value right
     * away because the initial delay is 0. map turns elapsed ticks 0, 1, 2 into time, time-1,
     * time-2, and take(time + 1) stops after 0; for example, time 3 gives 3, 2, 1, 0 over three
     * seconds. A negative input is clamped to 0 and yields a single 0.
     */
    private Observable<Integer> countdown(int time) {
        if (time < 0) time = 0;

        final int countTime = time;
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long increaseTime) {
                        return countTime - increaseTime.intValue();
                    }
                })
                .take(countTime + 1);
    }

    private void startCountDownTimer() {
        // observeOn keeps view updates on the main thread. onCompleted and onError both send 0, so
        // after the normal ticks end at 0 the view gets 0 once more, and an error also resets the
        // display to 0.
        countdown(DELAY)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        if (mRootView != null) {
                            mRootView.onGetVerifyCodeTick(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mRootView != null) {
                            mRootView.onGetVerifyCodeTick(0);
                        }
                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (mRootView != null) {
                            mRootView.onGetVerifyCodeTick(integer);
                        }
                    }
                });
    }

}
