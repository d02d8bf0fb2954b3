package com.quarero.jmc.core.model.entity;

import java.io.Serializable;

/**
 * One user of the user list: its id, which pages the list, and its login name.
 */
public class User implements Serializable {

    /**
     * A primitive int, so an id that was never set reads as 0 rather than null.
     */
    private int id;
    private String login;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }
}
