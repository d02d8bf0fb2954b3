/*
 * Wraps a list of MyButtonItem; the getter returns the stored list itself, so changes made through
 * it alter this holder.
 */
package com.quarero.jmc.core.dao;

import com.quarero.jmc.core.view.adapter.MyButtonItem;

import java.util.ArrayList;

public class MyButtonItemsDb {

    private ArrayList<MyButtonItem> list;

    public ArrayList<MyButtonItem> getList() {
        return list;
    }

    public void setList(ArrayList<MyButtonItem> list) {
        this.list = list;
    }

}
