/*
 * Carries the figures of one trip as a serializable bean. It holds harsh-event counts, fuel,
 * distance, speeds, score, overspeed, start and end times, and a separate tripTime. No member
 * computes one value from another, so each figure must be set through its own setter. Unset
 * primitives read back as zero.
 */
package com.quarero.jmc.core.model.entity;

import java.io.Serializable;

/**
 * The fields and types match DriveInfo one for one. Because they are separate classes, an instance
 * of one cannot stand in for the other, and converting between them means calling each setter.
 */
public class OnceDriveInfo implements Serializable {
    private float avgFuelConsumer;//平均油耗 ok
    private float tripOdograph;//行程总数 ok
    private int rapidAccelerate;//急加速次数 ok
    private int sharpTurn;//急转弯次数 ok
    private int rapidBreak;//急刹车次数 ok
    private float avgSpeed;//平均车速 ok
    /**
     * Nothing checks that startTime is before endTime. Any pair of longs is accepted, including
     * zeros for a trip whose times were never set.
     */
    private long startTime;//行程开始时间 ok
    private long endTime;//行程结束时间 ok
    private float score;//行程得分 ok
    private int overspeed;//超速数 ok
    private float highestSpeed;//最高车速 ok
    /**
     * tripTime is not derived from the start and end times. For example, start 1000 and end 61000
     * leave it at 0 until setTripTime is called.
     */
    private long tripTime;//行程时间ok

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

    public long getTripTime() {
        return tripTime;
    }

    public void setTripTime(long tripTime) {
        this.tripTime = tripTime;
    }
}
