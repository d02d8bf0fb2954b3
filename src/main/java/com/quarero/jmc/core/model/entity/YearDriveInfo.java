/*
 * Carries a driving summary for one vehicle keyed by vin. It holds fuel and distance figures,
 * counts of harsh-driving and overspeed events, average and highest speed, travel time, a score
 * and a generation time. It is a plain Serializable bean whose accessors only read and write
 * fields, and no value is computed or checked here.
 */
package com.quarero.jmc.core.model.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the fields and any field change
 * breaks deserializing instances written earlier.
 */
public class YearDriveInfo implements Serializable {
    /**
     * Float fields default to 0.0 and int counters to 0 when never set, so a zero cannot be told
     * apart from a value that was never supplied.
     */
    private float avgFuel;
    private float travelOdograph;
    private int rapidAccelerate;//急加速
    private int sharpTurn;//急转弯
    private int rapidBreak;//急刹车
    private float avgSpeed;//平均车速
    /**
     * travelTime and generateTime are longs with no unit or epoch fixed by this class.
     */
    private long travelTime;
    private float score;
    private int overspeed;//超速次数
    private float highestSpeed;//最高车速
    private int driveTimes;//行驶次数
    private long generateTime;
    private String vin;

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

    public int getDriveTimes() {
        return driveTimes;
    }

    public void setDriveTimes(int driveTimes) {
        this.driveTimes = driveTimes;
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
