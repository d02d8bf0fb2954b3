/*
 * Checks three helpers under a plain Application. SignUtils.sign works over a path, a parameter
 * map and a secret. AESUtils encrypt and decrypt are keyed by a device string. The RegExUtils
 * input checks are shown by accepted and rejected examples.
 */
package com.quarero.jmc.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The request signature, the stored-password encryption and the input rules the screens check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseRulesTest {

    @Test
    public void signDependsOnEveryInputButNotOnParamOrder() {
        // Maps a and b hold the same three entries in opposite insertion order, which
        // LinkedHashMap keeps, so equal signs show that insertion order does not reach the result.
        Map<String, String> a = new LinkedHashMap<>();
        a.put("mobile", "13800000000");
        a.put("appkey", "jmc-app");
        a.put("token", "t1");
        Map<String, String> b = new LinkedHashMap<>();
        b.put("token", "t1");
        b.put("appkey", "jmc-app");
        b.put("mobile", "13800000000");
        String sign = SignUtils.sign("user/login", a, "secret");

        assertEquals(sign, SignUtils.sign("user/login", a, "secret"));
        assertEquals(sign, SignUtils.sign("user/login", b, "secret"));
        assertTrue(sign.matches("[0-9a-f]{32}"));

        // Changing one value, adding a parameter, changing the secret or changing the path each
        // gives a different sign, so all four inputs feed into it.
        Map<String, String> changed = new HashMap<>(a);
        changed.put("token", "t2");
        assertNotEquals(sign, SignUtils.sign("user/login", changed, "secret"));
        Map<String, String> added = new HashMap<>(a);
        added.put("vin", "V1");
        assertNotEquals(sign, SignUtils.sign("user/login", added, "secret"));
        assertNotEquals(sign, SignUtils.sign("user/login", a, "secret2"));
        assertNotEquals(sign, SignUtils.sign("user/logout", a, "secret"));
    }

    @Test
    public void aesRoundTripsOnlyWithTheSameKey() {
        // The same plaintext encrypted with key device-1 decrypts back only with device-1; with
        // device-2 the result differs from the plaintext.
        String stored = AESUtils.encrypt("device-1", "abc123");

        assertNotEquals("abc123", stored);
        assertEquals("abc123", AESUtils.decrypt("device-1", stored));
        assertNotEquals("abc123", AESUtils.decrypt("device-2", stored));
        // A cleared password decrypts to an empty field.
        assertEquals("", AESUtils.decrypt("device-1", ""));
    }

    @Test
    public void inputRules() {
        // In these cases a phone number is accepted only as 11 digits starting with 1; 10 or 12
        // digits, a leading 2 or a letter are rejected.
        assertTrue(RegExUtils.matchPhoneNumber("13812345678"));
        assertFalse(RegExUtils.matchPhoneNumber("1381234567"));
        assertFalse(RegExUtils.matchPhoneNumber("138123456789"));
        assertFalse(RegExUtils.matchPhoneNumber("23812345678"));
        assertFalse(RegExUtils.matchPhoneNumber("1381234567a"));

        // Passwords run from 6 to 20 letters or digits; 5 or 21 characters, or a space, are
        // rejected.
        assertTrue(RegExUtils.matchPwd("abc123"));
        assertTrue(RegExUtils.matchPwd("abcdefghij1234567890"));
        assertFalse(RegExUtils.matchPwd("abc12"));
        assertFalse(RegExUtils.matchPwd("abcdefghij12345678901"));
        assertFalse(RegExUtils.matchPwd("abc 123"));

        // Verify codes and PIN codes are exactly six digits, and a leading zero is allowed.
        assertTrue(RegExUtils.matchVerifyCode("012345"));
        assertFalse(RegExUtils.matchVerifyCode("12345"));
        assertFalse(RegExUtils.matchVerifyCode("12345a"));
        assertTrue(RegExUtils.matchPinCode("654321"));
        assertFalse(RegExUtils.matchPinCode("6543210"));

        // The hotspot screen's own rules go through match().
        assertTrue(RegExUtils.match("[\\da-zA-Z]{8,20}", "12345678"));
        // "my wifi" contains runs of letters that fit the pattern and is still rejected, so match
        // requires the whole input to fit, not just a part of it.
        assertFalse(RegExUtils.match("[\\da-zA-Z]{1,32}", "my wifi"));
    }
}
