/*
 * Declares the user list contract: unlike the callback-based contracts, the model returns an rx
 * Observable of users, and the view exposes load-more start and end hooks and an adapter setter.
 */
package com.quarero.jmc.core.contract;

import com.quarero.arms.base.DefaultAdapter;
import com.quarero.arms.mvp.BaseView;
import com.quarero.jmc.core.model.entity.User;

import java.util.List;

import rx.Observable;

public interface UserContract {
  interface View extends BaseView {
    void startLoadMore();

    void endLoadMore();

    void setAdapter(DefaultAdapter adapter);
  }

  interface Model {
    Observable<List<User>> getUsers(int lastIdQueried, boolean update);
  }
}
