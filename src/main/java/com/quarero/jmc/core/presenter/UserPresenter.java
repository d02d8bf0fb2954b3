/*
 * Keeps the user list and its adapter in step. The constructor wraps mUsers in a UserAdapter and
 * hands it to the view. requestUsers then fetches a page from the model, starting after the id in
 * lastUserId. A refresh clears the list and resets that cursor only once results arrive, while a
 * load more appends to the list.
 */
package com.quarero.jmc.core.presenter;

import com.quarero.arms.base.DefaultAdapter;
import com.quarero.arms.di.scope.ActivityScope;
import com.quarero.arms.mvp.BasePresenter;
import com.quarero.jmc.core.contract.UserContract;
import com.quarero.jmc.core.exception.ExceptionHandler;
import com.quarero.jmc.core.model.entity.User;
import com.quarero.jmc.core.view.adapter.UserAdapter;
import com.quarero.rxerrorhandler.core.RxErrorHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * 用户列表：下拉刷新从头获取，加载更多从上一页最后一个用户之后继续
 */
@ActivityScope
public class UserPresenter extends BasePresenter<UserContract.Model, UserContract.View> {

    /**
     * The adapter holds this same list instance, so the list is changed in place and never
     * reassigned.
     */
    private List<User> mUsers = new ArrayList<>();
    private DefaultAdapter mAdapter;
    /**
     * Paging cursor holding the id of the last user shown, where 0 means start from the beginning.
     * For example, after a page ending with user id 40, the next load more asks from 40.
     */
    private int lastUserId = 0;

    @Inject
    public UserPresenter(UserContract.Model model, UserContract.View rootView, RxErrorHandler handler) {
        super(model, rootView);
        mAdapter = new UserAdapter(mUsers);
        mRootView.setAdapter(mAdapter);
    }

    public void requestUsers(final boolean pullToRefresh) {
        int fromUserId = lastUserId;
        if (pullToRefresh) {
            // A refresh starts over from the first page and skips its cached copy.
            fromUserId = 0;
        } else {
            // Only a load more calls startLoadMore, but endLoadMore runs for both cases when the
            // request ends.
            mRootView.startLoadMore();
        }
        mModel.getUsers(fromUserId, pullToRefresh).subscribe(new Subscriber<List<User>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // If the view is gone, the error is not passed to ExceptionHandler either.
                if (mRootView != null) {
                    mRootView.endLoadMore();
                    ExceptionHandler.handleException(e);
                }
            }

            @Override
            public void onNext(List<User> users) {
                if (pullToRefresh) {
                    // The list is cleared only when the new page arrives, so a failed refresh
                    // leaves the old users on screen.
                    mUsers.clear();
                    lastUserId = 0;
                }
                // An empty or null page leaves lastUserId unchanged, so the next load more asks
                // from the same id again.
                if (users != null && !users.isEmpty()) {
                    mUsers.addAll(users);
                    lastUserId = users.get(users.size() - 1).getId();
                }
                // The adapter is notified even when the view is null, since it is a field of this
                // presenter.
                mAdapter.notifyDataSetChanged();
                if (mRootView != null) {
                    mRootView.endLoadMore();
                }
            }
        });
    }
}
