/*
 * Part of the backend stand-in (see BackendStub): the main screen's paths. The service list of a
 * vehicle is made from the services the vehicle has (RemoteRoutes, where tests take some away),
 * grouped the way the app reads them; push bindings are kept per device. The unread count is the
 * message centre's path (MessageRoutes).
 */
package com.quarero.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MainRoutes {

    /** The names of the remote-control services, as the service list carries them. */
    private static final Map<String, String> CONTROL_NAMES = new LinkedHashMap<>();
    /** The status items that the condition screens show, with their names. */
    private static final Map<String, String> QUERY_ITEMS = new LinkedHashMap<>();

    static {
        CONTROL_NAMES.put("vctl0001", "远程上锁");
        CONTROL_NAMES.put("vctl0002", "远程解锁");
        CONTROL_NAMES.put("vctl0003", "后备箱关");
        CONTROL_NAMES.put("vctl0004", "后备箱开");
        CONTROL_NAMES.put("vctl0005", "远程寻车");
        CONTROL_NAMES.put("vctl0006", "发动机启动");
        CONTROL_NAMES.put("vctl0007", "发动机关闭");
        CONTROL_NAMES.put("vctl0008", "车窗控制");
        CONTROL_NAMES.put("vctl0012", "远程空调");
        CONTROL_NAMES.put("vctl0013", "近光灯开");
        CONTROL_NAMES.put("vctl0014", "近光灯关");
        QUERY_ITEMS.put("V015", "总里程");
        QUERY_ITEMS.put("V014", "门锁");
        QUERY_ITEMS.put("V017", "车外温度");
        QUERY_ITEMS.put("V016", "车内温度");
        QUERY_ITEMS.put("P001", "发动机状态");
        QUERY_ITEMS.put("P002", "发动机");
        QUERY_ITEMS.put("P003", "发动机水温");
        QUERY_ITEMS.put("V005", "副驾驶门");
        QUERY_ITEMS.put("V006", "驾驶室门");
        QUERY_ITEMS.put("V066", "剩余油量");
        QUERY_ITEMS.put("V139", "续航里程");
    }

    private MainRoutes() {
    }

    static void register(final BackendStub stub) {
        // The vehicle's services in groups: remote control (vctl0), security (vscu0), condition
        // query (vquy0, its status items), diagnosis (vdig0, its ECUs) and settings (vset0).
        stub.route("vehicle-customer/modelService/getListModelServiceByVin", r -> {
            if (AccountRoutes.accountByToken(r.param("token")) == null) {
                return BackendStub.failed("user.0032", "登录信息已过期");
            }
            String vin = r.param("vin");
            if (vin == null || vin.isEmpty()) return BackendStub.failed("VEH.HMI.0015", "VIN码错误");
            java.util.Set<String> services = RemoteRoutes.vehicle(vin).services;
            List<Map<String, Object>> groups = new ArrayList<>();
            List<Map<String, String>> control = new ArrayList<>();
            for (Map.Entry<String, String> e : CONTROL_NAMES.entrySet()) {
                if (services.contains(e.getKey())) control.add(child(e.getKey(), e.getKey(), e.getValue()));
            }
            groups.add(group("vctl0", control));
            List<Map<String, String>> security = new ArrayList<>();
            if (services.contains("vsec0001")) security.add(child("vsec0001", "vsec0001", "电子围栏"));
            if (services.contains("vsec0002")) security.add(child("vsec0002", "vsec0002", "车辆位置"));
            groups.add(group("vscu0", security));
            if (services.contains("vquy0")) {
                List<Map<String, String>> items = new ArrayList<>();
                for (Map.Entry<String, String> e : QUERY_ITEMS.entrySet()) {
                    items.add(child(String.valueOf(items.size() + 1), e.getKey(), e.getValue()));
                }
                groups.add(group("vquy0", items));
            }
            if (services.contains("vdig0")) {
                List<Map<String, String>> ecus = new ArrayList<>();
                for (int i = 0; i < ConditionRoutes.ECU_NAMES.length; i++) {
                    ecus.add(child(String.valueOf(i + 1), String.valueOf(i), ConditionRoutes.ECU_NAMES[i]));
                }
                groups.add(group("vdig0", ecus));
            }
            List<Map<String, String>> settings = new ArrayList<>();
            if (services.contains("vset0000")) settings.add(child("vset0000", "vset0000", "WiFi热点"));
            groups.add(group("vset0", settings));
            return BackendStub.ok("modelServices", groups);
        });

        // A device signs up for pushes for its user; the last binding of a device counts.
        stub.route("commonpush/pushServer/bind", r -> {
            String device = r.param("thirdUserId");
            String appKey = r.param("appKey");
            if (device == null || device.isEmpty() || appKey == null || appKey.isEmpty()) {
                return BackendStub.failed("push.0001", "绑定参数不完整");
            }
            Map<String, String> binding = new LinkedHashMap<>();
            binding.put("ownUserId", r.param("ownUserId"));
            binding.put("pushType", r.param("pushType"));
            binding.put("deviceType", r.param("deviceType"));
            binding.put("appKey", appKey);
            pushBindings(stub).put(device, binding);
            return BackendStub.ok();
        });
    }

    /** The push bindings, by device id. */
    public static Map<String, Map<String, String>> pushBindings(BackendStub stub) {
        return stub.state("main.pushBindings", ConcurrentHashMap::new);
    }

    private static Map<String, Object> group(String code, List<Map<String, String>> children) {
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("code", code);
        group.put("childrenList", children);
        return group;
    }

    private static Map<String, String> child(String id, String code, String name) {
        Map<String, String> child = new LinkedHashMap<>();
        child.put("id", id);
        child.put("code", code);
        child.put("name", name);
        return child;
    }
}
