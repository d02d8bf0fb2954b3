/*
 * Drives the remote window-control screen: it sends an open or close window command, follows that
 * command to a result and moves the window picture on the view; it also checks service accounting
 * and opens the PIN screen. requestControl first clears any earlier polling and pending messages,
 * records the op in mOp and creates mTimer. Once the command is accepted, TurnsAskingTask calls
 * pollingControlResult every 500 ms, or in mock login mode success is shown after two seconds.
 * Poll outcomes and the timeout go to mHandler, which reads mOp to choose dropWindow or upWindow
 * and then cancels mTimer.
 */
package com.quarero.jmc.core.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.arms.mvp.BasePresenter;
import com.quarero.jmc.core.contract.CarWindowControlContract;
import com.quarero.jmc.core.exception.ExceptionHandler;
import com.quarero.jmc.core.exception.ExceptionItemConvertor;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.ServiceAccountingResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResultResponse;
import com.quarero.jmc.core.view.activity.PinActivity;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

@ActivityScope
public class CarWindowControlPresenter extends BasePresenter<CarWindowControlContract.Model, CarWindowControlContract.View> {

    /**
     * what codes on mHandler: 16 carries a finished result in msg.obj, and 32 signals that polling
     * used up its attempts.
     */
    public static final int TURN_ASKING_WHAT_SUCCEED_FAILED = 16;
    public static final int TURN_ASKING_WHAT_OUT_TIME = 32;
    /**
     * Replaced on every requestControl call, and set to null by mHandler or by a failed poll once
     * polling ends.
     */
    public Timer mTimer;
    /**
     * The op of the last command sent ("OPEN" lowers the windows, "CLOSE" raises them).
     */
    private String mOp;

    @Inject
    public CarWindowControlPresenter(CarWindowControlContract.Model model, CarWindowControlContract.View rootView
            , RxErrorHandler handler) {
        super(model, rootView);
    }

    /**
     * The no-argument constructor binds this Handler to the Looper of the thread that created the
     * presenter, so view updates from polls happen there rather than on the Timer thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (mRootView != null) {
                String content = null;
                switch (msg.what) {
                    //查询成功或失败
                    case TURN_ASKING_WHAT_SUCCEED_FAILED:
                        //退出轮询
                        VehicleControlResultResponse.Result result= (VehicleControlResultResponse.Result) msg.obj;
                        String status=result.getStatus();
                        if(status!=null){
                            if(status.equalsIgnoreCase("SUCCEED") ){
                                content = "远程指令执行成功";
                                // mOp is read here rather than carried in the message, so it must
                                // still hold the op of the command this result belongs to;
                                // requestControl sets it before sending.
                                showWindow(mOp);
                            }else{
                                // Any non-SUCCEED status is FAILED here: the error code is mapped
                                // to a localized text, with a generic failure text when the
                                // mapping gives null or empty.
                                String errorCode=result.getErrCode();
                                content=ExceptionItemConvertor.getExceptionMsgCN(errorCode);
                                if(TextUtils.isEmpty(content)){
                                    content="远程指令执行失败";
                                }
                            }
                        }

                        break;
                    case TURN_ASKING_WHAT_OUT_TIME:
                        content = "远程指令下发超时";
                        break;
                }
                // Shared exit for result and timeout: hide loading and show the text; the timer is
                // stopped below, also when the view is gone.
                mRootView.hideLoading();
                mRootView.showMessage(content);
            }
            if(mTimer!=null) {
                mTimer.cancel();
                mTimer = null;
            }
        }
    };


    /**
     * Same limit as in the temperature presenter: runs 1 to 249 each poll once, and run 250, at
     * 500 + 249 × 500 = 125 000 ms, posts the timeout.
     */
    class TurnsAskingTask extends TimerTask {
        private String operationid;
        private Handler mHandler;
        private static final int TURNS_ASKING_TIME = 250;
        private int time;

        public TurnsAskingTask(String operationid, Handler mHandler) {
            this.mHandler = mHandler;
            this.operationid = operationid;
            time = 0;
        }

        @Override
        public void run() {
            time++;
            if (time >= TURNS_ASKING_TIME) {
                //超时处理
                Message msg = mHandler.obtainMessage();
                msg.what = TURN_ASKING_WHAT_OUT_TIME;
                mHandler.sendMessage(msg);
            } else {
                //查询结果
                pollingControlResult(operationid);
            }
        }
    }

    /**
     * @param operationType 远程操作请求的类型信息。
     */
    public void requestControl(String code,
                               String vin,
                               final String operationType,
                               final String operationParams) {
        // Stops any earlier polling and drops queued result or timeout messages, so a late answer
        // to a previous command cannot be shown, or move the windows using the new mOp, for this
        // one.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mHandler.removeMessages(TURN_ASKING_WHAT_SUCCEED_FAILED);
        mHandler.removeMessages(TURN_ASKING_WHAT_OUT_TIME);
        // A fresh Timer is needed because a cancelled one cannot schedule again. It is created
        // even in mock mode and for failed requests, where nothing is ever scheduled on it.
        mTimer = new Timer();
        mOp = operationParams;
        if (mRootView != null) {
            mRootView.showLoading();
            mModel.requestControl(code, vin, operationType, operationParams, new BaseResponseCallback<VehicleControlResponse>() {
                @Override
                public void onNext(VehicleControlResponse vehicleControlResponse) {
                    if (mRootView != null) {
                        if (vehicleControlResponse.getStatus().equalsIgnoreCase(BaseResponse.Status.SUCCESS.getStatus())) {
                            if (UserContext.loginType.equals(UserContext.LoginType.MOCK)) {
                                // Mock login mode skips polling: after 2000 ms success is shown
                                // and the windows follow the op that was sent, provided the view
                                // still exists.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 模拟模式：延时后直接提示执行成功
                                        if (mRootView == null) {
                                            return;
                                        }
                                        mRootView.hideLoading();
                                        mRootView.showMessage("远程指令执行成功");
                                        showWindow(operationParams);
                                    }
                                }, 2000);


                            } else {
                                String pollingId = vehicleControlResponse.getOperationId();
                                // First poll after 500 ms, then every 500 ms at a fixed rate, on
                                // the Timer built at the start of this call.
                                mTimer.scheduleAtFixedRate(new TurnsAskingTask(pollingId, mHandler), 500, 500);
                            }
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
     * Shows the windows as a succeeded command with this op leaves them.
     */
    private void showWindow(String op) {
        // Only an exact, case-sensitive "OPEN" lowers the windows; "CLOSE", any other op and null
        // all raise them. Both callers check mRootView first, because this method calls the view
        // without a check.
        if ("OPEN".equals(op)) {
            mRootView.dropWindow();
        } else {
            mRootView.upWindow();
        }
    }

    /**
     * Called by TurnsAskingTask on the Timer thread. Only SUCCEED and FAILED are posted to
     * mHandler; other or null statuses and a null result leave polling running for the next tick.
     */
    public void pollingControlResult(String operationId) {
        mModel.pollingControlResult(operationId, new BaseResponseCallback<VehicleControlResultResponse>() {
            @Override
            public void onNext(VehicleControlResultResponse resultBaseResponse) {
                VehicleControlResultResponse.Result result=resultBaseResponse.getResult();
                if(result!=null){
                    String status=result.getStatus();
                    if(status!=null){
                        if(status.equalsIgnoreCase("SUCCEED") ||  status.equalsIgnoreCase("FAILED") ){
                            //操作成功或失败
                            Message msg = mHandler.obtainMessage();
                            msg.what = TURN_ASKING_WHAT_SUCCEED_FAILED;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }else if( status.equalsIgnoreCase("IN_PROGRESS")){
                        }else if( status.equalsIgnoreCase("NOT_STARTED")){
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed poll stops polling before the error is reported.
                if(mTimer!=null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                if (mRootView != null) {
                    mRootView.hideLoading();
                    ExceptionHandler.handleException(e);
                }
            }
        });
    }

    /**
     * Sends the item's code, turned into a string, to the accounting check and returns the
     * response to the view together with that item; no loading indicator is shown.
     */
    public void serviceAccountingCheck(String vin, CarRemoteServiceItem carRemoteServiceItem) {
        if (mRootView != null) {
            mModel.serviceAccountingCheck(vin, carRemoteServiceItem.getCode() + "", new BaseResponseCallback<ServiceAccountingResponse>() {
                @Override
                public void onNext(ServiceAccountingResponse serviceAccountingResponse) {
                    if (mRootView != null) {
                        mRootView.serviceAccountingSuccess(serviceAccountingResponse, carRemoteServiceItem);
                    }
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

    /**
     * Opens PinActivity through the view, passing the service item as the "item" extra.
     */
    public void inputPinCode(Context context, CarRemoteServiceItem item) {
        if (mRootView != null) {
            Intent intent = new Intent(context, PinActivity.class);
            intent.putExtra("item", item);
            mRootView.launchActivity(intent);
        }
    }

}
