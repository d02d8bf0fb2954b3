package com.quarero.jmc.core.model.entity;

import java.io.Serializable;

/**
 * A remote service the user asked for: its name, its service code (checked against the
 * service-accounting sids) and the op type and op sent with the control command. It travels
 * through the PIN screen as an intent extra.
 */
public class CarRemoteServiceItem implements Serializable {
    private String name;
    private String code;
    private String opType;
    private String op;

    /**
     * Code only: name, opType and op stay null. This is enough for a service-accounting check, but
     * not for a control command.
     */
    public CarRemoteServiceItem(String code) {
        this.code = code;
    }

    public CarRemoteServiceItem(String name, String code, String opType, String op) {
        this.name = name;
        this.code = code;
        this.opType = opType;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOpType() {
        return opType;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }
}
