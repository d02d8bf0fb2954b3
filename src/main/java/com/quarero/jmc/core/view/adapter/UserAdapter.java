/*
 * Supplies the user row layout and a UserItemHolder for every row; the user list passes straight
 * to the DefaultAdapter constructor.
 */
package com.quarero.jmc.core.view.adapter;

import android.view.View;

import com.quarero.arms.base.BaseHolder;
import com.quarero.arms.base.DefaultAdapter;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.model.entity.User;
import com.quarero.jmc.core.view.holder.UserItemHolder;

import java.util.List;

/**
 * One row per user of the user list.
 */
public class UserAdapter extends DefaultAdapter<User> {

    public UserAdapter(List<User> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<User> getHolder(View v, int viewType) {
        // Every view type gets the same holder.
        return new UserItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // One layout serves all view types.
        return R.layout.recycle_list_user;
    }
}
