package com.quarero.jmc.core.model.entity.request;

import java.util.Map;

/**
 * A control command for the in-car hotspot: the plain command fields plus the hotspot settings as
 * extended attributes keyed by number.
 */
public class CarHotControlRequest extends BaseRequest {
    private String op;
    private String opType;
    private String vin;
    /**
     * Keys and values are both strings, so numeric hotspot settings must be turned into text
     * before being put in.
     */
    private Map<String, String> extendAttribute;

    public void setVin(String vin) {this.vin = vin;}

    public void setOpType(String opType) {this.opType = opType;}

    public void setOp(String op) {this.op = op;}

    public void setExtendAttribute(Map<String, String> extendAttribute) {this.extendAttribute = extendAttribute;}

}
