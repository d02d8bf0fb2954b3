/*
 * Maps raw failure text to a Chinese user message by a substring search over a fixed, ordered
 * table of code-to-message pairs. The table is built once in the static initializer.
 * ExceptionHandler passes either an HttpException error code or a normalized exception message and
 * shows the result as a toast.
 */
package com.quarero.jmc.core.exception;

import java.util.ArrayList;
import java.util.List;

public class HttpExceptionConvertor {

    /**
     * Searched in insertion order, and the first entry whose code is a substring of the message
     * wins, so order decides overlaps. The list is public and mutable, so entries added elsewhere
     * join the search at the end.
     */
    public static List<HttpException> httpExceptions = new ArrayList<>();

    static {
        // Example: "HTTP 404 Not Found" matches no earlier key and stops at 404, giving 请求路径错误.
        // Text holding both "1000" and "500" gets the 1000 message, because that entry comes
        // first.
        httpExceptions.add(new HttpException("1000", "网络连接失败，请检查网络设置"));
        httpExceptions.add(new HttpException("failed to connect", "连接服务器失败"));
        httpExceptions.add(new HttpException("Unable to resolve host", "连接服务器失败"));
        httpExceptions.add(new HttpException("400", "请求无效"));
        httpExceptions.add(new HttpException("401", "请求未经授权"));
        httpExceptions.add(new HttpException("403", "请求被禁止"));
        httpExceptions.add(new HttpException("404", "请求路径错误"));
        httpExceptions.add(new HttpException("405", "请求方法错误"));
        httpExceptions.add(new HttpException("406", "请求MIME类型错误"));
        httpExceptions.add(new HttpException("407", "请求未经代理服务器授权"));
        httpExceptions.add(new HttpException("408", "请求超时"));
        httpExceptions.add(new HttpException("409", "请求和资源的当前状态相冲突"));
        httpExceptions.add(new HttpException("410", "请求结果已经不可用"));
        httpExceptions.add(new HttpException("411", "请求缺少Content-Length头信息"));
        httpExceptions.add(new HttpException("412", "请求头信息错误"));
        httpExceptions.add(new HttpException("413", "请求体过大"));
        httpExceptions.add(new HttpException("414", "请求URI太长"));
        httpExceptions.add(new HttpException("416", "服务器无法满足请求Range头信息"));
        httpExceptions.add(new HttpException("500", "服务器内部错误"));
        httpExceptions.add(new HttpException("GATEWAY.0000", "服务器内部错误"));
        httpExceptions.add(new HttpException("502", "网关错误"));
        httpExceptions.add(new HttpException("503", "服务器未响应"));
        httpExceptions.add(new HttpException("504", "网关响应超时"));
        httpExceptions.add(new HttpException("505", "服务器不支持请求的HTTP版本"));
        // Matches the normalized timeout text that ExceptionHandler produces.
        httpExceptions.add(new HttpException("time out", "请求超时，请稍后再试"));
    }

    /**
     * Returns the empty string both for null input and when no entry matches; ExceptionHandler
     * treats empty as the cue to use its own fallback text.
     */
    public static String convert(String message) {
        if (message != null) {
            for (int i = 0; i < httpExceptions.size(); i++) {
                if (message.contains(httpExceptions.get(i).getErrorCode())) {
                    return httpExceptions.get(i).getMessage();
                }
            }
        } else {
            return "";
        }
        return "";
    }
}
