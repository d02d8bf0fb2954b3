/*
 * Drives an electronic-fence screen. Each method that sends a request first shows the view's
 * loading indicator and hands the request to the model with a BaseResponseCallback; that callback
 * hides loading and forwards the result, or passes the error to ExceptionHandler. The view field
 * is checked before the request and again in every callback, so a view that is null at either
 * point is skipped without error. Create and update report a message and may close the screen,
 * status toggles echo the caller's checkbox and position back, and delete broadcasts an EventBus
 * tag instead of calling the view. A MOCK login type changes the create, update and delete
 * outcomes.
 */
package com.quarero.jmc.core.presenter;

import android.widget.CheckBox;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.arms.mvp.BasePresenter;
import com.quarero.jmc.core.app.EventBusTag;
import com.quarero.jmc.core.contract.EFenceContract;
import com.quarero.jmc.core.exception.ExceptionHandler;
import com.quarero.jmc.core.model.api.UserContext;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.Geo;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.CarLocationResponse;
import com.quarero.jmc.core.model.entity.response.EFenceResponse;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

@ActivityScope
public class EFencePresenter extends BasePresenter<EFenceContract.Model, EFenceContract.View> {
    @Inject
    public EFencePresenter(EFenceContract.Model model, EFenceContract.View rootView, RxErrorHandler handler, RxPermissions rxPermissions) {
        super(model, rootView);
    }

    /**
     * Fetches the location of the vehicle identified by vin and passes the CarLocationResponse to
     * the view as it arrives; nothing is sent when the view is already null.
     */
    public void getVehicleLocation(String vin) {
        if (mRootView != null) {
            mRootView.showLoading();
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
     * Requests one page of fences; pageIndex and pageSize go to the model as given, with no range
     * check here, and the EFenceResponse is passed straight to the view.
     */
    public void getLocationFanceByPage(int pageIndex, int pageSize) {
        if (mRootView != null) {
            mRootView.showLoading();
            mModel.getLocationFanceByPage(pageIndex, pageSize, new BaseResponseCallback<EFenceResponse>() {
                @Override
                public void onNext(EFenceResponse response) {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        mRootView.getLocationFanceByPage(response);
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

    //shapeType 形状类型
    //title 名称
    //inOut 进入离开
    //radius 半径
    //status 围栏状态
    public void newEFanceItem(String shapeType, String title, String inOut, float radius, String status, String uniqueId, Geo geos) {
        // The request is sent for every login type, because the MOCK check happens only after the
        // reply. A MOCK user then gets a notice and stays on the screen, while other users get a
        // success message and the screen is closed through killMyself.
        if (mRootView != null) {
            mRootView.showLoading();
            mModel.newEFanceItem(shapeType, title, inOut, radius, status, uniqueId, geos, new BaseResponseCallback<BaseResponse>() {
                @Override
                public void onNext(BaseResponse response) {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        if (UserContext.loginType.equals(UserContext.LoginType.MOCK)) {
                            mRootView.showMessage("该功能未对非车主开发");
                        } else {
                            mRootView.showMessage("新建电子围栏成功");
                            mRootView.killMyself();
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

    //shapeType 形状类型
    //title 名称
    //inOut 进入离开
    //radius 半径
    //status 围栏状态
    public void updateEFanceItem(String id, String shapeType, String title, String inOut, float radius, String status, String uniqueId, Geo geos) {
        // Same flow as creation, with the fence id passed first so the model can address the
        // existing fence. A MOCK login again gets only a notice after the reply, and the screen
        // stays open.
        if (mRootView != null) {
            mRootView.showLoading();
            mModel.updateEFanceItem(id, shapeType, title, inOut, radius, status, uniqueId, geos, new BaseResponseCallback<BaseResponse>() {
                @Override
                public void onNext(BaseResponse response) {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        if (UserContext.loginType.equals(UserContext.LoginType.MOCK)) {
                            mRootView.showMessage("该功能未对非车主开发");
                        } else {
                            mRootView.showMessage("更新电子围栏成功");
                            mRootView.killMyself();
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

    //inOut 进入离开
    //status 围栏状态
    public void updateFanceStatus(String id, String inOut, String status, final CheckBox box, final int position, final int type) {
        // box, position and type are not sent to the model; the callback captures them and hands
        // them back to the view unchanged, together with the reply.
        if (mRootView != null) {
            mRootView.showLoading();
            mModel.updateFanceStatus(id, inOut, status, new BaseResponseCallback<BaseResponse>() {
                @Override
                public void onNext(BaseResponse response) {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        mRootView.updateFanceStatus(response, box, position, type);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                        // On failure a BaseResponse with status FAILED is built, so the view
                        // receives the same updateFanceStatus call on both paths and can tell them
                        // apart by status. The view is updated before the exception is handled.
                        BaseResponse noResponse = new BaseResponse();
                        noResponse.setStatus("FAILED");
                        mRootView.updateFanceStatus(noResponse, box, position, type);
                        ExceptionHandler.handleException(e);
                    }
                }
            });
        }
    }

    public void deleteEFanceItem(String id) {
        if (mRootView != null) {
            // Unlike create and update, the MOCK check here comes before any request, so a MOCK
            // user sends nothing and sees no loading indicator.
            if (UserContext.loginType.equals(UserContext.LoginType.MOCK)) {
                mRootView.showMessage("该功能未对非车主开发");
            } else {
                mRootView.showLoading();
                mModel.deleteEFanceItem(id, new BaseResponseCallback<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            // Success is reported on the default EventBus as a tag named
                            // EFENCE_DELETE with an empty second argument, not through the view,
                            // so any registered subscriber can react to the deletion.
                            EventBusTag eventBusTag = new EventBusTag("EFENCE_DELETE", "");
                            EventBus.getDefault().post(eventBusTag);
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
    }
}
