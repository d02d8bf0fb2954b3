/*
 * Part of the backend stand-in (see BackendStub): login, device binding and the update report. An
 * account's first login binds the phone it comes from; a login from another phone is refused with
 * user.0010 until that phone is bound with a code sent by SMS (AccountRoutes keeps the accounts,
 * the sign-in tokens and the codes).
 */
package com.quarero.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LoginRoutes {

    private LoginRoutes() {
    }

    static void register(final BackendStub stub) {
        stub.route("user/account/login", r -> {
            String mobile = r.param("mobile");
            AccountRoutes.Account account = AccountRoutes.account(mobile);
            if (account == null || !account.password().equals(r.param("password"))) {
                return BackendStub.failed("user.0007", "手机号或密码错误");
            }
            Set<String> phones = devices(stub, mobile);
            String deviceId = r.param("deviceId");
            synchronized (phones) {
                if (phones.isEmpty()) {
                    phones.add(deviceId);
                } else if (!phones.contains(deviceId)) {
                    return BackendStub.failed("user.0010", "当前设备未绑定，请验证后登录");
                }
            }
            Map<String, Object> vo = new LinkedHashMap<>();
            vo.put("token", AccountRoutes.signIn(mobile, r.param("password")));
            vo.put("aid", "A" + mobile);
            vo.put("accType", account.userType);
            return BackendStub.ok("accountVo", vo);
        });
        stub.route("user/account/bindDevice", r -> {
            String mobile = r.param("mobile");
            if (AccountRoutes.account(mobile) == null) return BackendStub.failed("user.0002", "该手机号未注册");
            if (!AccountRoutes.takeCode(mobile, r.param("useFlag"), r.param("verifyCode"))) {
                return BackendStub.failed("user.0003", "验证码错误");
            }
            devices(stub, mobile).add(r.param("deviceId"));
            return BackendStub.ok();
        });
        stub.route("update-center/reportUpdateResult", r -> {
            List<Map<String, String>> reports = stub.state("login.updateReports", ArrayList::new);
            Map<String, String> report = new LinkedHashMap<>();
            for (String key : new String[]{"appId", "deviceId", "versionFrom", "versionTo", "status"}) {
                report.put(key, r.param(key));
            }
            synchronized (reports) {
                reports.add(report);
            }
            return BackendStub.ok();
        });
    }

    /** The phones bound to the account. */
    public static Set<String> devices(BackendStub stub, String mobile) {
        Map<String, Set<String>> all = stub.state("login.devices", ConcurrentHashMap::new);
        return all.computeIfAbsent(mobile, m -> ConcurrentHashMap.newKeySet());
    }
}
