/*
 * Part of the backend stand-in (see BackendStub): the driving-analysis paths. The stand-in keeps a
 * trip log per VIN, laid down the first time a VIN is asked for (one or two trips on most of the
 * last 400 days, varied by the VIN and the day), and computes every answer from that log: the last
 * trip, the totals, the trips of a range, and the sums per day, month and year.
 */
package com.quarero.server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public final class DriveRoutes {

    private static final String PREFIX = "vehicle-status/public/drive/";

    /** One trip of the log. */
    public static final class Trip {
        public long startTime;
        long endTime;
        float distance;
        float fuel;
        float highestSpeed;
        public float score;
        int rapidAccelerate;
        int rapidBreak;
        int sharpTurn;
        int overspeed;
    }

    private DriveRoutes() {
    }

    static void register(final BackendStub stub) {
        stub.route(PREFIX + "getLastDriveInfo", r -> {
            List<Trip> trips = trips(stub, r.param("vin"));
            List<Map<String, Object>> result = new ArrayList<>();
            if (!trips.isEmpty()) {
                Trip t = trips.get(trips.size() - 1);
                Map<String, Object> last = tripFields(t);
                last.put("travelTime", (t.endTime - t.startTime) / 1000);
                last.put("vin", r.param("vin"));
                result.add(last);
            }
            return BackendStub.ok("result", result);
        });
        stub.route(PREFIX + "getHistoryDriveInfo", r -> {
            List<Trip> trips = trips(stub, r.param("vin"));
            Map<String, Object> sum = sum(trips);
            Map<String, Object> history = new LinkedHashMap<>();
            float distance = (float) sum.get("travelOdograph");
            history.put("avgFuelConsumer", sum.get("avgFuel"));
            history.put("odograph", distance);
            history.put("rapidAccelerate", per100(sum.get("rapidAccelerate"), distance));
            history.put("rapidBreak", per100(sum.get("rapidBreak"), distance));
            history.put("sharpTurn", per100(sum.get("sharpTurn"), distance));
            history.put("avgSpeed", sum.get("avgSpeed"));
            history.put("travelTime", sum.get("travelTime"));
            history.put("score", sum.get("score"));
            history.put("overspeed", sum.get("overspeed"));
            history.put("highestSpeed", sum.get("highestSpeed"));
            history.put("vin", r.param("vin"));
            return BackendStub.ok("result", history);
        });
        stub.route(PREFIX + "getDriveInfoList", r -> {
            List<Map<String, Object>> result = new ArrayList<>();
            for (Trip t : between(stub, r, "startTime", "endTime")) {
                Map<String, Object> trip = tripFields(t);
                // In minutes, as the trip list shows it.
                trip.put("tripTime", (t.endTime - t.startTime) / 60000);
                result.add(trip);
            }
            return BackendStub.ok("result", result);
        });
        stub.route(PREFIX + "getDayDriveInfos", r -> BackendStub.ok("result",
                group(between(stub, r, "startTime", "endTime"), Calendar.DAY_OF_MONTH, r.param("vin"))));
        stub.route(PREFIX + "getMonthDriveInfos", r -> BackendStub.ok("result",
                group(between(stub, r, "startMonth", "endMonth"), Calendar.MONTH, r.param("vin"))));
        stub.route(PREFIX + "getYearDriveInfo", r -> {
            int year = Integer.parseInt(r.param("year"));
            List<Trip> inYear = new ArrayList<>();
            for (Trip t : trips(stub, r.param("vin"))) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(t.startTime);
                if (c.get(Calendar.YEAR) == year) inYear.add(t);
            }
            Map<String, Object> sum = sum(inYear);
            sum.put("driveTimes", sum.remove("travelTimes"));
            sum.put("vin", r.param("vin"));
            return BackendStub.ok("result", sum);
        });
    }

    private static float per100(Object count, float distance) {
        return distance == 0 ? 0 : ((Number) count).floatValue() * 100 / distance;
    }

    private static List<Trip> between(BackendStub stub, BackendStub.Request r, String from, String to) {
        long start = Long.parseLong(r.param(from));
        long end = Long.parseLong(r.param(to));
        List<Trip> found = new ArrayList<>();
        for (Trip t : trips(stub, r.param("vin"))) {
            if (t.startTime >= start && t.startTime <= end) found.add(t);
        }
        return found;
    }

    /** The sums per day or month (field), in time order, each stamped with its period's start. */
    private static List<Map<String, Object>> group(List<Trip> trips, int field, String vin) {
        TreeMap<Long, List<Trip>> periods = new TreeMap<>();
        for (Trip t : trips) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(t.startTime);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            if (field == Calendar.MONTH) c.set(Calendar.DAY_OF_MONTH, 1);
            periods.computeIfAbsent(c.getTimeInMillis(), k -> new ArrayList<>()).add(t);
        }
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map.Entry<Long, List<Trip>> period : periods.entrySet()) {
            Map<String, Object> sum = sum(period.getValue());
            sum.put("generateTime", period.getKey());
            sum.put("vin", vin);
            result.add(sum);
        }
        return result;
    }

    /** Totals of some trips in the fields of the day, month and year answers. */
    private static Map<String, Object> sum(List<Trip> trips) {
        float distance = 0, fuel = 0, highest = 0, score = 0;
        long seconds = 0;
        int acc = 0, brake = 0, turn = 0, over = 0;
        for (Trip t : trips) {
            distance += t.distance;
            fuel += t.fuel;
            highest = Math.max(highest, t.highestSpeed);
            score += t.score;
            seconds += (t.endTime - t.startTime) / 1000;
            acc += t.rapidAccelerate;
            brake += t.rapidBreak;
            turn += t.sharpTurn;
            over += t.overspeed;
        }
        Map<String, Object> sum = new LinkedHashMap<>();
        sum.put("avgFuel", distance == 0 ? 0f : fuel * 100 / distance);
        sum.put("travelOdograph", distance);
        sum.put("rapidAccelerate", acc);
        sum.put("sharpTurn", turn);
        sum.put("rapidBreak", brake);
        sum.put("avgSpeed", seconds == 0 ? 0f : distance * 3600 / seconds);
        sum.put("travelTime", seconds);
        sum.put("score", trips.isEmpty() ? 0f : score / trips.size());
        sum.put("overspeed", over);
        sum.put("highestSpeed", highest);
        sum.put("travelTimes", trips.size());
        return sum;
    }

    private static Map<String, Object> tripFields(Trip t) {
        Map<String, Object> trip = new LinkedHashMap<>();
        trip.put("avgFuelConsumer", t.fuel * 100 / t.distance);
        trip.put("tripOdograph", t.distance);
        trip.put("rapidAccelerate", t.rapidAccelerate);
        trip.put("sharpTurn", t.sharpTurn);
        trip.put("rapidBreak", t.rapidBreak);
        trip.put("avgSpeed", t.distance * 3600000 / (t.endTime - t.startTime));
        trip.put("startTime", t.startTime);
        trip.put("endTime", t.endTime);
        trip.put("score", t.score);
        trip.put("overspeed", t.overspeed);
        trip.put("highestSpeed", t.highestSpeed);
        return trip;
    }

    /** The VIN's trip log, oldest first, laid down on first use. */
    public static List<Trip> trips(BackendStub stub, String vin) {
        Map<String, List<Trip>> logs = stub.state("drive.trips", LinkedHashMap::new);
        synchronized (logs) {
            return logs.computeIfAbsent(String.valueOf(vin), DriveRoutes::layDown);
        }
    }

    private static List<Trip> layDown(String vin) {
        List<Trip> trips = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, -400);
        for (int d = 0; d < 400; d++) {
            Random random = new Random(vin.hashCode() * 31L + day.get(Calendar.YEAR) * 400 + day.get(Calendar.DAY_OF_YEAR));
            int count = random.nextInt(3);
            for (int i = 0; i < count; i++) {
                Trip t = new Trip();
                t.startTime = day.getTimeInMillis() + (8 + 10 * i) * 3600000L + random.nextInt(60) * 60000L;
                long minutes = 10 + random.nextInt(50);
                t.endTime = t.startTime + minutes * 60000L;
                t.distance = minutes * (0.4f + random.nextInt(60) / 100f);
                t.fuel = t.distance * (6 + random.nextInt(40) / 10f) / 100;
                t.highestSpeed = t.distance * 60 / minutes + 10 + random.nextInt(30);
                t.rapidAccelerate = random.nextInt(4);
                t.rapidBreak = random.nextInt(4);
                t.sharpTurn = random.nextInt(3);
                t.overspeed = random.nextInt(2);
                t.score = 100 - 5 * (t.rapidAccelerate + t.rapidBreak + t.sharpTurn + t.overspeed);
                trips.add(t);
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return trips;
    }
}
