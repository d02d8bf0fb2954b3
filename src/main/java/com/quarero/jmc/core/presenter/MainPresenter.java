/*
 * Drives the main vehicle screen: most public methods ask the model for data through a callback,
 * then hand the result to the view, hide loading and send errors to ExceptionHandler. A remote
 * command starts polling: requestControl schedules a TurnsAskingTask on mTimer, and that task
 * calls pollingControlResult every 500 ms. Polling ends when a SUCCEED or FAILED result, or the
 * run limit, posts a message to mHandler, which shows the outcome and cancels mTimer. Vehicle
 * status can be fetched once, or every 10 seconds on mTimerVS with results posted through
 * mVsHandler. Nearly every step checks mRootView first, so callbacks that arrive after it is null
 * do nothing.
 */
package com.quarero.jmc.core.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.arms.mvp.BasePresenter;
import com.quarero.jmc.core.app.WEApplication;
import com.quarero.jmc.core.contract.MainContract;
import com.quarero.jmc.core.exception.ExceptionHandler;
import com.quarero.jmc.core.exception.ExceptionItemConvertor;
import com.quarero.jmc.core.model.api.HttpContext;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.model.entity.response.AddressResponse;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.BindMqttServerResponse;
import com.quarero.jmc.core.model.entity.response.CarLocationResponse;
import com.quarero.jmc.core.model.entity.response.CarSnapshotResponse;
import com.quarero.jmc.core.model.entity.response.EcuDatasResponse;
import com.quarero.jmc.core.model.entity.response.MessageUnReadCountResponse;
import com.quarero.jmc.core.model.entity.response.ModelServicesResponse;
import com.quarero.jmc.core.model.entity.response.ServiceAccountingResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResultResponse;
import com.quarero.jmc.core.model.entity.response.VehicleInfo;
import com.quarero.jmc.core.model.entity.response.VehicleListResponse;
import com.quarero.jmc.core.model.entity.response.VehicleStatusResponse;
import com.quarero.jmc.core.util.SignUtils;
import com.quarero.jmc.core.util.TimaSpUtils;
import com.quarero.jmc.core.view.activity.PinActivity;
import com.quarero.rxerrorhandler.core.RxErrorHandler;
import com.timanetworks.android.push.mqtt.sdk.core.MqttHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    /**
     * mHandler reads the first two codes and mVsHandler the last two. The values differ so each
     * handler can tell its cases apart.
     */
    public static final int TURN_ASKING_WHAT_SUCCEED_FAILED = 0x10; //轮询到了最后结果，SUCCEED or FAILED
    public static final int TURN_ASKING_WHAT_OUT_TIME = 0x20; //轮询到了最后结果, 但是超过了最大次数；
    public static final int WHAT_ALLSNAPSHOT_SUCCESS = 0x30;//获取实时数据拿到结果
    public static final int WHAT_ALLSNAPSHOT_FAILED = 0x40;//获取实时数据拿到结果时，超时了

    /**
     * Gets the final outcome of control polling. A Handler built without a Looper argument binds
     * to the looper of the thread that creates the presenter, so messages sent from the Timer
     * thread are handled on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mRootView != null) {
                String errMsg = null;
                switch (msg.what) {
                    case TURN_ASKING_WHAT_SUCCEED_FAILED:
                        // Only SUCCEED and FAILED results are sent with this code, so msg.obj
                        // always holds a Result here.
                        VehicleControlResultResponse.Result result = (VehicleControlResultResponse.Result) msg.obj;
                        String status = result.getStatus();
                        // A null status leaves errMsg null, and that null is still passed to
                        // showMessage below.
                        if (status != null) {
                            if (status.equalsIgnoreCase("SUCCEED")) {
                                errMsg = "远程指令执行成功";
                            } else {
                                String errCode = result.getErrCode();
                                // For a failure the server error code is looked up as a Chinese
                                // message. If the lookup gives an empty text, a generic failure
                                // message is used.
                                errMsg = ExceptionItemConvertor.getExceptionMsgCN(errCode);
                                if (TextUtils.isEmpty(errMsg)) {
                                    errMsg = "远程指令执行失败";
                                }
                            }
                        }
                        break;
                    case TURN_ASKING_WHAT_OUT_TIME:
                        errMsg = "远程指令下发超时";
                        break;
                }
                // Every final outcome, whether result or timeout, ends the loading state. The
                // polling timer is stopped below, also when the view is gone. A late message after
                // the cancel finds mTimer null and skips the cancel.
                mRootView.hideLoading();
                mRootView.showMessage(errMsg);
            }
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        }
    };

    /**
     * Gets snapshot results from VehicleStatusTask runs. Unlike mHandler it never cancels its
     * timer, so repeated status fetches keep running after each success.
     */
    private Handler mVsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mRootView != null) {
                switch (msg.what) {
                    case WHAT_ALLSNAPSHOT_SUCCESS:
                        VehicleStatusResponse response = (VehicleStatusResponse) msg.obj;
                        mRootView.showVehicleStatus(response);
                        break;
                    case WHAT_ALLSNAPSHOT_FAILED:
                        //TODO 车辆状态超时处理;
                        mRootView.showVehicleStatus(null);
                        break;
                }
            }
        }
    };

    /**
     * Timer for repeated vehicle status requests. It is null until
     * getVehicleAllSnapshotByTurnsAsking first runs, and that method replaces it on each call.
     */
    public Timer mTimerVS;

    /**
     * Timer for control-result polling. requestControl replaces it, while mHandler or a failed
     * poll cancels it and sets it to null.
     */
    public Timer mTimer = new Timer();

    /**
     * The RxErrorHandler and RxPermissions arguments are accepted for injection but not stored.
     */
    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView
            , RxErrorHandler handler, RxPermissions rxPermissions) {
        super(model, rootView);
    }

    /**
     * 远程控制指令
     */
    public void requestControl(String pinCode, String vin, String remoteServiceType, String status) {
        //重置Timer
        if (mTimer != null) {
            mTimer.cancel();
        }
        // A cancelled Timer can't schedule tasks again, so a new one is made. Cancelling the old
        // one first drops any polling still running for an earlier command.
        mTimer = new Timer();
        if (mRootView != null) {
            mRootView.showLoading();
            mModel.requestControl(pinCode, vin, remoteServiceType, status, new BaseResponseCallback<VehicleControlResponse>() {
                @Override
                public void onNext(VehicleControlResponse baseResponse) {
                    if (mRootView != null) {
                        // In mock login nothing is polled. A success message is shown after a 2000
                        // ms delay instead.
                        if (UserContext.loginType.equals(UserContext.LoginType.MOCK)) {
                            Handler mockHandler = new Handler();
                            mockHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mRootView == null) {
                                        return;
                                    }
                                    mRootView.hideLoading();
                                    mRootView.showMessage("远程指令执行成功");
                                }
                            }, 2000);
                        } else {
                            // The operation id returned for the command is what each poll asks
                            // about.
                            String operationId = baseResponse.getOperationId();
                            final int TURNS_ASKING_SLEEP_TIME = 500;
                            // The first poll runs after 500 ms, then one every 500 ms at a fixed
                            // rate. With the 250-run cap in TurnsAskingTask, the timeout message
                            // comes at 500 + 249 × 500 = 125000 ms, about 125 s.
                            mTimer.scheduleAtFixedRate(new TurnsAskingTask(operationId, mHandler), TURNS_ASKING_SLEEP_TIME, TURNS_ASKING_SLEEP_TIME);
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
     * 远程控制指令轮询
     */
    public void pollingControlResult(String operationid) {
        // Called once per TurnsAskingTask run, from the Timer's thread. Its reply is passed back
        // to the main side only through mHandler messages.
        if (mRootView != null) {
            mModel.pollingControlResult(operationid, new BaseResponseCallback<VehicleControlResultResponse>() {

                @Override
                public void onNext(VehicleControlResultResponse response) {
                    // Only SUCCEED and FAILED end polling, and both use the same message code so
                    // mHandler picks the text. IN_PROGRESS, NOT_STARTED, any other status, a null
                    // status and a null result all leave the timer running for the next poll.
                    VehicleControlResultResponse.Result result = response.getResult();
                    if (result != null) {
                        String status = result.getStatus();
                        if (status != null) {
                            if (status.equalsIgnoreCase("SUCCEED")) {//成功
                                Message msg = mHandler.obtainMessage();
                                msg.what = TURN_ASKING_WHAT_SUCCEED_FAILED;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            } else if (status.equalsIgnoreCase("FAILED")) {//失败
                                Message msg = mHandler.obtainMessage();
                                msg.what = TURN_ASKING_WHAT_SUCCEED_FAILED;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            } else if (status.equalsIgnoreCase("IN_PROGRESS")) {//执行中
                            } else if (status.equalsIgnoreCase("NOT_STARTED")) {//未执行
                            }
                        }
                    }
                }

                // A failed poll request stops polling, hides loading and reports the error.
                @Override
                public void onError(Throwable e) {
                    // Setting mTimer to null lets mHandler skip its own cancel if a final message
                    // still arrives later.
                    if (mTimer != null) {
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
    }

    /**
     * 获取未读消息数量
     *
     * @param date
     */
    public void getMessageUnReadCount(long date) {
        if (mRootView != null) {
            mModel.getMessageUnReadCount(date, new BaseResponseCallback<MessageUnReadCountResponse>() {
                @Override
                public void onNext(MessageUnReadCountResponse messageUnReadCountResponse) {
                    if (mRootView != null) {
                        mRootView.setMessageUnReadCountIcon(messageUnReadCountResponse);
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
     * 逆地理编码
     * 经纬度转换成地理位置
     *
     * @param lat
     * @param lng
     */
    public void geoToAddress(double lat, double lng) {
        if (mRootView != null) {
            mModel.geoToAddress(lat, lng, new BaseResponseCallback<AddressResponse>() {
                @Override
                public void onNext(AddressResponse addressResponse) {
                    if (mRootView != null) {
                        mRootView.showAddress(addressResponse);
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
     * 车身控制快照
     *
     * @param vin
     * @param controlRequestType
     * @param signalName
     */
    public void getVehicleSnapshotData(String vin, String controlRequestType, String signalName) {
        // The loading shown here is hidden on both paths. On error the view also gets null in
        // place of a snapshot.
        if (mRootView != null) {
            mRootView.showLoading();
            mModel.getVehicleSnapshotData(vin, controlRequestType, signalName, new BaseResponseCallback<CarSnapshotResponse>() {
                @Override
                public void onNext(CarSnapshotResponse response) {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        mRootView.getCarSnapshotResult(response);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        ExceptionHandler.handleException(e);
                        mRootView.getCarSnapshotResult(null);
                    }
                }
            });
        }
    }

    /***
     * 获取故障码信息
     *
     * @param vin
     * @param controlRequestType
     * @param signalName
     */
    public void getVehicleDTCData(String vin, String controlRequestType, String signalName) {
        if (mRootView != null) {
            mRootView.showLoading();
            mModel.getVehicleDTCData(vin, controlRequestType, signalName, new BaseResponseCallback<EcuDatasResponse>() {
                @Override
                public void onNext(EcuDatasResponse baseResponse) {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        mRootView.getVehicleDTCData(baseResponse);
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
     * 获取车辆位置即时请求
     *
     * @param vin
     */
    public void getVehicleLocation(String vin) {
        // No loading indicator is used. On error the view receives null in place of a location.
        if (mRootView != null) {
            mModel.getVehicleLocation(vin, new BaseResponseCallback<CarLocationResponse>() {
                @Override
                public void onNext(CarLocationResponse response) {
                    if (mRootView != null) {
                        mRootView.getVehicleLocation(response);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (mRootView != null) {
                        ExceptionHandler.handleException(e);
                        mRootView.getVehicleLocation(null);
                    }
                }
            });
        }
    }

    public void bindToMqttServer(final Context context) {
        if (mRootView != null) {
            // The bind response itself is not read. A successful reply only starts the MQTT
            // client.
            mModel.bindToMqttServer(new BaseResponseCallback<BindMqttServerResponse>() {
                @Override
                public void onNext(BindMqttServerResponse bindMqttServerResponse) {
                    if (mRootView != null) {
                        // The signature covers only the appkey parameter and the router bind path,
                        // and is signed with the push secret key.
                        Map<String, String> requestParams = new HashMap<>();
                        requestParams.put("appkey", HttpContext.push_appkey);
                        String sign = SignUtils.sign("push-router/router/bind", requestParams, HttpContext.push_secretKey);
                        // context must be final because the callback reads it. The client gets the
                        // configured host, port, appkey and the signature just built.
                        MqttHelper.start(context, HttpContext.mqttIp, HttpContext.mqttPort, HttpContext.push_appkey, sign, "JMC", true);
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
     * The first fetch runs at once (delay 0), then one every 10 * 1000 = 10000 ms. Any earlier
     * status timer is cancelled first, so only one series runs.
     */
    public void getVehicleAllSnapshotByTurnsAsking(final String vin, final String controlRequestType) {
        if (mRootView != null) {
            if (mTimerVS != null) {
                mTimerVS.cancel();
            }
            mTimerVS = new Timer();
            mTimerVS.scheduleAtFixedRate(new VehicleStatusTask(vin, controlRequestType, mVsHandler), 0, 10 * 1000);
        }
    }

    /**
     * Each run requests one snapshot for a fixed vin and request type; statusCode holds the
     * controlRequestType passed in. Results reach the view only through the handler given to the
     * constructor.
     */
    class VehicleStatusTask extends TimerTask {
        private String vin;
        private String statusCode;
        private Handler mHandler;

        public VehicleStatusTask(String vin, String statusCode, Handler handler) {
            this.vin = vin;
            this.statusCode = statusCode;
            mHandler = handler;
        }

        @Override
        public void run() {
            // The view is checked again on each run, since it may be gone between runs 10 s apart.
            if (mRootView != null) {
                getVehicleAllSnapshotOnce(vin, statusCode, mHandler);
            }
        }
    }

    /**
     * Makes one snapshot request and posts the reply to handler, which moves it onto the handler's
     * thread. Replies whose status does not match SUCCESS are dropped, so the view keeps its last
     * state until a later run succeeds.
     */
    private void getVehicleAllSnapshotOnce(String vin, String controlRequestType, final Handler handler) {
        if (mRootView != null) {
            mModel.getVehicleAllSnapshot(vin, controlRequestType, new BaseResponseCallback<VehicleStatusResponse>() {
                        @Override
                        public void onNext(VehicleStatusResponse response) {
                            if (mRootView != null) {
                                // The status text is compared with the SUCCESS status string,
                                // ignoring case.
                                if (response.getStatus().equalsIgnoreCase(BaseResponse.Status.SUCCESS.getStatus())) {
                                    Message msg = handler.obtainMessage();
                                    msg.what = WHAT_ALLSNAPSHOT_SUCCESS;
                                    msg.obj = response;
                                    handler.sendMessage(msg);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mRootView != null) {
                                ExceptionHandler.handleException(e);
                            }
                        }
                    }
            );
        }
    }

    /**
     * 实时数据汇聚
     */
    public void getVehicleAllSnapshot(String vin, String controlRequestType) {
        // A one-off fetch that also stops repeated polling. mTimerVS keeps its cancelled Timer,
        // which is why getVehicleAllSnapshotByTurnsAsking always makes a new one.
        if (mRootView != null) {
            if (mTimerVS != null) {
                mTimerVS.cancel();
            }
            mModel.getVehicleAllSnapshot(vin, controlRequestType, new BaseResponseCallback<VehicleStatusResponse>() {
                @Override
                public void onNext(VehicleStatusResponse response) {
                    if (mRootView != null) {
                        // Unlike the repeated path, this result goes straight to the view without
                        // a handler, and without any status check.
                        mRootView.showVehicleStatus(response);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (mRootView != null) {
                        ExceptionHandler.handleException(e);
                        mRootView.showVehicleStatus(null);
                    }
                }
            });
        }
    }

    /**
     * 车辆显示列表查询
     */
    public void getVehiclesByToken() {
        if (mRootView != null) {
            mRootView.showLoading();
            mModel.getVehiclesByToken(new BaseResponseCallback<VehicleListResponse>() {
                @Override
                public void onNext(VehicleListResponse vehicleListResponse) {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        VehicleInfo defaultVehicle = new VehicleInfo();
                        List<VehicleInfo> vehicleInfoList = vehicleListResponse.getVehicleInfos();
                        boolean isDefault = false;
                        // A null or empty list only shows a message that the account has no
                        // vehicle. No vehicle is chosen and UserContext is left unchanged.
                        if (vehicleInfoList != null && vehicleInfoList.size() > 0) {
                            // The loop never breaks, so when several entries qualify the last one
                            // wins. In mock login an entry qualifies when its series code matches
                            // the current UserContext.seriesCode name, ignoring case; otherwise it
                            // qualifies when flagged as default.
                            for (int i = 0; i < vehicleInfoList.size(); i++) {
                                if (UserContext.loginType.equals(UserContext.LoginType.MOCK)) {
                                    String seriesCode = vehicleInfoList.get(i).getVehicleVo().getModelInfo().getSeriesCode();
                                    if (seriesCode.equalsIgnoreCase(UserContext.seriesCode.name())) {
                                        defaultVehicle = vehicleInfoList.get(i);
                                        isDefault = true;
                                    }
                                } else {
                                    if (vehicleInfoList.get(i).getDefaultVehicle()) {
                                        isDefault = true;
                                        defaultVehicle = vehicleInfoList.get(i);
                                    }
                                }
                            }
                            // With no match the first entry is used. For example, a two-entry list
                            // with no default flag picks entry 0.
                            if (!isDefault) {
                                defaultVehicle = vehicleInfoList.get(0);
                            }
                            // The chosen vehicle's series code sets the global
                            // UserContext.seriesCode. The comparison is case sensitive and unknown
                            // codes fall to Default; the string 330PHEV maps to N330PHEV.
                            String seriesCode = defaultVehicle.getVehicleVo().getModelInfo().getSeriesCode();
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
                            }  else if (seriesCode.equals("JH476")) {
                                 UserContext.seriesCode = UserContext.SeriesCode.JH476;
                                // Only JH476 also sets UserContext.modelShortCode, by substring
                                // match. For example, a code containing MT6X4 gives MT6X4. MT4X2
                                // is checked first, so a code containing both gives MT4X2. Other
                                // series leave modelShortCode as it was.
                                String modelShortCode = defaultVehicle.getVehicleVo().getModelInfo().getModelShortCode();
                                  if(modelShortCode.contains("MT4X2")){
                                      UserContext.modelShortCode = UserContext.ModelShortCode.MT4X2;
                                  }else if(modelShortCode.contains("MT6X4")){
                                      UserContext.modelShortCode = UserContext.ModelShortCode.MT6X4;
                                  }else if(modelShortCode.contains("MT8X4")){
                                      UserContext.modelShortCode = UserContext.ModelShortCode.MT8X4;
                                  }else{
                                      UserContext.modelShortCode = UserContext.ModelShortCode.Default;
                                  }
                            }  else {
                                UserContext.seriesCode = UserContext.SeriesCode.Default;
                            }

                            // The energy type is saved to preferences before the view learns which
                            // vehicle is the default.
                            TimaSpUtils.getInstance(WEApplication.getContext()).putString("vehicleEnergyType",
                                    defaultVehicle.getVehicleVo().getVehicleEnergyType());
                            mRootView.getDefaultVehicle(defaultVehicle);
                        } else {
                            mRootView.showMessage("当前账号没有车辆信息");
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
     * 车型－远程服务关系查询
     *
     * @param vin
     */
    public void getModelServicebyVin(String vin) {
        if (mRootView != null) {
            mRootView.showLoading();
            mModel.getModelServicebyVin(vin, new BaseResponseCallback<ModelServicesResponse>() {
                @Override
                public void onNext(ModelServicesResponse response) {
                    if (mRootView != null) {
                        // In mock login the response reaches the view after a 2000 ms delay;
                        // otherwise it is passed at once.
                        if (UserContext.loginType.equals(UserContext.LoginType.MOCK)) {
                            Handler mockHandler = new Handler();
                            mockHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mRootView != null) {
                                        mRootView.showModelServicebyVin(response);
                                    }
                                }
                            }, 2000);
                        } else {
                            mRootView.showModelServicebyVin(response);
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
     * 远程服务汇总查询
     *
     * @param vin
     */
    public void getTServiceCreatedTime(String vin) {
        // The request is sent without checking mRootView, and both callbacks ignore the outcome.
        mModel.getTServiceCreatedTime(vin, new BaseResponseCallback<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 远程服务次数记账检查
     *
     * @param vin
     */
    public void serviceAccountingCheck(String vin, final CarRemoteServiceItem carRemoteServiceItem) {
        if (mRootView != null) {
            // The item code is sent in its string form, for example 3 becomes "3". The same item
            // is handed back with the response so the view knows which service was checked.
            mModel.serviceAccountingCheck(vin, carRemoteServiceItem.getCode() + "", new BaseResponseCallback<ServiceAccountingResponse>() {
                @Override
                public void onNext(ServiceAccountingResponse response) {
                    if (mRootView != null) {
                        mRootView.serviceAccountingSuccess(response, carRemoteServiceItem);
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
     * 输入pincode
     *
     * @param context
     * @param carRemoteServiceItem
     */
    public void inputPinCode(Context context, CarRemoteServiceItem carRemoteServiceItem) {
        if (mRootView != null) {
            // PinActivity receives the service item under the extra key "item".
            Intent intent = new Intent(context, PinActivity.class);
            intent.putExtra("item", carRemoteServiceItem);
            mRootView.launchActivity(intent);
        }
    }

    public void launchActivity(Intent intent) {
        if (mRootView != null) {
            mRootView.launchActivity(intent);
        }
    }


    /**
     * Counts its own runs. Runs 1 to 249 each send one poll, and run 250 sends the timeout
     * message, after which mHandler cancels the timer.
     */
    class TurnsAskingTask extends TimerTask {
        private static final int TURNS_ASKING_TIME = 250;
        private Handler mHandler;
        private String operationid;
        /**
         * Run count. It starts at 0 for each command, because requestControl creates a new task
         * every time.
         */
        private int time;

        public TurnsAskingTask(String operationid, Handler handler) {
            this.mHandler = handler;
            this.operationid = operationid;
            time = 0;
        }

        @Override
        public void run() {
            // The count is raised before the check, so the first run sees 1. For example, on run
            // 250 time is 250, 250 ≥ TURNS_ASKING_TIME, and the run times out instead of polling.
            time++;
            if (time >= TURNS_ASKING_TIME) {
                Message msg = mHandler.obtainMessage();
                msg.what = TURN_ASKING_WHAT_OUT_TIME;
                mHandler.sendMessage(msg);
            } else {
                pollingControlResult(operationid);
            }
        }
    }
}
