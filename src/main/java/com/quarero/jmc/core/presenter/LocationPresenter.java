/*
 * Runs single model requests for a location view: vehicle location, paged EFenceResponse data,
 * address lookup and a service accounting check. Each shows loading where used, calls the model
 * and passes the response or error to the view. requestControl sends a remote command, and for a
 * SUCCESS reply it starts a Timer that runs TurnsAskingTask every 500 ms. Each tick calls
 * pollingControlResult, which posts SUCCEED or FAILED to mHandler, while the task itself posts the
 * timeout. mHandler cancels and clears the shared mTimer after any message, a failed poll does the
 * same, and in MOCK login no polling happens at all.
 */
package com.quarero.jmc.core.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.arms.mvp.BasePresenter;
import com.quarero.jmc.core.contract.LocationContract;
import com.quarero.jmc.core.exception.ExceptionHandler;
import com.quarero.jmc.core.exception.ExceptionItemConvertor;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.CarRemoteServiceItem;
import com.quarero.jmc.core.model.entity.response.AddressResponse;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.CarLocationResponse;
import com.quarero.jmc.core.model.entity.response.EFenceResponse;
import com.quarero.jmc.core.model.entity.response.ServiceAccountingResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResponse;
import com.quarero.jmc.core.model.entity.response.VehicleControlResultResponse;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

@ActivityScope
public class LocationPresenter extends BasePresenter<LocationContract.Model, LocationContract.View> {

	/**
	 * Null except while a command is being polled: requestControl clears it and creates one only
	 * when polling starts, and the handler and a failed poll clear it again.
	 */
	public Timer mTimer;
	public static final int TURN_ASKING_WHAT_SUCCEED_FAILED = 0x10;
	public static final int TURN_ASKING_WHAT_OUT_TIME = 0x20;

	@Inject
	public LocationPresenter(LocationContract.Model model, LocationContract.View rootView
			, RxErrorHandler handler, RxPermissions rxPermissions) {
		super(model, rootView);
	}

	/**
	 * Unlike the single requests, a SUCCEED result does not hide loading here; only the timeout
	 * and failure branches hide loading and show a tip.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (mRootView != null) {
				String messageTip = null;
				switch (msg.what) {
					case TURN_ASKING_WHAT_OUT_TIME:
						messageTip = "远程指令下发超时";
						mRootView.hideLoading();
						mRootView.showMessage(messageTip);
						break;
					case TURN_ASKING_WHAT_SUCCEED_FAILED:

						// obj is the Result attached by pollingControlResult, the only sender of
						// this code.
						VehicleControlResultResponse.Result result = (VehicleControlResultResponse.Result) msg.obj;
						String type = result.getStatus();
						if (type != null) {
							// After asking the view to refresh its snapshot, break exits the
							// switch and the timer cancellation below still runs.
							if (type.equalsIgnoreCase("SUCCEED")) {
								// 直接进行车况信息刷新
								mRootView.getVehicleSnapshotData();
								break;
							} else {
								// On failure, the result's error code is mapped to a text; a null
								// or empty mapping falls back to the generic failure tip.
								mRootView.hideLoading();
								String errorCode = result.getErrCode();
								messageTip = ExceptionItemConvertor.getExceptionMsgCN(errorCode);
								if (TextUtils.isEmpty(messageTip))
									messageTip = "远程指令执行失败";
								mRootView.showMessage(messageTip);
							}
						}
						break;

				}

			}
			// Runs for every message, with or without a view, so a single terminal message ends
			// the polling.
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
		 * With the 500 ms period from requestControl, run 250 happens at 250 × 500 ms = 125,000 ms
		 * (125 s).
		 */
		private static final int TURNS_ASKING_TIME = 250;// 两分钟轮询
		private String operationid;

		public TurnsAskingTask(String operationid, Handler handler) {
			this.mHandler = handler;
			this.operationid = operationid;
			this.time = 0;
		}

		private Handler mHandler;
		private int time;

		@Override
		public void run() {

			// Runs 1 to 249 each poll once on the Timer's thread; run 250 posts the timeout
			// instead.
			if (++time >= TURNS_ASKING_TIME) {//两分钟
				//通知操作超时
				Message msg = mHandler.obtainMessage();
				msg.what = TURN_ASKING_WHAT_OUT_TIME;
				mHandler.sendMessage(msg);
				return;
			}
			pollingControlResult(operationid);

		}
	}

	public void getVehicleLocation(String vin) {
		if (mRootView != null) {
			mRootView.showLoading();
			// The response is handed to the view without checking its status.
			mModel.getVehicleLocation(vin, new BaseResponseCallback<CarLocationResponse>() {
				@Override
				public void onNext(CarLocationResponse response) {
					if (mRootView != null) {
						mRootView.hideLoading();
						mRootView.getVehicleLocation(response);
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
	 * pageIndex and pageSize reach the model unchanged; paging rules live in the model and the
	 * view.
	 */
	public void getLocationFanceByPage(final int pageIndex, final int pageSize) {
		if (mRootView != null) {
			mRootView.showLoading();
			mModel.getLocationFanceByPage(pageIndex, pageSize, new BaseResponseCallback<EFenceResponse>() {
				@Override
				public void onNext(EFenceResponse response) {
					if (mRootView != null) {
						mRootView.hideLoading();
						// Compared with equals, so case-sensitive, unlike requestControl; a
						// non-SUCCESS reply only hides loading.
						if (response.getStatus().equals(BaseResponse.Status.SUCCESS.getStatus())) {
							mRootView.getLocationFanceByPage(response);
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

	public void requestControl(String pin, String vin, String opType, String op) {
		// Any previous timer is cancelled here; a new one is created only when polling starts.
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		if (mRootView != null) {
			mRootView.showLoading();

			mModel.requestControl(pin, vin, opType, op, new BaseResponseCallback<VehicleControlResponse>() {
				@Override
				public void onNext(VehicleControlResponse baseResponse) {
					if (mRootView == null)
						return;
					if (baseResponse.getStatus().equalsIgnoreCase(BaseResponse.Status.SUCCESS.getStatus())) {
						// In MOCK login there is no operation to poll: after 2000 ms the view
						// refreshes its snapshot directly, and the view is re-checked because it
						// may have detached in the meantime.
						if (UserContext.loginType.equals(UserContext.LoginType.MOCK)) {
							new Handler().postDelayed(new Runnable() {

								@Override
								public void run() {
									if (mRootView != null)
										mRootView.getVehicleSnapshotData();
								}
							}, 2000);
						} else {
							String operationId = baseResponse.getOperationId();
							// The Timer is created only here, so a failed request or a non-SUCCESS
							// status leaves no timer to cancel.
							mTimer = new Timer();
							mTimer.scheduleAtFixedRate(new TurnsAskingTask(operationId, mHandler), 500, 500);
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

	//获取远程指令轮询结果
	public void pollingControlResult(String operationid) {
		// If the view is gone, ticks send no request, but the timer keeps running until the
		// timeout message cancels it.
		if (mRootView != null) {

			mModel.pollingControlResult(operationid, new BaseResponseCallback<VehicleControlResultResponse>() {
				@Override
				public void onNext(VehicleControlResultResponse response) {
					if (mRootView != null) {
						VehicleControlResultResponse.Result result = response.getResult();
						String type = null;
						if (result != null) {
							type = result.getStatus();
							if (type != null) {
								// Only SUCCEED and FAILED are posted; other statuses wait for the
								// next tick.
								if (type.equalsIgnoreCase("SUCCEED") ||
										type.equalsIgnoreCase("FAILED")) {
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

				}

				@Override
				public void onError(Throwable e) {
					// A failed poll stops polling at once instead of waiting for a terminal status
					// or the timeout.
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
	 * Sends the coordinates to the model and gives the resulting AddressResponse to showAddress.
	 */
	public void geoToAddress(double lat, double lng) {
		if (mRootView != null) {
			mRootView.showLoading();

			mModel.geoToAddress(lat, lng, new BaseResponseCallback<AddressResponse>() {
				@Override
				public void onNext(AddressResponse response) {
					if (mRootView != null) {
						mRootView.hideLoading();
						mRootView.showAddress(response);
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

	public void launchActivity(Intent intent) {
		if (mRootView != null) {
			mRootView.launchActivity(intent);
		}
	}

	/**
	 * Shows no loading. carRemoteServiceItem must not be null because getCode is called on it, and
	 * string concatenation turns the code into its text form. The item is passed back with the
	 * response so the view knows which service the check was for.
	 */
	public void serviceAccountingCheck(String vin, final CarRemoteServiceItem carRemoteServiceItem) {
		if (mRootView != null) {

			mModel.serviceAccountingCheck(vin, carRemoteServiceItem.getCode() + "", new BaseResponseCallback<ServiceAccountingResponse>() {
				@Override
				public void onNext(ServiceAccountingResponse response) {
					if (mRootView != null) {
						mRootView.serviceAccountingSuccess(response, carRemoteServiceItem);
					}
				}

				@Override
				public void onError(Throwable e) {
					// Only ExceptionHandler is called, since this request never showed loading.
					if (mRootView != null) {
						ExceptionHandler.handleException(e);
					}
				}
			});
		}
	}
}
