/*
 * Pairs one DriveInfo with an open flag. Both values come from the only constructor and can be
 * replaced later through the setters.
 */
package com.quarero.jmc.core.model.entity;

import java.io.Serializable;

public class SelectDriveInfo implements Serializable {
    private boolean isOpen;
    private DriveInfo driveInfo;

    public SelectDriveInfo(boolean isOpen, DriveInfo driveInfo) {
        this.isOpen = isOpen;
        // The reference is stored as given, so changes made to that DriveInfo elsewhere show
        // through, and null is accepted.
        this.driveInfo = driveInfo;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public DriveInfo getDriveInfo() {
        return driveInfo;
    }

    public void setDriveInfo(DriveInfo driveInfo) {
        this.driveInfo = driveInfo;
    }
}
