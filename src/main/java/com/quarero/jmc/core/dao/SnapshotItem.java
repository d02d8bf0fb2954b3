package com.quarero.jmc.core.dao;

/**
 * One status value of a car snapshot, kept to compare with the next query; normal is the
 * flag last shown for it.
 */
public class SnapshotItem {

    private String code;
    private String name;
    private String value;
    /**
     * A new item starts with normal false, so an item whose flag was never set reads as not normal
     * when compared with the next query.
     */
    private boolean normal;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isNormal() {
        return normal;
    }

    public void setNormal(boolean normal) {
        this.normal = normal;
    }

}
