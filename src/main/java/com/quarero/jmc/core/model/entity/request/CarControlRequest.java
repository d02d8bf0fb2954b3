/*
 * Request bean holding a vin plus op and opType strings. The accessors only store and return them,
 * with no validation and with null as the default.
 */
package com.quarero.jmc.core.model.entity.request;

public class CarControlRequest extends BaseRequest {
    private String op;
    private String opType;
    private String vin;

    public void setVin(String vin) {this.vin = vin;}

    public String getVin() {return vin;}

    public void setOpType(String opType) {this.opType = opType;}

    public String getOpType() {return opType;}

    public void setOp(String op) {this.op = op;}

    public String getOp() {return op;}

}
