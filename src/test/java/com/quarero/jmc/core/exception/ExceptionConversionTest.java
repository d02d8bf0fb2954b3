/*
 * Checks HttpExceptionConvertor.convert, which turns raw error text into a user message by looking
 * for known keys such as an HTTP status, a timeout or a failed host lookup.
 */
package com.quarero.jmc.core.exception;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * How raw errors and error codes become the messages the user sees.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExceptionConversionTest {

    @Test
    public void httpMessagesMapByTheFirstKeyTheyContain() {
        assertEquals("请求路径错误", HttpExceptionConvertor.convert("HTTP 404 Not Found"));
        assertEquals("服务器内部错误", HttpExceptionConvertor.convert("HTTP 500 Internal Server Error"));
        assertEquals("请求超时，请稍后再试", HttpExceptionConvertor.convert("time out"));
        assertEquals("连接服务器失败", HttpExceptionConvertor.convert("Unable to resolve host \"x\""));
        // "1000 404" contains both the 404 key and the 1000 key but yields the network message, so
        // 1000 is checked before 404; text with no key, and null, give an empty string.
        assertEquals("网络连接失败，请检查网络设置", HttpExceptionConvertor.convert("1000 404"));
        assertEquals("", HttpExceptionConvertor.convert("something else"));
        assertEquals("", HttpExceptionConvertor.convert(null));
    }
}
