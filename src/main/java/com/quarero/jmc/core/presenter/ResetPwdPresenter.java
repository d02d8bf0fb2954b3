/*
 * Drives one screen's password, PIN and verification-code requests. Each of the five public
 * methods sends its fields to the model while the view's loading indicator is shown, and hides it
 * when a callback arrives. On a success status, the three change operations (password reset,
 * password update, PIN reset) show a message and close the view. The two code requests instead
 * start a countdown that sends ticks from 60 down to 0 to the view. A failure in any request only
 * hides loading and passes the error to ExceptionHandler. Every callback checks mRootView again
 * because it runs after the calling method has returned.
 */
package com.quarero.jmc.core.presenter;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.arms.mvp.BasePresenter;
import com.quarero.jmc.core.contract.ResetPwdContract;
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
public class ResetPwdPresenter extends BasePresenter<ResetPwdContract.Model, ResetPwdContract.View> {
    /**
     * Countdown length in seconds. Together with take(countTime + 1) it yields 61 ticks, from 60
     * down to 0.
     */
    private static final int DELAY = 60;

    /**
     * The model and view are handed to the superclass, and the methods below reach them as mModel
     * and mRootView.
     */
    @Inject
    public ResetPwdPresenter(ResetPwdContract.Model model, ResetPwdContract.View rootView, RxErrorHandler handler) {
        super(model, rootView);
    }

    /**
     * Resets the password using a phone number and a verification code. If no view is attached,
     * the method returns without sending anything.
     */
    public void resetPassword(String phoneNumber, String verifyCode, String newLoginPwd, String useFlag, String ruleFlag) {
        if (null != mRootView) {
            mRootView.showLoading();
            mModel.resetPassword(phoneNumber, verifyCode, newLoginPwd, useFlag, ruleFlag, new BaseResponseCallback<BaseResponse>() {
                @Override
                public void onNext(BaseResponse baseResponse) {
                    if (null != mRootView) {
                        mRootView.hideLoading();
                        // The status is compared without regard to case. Any other status hides
                        // loading and leaves the screen open with no message.
                        if (baseResponse.getStatus().equalsIgnoreCase(BaseResponse.Status.SUCCESS.getStatus())) {
                            mRootView.showMessage("重置密码成功，请重新登录");
                            // Closes the view only after the success message has been shown.
                            mRootView.killMyself();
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
     * Unlike resetPassword, this takes no phone number but does need the old password. The
     * callback handling is the same: success shows a message and closes the view.
     */
    public void updatePassword(String verifyCode, String oldPassword, String newPassword, String useFlag, String ruleFlag) {
        if (null != mRootView) {
            mRootView.showLoading();
            mModel.updatePassword(verifyCode, oldPassword, newPassword, useFlag, ruleFlag, new BaseResponseCallback<BaseResponse>() {
                @Override
                public void onNext(BaseResponse baseResponse) {
                    if (null != mRootView) {
                        mRootView.hideLoading();
                        if (baseResponse.getStatus().equalsIgnoreCase(BaseResponse.Status.SUCCESS.getStatus())) {
                            mRootView.showMessage("修改密码成功，请重新登录");
                            mRootView.killMyself();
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
     * Asks for a code for the given phone number. Only a status that matches the success value
     * exactly, case included, starts the countdown.
     */
    public void getVerifyCode(String phoneNumber, String useFlag, String ruleFlag) {
        if (null != mRootView) {
            mRootView.showLoading();
            mModel.getVerifyCode(phoneNumber, useFlag, ruleFlag, new BaseResponseCallback<GetVerifyCodeResponse>() {
                @Override
                public void onNext(GetVerifyCodeResponse getVerifyCodeResponse) {
                    if (null != mRootView) {
                        mRootView.hideLoading();
                        // This comparison is case-sensitive, unlike the ones in the three change
                        // operations.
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
     * Asks for a code without a phone number and sends only the two flags. Success and failure are
     * handled just as in getVerifyCode.
     */
    public void getVerifyCodeByPin(String useFlag, String ruleFlag) {
        if (null != mRootView) {
            mRootView.showLoading();
            mModel.getVerifyCodeByPin(useFlag, ruleFlag, new BaseResponseCallback<GetVerifyCodeResponse>() {
                @Override
                public void onNext(GetVerifyCodeResponse getVerifyCodeResponse) {
                    if (null != mRootView) {
                        mRootView.hideLoading();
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
     * Sends vin, the new pin, the original pin and a code to the model. On a success status, which
     * is compared without regard to case, the view is closed just as in the password flows.
     */
    public void resetPIN(String vin, String pin, String originalPin, String verifyCode, String useFlag, String ruleFlag) {
        if (null != mRootView) {
            mRootView.showLoading();
            mModel.resetPIN(vin, pin, originalPin, verifyCode, useFlag, ruleFlag, new BaseResponseCallback<BaseResponse>() {
                @Override
                public void onNext(BaseResponse baseResponse) {
                    if (null != mRootView) {
                        mRootView.hideLoading();
                        if (baseResponse.getStatus().equalsIgnoreCase(BaseResponse.Status.SUCCESS.getStatus())) {
                            mRootView.showMessage("修改PIN码成功");
                            mRootView.killMyself();
                        }
                    }
                }

                // A failure leaves the view open after hiding loading, so the user stays on the
                // same screen.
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
     * Emits countTime down to 0, one value per second, with the first value emitted immediately. A
     * negative time becomes 0 and yields only 0. Example: time 60 makes interval emit 0 to 60,
     * which map to 60 down to 0. Then take(61) completes the stream.
     */
    private Observable<Integer> countdown(int time) {
        final int countTime = (time < 0) ? 0 : time;
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                             .subscribeOn(AndroidSchedulers.mainThread())
                             .observeOn(AndroidSchedulers.mainThread())
                             .map(new Func1<Long, Integer>() {
                                 @Override
                                 public Integer call(Long increaseTime) {
                                     // Subtracts the elapsed seconds from the start value, so the
                                     // emitted value falls to 0 as the interval index reaches
                                     // countTime.
                                     return countTime - increaseTime.intValue();
                                 }
                             })
                             .take(countTime + 1);

    }

    /**
     * Subscribes to the DELAY-second countdown and passes each value to onGetVerifyCodeTick on the
     * Android main thread. Both code-request methods share this timer.
     */
    private void startCountDownTimer() {
        countdown(ResetPwdPresenter.DELAY)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                // Completion comes after the final 0 has been emitted, so the view receives 0
                // twice at the end.
                if (null != mRootView) {
                    mRootView.onGetVerifyCodeTick(0);
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error ends in 0, the same final tick as a normal completion.
                if (null != mRootView) {
                    mRootView.onGetVerifyCodeTick(0);
                }
            }

            @Override
            public void onNext(Integer integer) {
                // Receives each value, from 60 down to 0, once per second.
                if (null != mRootView) {
                    mRootView.onGetVerifyCodeTick(integer);
                }
            }
        });
    }
}
