package com.quarero.jmc.core.model.entity;

import java.io.Serializable;

/**
 * Pairs a MonthDriveInfo with its month label and an isOpen flag, as SelectDriveInfo does for a trip.
 */
public class SelectMonthDriveInfo implements Serializable {
    private MonthDriveInfo monthDriveInfo;
    private boolean isOpen;
    private String date;

    public SelectMonthDriveInfo(MonthDriveInfo monthDriveInfo, boolean isOpen, String date) {
        this.monthDriveInfo = monthDriveInfo;
        this.isOpen = isOpen;
        this.date = date;
    }

    public MonthDriveInfo getMonthDriveInfo() {
        return monthDriveInfo;
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * isOpen is the only field that changes after construction; the month info and its label stay
     * as passed to the constructor.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getDate() {
        return date;
    }
}
