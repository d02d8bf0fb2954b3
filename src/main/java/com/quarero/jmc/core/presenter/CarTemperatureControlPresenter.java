/*
 * Drives the remote temperature-control screen: it loads the vehicle status snapshot, checks
 * service accounting, opens the PIN screen, and sends a remote control command that it then
 * follows to a result. Once the command is accepted, requestControl does one of two things: in
 * mock login mode it shows success after two seconds, and otherwise it starts a Timer whose
 * TurnsAskingTask calls pollingControlResult every 500 ms. Poll outcomes and the timeout are
 * posted as messages to mHandler, which updates the view and cancels the shared mTimer. Each view
 * call is guarded by a null check on mRootView, so a callback that arrives with no view does
 * nothing to it.
 */
package com.quarero.jmc.core.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.arms.mvp.BasePresenter;
import com.quarero.jmc.core.app.WEApplication;
import com.quarero.jmc.core.contract.CarTemperatureControlContract;
import com.quarero.jmc.core.exception.ApiException;
import com.quarero.jmc.core.exception.ExceptionHandler;
import com.quarero.jmc.core.exception.ExceptionItemConvertor;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.ServiceAccountingResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResultResponse;
import com.quarero.jmc.core.model.entity.response.VehicleStatusResponse;
import com.quarero.jmc.core.view.activity.PinActivity;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

@ActivityScope
public class CarTemperatureControlPresenter extends BasePresenter<CarTemperatureControlContract.Model, CarTemperatureControlContract.View> {

    /**
     * what codes on mHandler: this one carries a finished (SUCCEED or FAILED) result in msg.obj,
     * while TURN_ASKING_WHAT_OUT_TIME carries nothing and means polling used up its attempts.
     */
    public static final int TURN_ASKING_WHAT_SUCCEED_FAILED = 16;
    public static final int TURN_ASKING_WHAT_OUT_TIME = 32;
    /**
     * Created anew each time requestControl starts polling and cancelled by mHandler once a result
     * or timeout arrives; null after that.
     */
    private Timer mTimer;
    /**
     * Dagger calls this through CarTemperatureControlPresenter_Factory.get(); the model and view
     * are handed to BasePresenter, whose mModel and mRootView fields this class reads.
     */
    @Inject
    public CarTemperatureControlPresenter(CarTemperatureControlContract.Model model, CarTemperatureControlContract.View rootView
            , RxErrorHandler handler) {
        super(model, rootView);

    }

    /**
     * Built with the no-argument Handler constructor, so messages are handled on the Looper of the
     * thread that created the presenter, not on the Timer thread that polls; this is the only path
     * by which poll outcomes reach the view.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (mRootView != null) {
                String content=null;
                switch (msg.what) {
                    //查询成功或失败
                    case TURN_ASKING_WHAT_SUCCEED_FAILED:
                        //退出轮询
                        VehicleControlResultResponse.Result  result= (VehicleControlResultResponse.Result) msg.obj;
                        // A null status leaves content null, and the code below still hides
                        // loading and passes that null to showMessage.
                        String status=result.getStatus();
                        if(status!=null){
                             if(status.equalsIgnoreCase("SUCCEED")){
                                 content = "远程指令执行成功";
                                 mRootView.showSucceed();
                            }else{
                                 // Any status other than SUCCEED here means FAILED: the error code
                                 // is mapped to a localized text, and a generic failure text is
                                 // used when the mapping gives null or empty.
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
                mRootView.hideLoading();
                mRootView.showMessage(content);
            }
            // The timer is cancelled even when the view is gone, so no further polls are scheduled
            // once a result or timeout has been handled.
            if(mTimer!=null) {
                mTimer.cancel();
                mTimer = null;
            }
        }
    };


    /**
     * Runs on the Timer's background thread once per period. With the 500 ms delay and period set
     * in requestControl, runs 1 to 249 each poll once, and run 250 comes at 500 + 249 × 500 = 125
     * 000 ms and posts the timeout, so a command gets about 125 seconds.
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
            // time counts runs of this task only; each new task starts at 0, so every command gets
            // its own full budget.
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
     * Shows loading and asks the model for the vehicle's status snapshot. The snapshot goes to the
     * view only when the response status equals SUCCESS (case-insensitive); other statuses just
     * hide loading, and errors go to ExceptionHandler.
     */
    public void getVehicleAllSnapshot(String vin,
                                      String statusCode){
        if(mRootView!=null){
            mRootView.showLoading();
            mModel.getVehicleAllSnapshot(vin, statusCode, new BaseResponseCallback<VehicleStatusResponse>() {
                @Override
                public void onNext(VehicleStatusResponse vehicleStatusResponse) {
                    if(mRootView!=null){
                        mRootView.hideLoading();
                        if (vehicleStatusResponse.getStatus().equalsIgnoreCase(BaseResponse.Status.SUCCESS.getStatus())) {
                            mRootView.showVehicleStatus(vehicleStatusResponse);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if(mRootView!=null){
                        mRootView.hideLoading();
                        ExceptionHandler.handleException(e);
                    }
                }
            });
        }
    }


    /**
     * Sends the item's code, turned into a string, to the accounting check and returns the
     * response to the view together with the same item; no loading indicator is shown for this
     * call.
     */
    public void serviceAccountingCheck(String vin,CarRemoteServiceItem carRemoteServiceItem){
        if(mRootView!=null){
            mModel.serviceAccountingCheck(vin, "" + carRemoteServiceItem.getCode(), new BaseResponseCallback<ServiceAccountingResponse>() {
                @Override
                public void onNext(ServiceAccountingResponse serviceAccountingResponse) {
                    if(mRootView!=null){
                        mRootView.serviceAccountingSuccess(serviceAccountingResponse,carRemoteServiceItem);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if(mRootView!=null){
                        ExceptionHandler.handleException(e);
                    }
                }
            });
        }
    }

    /**
     * @param operationType 远程操作请求的类型信息。
     */
    public void requestControl(String code,
                               String vin,
                               final String operationType,
                               final String operationParams) {
        // Loading stays visible until one of four things happens: the mock delay ends, mHandler
        // handles a result or timeout, a poll fails, or this request itself fails.
        if(mRootView!=null){
            mRootView.showLoading();
            mModel.requestControl(code, vin, operationType, operationParams, new BaseResponseCallback<VehicleControlResponse>() {
                @Override
                public void onNext(VehicleControlResponse vehicleControlResponse) {
                    if(mRootView!=null){
                        if (vehicleControlResponse.getStatus().equalsIgnoreCase(BaseResponse.Status.SUCCESS.getStatus())) {
                            if (UserContext.loginType.equals(UserContext.LoginType.MOCK)) {
                                // In mock login mode nothing polls. A Handler on the callback's
                                // thread shows success after 2000 ms, and mRootView is checked
                                // again because the view may be gone by then.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 模拟模式：延时后直接提示执行成功
                                        if (mRootView == null) {
                                            return;
                                        }
                                        mRootView.hideLoading();
                                        mRootView.showMessage("远程指令执行成功");
                                        mRootView.showSucceed();
                                    }
                                }, 2000);

                            } else {
                                //开启轮询
                                String pollingId = vehicleControlResponse.getOperationId();
                                // Cancels any earlier polling so that only one TurnsAskingTask
                                // runs; a new Timer is then needed because a cancelled Timer
                                // cannot schedule again.
                                if (mTimer != null) {
                                    mTimer.cancel();
                                }
                                mTimer = new Timer();
                                // First poll after 500 ms, then every 500 ms at a fixed rate,
                                // until mHandler or a failed poll cancels the timer.
                                mTimer.scheduleAtFixedRate(new TurnsAskingTask(pollingId,mHandler),500,500);
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if(mRootView!=null){
                        mRootView.hideLoading();
                        if( e instanceof ApiException){
                            // For this one error code, and only when the command is
                            // OT_REFRIGERATION with CLOSE, a short toast with a try-again-later
                            // failure text replaces the usual handling; every other error goes to
                            // ExceptionHandler.
                            if(((ApiException) e).getErrorCode().equals("VEH.HMI.0148")
                                    ) {
                                if(operationType.equals("OT_REFRIGERATION")
                                        && operationParams.equals("CLOSE")){
                                    Toast.makeText(WEApplication.getContext(),"远程指令执行失败，请稍后再试",Toast.LENGTH_SHORT).show();
                                }else{
                                    ExceptionHandler.handleException(e);
                                }
                            }else {
                                ExceptionHandler.handleException(e);
                            }
                        }else {
                            ExceptionHandler.handleException(e);
                        }
                    }
                }
            });

        }
    }


    /**
     * Called by TurnsAskingTask on the Timer thread. Only SUCCEED and FAILED end polling, by
     * posting the result to mHandler. IN_PROGRESS, NOT_STARTED, other or null statuses, and a null
     * result all do nothing, so the next tick simply polls again.
     */
    public void pollingControlResult(String operationId) {

        mModel.pollingControlResult(operationId, new BaseResponseCallback<VehicleControlResultResponse>() {
            @Override
            public void onNext(VehicleControlResultResponse resultBaseResponse) {
                VehicleControlResultResponse.Result  result=resultBaseResponse.getResult();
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

            // Unlike onNext, this path cancels the timer itself instead of going through mHandler,
            // so it runs on whatever thread delivers the error.
            @Override
            public void onError(Throwable e) {
                // A failed poll stops polling, hides loading and reports the error.
                if(mTimer!=null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                if(mRootView!=null){
                    mRootView.hideLoading();
                    ExceptionHandler.handleException(e);
                }
            }
        });
    }

    /**
     * Opens PinActivity through the view, passing the service item as the "item" extra.
     */
    public void inputPinCode(Context context,CarRemoteServiceItem item){
        if(mRootView!=null){
            Intent intent=new Intent(context, PinActivity.class);
            intent.putExtra("item",item);
            mRootView.launchActivity(intent);
        }
    }

}
