/*
 * Sends a remote control command to a vehicle and follows it until it finishes. requestControl
 * asks the model to issue the command, and a success status starts one of two paths. In mock login
 * the view is asked after two seconds to reload vehicle snapshot data. Otherwise a Timer runs a
 * task that polls the command's result every 500 ms. Finished poll results and the timeout arrive
 * as messages at mHandler, which updates the view and cancels the timer for every message.
 * getVehicleSnapshotData loads the snapshot separately and reports it through the same view method
 * used for failures.
 */
package com.quarero.jmc.core.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.arms.mvp.BasePresenter;
import com.quarero.jmc.core.contract.AutoQueryContract;
import com.quarero.jmc.core.exception.ExceptionHandler;
import com.quarero.jmc.core.exception.ExceptionItemConvertor;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.CarSnapshotResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResultResponse;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

@ActivityScope
public class AutoQueryPresenter extends BasePresenter<AutoQueryContract.Model, AutoQueryContract.View> {

    /**
     * Message what codes: 16 marks a finished command (SUCCEED or FAILED), and 32 marks that
     * polling ran out of turns.
     */
    public static final int TURN_ASKING_WHAT_SUCCEED_FAILED = 16;
    public static final int TURN_ASKING_WHAT_OUT_TIME = 32;

    /**
     * Timer driving the result polls. It is null whenever no polling is running, because every
     * stop path cancels it and sets it to null.
     */
    public Timer mTimer;

    @Inject
    public AutoQueryPresenter(AutoQueryContract.Model model, AutoQueryContract.View rootView, RxErrorHandler handler, RxPermissions rxPermissions) {
        super(model, rootView);
    }

    public void requestControl(String pin, String vin, String opType, String op) {
        // An earlier timer still polling is cancelled; a new Timer is made only when polling
        // starts.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mRootView != null) {
            mRootView.showLoading();
            // Loading is not hidden in onNext. On success it stays up while polling runs, and a
            // non-success status leaves it shown with no further call.
            mModel.requestControl(pin, vin, opType, op, new BaseResponseCallback<VehicleControlResponse>() {
                @Override
                public void onNext(VehicleControlResponse responseModel) {
                    if (mRootView != null) {
                        if (responseModel.getStatus().equalsIgnoreCase(BaseResponse.Status.SUCCESS.getStatus())) {
                            if (UserContext.loginType.equals(UserContext.LoginType.MOCK)) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mRootView != null) {
                                            mRootView.getVehicleSnapshotData();
                                        }
                                    }
                                }, 2000);

                            } else {
                                String operationId = responseModel.getOperationId();
                                // The first poll runs after 500 ms and then every 500 ms. Each
                                // tick calls pollingControlResult from the Timer's own thread, and
                                // finished results come back through mHandler.
                                mTimer = new Timer();
                                mTimer.scheduleAtFixedRate(new TurnsAskingTask(operationId, mHandler),
                                        500,
                                        500);
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        ExceptionHandler.handleException(throwable);
                        mRootView.getCarSnapshotResult(null);
                    }
                }
            });
        }
    }

    /**
     * Called on each timer tick with the operation id taken from the requestControl response. On
     * success it reports only finished states.
     */
    public void pollingControlResult(String operationid) {
        if (mRootView != null) {
            mModel.pollingControlResult(operationid, new BaseResponseCallback<VehicleControlResultResponse>() {
                @Override
                public void onNext(VehicleControlResultResponse responseModel) {
                    VehicleControlResultResponse.Result result = responseModel.getResult();
                    Message msg;
                    if (result != null) {
                        String status = result.getStatus();
                        if (status != null) {
                            // Only SUCCEED or FAILED, in any letter case, produce a message.
                            // IN_PROGRESS, NOT_STARTED, any other status, a null result or a null
                            // status all leave the timer running for the next tick.
                            if (status.equalsIgnoreCase("SUCCEED") || status.equalsIgnoreCase("FAILED")) {
                                msg = mHandler.obtainMessage();
                                msg.what = TURN_ASKING_WHAT_SUCCEED_FAILED;
                                // The result object travels with the message so mHandler can read
                                // its status and error code.
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            } else if (status.equalsIgnoreCase("IN_PROGRESS")) {
                            } else if (status.equalsIgnoreCase("NOT_STARTED")) {
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // A failed poll stops the timer before the error is shown.
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        ExceptionHandler.handleException(throwable);
                        mRootView.getCarSnapshotResult(null);
                    }
                }
            });
        }
    }

    public void getVehicleSnapshotData(String vin, String sortingKey, String status) {
        if (mRootView != null) {
            mRootView.showLoading();
            mModel.getVehicleSnapshotData(vin, sortingKey, status, new BaseResponseCallback<CarSnapshotResponse>() {
                @Override
                public void onNext(CarSnapshotResponse responseModel) {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        mRootView.showMessage("获取车况信息成功");
                        mRootView.getCarSnapshotResult(responseModel);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        ExceptionHandler.handleException(throwable);
                        mRootView.getCarSnapshotResult(null);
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

    /**
     * Counts its own runs in time. Runs 1 to 249 poll, while run 250 and every later run send the
     * timeout message instead. With a 500 ms delay and period, run 250 falls at 500 + 249 × 500 =
     * 125000 ms, about 125 seconds after polling starts.
     */
    class TurnsAskingTask extends TimerTask {

        private Handler mHandler;
        private String operationid;
        private int time;
        /**
         * The limit is a count of timer runs, not milliseconds.
         */
        private static final int TURNS_ASKING_TIME = 250;//总的超时时间

        public TurnsAskingTask(String operationid, Handler handler) {
            this.mHandler = handler;
            this.operationid = operationid;
            time = 0;
        }

        @Override
        public void run() {
            time++;
            Message msg;
            if (time >= TURNS_ASKING_TIME) {
                msg = mHandler.obtainMessage();
                msg.what = TURN_ASKING_WHAT_OUT_TIME;
                mHandler.sendMessage(msg);
            } else {
                pollingControlResult(operationid);
            }
        }
    }

    /**
     * Created when the presenter is constructed, so it is bound to that thread's looper and
     * handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // With no view, the message is dropped, but the timer is still cancelled.
            if (mRootView != null) {
                String errorCode = "";
                String errorMsg = "";
                switch (msg.what) {
                    case TURN_ASKING_WHAT_SUCCEED_FAILED:
                        // Only messages with this code carry a Result in obj, as set in
                        // pollingControlResult.
                        VehicleControlResultResponse.Result result = (VehicleControlResultResponse.Result) msg.obj;
                        String status = result.getStatus();
                        if (status != null) {
                            if (status.equalsIgnoreCase("SUCCEED")) {
                                // On success loading is not hidden here; the view is asked to
                                // fetch snapshot data instead.
                                mRootView.getVehicleSnapshotData();
                            } else {
                                mRootView.hideLoading();
                                errorCode = result.getErrCode();
                                // The failure code is mapped to display text. If the mapping gives
                                // null or empty text, a generic failure message is used.
                                errorMsg = ExceptionItemConvertor.getExceptionMsgCN(errorCode);
                                if (TextUtils.isEmpty(errorMsg)) {
                                    errorMsg = "远程指令执行失败";
                                }
                                // Null tells the view the command failed, and this happens before
                                // the message is shown.
                                mRootView.getCarSnapshotResult(null);
                                mRootView.showMessage(errorMsg);
                            }
                        }
                        break;
                    case TURN_ASKING_WHAT_OUT_TIME:
                        errorMsg = "远程指令下发超时";
                        mRootView.hideLoading();
                        mRootView.showMessage(errorMsg);
                        break;
                }
            }

            // This runs for every message, including unknown codes, so any delivered result or
            // timeout ends polling.
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        }
    };
}
