/*
 * Checks user input against fixed patterns for phone number, password, verification code and PIN,
 * with every matchX method delegating to match.
 */
package com.quarero.jmc.core.util;

import java.util.regex.Pattern;

/**
 * 正则校验工具类；每条规则都要求整串匹配。
 */
public class RegExUtils {

    /**
     * 手机号：1 开头的 11 位数字
     */
    private static final String PHONE_NUMBER = "1\\d{10}";
    /**
     * 密码：6-20 位字母和数字
     */
    private static final String PASSWORD = "[\\da-zA-Z]{6,20}";
    /**
     * 验证码：6 位纯数字
     */
    private static final String VERIFY_CODE = "\\d{6}";
    /**
     * PIN 码：6 位纯数字
     */
    private static final String PIN_CODE = "\\d{6}";

    /**
     * Pattern.matches compiles the regex again on each call; for example "12345678901" passes
     * matchPhoneNumber, while "1234567890", with only 10 digits, fails.
     */
    public static boolean match(String regex, String input) {
        return Pattern.matches(regex, input);
    }

    public static boolean matchPhoneNumber(String input) {
        return match(PHONE_NUMBER, input);
    }

    public static boolean matchPwd(String input) {
        return match(PASSWORD, input);
    }

    public static boolean matchVerifyCode(String input) {
        return match(VERIFY_CODE, input);
    }

    public static boolean matchPinCode(String input) {
        return match(PIN_CODE, input);
    }
}
