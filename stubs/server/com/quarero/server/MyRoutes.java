/*
 * Part of the backend stand-in (see BackendStub): the paths of the "my" pages. The account of a
 * request is the one its token names (AccountRoutes). Each account has nine vehicles, one for each
 * series and JH476 model that the app tells apart, laid down the first time they are asked for, one
 * of them the default; each uploaded avatar is kept and served back under a name of its own, so a
 * new upload gives a new headPicPath; feedback is kept per account;
 * the user list pages through the registered accounts.
 */
package com.quarero.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public final class MyRoutes {

    static final String AVATAR_PATH = "user/account/headPic/";

    private MyRoutes() {
    }

    static void register(final BackendStub stub) {
        stub.route("user/account/getAccountInfo", r -> {
            AccountRoutes.Account account = AccountRoutes.accountByToken(r.param("token"));
            if (account == null) return BackendStub.failed("user.0032", "登录信息已过期");
            Map<String, Object> vo = new LinkedHashMap<>();
            vo.put("mobile", account.mobile);
            String avatar = avatarNames(stub).get(account.mobile);
            if (avatar != null) vo.put("headPicPath", BackendStub.baseUrl() + AVATAR_PATH + avatar);
            return BackendStub.ok("accountVo", vo);
        });
        stub.route("user/account/logout", r -> {
            if (AccountRoutes.accountByToken(r.param("token")) == null) {
                return BackendStub.failed("user.0032", "登录信息已过期");
            }
            AccountRoutes.tokens().remove(r.param("token"));
            return BackendStub.ok();
        });
        stub.route("user/account/uploadHeadPic", r -> {
            AccountRoutes.Account account = AccountRoutes.accountByToken(r.param("token"));
            if (account == null) return BackendStub.failed("user.0032", "登录信息已过期");
            byte[] file = filePart(r);
            if (file == null || file.length == 0) return BackendStub.failed("user.0040", "头像文件为空");
            Map<String, byte[]> avatars = avatars(stub);
            synchronized (avatars) {
                String name = account.mobile + "_" + (avatars.size() + 1) + ".jpg";
                avatars.put(name, file);
                avatarNames(stub).put(account.mobile, name);
            }
            return BackendStub.ok();
        });
        stub.prefixRoute(AVATAR_PATH, r -> {
            byte[] avatar = avatars(stub).get(r.path.substring(AVATAR_PATH.length()));
            return avatar == null ? BackendStub.failed("404", "no avatar") : avatar;
        });
        stub.route("vehicle-customer/vehicle/getVehiclesByToken", r -> {
            AccountRoutes.Account account = AccountRoutes.accountByToken(r.param("token"));
            if (account == null) return BackendStub.failed("user.0032", "登录信息已过期");
            return BackendStub.ok("vehicleInfos", vehicles(stub, account.mobile));
        });
        stub.route("vehicle-customer/vehicleAccRel/setDefaultVehicleAcc", r -> {
            AccountRoutes.Account account = AccountRoutes.accountByToken(r.param("token"));
            if (account == null) return BackendStub.failed("user.0032", "登录信息已过期");
            List<Map<String, Object>> vehicles = vehicles(stub, account.mobile);
            String vin = r.param("vin");
            boolean found = false;
            for (Map<String, Object> v : vehicles) {
                found |= vin != null && vin.equals(vo(v).get("vin"));
            }
            if (!found) return BackendStub.failed("vehicle.0001", "该车辆不属于当前账户");
            for (Map<String, Object> v : vehicles) {
                v.put("defaultVehicle", vin.equals(vo(v).get("vin")));
            }
            return BackendStub.ok();
        });
        stub.route("feedback/opinion/addOpinion", r -> {
            AccountRoutes.Account account = AccountRoutes.accountByToken(r.param("token"));
            if (account == null) return BackendStub.failed("user.0032", "登录信息已过期");
            String content = r.param("content");
            if (content == null || content.trim().isEmpty()) return BackendStub.failed("feedback.0001", "反馈内容不能为空");
            feedback(stub).computeIfAbsent(account.mobile, k -> new ArrayList<>()).add(content);
            return BackendStub.ok();
        });
        stub.route("user/account/getUsers", r -> {
            int since = Integer.parseInt(r.param("since"));
            int perPage = Integer.parseInt(r.param("perPage"));
            Map<String, Integer> ids = userIds(stub);
            synchronized (ids) {
                for (String mobile : new TreeSet<>(AccountRoutes.accounts().keySet())) {
                    if (!ids.containsKey(mobile)) ids.put(mobile, ids.size() + 1);
                }
            }
            List<Map<String, Object>> users = new ArrayList<>();
            for (Map.Entry<String, Integer> id : ids.entrySet()) {
                if (id.getValue() > since && users.size() < perPage) {
                    Map<String, Object> user = new LinkedHashMap<>();
                    user.put("id", id.getValue());
                    user.put("login", id.getKey());
                    users.add(user);
                }
            }
            return BackendStub.ok("users", users);
        });
    }

    /** Feedback kept per account, for what a test or a person reads back. */
    public static List<String> feedbackOf(BackendStub stub, String mobile) {
        return feedback(stub).getOrDefault(mobile, new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> vo(Map<String, Object> vehicle) {
        return (Map<String, Object>) vehicle.get("vehicleVo");
    }

    /**
     * The account's vehicles: a S350 (the default at first), a BEV, a 330PHEV, the two N352 pickups,
     * a N600 and a JH476 of each model, their VINs from the mobile.
     */
    static List<Map<String, Object>> vehicles(BackendStub stub, String mobile) {
        Map<String, List<Map<String, Object>>> all = stub.state("my.vehicles", ConcurrentHashMap::new);
        return all.computeIfAbsent(mobile, m -> new ArrayList<>(Arrays.asList(
                vehicle(m, 1, "S350", "S350", "MT4X2", true),
                vehicle(m, 2, "BEV", "N520纯电动", "BEV", false),
                vehicle(m, 3, "330PHEV", "330PHEV", "MT4X2", false),
                vehicle(m, 4, "N352_PK", "N352皮卡", "MT4X2", false),
                vehicle(m, 5, "N352_PK_CLASSIC", "N352皮卡经典", "MT4X2", false),
                vehicle(m, 6, "N600", "N600", "MT4X2", false),
                vehicle(m, 7, "JH476", "JH476 4X2", "MT4X2", false),
                vehicle(m, 8, "JH476", "JH476 6X4", "MT6X4", false),
                vehicle(m, 9, "JH476", "JH476 8X4", "MT8X4", false))));
    }

    private static Map<String, Object> vehicle(String mobile, int n, String seriesCode, String seriesName,
                                               String modelShortCode, boolean isDefault) {
        String digits = (mobile + "00000000000").replaceAll("\\D", "0");
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("seriesCode", seriesCode);
        model.put("seriesName", seriesName);
        model.put("modelShortCode", modelShortCode);
        model.put("code", seriesCode);
        model.put("name", seriesName);
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("id", n);
        vo.put("vin", "LJMC" + n + digits.substring(0, 12));
        vo.put("vehicleEnergyType", "BEV".equals(seriesCode) ? "ELECTRIC" : "330PHEV".equals(seriesCode) ? "HYBRID" : "FUEL");
        vo.put("modelInfo", model);
        Map<String, Object> vehicle = new LinkedHashMap<>();
        vehicle.put("vehicleVo", vo);
        vehicle.put("defaultVehicle", isDefault);
        return vehicle;
    }

    /** The bytes of the first file part of a multipart request. */
    private static byte[] filePart(BackendStub.Request r) {
        if (r.contentType == null || !r.contentType.contains("boundary=")) return null;
        byte[] boundary = ("--" + r.contentType.substring(r.contentType.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        String marker = new String(boundary, StandardCharsets.ISO_8859_1);
        int part = body.indexOf(marker);
        int start = body.indexOf("\r\n\r\n", part);
        int end = body.indexOf("\r\n" + marker, start);
        if (part < 0 || start < 0 || end < 0) return null;
        return body.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Every uploaded avatar, by the file name it is served under. */
    private static Map<String, byte[]> avatars(BackendStub stub) {
        return stub.state("my.avatars", ConcurrentHashMap::new);
    }

    /** The file name of each account's latest avatar. */
    private static Map<String, String> avatarNames(BackendStub stub) {
        return stub.state("my.avatarNames", ConcurrentHashMap::new);
    }

    private static Map<String, List<String>> feedback(BackendStub stub) {
        return stub.state("my.feedback", ConcurrentHashMap::new);
    }

    private static Map<String, Integer> userIds(BackendStub stub) {
        return stub.state("my.userIds", LinkedHashMap::new);
    }
}
