/*
 * Part of the backend stand-in (see BackendStub): the car's last position, the electronic fences
 * of each signed-in account (by token), and the address service's reverse geocoding, which the
 * app reaches through map_address_url in config.properties.
 */
package com.quarero.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class LocationRoutes {

    /** A car's last reported position (GPS coordinates) and its time in milliseconds. */
    public static final class Position {
        final double latitude;
        final double longitude;
        final long time;

        public Position(double latitude, double longitude, long time) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.time = time;
        }
    }

    /** One fence, in the shape the app's ElectronicFence parses. */
    public static final class Fence {
        public String id;
        public String shapeType;
        public String title;
        public double radius;
        public String status;
        public String inOut;
        public String uniqueId;
        public List<Map<String, Double>> geos;
    }

    private LocationRoutes() {
    }

    /** The cars' last positions by VIN, as the cars report them. */
    public static Map<String, Position> cars(BackendStub stub) {
        return stub.state("location.cars", ConcurrentHashMap::new);
    }

    /** The fences of the account signed in with token. */
    public static List<Fence> fences(BackendStub stub, String token) {
        Map<String, List<Fence>> all = stub.state("location.fences", ConcurrentHashMap::new);
        return all.computeIfAbsent(token == null ? "" : token, k -> new ArrayList<>());
    }

    static void register(BackendStub stub) {

        stub.route("location/public/location/getLastLocation", r -> {
            String vin = r.param("uniqueId");
            if (vin == null || vin.isEmpty()) return BackendStub.failed("LOC.0001", "车辆标识不能为空");
            Position position = cars(stub).get(vin);
            if (position == null) return BackendStub.ok();
            Map<String, Object> location = new LinkedHashMap<>();
            location.put("latitude", position.latitude);
            location.put("longitude", position.longitude);
            location.put("time", position.time);
            location.put("address", address(position.latitude, position.longitude));
            return BackendStub.ok("location", location);
        });

        stub.route("JLTMService/service/BaseService", r -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            Double lat = number(r.param("lat"));
            Double lng = number(r.param("lng"));
            if (!"getreversergcinfo".equals(r.param("action")) || lat == null || lng == null) {
                answer.put("success", "False");
                answer.put("errorCode", "1");
                answer.put("errorMsg", "参数错误");
                return answer;
            }
            Map<String, Object> location = new LinkedHashMap<>();
            location.put("address", address(lat, lng));
            answer.put("success", "True");
            answer.put("reverseGeocodedLocation", location);
            return answer;
        });

        stub.route("location-notify/fence/getByPage", r -> {
            Double pageIndex = number(r.param("pageIndex"));
            Double pageSize = number(r.param("pageSize"));
            if (pageIndex == null || pageSize == null || pageIndex < 1 || pageSize < 1) {
                return BackendStub.failed("FENCE.0001", "分页参数错误");
            }
            List<Fence> fences = fences(stub, r.param("token"));
            synchronized (fences) {
                int from = (int) ((pageIndex - 1) * pageSize);
                int to = (int) Math.min(fences.size(), from + pageSize);
                return BackendStub.ok("shapes", from >= to ? new ArrayList<Fence>() : new ArrayList<>(fences.subList(from, to)));
            }
        });

        stub.route("location-notify/fence/add", r -> {
            Fence fence = new Fence();
            fence.id = UUID.randomUUID().toString();
            String error = fill(fence, r.json);
            if (error != null) return BackendStub.failed("FENCE.0002", error);
            List<Fence> fences = fences(stub, r.param("token"));
            synchronized (fences) {
                fences.add(fence);
            }
            return BackendStub.ok();
        });

        stub.route("location-notify/fence/update", r -> {
            Fence fence = find(fences(stub, r.param("token")), r.param("id"));
            if (fence == null) return BackendStub.failed("FENCE.0003", "电子围栏不存在");
            String error = fill(fence, r.json);
            if (error != null) return BackendStub.failed("FENCE.0002", error);
            return BackendStub.ok();
        });

        stub.route("location-notify/fence/updateStatus", r -> {
            Fence fence = find(fences(stub, r.param("token")), r.param("id"));
            if (fence == null) return BackendStub.failed("FENCE.0003", "电子围栏不存在");
            String status = r.param("status");
            if (!"OPEN".equals(status) && !"CLOSE".equals(status)) return BackendStub.failed("FENCE.0004", "围栏状态错误");
            fence.status = status;
            fence.inOut = r.param("inOut") == null ? "" : r.param("inOut");
            return BackendStub.ok();
        });

        stub.route("location-notify/fence/delete", r -> {
            List<Fence> fences = fences(stub, r.param("token"));
            if (!r.json.has("ids") || !r.json.get("ids").isJsonArray()) return BackendStub.failed("FENCE.0005", "请选择要删除的围栏");
            synchronized (fences) {
                for (JsonElement id : r.json.getAsJsonArray("ids")) {
                    fences.removeIf(f -> f.id.equals(id.getAsString()));
                }
            }
            return BackendStub.ok();
        });
    }

    /**
     * Copies the fence fields of a request body into fence, leaving it untouched when the body is
     * wrong; returns the error, or null.
     */
    private static String fill(Fence fence, JsonObject body) {
        String title = text(body, "title");
        if (title == null || title.trim().isEmpty()) return "围栏名称不能为空";
        if (!body.has("radius") || body.get("radius").getAsDouble() <= 0) return "围栏半径错误";
        if (!body.has("geos") || !body.get("geos").isJsonArray() || body.getAsJsonArray("geos").size() == 0) {
            return "围栏中心不能为空";
        }
        List<Map<String, Double>> geos = new ArrayList<>();
        for (JsonElement element : body.getAsJsonArray("geos")) {
            JsonObject geo = element.getAsJsonObject();
            Map<String, Double> point = new LinkedHashMap<>();
            point.put("latitude", geo.get("latitude").getAsDouble());
            point.put("longitude", geo.get("longitude").getAsDouble());
            geos.add(point);
        }
        fence.shapeType = text(body, "shapeType");
        fence.title = title;
        fence.radius = body.get("radius").getAsDouble();
        fence.status = text(body, "status");
        fence.inOut = text(body, "inOut");
        fence.uniqueId = text(body, "uniqueId");
        fence.geos = geos;
        return null;
    }

    private static Fence find(List<Fence> fences, String id) {
        synchronized (fences) {
            for (Fence fence : fences) {
                if (fence.id.equals(id)) return fence;
            }
        }
        return null;
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    private static Double number(String value) {
        try {
            return value == null ? null : Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The address the stand-in gives a point: its coordinates in words. */
    static String address(double latitude, double longitude) {
        return String.format(Locale.ROOT, "北纬%.4f度 东经%.4f度", latitude, longitude);
    }
}
