/*
 * Part of the backend stand-in (see BackendStub): the account paths (verify codes, registration,
 * forgotten password, password change) and the update centre (version check and app download).
 * Accounts live in the stub's state, so the login path of another area can use them through the
 * static lookups below.
 */
package com.quarero.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class AccountRoutes {

    /** A registered user. */
    public static final class Account {
        public final String mobile;
        public final String userType;
        volatile String password;

        Account(String mobile, String password, String userType) {
            this.mobile = mobile;
            this.password = password;
            this.userType = userType;
        }

        public String password() {
            return password;
        }
    }

    /** The release that the update centre offers. */
    static final String LATEST_VERSION = "2.0.0";
    static final String LATEST_DETAIL = "修复已知问题";
    static final String DOWNLOAD_PATH = "update-center/download/jmc-" + LATEST_VERSION + ".apk";

    private static final SecureRandom RANDOM = new SecureRandom();
    private static BackendStub stub;

    private AccountRoutes() {
    }

    static void register(BackendStub backend) {
        stub = backend;
        final byte[] apk = apk();

        // Register: a code for any number, registered or not.
        backend.route("user/verifyCode/getVerifyCodeIgnoreMobile", r -> {
            String mobile = r.param("mobile");
            if (isEmpty(mobile)) return BackendStub.failed("user.0001", "手机号不能为空");
            issueCode(mobile, r.param("useFlag"));
            return BackendStub.ok();
        });
        // Forgotten password, device binding: a code for a registered number only.
        backend.route("user/verifyCode/getVerifyCode", r -> {
            String mobile = r.param("mobile");
            if (isEmpty(mobile)) return BackendStub.failed("user.0001", "手机号不能为空");
            if (account(mobile) == null) return BackendStub.failed("user.0002", "该手机号未注册");
            issueCode(mobile, r.param("useFlag"));
            return BackendStub.ok();
        });
        // Logged in: the code goes to the phone of the token's account.
        backend.route("user/verifyCode/getVerifyCodeByPin", r -> {
            Account account = accountByToken(r.param("token"));
            if (account == null) return BackendStub.failed("user.0032", "登录信息已过期");
            issueCode(account.mobile, r.param("useFlag"));
            return BackendStub.ok();
        });
        backend.route("user/account/register", r -> {
            String mobile = r.param("mobile");
            String password = r.param("password");
            if (isEmpty(mobile) || isEmpty(password)) return BackendStub.failed("user.0001", "手机号和密码不能为空");
            if (!takeCode(mobile, r.param("useFlag"), r.param("verifyCode"))) {
                return BackendStub.failed("user.0003", "验证码错误");
            }
            if (accounts().putIfAbsent(mobile, new Account(mobile, password, r.param("userType"))) != null) {
                return BackendStub.failed("user.0004", "该手机号已注册");
            }
            return BackendStub.ok();
        });
        backend.route("user/account/resetPassword", r -> {
            String mobile = r.param("mobile");
            String newPassword = r.param("newPassword");
            Account account = account(mobile);
            if (account == null) return BackendStub.failed("user.0002", "该手机号未注册");
            if (isEmpty(newPassword)) return BackendStub.failed("user.0001", "新密码不能为空");
            if (!takeCode(mobile, r.param("useFlag"), r.param("verifyCode"))) {
                return BackendStub.failed("user.0003", "验证码错误");
            }
            changePassword(account, newPassword);
            return BackendStub.ok();
        });
        backend.route("user/account/updatePassword", r -> {
            Account account = accountByToken(r.param("token"));
            if (account == null) return BackendStub.failed("user.0032", "登录信息已过期");
            String newPassword = r.param("newPassword");
            if (isEmpty(newPassword)) return BackendStub.failed("user.0001", "新密码不能为空");
            if (!account.password.equals(r.param("oldPassword"))) {
                return BackendStub.failed("user.0005", "原始密码错误");
            }
            if (!takeCode(account.mobile, r.param("useFlag"), r.param("verifyCode"))) {
                return BackendStub.failed("user.0003", "验证码错误");
            }
            changePassword(account, newPassword);
            return BackendStub.ok();
        });

        // Update centre: a newer release is offered to any version below it.
        backend.route("update-center/checkVersion", r -> {
            String current = r.param("currentVersion");
            if (isEmpty(current)) return BackendStub.failed("update.0001", "当前版本不能为空");
            Map<String, Object> answer = BackendStub.ok();
            boolean needUpdate = compareVersions(current, LATEST_VERSION) < 0;
            answer.put("needUpdate", needUpdate);
            if (needUpdate) {
                Map<String, Object> updateVo = new LinkedHashMap<>();
                updateVo.put("versionCode", LATEST_VERSION);
                updateVo.put("versionDetail", LATEST_DETAIL);
                updateVo.put("fileUrl", BackendStub.baseUrl() + DOWNLOAD_PATH);
                updateVo.put("fileSize", apk.length);
                updateVo.put("force", false);
                answer.put("updateVo", updateVo);
            }
            return answer;
        });
        backend.route(DOWNLOAD_PATH, r -> apk);
    }

    /** The account registered under mobile, or null. */
    public static Account account(String mobile) {
        return mobile == null ? null : accounts().get(mobile);
    }

    /** Adds a registered account, as registration does once its code matched. */
    public static Account addAccount(String mobile, String password) {
        Account account = new Account(mobile, password, "POTENTIAL");
        accounts().put(mobile, account);
        return account;
    }

    /** The account that a sign-in token names, or null. */
    public static Account accountByToken(String token) {
        String mobile = token == null ? null : tokens().get(token);
        return mobile == null ? null : account(mobile);
    }

    /** Signs in: a new token when the password is the account's current one, else null. */
    public static String signIn(String mobile, String password) {
        Account account = account(mobile);
        if (account == null || !account.password.equals(password)) return null;
        String token = UUID.randomUUID().toString();
        tokens().put(token, mobile);
        return token;
    }

    /** The code last sent by SMS to mobile for this use, or null: what the user reads on the phone. */
    public static String sentCode(String mobile, String useFlag) {
        return codes().get(mobile + "|" + useFlag);
    }

    private static void issueCode(String mobile, String useFlag) {
        codes().put(mobile + "|" + useFlag, String.format("%06d", RANDOM.nextInt(1000000)));
    }

    /** True when code is the one sent to mobile for this use; a matching code is used up. */
    static boolean takeCode(String mobile, String useFlag, String code) {
        return code != null && codes().remove(mobile + "|" + useFlag, code);
    }

    /** A new password ends every session of the account. */
    private static void changePassword(Account account, String newPassword) {
        account.password = newPassword;
        tokens().values().removeIf(account.mobile::equals);
    }

    /** Compares dotted versions part by part as numbers: "1.10" is above "1.9". */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? leadingNumber(x[i]) : 0;
            int q = i < y.length ? leadingNumber(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** The number a version part starts with ("3-beta" gives 3), 0 when none. */
    private static int leadingNumber(String part) {
        String digits = part.replaceAll("^(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** The release package: a zip holding a note of its version. */
    private static byte[] apk() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("assets/version.txt"));
                zip.write(("JMC " + LATEST_VERSION + "\n" + LATEST_DETAIL + "\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Account> accounts() {
        return stub.state("account.accounts", ConcurrentHashMap::new);
    }

    /** Sign-in token to mobile. */
    private static Map<String, String> tokens() {
        return stub.state("account.tokens", ConcurrentHashMap::new);
    }

    /** "mobile|useFlag" to the code last sent. */
    private static Map<String, String> codes() {
        return stub.state("account.codes", ConcurrentHashMap::new);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
