package com.quarero.jmc.core.dao;

import java.util.ArrayList;

/**
 * Wrapper holding the snapshot item list as one object, stored as JSON in Snapshot's data.
 */
public class SnapshotDb {

    /**
     * Null until set; Gson leaves it null when the stored JSON has no list.
     */
    private ArrayList<SnapshotItem> list;

    public ArrayList<SnapshotItem> getList() {
        return list;
    }

    public void setList(ArrayList<SnapshotItem> list) {
        this.list = list;
    }

}
