/*
 * Finds one user row's name text view once, when the holder is created, and on each bind shows the
 * user's login in it.
 */
package com.quarero.jmc.core.view.holder;

import android.view.View;
import android.widget.TextView;

import com.quarero.arms.base.BaseHolder;
import com.quarero.jmc.core.R;
import com.quarero.jmc.core.model.entity.User;

/**
 * A user list row: the user's login name.
 */
public class UserItemHolder extends BaseHolder<User> {

    private TextView tvName;

    public UserItemHolder(View itemView) {
        super(itemView);
        tvName = (TextView) itemView.findViewById(R.id.tv_user_name);
    }

    @Override
    public void setData(User data) {
        // The login is set as is; a null login shows an empty text.
        tvName.setText(data.getLogin());
    }
}
