/*
 * Sends a remote command built from the given parameters (including ssid, pwd and mode) and then
 * polls its outcome until it succeeds, fails, errors or times out. requestControl asks the model
 * to issue the command. For a SUCCESS reply, it schedules a TurnsAskingTask on mTimer every 500
 * ms, and each tick calls pollingControlResult with the returned operation id. Terminal statuses
 * and the timeout are posted to mHandler, which updates the view and cancels mTimer. mTimer is the
 * shared state that the request, the poll error path and the handler all replace or cancel.
 */
package com.quarero.jmc.core.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.arms.mvp.BasePresenter;
import com.quarero.jmc.core.contract.HotSpotContract;
import com.quarero.jmc.core.exception.ExceptionHandler;
import com.quarero.jmc.core.exception.ExceptionItemConvertor;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResultResponse;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

@ActivityScope
public class HotSpotPresenter extends BasePresenter<HotSpotContract.Model, HotSpotContract.View> {

	/**
	 * Holds the Timer of the latest command; cancelling and clearing this field is how every path
	 * stops polling.
	 */
	public Timer mTimer;
	/**
	 * Message codes: pollingControlResult posts this one with the Result as obj, and
	 * TurnsAskingTask posts TURN_ASKING_WHAT_OUT_TIME when it reaches its tick limit.
	 */
	public static final int TURN_ASKING_WHAT_SUCCEED_FAILED = 0x10;
	public static final int TURN_ASKING_WHAT_OUT_TIME = 0x20;

	@Inject
	public HotSpotPresenter(HotSpotContract.Model model, HotSpotContract.View rootView
			, RxErrorHandler handler, RxPermissions rxPermissions) {
		super(model, rootView);
	}

	/**
	 * Receives terminal outcomes from the timer task and the poll callback; whatever the message,
	 * it ends by cancelling and clearing mTimer, so one terminal message stops polling.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (mRootView != null) {
				String messageTip = null;
				switch (msg.what) {
					case TURN_ASKING_WHAT_OUT_TIME:
						messageTip = "远程指令下发超时";
						break;
					case TURN_ASKING_WHAT_SUCCEED_FAILED:

						// obj is the Result that pollingControlResult attached; only that sender
						// uses this message code.
						VehicleControlResultResponse.Result result = (VehicleControlResultResponse.Result) msg.obj;
						String type = result.getStatus();
						if (type != null) {
							// On SUCCEED the view shows the tip and updates its database; break
							// leaves the switch, so control still reaches hideLoading and
							// showMessage below.
							if (type.equalsIgnoreCase("SUCCEED")) {
								messageTip = "远程指令执行成功";
								mRootView.showMessage(messageTip);
								mRootView.updateDb();
								break;
							} else {
								// Any other status maps the result's error code to a text;
								// TextUtils.isEmpty is true for null or empty, so either case
								// falls back to the generic failure tip.
								String errorCode = result.getErrCode();
								messageTip = ExceptionItemConvertor.getExceptionMsgCN(errorCode);
								if (TextUtils.isEmpty(messageTip))
									messageTip = "远程指令执行失败";
							}
						}
						break;

				}
				mRootView.hideLoading();
				mRootView.showMessage(messageTip);
			}
			// Sits outside the view check, so polling stops even when no view is attached.
			if (mTimer != null) {
				mTimer.cancel();
				mTimer = null;
			}
		}
	};

	/**
	 * 定时器
	 */
	class TurnsAskingTask extends TimerTask {
		/**
		 * At the 500 ms period used in requestControl, run n happens at 500·n ms, so the limit is
		 * reached on run 250 at 125,000 ms (125 s).
		 */
		private static final int TURNS_ASKING_TIME = 250;// 两分钟轮询
		private String operationid;

		public TurnsAskingTask(String operationid,  Handler handler) {
			this.mHandler = handler;
			this.operationid = operationid;
			this.time = 0;
		}

		private Handler mHandler;
		private int time;

		@Override
		public void run() {

			// Pre-increment: runs 1 to 249 each issue one poll, and run 250 posts the timeout
			// instead of polling.
			if (++time >= TURNS_ASKING_TIME) {//两分钟
				//通知操作超时
				Message msg = mHandler.obtainMessage();
				msg.what = TURN_ASKING_WHAT_OUT_TIME;
				mHandler.sendMessage(msg);
				return;
			}
			// Runs on the Timer's background thread, once per tick, for this task's operation id.
			pollingControlResult(operationid);

		}
	}

	/**
	 * Note the argument order: this method takes onoff before op, but the model call receives op
	 * before onoff.
	 */
	public void requestControl(String pin, String vin, String opType, String onoff,String op,String ssid,String pwd,String mode) {
		// A new Timer is made on every call even when no view is attached; the previous one, if
		// any, is cancelled first.
		if (mTimer != null) {
			mTimer.cancel();
		}
		mTimer = new Timer();
		if (mRootView != null) {
			mRootView.showLoading();

			mModel.requestControl(pin, vin, opType,op,onoff,ssid,pwd,mode, new BaseResponseCallback<VehicleControlResponse>() {
				@Override
				public void onNext(VehicleControlResponse baseResponse) {
					// Polling starts only for a SUCCESS status, compared case-insensitively; the
					// first poll runs 500 ms after scheduling and then every 500 ms.
					if (baseResponse.getStatus().equalsIgnoreCase(BaseResponse.Status.SUCCESS.getStatus())) {
						String operationId = baseResponse.getOperationId();
						// Reads mTimer when the reply arrives, so it schedules on whichever Timer
						// the field holds at that moment.
						mTimer	.scheduleAtFixedRate(new TurnsAskingTask(operationId, mHandler), 500, 500);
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

	//获取远程指令轮询结果
	public void pollingControlResult(String operationid) {
		// Guards on the model rather than the view, so ticks keep polling while no view is
		// attached.
		if (mModel != null) {

			mModel.pollingControlResult(operationid, new BaseResponseCallback<VehicleControlResultResponse>() {
				@Override
				public void onNext(VehicleControlResultResponse response) {
					// A null result or status, and IN_PROGRESS, NOT_STARTED or any other status,
					// post nothing; the next timer tick simply polls again.
					VehicleControlResultResponse.Result result = response.getResult();
					String type = null;
					if (result != null) {
						type = result.getStatus();
						if (type != null) {
							if (type.equalsIgnoreCase("SUCCEED") ||
									type.equalsIgnoreCase("FAILED")) {
								// SUCCEED and FAILED go through mHandler instead of touching the
								// view here, so view updates and timer cancellation both happen in
								// handleMessage.
								Message msg = mHandler.obtainMessage();
								msg.what = TURN_ASKING_WHAT_SUCCEED_FAILED;
								msg.obj = result;
								mHandler.sendMessage(msg);

							} else if (type.equalsIgnoreCase("IN_PROGRESS")) {
								//执行中

							} else if (type.equalsIgnoreCase("NOT_STARTED")) {
								//待执行
							}
						}
					}

				}

				@Override
				public void onError(Throwable e) {

					// A failed poll stops polling, hides loading and reports the error.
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
	 * The intent is dropped when no view is attached.
	 */
	public void launchActivity(Intent intent) {
		if (mRootView != null) {
			mRootView.launchActivity(intent);
		}
	}
}
