/*
 * Part of the backend stand-in (see BackendStub): the message center paths. Each user (by the
 * token the app sends) has an inbox that starts with the alarms the platform raised for the car:
 * fence, vehicle alarm and low charge messages, newest first; the app lists it by type and page,
 * marks messages read and deletes them, and the main screen counts its unread ones.
 */
package com.quarero.server;

import com.google.gson.JsonElement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class MessageRoutes {

    private static final String BASE = "message-center/messageCenter/";
    private static final String[] TYPES = {"FENCE", "VEHICLE-ALARM", "CHARGING"};
    private static final String[] ALARM_TYPES = {"VEHICLECHANGE", "BCMPROTECTED", "GENERALFAULT", "CARTWHEEL",
            "TBOXSYSTEM", "EMERGENCY_AUTO", "EMERGENCY_MANUAL"};
    /** How many messages an inbox starts with. */
    private static final int INBOX_SIZE = 23;
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private MessageRoutes() {
    }

    static void register(BackendStub stub) {
        stub.route(BASE + "getMessageListByPage", request -> {
            List<Map<String, Object>> inbox = inbox(stub, request);
            if (inbox == null) return BackendStub.failed("TOKEN.1", "未登录");
            String type = request.param("type");
            int pageindex = Integer.parseInt(request.param("pageindex"));
            int pagesize = Integer.parseInt(request.param("pagesize"));
            List<Map<String, Object>> ofType = new ArrayList<>();
            synchronized (inbox) {
                for (Map<String, Object> message : inbox) {
                    if (type == null || type.isEmpty() || type.equals(message.get("type"))) ofType.add(message);
                }
            }
            int from = Math.min((pageindex - 1) * pagesize, ofType.size());
            int to = Math.min(from + pagesize, ofType.size());
            return BackendStub.ok("basicMessages", new ArrayList<>(ofType.subList(from, to)));
        });
        stub.route(BASE + "setMessageStatus", request -> {
            List<Map<String, Object>> inbox = inbox(stub, request);
            if (inbox == null) return BackendStub.failed("TOKEN.1", "未登录");
            Map<String, Object> message = find(inbox, Long.parseLong(request.param("id")));
            if (message == null) return BackendStub.failed("MSG.1", "消息不存在");
            message.put("messageStatus", true);
            return BackendStub.ok();
        });
        stub.route(BASE + "deleteMessage", request -> {
            List<Map<String, Object>> inbox = inbox(stub, request);
            if (inbox == null) return BackendStub.failed("TOKEN.1", "未登录");
            Map<String, Object> message = find(inbox, Long.parseLong(request.param("id")));
            if (message == null) return BackendStub.failed("MSG.1", "消息不存在");
            synchronized (inbox) {
                inbox.remove(message);
            }
            return BackendStub.ok();
        });
        stub.route(BASE + "deleteMultiMessage", request -> {
            List<Map<String, Object>> inbox = inbox(stub, request);
            if (inbox == null) return BackendStub.failed("TOKEN.1", "未登录");
            List<Map<String, Object>> found = new ArrayList<>();
            for (JsonElement id : request.json.getAsJsonArray("messageIds")) {
                Map<String, Object> message = find(inbox, id.getAsLong());
                if (message == null) return BackendStub.failed("MSG.1", "消息不存在");
                found.add(message);
            }
            synchronized (inbox) {
                inbox.removeAll(found);
            }
            return BackendStub.ok();
        });
        // Unread messages of the token's inbox made after createdTime (milliseconds; 0 for all).
        stub.route(BASE + "getMessageUnReadCount", request -> {
            if (AccountRoutes.accountByToken(request.param("token")) == null) {
                return BackendStub.failed("user.0032", "登录信息已过期");
            }
            List<Map<String, Object>> inbox = inbox(stub, request);
            long createdTime = request.param("createdTime") == null ? 0 : Long.parseLong(request.param("createdTime"));
            SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT);
            int count = 0;
            synchronized (inbox) {
                for (Map<String, Object> message : inbox) {
                    if (!Boolean.TRUE.equals(message.get("messageStatus"))
                            && format.parse((String) message.get("messageTime")).getTime() >= createdTime) count++;
                }
            }
            return BackendStub.ok("count", count);
        });
    }

    /** The inbox of the user whose token the request carries, or null without a token. */
    private static List<Map<String, Object>> inbox(BackendStub stub, BackendStub.Request request) {
        String token = request.param("token");
        if (token == null || token.isEmpty()) return null;
        AtomicLong ids = stub.state("messages.ids", AtomicLong::new);
        return stub.state("messages.inbox." + token, () -> newInbox(ids));
    }

    private static List<Map<String, Object>> newInbox(AtomicLong ids) {
        List<Map<String, Object>> inbox = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT);
        long now = System.currentTimeMillis();
        for (int i = 0; i < INBOX_SIZE; i++) {
            String type = TYPES[i % TYPES.length];
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("id", ids.incrementAndGet());
            message.put("type", type);
            if (type.equals("FENCE")) {
                message.put("title", "电子围栏告警");
                message.put("content", "车辆驶出电子围栏（第" + (i + 1) + "条）");
            } else if (type.equals("VEHICLE-ALARM")) {
                String alarmType = ALARM_TYPES[i % ALARM_TYPES.length];
                message.put("title", "车辆异常告警");
                message.put("content", "车辆告警 " + alarmType + "（第" + (i + 1) + "条）");
                Map<String, Object> params = new LinkedHashMap<>();
                params.put("alarmType", alarmType);
                message.put("messageParam", Collections.singletonMap("params", params));
            } else {
                message.put("title", "电量过低告警");
                message.put("content", "蓄电池电量过低，请及时充电（第" + (i + 1) + "条）");
            }
            message.put("contentType", "text");
            message.put("messageTime", format.format(new Date(now - i * 3600000L)));
            message.put("messageStatus", false);
            inbox.add(message);
        }
        return inbox;
    }

    private static Map<String, Object> find(List<Map<String, Object>> inbox, long id) {
        synchronized (inbox) {
            for (Map<String, Object> message : inbox) {
                if (((Long) message.get("id")) == id) return message;
            }
        }
        return null;
    }
}
