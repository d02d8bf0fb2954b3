/*
 * Holds aggregated driving figures for one vehicle over a period, keyed by vin and a generation
 * time, as a serializable bean. It has the same field names as DayDriveInfo, but the three
 * harsh-event counts are floats while overspeed and the trip count stay int. Each field has a
 * plain accessor with no validation or derived values. Unset primitives read back as zero and vin
 * as null.
 */
package com.quarero.jmc.core.model.entity;

import java.io.Serializable;

/**
 * The mixed types affect copying. Values coming from DayDriveInfo widen from int to float without
 * a cast, but copying the harsh-event counts back into DayDriveInfo needs an explicit cast, which
 * drops any fraction.
 */
public class MonthDriveInfo implements Serializable {
    private float avgFuel;//平均油耗 ok
    private float travelOdograph;//行程总数 ok
    private float rapidAccelerate;//急加速次数 ok
    private float sharpTurn;//急转弯次数 ok
    private float rapidBreak;//急刹车次数 ok
    private float avgSpeed;//平均车速 ok
    private long travelTime;//行程时间 ok
    private float score;//行程得分 ok
    /**
     * overspeed stays int here even though the other event counts are float, so it cannot hold a
     * value such as 2.5.
     */
    private int overspeed;//超速数 ok
    private float highestSpeed;//最高车速 ok
    /**
     * travelTimes is the int count of trips and travelTime is the long duration. An int passed to
     * setTravelTime compiles by widening, so a swapped setter call is not caught.
     */
    private int travelTimes;//行程数 ok
    private long generateTime;//行程生成时间
    private String vin;//唯一标识

    public float getAvgFuel() {
        return avgFuel;
    }

    public void setAvgFuel(float avgFuel) {
        this.avgFuel = avgFuel;
    }

    public float getTravelOdograph() {
        return travelOdograph;
    }

    public void setTravelOdograph(float travelOdograph) {
        this.travelOdograph = travelOdograph;
    }

    public float getRapidAccelerate() {
        return rapidAccelerate;
    }

    public void setRapidAccelerate(float rapidAccelerate) {
        this.rapidAccelerate = rapidAccelerate;
    }

    public float getSharpTurn() {
        return sharpTurn;
    }

    public void setSharpTurn(float sharpTurn) {
        this.sharpTurn = sharpTurn;
    }

    public float getRapidBreak() {
        return rapidBreak;
    }

    public void setRapidBreak(float rapidBreak) {
        this.rapidBreak = rapidBreak;
    }

    public float getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(float avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public long getTravelTime() {
        return travelTime;
    }

    public void setTravelTime(long travelTime) {
        this.travelTime = travelTime;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getOverspeed() {
        return overspeed;
    }

    public void setOverspeed(int overspeed) {
        this.overspeed = overspeed;
    }

    public float getHighestSpeed() {
        return highestSpeed;
    }

    public void setHighestSpeed(float highestSpeed) {
        this.highestSpeed = highestSpeed;
    }

    public int getTravelTimes() {
        return travelTimes;
    }

    public void setTravelTimes(int travelTimes) {
        this.travelTimes = travelTimes;
    }

    /**
     * generateTime is a plain long with no unit fixed by this class. It reads as 0 until set.
     */
    public long getGenerateTime() {
        return generateTime;
    }

    public void setGenerateTime(long generateTime) {
        this.generateTime = generateTime;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
