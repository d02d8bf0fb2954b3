/*
 * Drives the message center screen: paged loading of messages, deleting one or several messages,
 * marking one as read and starting other screens. Each action checks mRootView and then passes the
 * request to the model with a BaseResponseCallback. The callback checks mRootView again before
 * touching the view, since the view can be released while a request is in flight. Failures go to
 * ExceptionHandler if the view is still there. View changes need a SUCCESS status, except marking
 * an item read, which happens on any response.
 */
package com.quarero.jmc.core.presenter;

import android.content.Intent;
import android.view.View;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.arms.mvp.BasePresenter;
import com.quarero.jmc.core.contract.MessageCenterContract;
import com.quarero.jmc.core.exception.ExceptionHandler;
import com.quarero.jmc.core.model.api.service.BaseResponseCallback;
import com.quarero.jmc.core.model.entity.response.BaseResponse;
import com.quarero.jmc.core.model.entity.response.MessageListResponse;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

/**
 * 消息中心页面P
 */
@ActivityScope
public class MessageCenterPresenter extends BasePresenter<MessageCenterContract.Model, MessageCenterContract.View> {
    /**
     * A fixed page size of 10 is sent with every page request; only the page number comes from the
     * caller.
     */
    private long pagesize = 10;

    @Inject
    public MessageCenterPresenter(MessageCenterContract.Model model, MessageCenterContract.View rootView
            , RxErrorHandler handler, RxPermissions rxPermissions) {
        super(model, rootView);
    }


    /**
     * 分页查询
     */
    public void getMessageListByPage(String updown, final long pageindex) {
        // updown is passed to the model unchanged. A pageindex of 1 marks a first load, and any
        // other value marks a load-more request.
        if (mRootView != null) {
            mModel.getMessageListByPage(updown, pageindex, pagesize, new BaseResponseCallback<MessageListResponse>() {

                @Override
                public void onNext(MessageListResponse messageListResponse) {
                    if (mRootView != null) {
                        // The page number picks which indicator to end: page 1 ends the full
                        // loading state, while page 3, for example, ends the load-more footer.
                        if (pageindex == 1) {
                            mRootView.hideLoading();
                        } else {
                            mRootView.stopLoadMore();
                        }
                        // Indicators are stopped before this check, so a non-success response
                        // still ends loading but leaves the list as it was.
                        if (messageListResponse.getStatus().equals(BaseResponse.Status.SUCCESS.getStatus())) {
                            List<MessageListResponse.BasicMessage> messages = messageListResponse.getBasicMessages();
                            mRootView.updateRecyclerView(messages);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (mRootView != null) {
                        // Same split as in onNext, so a failed request does not leave either
                        // indicator running.
                        if (pageindex == 1) {
                            mRootView.hideLoading();
                        } else {
                            mRootView.stopLoadMore();
                        }
                        ExceptionHandler.handleException(e);
                    }
                }
            });
        }
    }

    /**
     * 删除当个信息
     *
     * @param id 要删除的id
     */
    public void deleteMessage(final int position, long id) {
        if (mRootView != null) {
            mModel.deleteMessage(id, new BaseResponseCallback<BaseResponse>() {
                @Override
                public void onNext(BaseResponse baseResponse) {
                    // As in the other callbacks, mRootView is checked because it may be released
                    // before this arrives. position is the one captured at call
                    // time and may be out of date if the list changed in between.
                    if (mRootView != null && baseResponse != null && baseResponse.getStatus().equals(BaseResponse.Status.SUCCESS.getStatus())) {
                        mRootView.removeMsgItem(position);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    if (mRootView != null) {
                        ExceptionHandler.handleException(t);
                    }
                }
            });
        }
    }

    /**
     * 删除多个信息
     *
     * @param ids 要删除的多个元素ID的集合
     */
    public void deleteMultiMessage(HashSet<Long> ids) {
        if (mRootView != null) {
            // ids is passed to the model as given; an empty set is not filtered out here.
            mModel.deleteMultiMessage(ids, new BaseResponseCallback<BaseResponse>() {
                @Override
                public void onNext(BaseResponse baseResponse) {
                    // removeMsgItems takes no ids, so which rows disappear is decided by the view,
                    // not by the ids sent.
                    if (mRootView != null && baseResponse != null && baseResponse.getStatus().equals(BaseResponse.Status.SUCCESS.getStatus())) {
                        mRootView.removeMsgItems();
                        mRootView.showMessage("删除消息成功");
                    }
                }

                @Override
                public void onError(Throwable t) {
                    if (mRootView != null) {
                        ExceptionHandler.handleException(t);
                    }
                }
            });
        }
    }

    /**
     * 设置单条消息已读
     *
     * @param id 要设为已读的消息ID
     */
    public void setMessageStatus(final View view, final int position, long id) {
        if (mRootView != null) {
            mModel.setMessageStatus(id, new BaseResponseCallback<BaseResponse>() {
                @Override
                public void onNext(BaseResponse baseResponse) {
                    if (mRootView != null) {
                        // The item is marked read on any response, without looking at its status.
                        mRootView.setItemRead(view, position);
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
     * 提供一个intent跳转的方法
     *
     * @param intent 跳转intent
     */
    public void launchActivity(Intent intent) {
        if (mRootView != null) {
            // Navigation is left to the view; if the view is gone, the intent is dropped.
            mRootView.launchActivity(intent);
        }
    }


}
