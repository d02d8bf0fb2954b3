/*
 * Holds one day's driving summary for a vehicle as a plain serializable bean. Harsh-event and
 * overspeed counts and the trip count are ints; fuel, distance, speeds and score are floats; the
 * duration and generation time are longs; vin is a string. Each field has only its own getter and
 * setter, with no checks, so negatives, zero or a null vin are stored exactly as given. Fields
 * that are never set read back as zero, and vin as null.
 */
package com.quarero.jmc.core.model.entity;

import java.io.Serializable;

/**
 * The field names match MonthDriveInfo, but the three harsh-event counts are int here and float
 * there, so copying a value from this class into that one widens int to float.
 */
public class DayDriveInfo implements Serializable {
    private float avgFuel;//平均油耗 ok
    private float travelOdograph;//日行程总数 ok
    private int rapidAccelerate;//急加速次数 ok
    private int sharpTurn;//急转弯次数 ok
    private int rapidBreak;//急刹车次数 ok
    private float avgSpeed;//平均车速 ok
    /**
     * The class fixes no unit for this long duration or for generateTime, so writers and readers
     * must agree on one.
     */
    private long travelTime;//行程时间 ok
    private float score;//行程得分 ok
    private int overspeed;//超速数 ok
    private float highestSpeed;//最高车速 ok
    /**
     * travelTimes is the int count of trips and travelTime is the long duration. An int passed to
     * setTravelTime still compiles by widening, so mixing up the two setters gives no error.
     */
    private int travelTimes;//行程数 ok
    private long generateTime;//行程生成时间 ok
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

    /**
     * No link to travelTime is kept: raising the trip count does not change the stored duration.
     */
    public void setTravelTimes(int travelTimes) {
        this.travelTimes = travelTimes;
    }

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
