package com.quarero.jmc.core.model.entity;

import java.io.Serializable;

/**
 * Pairs a DayDriveInfo with its date label and an isOpen flag, as SelectDriveInfo does for a trip.
 */
public class SelectDayDriveInfo implements Serializable {
    private DayDriveInfo dayDriveInfo;
    private boolean isOpen;
    private String date;

    public SelectDayDriveInfo(DayDriveInfo dayDriveInfo, boolean isOpen, String date) {
        this.dayDriveInfo = dayDriveInfo;
        this.isOpen = isOpen;
        this.date = date;
    }

    public DayDriveInfo getDayDriveInfo() {
        return dayDriveInfo;
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * isOpen is the only field that can change after construction; the day info and its date label
     * stay as given.
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getDate() {
        return date;
    }
}
