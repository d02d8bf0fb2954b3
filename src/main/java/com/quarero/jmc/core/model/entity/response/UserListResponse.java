/*
 * Holds the page as a list of User. setUsers replaces the list as a whole, and it stays null until
 * set or filled in.
 */
package com.quarero.jmc.core.model.entity.response;

import com.quarero.jmc.core.model.entity.User;

import java.util.List;

/**
 * One page of the user list.
 */
public class UserListResponse extends BaseResponse {

    private List<User> users;

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }
}
