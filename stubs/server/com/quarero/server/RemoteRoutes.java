/*
 * Part of the backend stand-in (see BackendStub): the remote-control paths (service accounting,
 * control commands and their polling, the vehicle snapshot they change, the vehicle PIN) and the
 * linked phone. Each vehicle's state is kept per VIN; its readings are the condition paths' ones
 * (ConditionRoutes.readings). The PIN and the linked phone are changed only by a signed-in account
 * (AccountRoutes).
 */
package com.quarero.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class RemoteRoutes {

    /** The PIN that a vehicle has until its owner changes it. */
    public static final String DEFAULT_PIN = "123456";

    /** The services that a vehicle has until a test takes some away. */
    static final List<String> ALL_SERVICES = Arrays.asList(
            "vctl0001", "vctl0002", "vctl0003", "vctl0004", "vctl0005", "vctl0006", "vctl0007",
            "vctl0008", "vctl0009", "vctl0010", "vctl0011", "vctl0012", "vctl0013", "vctl0014",
            "vquy0", "vdig0", "vsec0001", "vsec0002", "vset0000");

    /** The error code of a command whose PIN (its authorisation code) was wrong. */
    public static final String PIN_ERROR = "VEH.CTRL.0014";

    /** One vehicle's state. */
    public static final class Vehicle {
        volatile String pin = DEFAULT_PIN;
        public final Set<String> services = ConcurrentHashMap.newKeySet();
        /** Hotspot settings last sent (extended attributes 10 to 13). */
        public final Map<String, String> hotSpot = new ConcurrentHashMap<>();
        public volatile String linkMan;

        Vehicle() {
            services.addAll(ALL_SERVICES);
        }

        public String pin() {
            return pin;
        }
    }

    /** A command sent to a vehicle: in progress at its first poll, then its outcome. */
    static final class Operation {
        final String status;
        final String errCode;
        int polls;

        Operation(String status, String errCode) {
            this.status = status;
            this.errCode = errCode;
        }
    }

    private static BackendStub stub;

    private RemoteRoutes() {
    }

    static void register(BackendStub backend) {
        stub = backend;

        // The services, out of those asked for, that the vehicle has.
        backend.route("service-accounting/serviceAccounting/check", r -> {
            String vin = r.param("vin");
            if (isEmpty(vin)) return BackendStub.failed("VEH.HMI.0015", "VIN码错误");
            Vehicle vehicle = vehicle(vin);
            List<Map<String, String>> sids = new ArrayList<>();
            for (String sid : new LinkedHashSet<>(Arrays.asList(String.valueOf(r.param("sids")).split(",")))) {
                if (vehicle.services.contains(sid.trim())) {
                    Map<String, String> item = new LinkedHashMap<>();
                    item.put("sid", sid.trim());
                    sids.add(item);
                }
            }
            return BackendStub.ok("sids", sids);
        });

        // A command is taken and gets an operation id; the car carries it out when the PIN is the
        // vehicle's (hotspot settings carry none).
        backend.route("vehicle-control/public/control/control", r -> {
            String vin = r.param("vin");
            String opType = r.param("opType");
            String op = r.param("op");
            if (isEmpty(vin) || isEmpty(opType) || isEmpty(op)) {
                return BackendStub.failed("VEH.CTRL.0005", "执行的指令参数不合法");
            }
            boolean needsPin = !"CONFIG_UPDATE".equals(opType);
            if (needsPin && isEmpty(r.param("pin"))) return BackendStub.failed(PIN_ERROR, "PIN码不能为空");
            Vehicle vehicle = vehicle(vin);
            Operation operation;
            if (needsPin && !vehicle.pin.equals(r.param("pin"))) {
                operation = new Operation("FAILED", PIN_ERROR);
            } else {
                apply(vehicle, ConditionRoutes.readings(vin), opType, op, r.json.getAsJsonObject("extendAttribute"));
                operation = new Operation("SUCCEED", null);
            }
            String operationId = UUID.randomUUID().toString();
            operations().put(operationId, operation);
            return BackendStub.ok("operationId", operationId);
        });

        // The first poll finds the command in progress, later polls its outcome.
        backend.route("vehicle-control/public/control/polling", r -> {
            Operation operation = operations().get(String.valueOf(r.param("operationid")));
            Map<String, String> result = new LinkedHashMap<>();
            if (operation == null) {
                result.put("status", "FAILED");
                result.put("errCode", "VEH.CTRL.0006");
                return BackendStub.ok("result", result);
            }
            synchronized (operation) {
                if (operation.polls++ == 0) {
                    result.put("status", "IN_PROGRESS");
                } else {
                    result.put("status", operation.status);
                    if (operation.errCode != null) result.put("errCode", operation.errCode);
                }
            }
            return BackendStub.ok("result", result);
        });

        // The statuses asked for that the vehicle has reported, each under its code.
        backend.route("vehicle-status/public/snapshot/getAllSnapshot", r -> {
            String vin = r.param("vin");
            if (isEmpty(vin)) return BackendStub.failed("VEH.HMI.0015", "VIN码错误");
            Map<String, String> readings = ConditionRoutes.readings(vin);
            Map<String, Object> item = new LinkedHashMap<>();
            for (String code : String.valueOf(r.param("statusCode")).split(",")) {
                String value = readings.get(code.trim());
                if (value != null) {
                    Map<String, Object> status = new LinkedHashMap<>();
                    status.put("vin", vin);
                    status.put("statusCode", code.trim());
                    status.put("statusVal", value);
                    item.put(code.trim(), status);
                }
            }
            if (item.isEmpty()) {
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("status", "NO_DATA");
                return answer;
            }
            List<Object> result = new ArrayList<>();
            result.add(item);
            return BackendStub.ok("result", result);
        });

        // A new PIN needs the current one and the code sent to the account's phone.
        backend.route("vehicle-customer/vehicle/resetPin", r -> {
            AccountRoutes.Account account = AccountRoutes.accountByToken(r.param("token"));
            if (account == null) return signedOut();
            String vin = r.param("vin");
            String pin = r.param("pin");
            if (isEmpty(vin)) return BackendStub.failed("VEH.HMI.0015", "VIN码错误");
            if (pin == null || !pin.matches("\\d{6}")) return BackendStub.failed("vehicle.0004", "PIN码为6位数字");
            Vehicle vehicle = vehicle(vin);
            if (!vehicle.pin.equals(r.param("originalPin"))) return BackendStub.failed("vehicle.0005", "原PIN码错误");
            if (!AccountRoutes.takeCode(account.mobile, r.param("useFlag"), r.param("verifyCode"))) {
                return BackendStub.failed("user.0003", "验证码错误");
            }
            vehicle.pin = pin;
            return BackendStub.ok();
        });

        // linkMan is "name:phone"; the app sends no name.
        backend.route("vehicle-customer/vehicleAccRel/changeLinkMan", r -> {
            if (AccountRoutes.accountByToken(r.param("token")) == null) return signedOut();
            String vin = r.param("vin");
            String linkMan = r.param("linkMan");
            if (isEmpty(vin)) return BackendStub.failed("VEH.HMI.0015", "VIN码错误");
            if (linkMan == null || linkMan.indexOf(':') < 0 || linkMan.endsWith(":")) {
                return BackendStub.failed("vehicle.0006", "紧急联系人手机号不能为空");
            }
            vehicle(vin).linkMan = linkMan.substring(linkMan.indexOf(':') + 1);
            return BackendStub.ok();
        });
    }

    /** The vehicle's state, made on first use. */
    public static Vehicle vehicle(String vin) {
        return vehicles().computeIfAbsent(vin, v -> new Vehicle());
    }

    /** What a command that the car carried out changes in its state and readings. */
    private static void apply(Vehicle vehicle, Map<String, String> readings, String opType, String op,
                              JsonObject extendAttribute) {
        switch (opType) {
            case "LOCK":
                // The door lock, as V014 reports it: OPEN locks (1), CLOSE unlocks (0).
                readings.put("V014", "OPEN".equals(op) ? "1" : "0");
                break;
            case "WINDOW":
                // The front windows, as the snapshot's V111 and V112 report them: 1 open, 0 closed.
                String open = "OPEN".equals(op) ? "1" : "0";
                readings.put("V111", open);
                readings.put("V112", open);
                break;
            case "AC_TEMPERATURE":
                // "T0" to "T28" in steps of two: 16 to 30 degrees.
                int step = Integer.parseInt(op.substring(1));
                readings.put("V063", String.valueOf(16 + step / 2));
                break;
            case "CONFIG_UPDATE":
                if (extendAttribute != null) {
                    for (Map.Entry<String, JsonElement> e : extendAttribute.entrySet()) {
                        vehicle.hotSpot.put(e.getKey(), e.getValue().getAsString());
                    }
                }
                break;
            default:
                break;
        }
    }

    private static Map<String, Object> signedOut() {
        return BackendStub.failed("user.0032", "登录信息已过期");
    }

    private static Map<String, Vehicle> vehicles() {
        return stub.state("remote.vehicles", ConcurrentHashMap::new);
    }

    private static Map<String, Operation> operations() {
        return stub.state("remote.operations", ConcurrentHashMap::new);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
