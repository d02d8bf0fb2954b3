/*
 * Describes one Ecu entry as a serializable bean. It carries two separate sets of naming fields
 * (the underscore-named ecu_* strings and code/name/showNameCn), description and remark strings, a
 * selection flag and a timestamp. Accessors store and return values without checks. toString is
 * the only member that reads every field at once.
 */
package com.quarero.jmc.core.model.entity;

import java.io.Serializable;

public class Ecu implements Serializable {
    private String ecu_showname;
    /**
     * ecu_name and ecuName are two distinct fields with separate accessors. Setting one leaves the
     * other unchanged, so code that fills one and reads the other gets null.
     */
    private String ecu_name;
    /**
     * This is a boxed Integer that starts at 0, so a new instance reads as unselected instead of
     * null. setIsChecked(null) is still accepted, and unboxing that null later throws
     * NullPointerException.
     */
    private Integer isChecked = 0;//0为未选中，1为已选中
    /**
     * Unlike isChecked, this boxed Long has no initial value and stays null until it is set.
     */
    private Long timeStamp;
    private String ecuName;
    private String ecu_id;
    private String cate_code;
    private String describ_en;
    private String remark;
    private String describ_ch;
    private String show_code;

    /**
     * These three fields form a second naming set that is independent of the ecu_* fields. Nothing
     * keeps the two sets in step.
     */
    private String code;//“ecuHead”,
    private String name;//“ecuHead”,
    private String showNameCn;//“ecu头”

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setShowNameCn(String showNameCn) {
        this.showNameCn = showNameCn;
    }

    public String getShowNameCn() {
        return showNameCn;
    }

    public String getEcu_showname() {
        return ecu_showname;
    }

    public void setEcu_showname(String ecu_showname) {
        this.ecu_showname = ecu_showname;
    }

    public String getEcu_name() {
        return ecu_name;
    }

    public void setEcu_name(String ecu_name) {
        this.ecu_name = ecu_name;
    }

    public Integer getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(Integer isChecked) {
        this.isChecked = isChecked;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getEcuName() {
        return ecuName;
    }

    public void setEcuName(String ecuName) {
        this.ecuName = ecuName;
    }

    public String getEcu_id() {
        return ecu_id;
    }

    public void setEcu_id(String ecu_id) {
        this.ecu_id = ecu_id;
    }

    public String getCate_code() {
        return cate_code;
    }

    public void setCate_code(String cate_code) {
        this.cate_code = cate_code;
    }

    public String getDescrib_en() {
        return describ_en;
    }

    public void setDescrib_en(String describ_en) {
        this.describ_en = describ_en;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDescrib_ch() {
        return describ_ch;
    }

    public void setDescrib_ch(String describ_ch) {
        this.describ_ch = describ_ch;
    }

    public String getShow_code() {
        return show_code;
    }

    public void setShow_code(String show_code) {
        this.show_code = show_code;
    }

    /**
     * Builds the text from all fourteen fields in declaration order. String fields are wrapped in
     * single quotes and the two boxed numbers are not. Null fields print as the word null, so an
     * unset instance still prints without error.
     */
    @Override
    public String toString() {
        return "Ecu{" +
                "ecu_showname='" + ecu_showname + '\'' +
                ", ecu_name='" + ecu_name + '\'' +
                ", isChecked=" + isChecked +
                ", timeStamp=" + timeStamp +
                ", ecuName='" + ecuName + '\'' +
                ", ecu_id='" + ecu_id + '\'' +
                ", cate_code='" + cate_code + '\'' +
                ", describ_en='" + describ_en + '\'' +
                ", remark='" + remark + '\'' +
                ", describ_ch='" + describ_ch + '\'' +
                ", show_code='" + show_code + '\'' +
                ", code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", showNameCn='" + showNameCn + '\'' +
                '}';
    }
}
