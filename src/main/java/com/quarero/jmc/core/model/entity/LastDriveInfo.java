/*
 * Holds the details of a vehicle's most recent trip as a serializable bean. Alongside the usual
 * trip figures it keeps the start and end time, the trip duration, the cumulative distance, start
 * and end coordinates with their status strings, a vin, a generation time and an extra _class
 * string. Every field is set and read through its own accessor with no checks or derived values.
 * Primitive fields read back as zero until set, and the strings read as null.
 */
package com.quarero.jmc.core.model.entity;

import java.io.Serializable;

public class LastDriveInfo implements Serializable {
    /**
     * This is an ordinary string field. get_class is a separate method from Object.getClass and
     * does not override it, and nothing in this class reads the value.
     */
    private String _class;
    private float avgFuelConsumer;//平均油耗 ok
    private float tripOdograph;//行程总数 ok
    /**
     * The harsh-event counts are int here, as in DriveInfo, but float in HistoryDriveInfo, so
     * copying them there widens the values and copying them back needs a cast.
     */
    private int rapidAccelerate;//急加速次数 ok
    private int sharpTurn;//急转弯次数 ok
    private int rapidBreak;//急刹车次数 ok
    private float avgSpeed;//平均车速 ok
    /**
     * startTime and endTime are stored independently. Nothing checks their order or derives
     * travelTime from them.
     */
    private long startTime;//行驶开始 ok
    private long endTime;//行驶结束 ok
    private float score;//行驶评分
    private float highestSpeed;//最高车速
    /**
     * This millisecond duration is set separately from the start and end times. For example, start
     * 1000 and end 61000 do not fill in 60000 here unless setTravelTime is called with it.
     */
    private long travelTime;//行驶时长，单位毫秒
    /**
     * Unlike tripOdograph, which covers this trip, this is the running total. Neither field is
     * updated from the other.
     */
    private float totalOdograph;//累计里程(总里程)，单位km
    private String vin;//唯一标识 ok
    private long generateTime;//创建时间 ok
    /**
     * The status strings are kept without parsing. Their content is whatever the caller passes,
     * and null until set.
     */
    private String startStatus;//开始经纬度省市信息状态 ok
    private String endStatus;//结束经纬度省市信息状态 ok
    /**
     * The four coordinates are long, so only whole numbers fit. A double degree value needs an
     * explicit cast, which drops the fraction: 116.4 becomes 116.
     */
    private long startlongitude;//开始，经度，单位度
    private long startlatitude;//开始，纬度，单位度
    private long endlongitude;//结束，经度，单位度
    private long endlatitude;//结束，纬度，单位度

    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public float getAvgFuelConsumer() {
        return avgFuelConsumer;
    }

    public void setAvgFuelConsumer(float avgFuelConsumer) {
        this.avgFuelConsumer = avgFuelConsumer;
    }

    public float getTripOdograph() {
        return tripOdograph;
    }

    public void setTripOdograph(float tripOdograph) {
        this.tripOdograph = tripOdograph;
    }

    public int getRapidAccelerate() {
        return rapidAccelerate;
    }

    public void setRapidAccelerate(int rapidAccelerate) {
        this.rapidAccelerate = rapidAccelerate;
    }

    public int getSharpTurn() {
        return sharpTurn;
    }

    public void setSharpTurn(int sharpTurn) {
        this.sharpTurn = sharpTurn;
    }

    public int getRapidBreak() {
        return rapidBreak;
    }

    public void setRapidBreak(int rapidBreak) {
        this.rapidBreak = rapidBreak;
    }

    public float getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(float avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public float getHighestSpeed() {
        return highestSpeed;
    }

    public void setHighestSpeed(float highestSpeed) {
        this.highestSpeed = highestSpeed;
    }

    public long getTravelTime() {
        return travelTime;
    }

    public void setTravelTime(long travelTime) {
        this.travelTime = travelTime;
    }

    public float getTotalOdograph() {
        return totalOdograph;
    }

    public void setTotalOdograph(float totalOdograph) {
        this.totalOdograph = totalOdograph;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public long getGenerateTime() {
        return generateTime;
    }

    public void setGenerateTime(long generateTime) {
        this.generateTime = generateTime;
    }

    public String getStartStatus() {
        return startStatus;
    }

    public void setStartStatus(String startStatus) {
        this.startStatus = startStatus;
    }

    public String getEndStatus() {
        return endStatus;
    }

    public void setEndStatus(String endStatus) {
        this.endStatus = endStatus;
    }

    public long getStartlongitude() {
        return startlongitude;
    }

    public void setStartlongitude(long startlongitude) {
        this.startlongitude = startlongitude;
    }

    public long getStartlatitude() {
        return startlatitude;
    }

    public void setStartlatitude(long startlatitude) {
        this.startlatitude = startlatitude;
    }

    public long getEndlongitude() {
        return endlongitude;
    }

    public void setEndlongitude(long endlongitude) {
        this.endlongitude = endlongitude;
    }

    public long getEndlatitude() {
        return endlatitude;
    }

    public void setEndlatitude(long endlatitude) {
        this.endlatitude = endlatitude;
    }
}
