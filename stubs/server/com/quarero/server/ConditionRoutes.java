/*
 * Part of the backend stand-in (see BackendStub): the vehicle condition and self-diagnosis paths
 * (condition snapshot, fault-code snapshot, the ECU list of a model). Each VIN gets a vehicle the
 * first time it is asked for, with readings derived from the VIN; tests change the readings and
 * faults of a vehicle through readings(vin) and faults(vin). The readings are the vehicle's one
 * store: the remote-control paths' snapshot reads them and their commands change them. The refresh
 * command that the condition screens send ("vehicle-control/public/control/control" and its
 * polling) is answered by the remote-control paths.
 */
package com.quarero.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ConditionRoutes {

    /** The ECUs that the diagnosis screen knows, by code (0 to 11). */
    static final String[] ECU_NAMES = {"TBOX", "EMS", "TCU", "TCCU", "ESP", "BCM", "IC", "PEPS", "AC",
            "TACHO", "TPMS", "ABS"};

    private static final List<String> TYRE_TEMPERATURES = Arrays.asList("V025", "V026", "V027", "V028",
            "V103", "V100", "V097", "V094", "V091", "V088", "V085", "V082", "V079", "V076", "V073", "V070");
    private static final List<String> TYRE_PRESSURES = Arrays.asList("V021", "V022", "V023", "V024",
            "V104", "V101", "V098", "V095", "V092", "V089", "V086", "V083", "V080", "V077", "V074", "V071");
    private static final List<String> TEMPERATURE_ALARMS = Arrays.asList("A151", "A154", "A157", "A160",
            "A163", "A167", "A171", "A175", "A179", "A183", "A187", "A191", "A195", "A199");
    private static final List<String> PRESSURE_ALARMS = Arrays.asList("A150", "A153", "A156", "A159",
            "A162", "A166", "A170", "A174", "A178", "A182", "A186", "A190", "A194", "A198");
    private static final List<String> OTHER_CODES = Arrays.asList("V002", "V003", "V004", "V005", "V006",
            "V008", "V009", "V010", "V011", "V012", "V013", "V014", "V015", "V016", "V017", "V037", "V038",
            "V052", "V066", "V110", "V111", "V112", "V118", "V131", "V139", "V145", "V146", "V147", "V148",
            "V149", "P001", "P002", "P003", "E028");

    private static final Map<String, String> NAMES = new LinkedHashMap<>();

    static {
        NAMES.put("V005", "副驾驶门");
        NAMES.put("V006", "驾驶室门");
        NAMES.put("V014", "门锁");
        NAMES.put("V015", "总里程");
        NAMES.put("V016", "车内温度");
        NAMES.put("V017", "车外温度");
        NAMES.put("V052", "总里程");
        NAMES.put("P001", "发动机状态");
        NAMES.put("P002", "发动机");
        NAMES.put("P003", "发动机水温");
        NAMES.put("V111", "制动气压");
        NAMES.put("V112", "尿素液位");
        NAMES.put("V118", "驾驶室翻转");
    }

    /** A vehicle as the stand-in keeps it. */
    static final class Vehicle {
        final Map<String, String> readings = new ConcurrentHashMap<>();
        /** ECU code to its fault codes, each {code, description}. */
        final Map<Integer, List<String[]>> faults = new ConcurrentHashMap<>();
        volatile long uploadTime;
    }

    private static BackendStub stub;

    private ConditionRoutes() {
    }

    static void register(BackendStub backend) {
        stub = backend;

        backend.route("vehicle-status/public/condition/getSnapshot", r -> {
            String vin = r.param("vin");
            if (isEmpty(vin)) return BackendStub.failed("vehicle.0001", "车架号不能为空");
            Vehicle vehicle = vehicle(vin);
            String codes = r.param("statusCode");
            List<String> wanted = isEmpty(codes) ? null : Arrays.asList(codes.split(","));
            List<Map<String, Object>> result = new ArrayList<>();
            for (Map.Entry<String, String> reading : new TreeMap<>(vehicle.readings).entrySet()) {
                if (wanted != null && !wanted.contains(reading.getKey())) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("statusCode", reading.getKey());
                item.put("statusVal", reading.getValue());
                item.put("statusNameCn", NAMES.containsKey(reading.getKey()) ? NAMES.get(reading.getKey()) : reading.getKey());
                item.put("uploadTime", vehicle.uploadTime);
                result.add(item);
            }
            return BackendStub.ok("result", result);
        });

        backend.route("vehicle-status/public/dtc/getSnapshot", r -> {
            String vin = r.param("vin");
            if (isEmpty(vin)) return BackendStub.failed("vehicle.0001", "车架号不能为空");
            Vehicle vehicle = vehicle(vin);
            List<Map<String, Object>> ecuDatas = new ArrayList<>();
            int faultCount = 0;
            for (int code = 0; code < ECU_NAMES.length; code++) {
                List<String[]> dtcs = vehicle.faults.get(code);
                List<Map<String, Object>> dtcList = new ArrayList<>();
                if (dtcs != null) {
                    for (String[] dtc : dtcs) {
                        Map<String, Object> d = new LinkedHashMap<>();
                        d.put("code", dtc[0]);
                        d.put("desc", dtc[1]);
                        dtcList.add(d);
                    }
                }
                faultCount += dtcList.size();
                Map<String, Object> ecu = new LinkedHashMap<>();
                ecu.put("ecuCode", code);
                ecu.put("ecuNmaeCn", ECU_NAMES[code]);
                ecu.put("diagnosis", !dtcList.isEmpty());
                ecu.put("dtcs", dtcList);
                ecuDatas.add(ecu);
            }
            Map<String, Object> status = new LinkedHashMap<>();
            // Each fault code costs 10 points.
            status.put("score", Math.max(0, 100 - 10 * faultCount));
            status.put("time", vehicle.uploadTime);
            status.put("ecuDatas", ecuDatas);
            List<Object> result = new ArrayList<>();
            result.add(status);
            return BackendStub.ok("result", result);
        });

        backend.route("meta-data/getEcuByVehicleModel", r -> {
            if (isEmpty(r.param("vehicleModel"))) return BackendStub.failed("meta.0001", "车型不能为空");
            List<Map<String, Object>> result = new ArrayList<>();
            for (int code = 0; code < ECU_NAMES.length; code++) {
                Map<String, Object> ecu = new LinkedHashMap<>();
                ecu.put("code", String.valueOf(code));
                ecu.put("name", ECU_NAMES[code]);
                result.add(ecu);
            }
            return BackendStub.ok("result", result);
        });
    }

    /** The readings of the vehicle with this VIN, by status code; changes show in the next snapshot. */
    public static Map<String, String> readings(String vin) {
        return vehicle(vin).readings;
    }

    /** The fault codes of the vehicle with this VIN, by ECU code; each entry is {code, description}. */
    public static Map<Integer, List<String[]>> faults(String vin) {
        return vehicle(vin).faults;
    }

    /** The time of the vehicle's last report. */
    public static long uploadTime(String vin) {
        return vehicle(vin).uploadTime;
    }

    private static Vehicle vehicle(String vin) {
        Map<String, Vehicle> vehicles = stub.state("condition.vehicles", ConcurrentHashMap::new);
        return vehicles.computeIfAbsent(vin, ConditionRoutes::newVehicle);
    }

    /** A vehicle whose readings follow from its VIN: all doors shut and locked, tyres in range. */
    private static Vehicle newVehicle(String vin) {
        int seed = Math.abs(vin.hashCode());
        Vehicle vehicle = new Vehicle();
        for (String code : OTHER_CODES) vehicle.readings.put(code, "0");
        for (String code : TYRE_TEMPERATURES) vehicle.readings.put(code, String.valueOf(30 + seed % 10));
        for (String code : TYRE_PRESSURES) vehicle.readings.put(code, String.valueOf(230 + seed % 20));
        // Alarm codes: a temperature alarm of "0" and a pressure alarm of "2" mean no alarm.
        for (String code : TEMPERATURE_ALARMS) vehicle.readings.put(code, "0");
        for (String code : PRESSURE_ALARMS) vehicle.readings.put(code, "2");
        vehicle.readings.put("V014", "1");
        vehicle.readings.put("V015", String.valueOf(1000 + seed % 90000));
        vehicle.readings.put("V052", String.valueOf(1000 + seed % 90000));
        vehicle.readings.put("V016", String.valueOf(15 + seed % 10));
        vehicle.readings.put("V017", String.valueOf(10 + seed % 15));
        vehicle.readings.put("P002", String.valueOf(600 + seed % 300));
        vehicle.readings.put("P003", String.valueOf(85 + seed % 10));
        vehicle.readings.put("V110", String.valueOf(750 + seed % 100));
        vehicle.readings.put("V111", String.valueOf(750 + seed % 100));
        vehicle.readings.put("V112", String.valueOf(40 + seed % 60));
        // Fuel left and the battery's charge, in percent, for the main screen's query card.
        vehicle.readings.put("V067", String.valueOf(20 + seed % 80));
        vehicle.readings.put("E010", String.valueOf(30 + seed % 70));
        vehicle.uploadTime = System.currentTimeMillis() - 10 * 60 * 1000L;
        // One ECU in twelve carries a fault, chosen by the VIN.
        int ecu = seed % ECU_NAMES.length;
        List<String[]> dtcs = new ArrayList<>();
        dtcs.add(new String[]{"U0100", ECU_NAMES[ecu] + " 与发动机控制模块通讯丢失"});
        vehicle.faults.put(ecu, dtcs);
        return vehicle;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
