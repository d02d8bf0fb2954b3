/*
 * Stores driving figures for one vehicle, keyed by vin and a generation time, as a serializable
 * bean. Unlike the per-trip classes, every count here (rapid accelerate, sharp turn, rapid brake,
 * overspeed) is a float. Each field has a plain getter and setter with no validation or derived
 * values. Primitive fields read back as zero until set, and vin reads as null.
 */
package com.quarero.jmc.core.model.entity;

import java.io.Serializable;

/**
 * Because the counts are float, they can hold non-whole values such as 2.5. Passing an int count
 * from DriveInfo or DayDriveInfo widens it automatically, but copying one back to an int field
 * needs an explicit cast, which drops the fraction.
 */
public class HistoryDriveInfo implements Serializable {
    private float avgFuelConsumer;//平均油耗 ok
    /**
     * This field is named without the trip or travel prefix that the other classes use, so mapping
     * code has to pair it by hand.
     */
    private float odograph;//行程总数 ok
    private float rapidAccelerate;//急加速次数 ok
    private float sharpTurn;//急转弯次数 ok
    private float rapidBreak;//急刹车次数 ok
    private float avgSpeed;//平均车速 ok
    /**
     * Both travelTime and generateTime are longs set independently. This class does not compute
     * one from the other.
     */
    private long travelTime;//行程时间 ok
    private float score; //行程得分 ok
    private float overspeed;//超速数 ok
    private float highestSpeed;//最高车速 ok
    private long generateTime;//行程生成时间
    private String vin;

    public float getAvgFuelConsumer() {
        return avgFuelConsumer;
    }

    public void setAvgFuelConsumer(float avgFuelConsumer) {
        this.avgFuelConsumer = avgFuelConsumer;
    }

    public float getOdograph() {
        return odograph;
    }

    public void setOdograph(float odograph) {
        this.odograph = odograph;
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

    public float getOverspeed() {
        return overspeed;
    }

    public void setOverspeed(float overspeed) {
        this.overspeed = overspeed;
    }

    public float getHighestSpeed() {
        return highestSpeed;
    }

    public void setHighestSpeed(float highestSpeed) {
        this.highestSpeed = highestSpeed;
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
