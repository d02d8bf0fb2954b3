/*
 * Drives the registration screen by passing sign-up and verification-code requests to the model,
 * showing the view's loading indicator during each call and reporting the outcome back to the
 * view. A successful code request starts a countdown that sends the view one tick per second, from
 * 60 down to 0, and then a final 0 on completion. Every callback checks mRootView again before
 * touching the view, because responses and ticks arrive after the triggering method has already
 * returned.
 */
package com.quarero.jmc.core.presenter;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.arms.mvp.BasePresenter;
import com.quarero.jmc.core.contract.RegisterContract;
import com.quarero.jmc.core.exception.ExceptionHandler;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.GetVerifyCodeResponse;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@ActivityScope
public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> {
    /**
     * Countdown length in seconds. Because countdown takes countTime + 1 values, 60 gives 61
     * ticks: 60, 59, ... 0.
     */
    private static final int DELAY = 60;

    /**
     * The model and view go to the superclass, and later code reads them as mModel and mRootView.
     */
    @Inject
    public RegisterPresenter(RegisterContract.Model model, RegisterContract.View rootView, RxErrorHandler handler) {
        super(model, rootView);
    }

    /**
     * Passes all six sign-up fields to the model unchanged. If no view is attached, nothing is
     * sent and no loading indicator is shown.
     */
    public void doRegister(String mobile, String password, String verifyCode, String useFlag, String ruleFlag, String userType) {
        if (null != mRootView) {
            mRootView.showLoading();
            mModel.register(mobile, password, verifyCode, useFlag, ruleFlag, userType, new BaseResponseCallback<BaseResponse>() {
                @Override
                public void onNext(BaseResponse response) {
                    if (null != mRootView) {
                        mRootView.hideLoading();
                        // The status is compared without regard to case. On any other status the
                        // indicator is hidden, no message appears and the screen stays open.
                        if (response.getStatus().equalsIgnoreCase(BaseResponse.Status.SUCCESS.getStatus())) {
                            mRootView.showMessage("注册成功，请登录");
                            // Closes the view only after the success message has been shown.
                            mRootView.killMyself();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (null != mRootView) {
                        mRootView.hideLoading();
                        // The presenter only hides loading here, and ExceptionHandler decides how
                        // the error is reported.
                        ExceptionHandler.handleException(e);
                    }
                }
            });
        }
    }

    /**
     * Works like doRegister but asks for a code. Only a success response starts the countdown, so
     * a failed request leaves the view's tick state unchanged.
     */
    public void getVerifyCodeIgnoreMobile(String mobile, String useFlag, String ruleFlag) {
        if (null != mRootView) {
            mRootView.showLoading();
            mModel.getVerifyCodeIgnoreMobile(mobile, useFlag, ruleFlag, new BaseResponseCallback<GetVerifyCodeResponse>() {
                @Override
                public void onNext(GetVerifyCodeResponse getVerifyCodeResponse) {
                    if (null != mRootView) {
                        mRootView.hideLoading();
                        // This comparison is case-sensitive, so the status must match the success
                        // value exactly before the timer starts.
                        if (getVerifyCodeResponse.getStatus().equals(BaseResponse.Status.SUCCESS.getStatus())) {
                            mRootView.showMessage("获取验证码成功");
                            startCountDownTimer();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (null != mRootView) {
                        mRootView.hideLoading();
                        ExceptionHandler.handleException(e);
                    }
                }
            });
        }
    }

    /**
     * Emits countTime, countTime - 1, ... 0, once per second, with the first value emitted
     * immediately. A negative time is clamped to 0, which yields the single value 0. Example: time
     * 3 makes interval emit 0, 1, 2, 3, which map to 3, 2, 1, 0. Then take(4) completes the
     * stream.
     */
    private Observable<Integer> countdown(int time) {
        final int countTime = (time < 0) ? 0 : time;
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                             .subscribeOn(AndroidSchedulers.mainThread())
                             .observeOn(AndroidSchedulers.mainThread())
                             .map(new Func1<Long, Integer>() {
                                 @Override
                                 public Integer call(Long increaseTime) {
                                     // Subtracts the elapsed tick count from the start value, so
                                     // the emitted value falls from countTime to 0.
                                     return countTime - increaseTime.intValue();
                                 }
                             })
                             .take(countTime + 1);

    }

    /**
     * Subscribes to the DELAY-second countdown and passes each value to onGetVerifyCodeTick. Every
     * update is delivered on the Android main thread.
     */
    private void startCountDownTimer() {
        countdown(RegisterPresenter.DELAY)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                // Runs after the last value, 0, has been emitted, so the view receives 0 a second
                // time at the end.
                if (null != mRootView) {
                    mRootView.onGetVerifyCodeTick(0);
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error ends in the same final tick value as a normal completion, so the view
                // always finishes at 0.
                if (null != mRootView) {
                    mRootView.onGetVerifyCodeTick(0);
                }
            }

            @Override
            public void onNext(Integer integer) {
                if (null != mRootView) {
                    mRootView.onGetVerifyCodeTick(integer);
                }
            }
        });
    }
}
