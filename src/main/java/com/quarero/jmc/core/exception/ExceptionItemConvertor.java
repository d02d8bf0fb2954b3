/*
 * A fixed table that turns error codes into the Chinese text shown to the user. The table is
 * filled once when the class loads and is not changed afterwards. It is private, so
 * getExceptionMsgCN is the only way to read it. Callers get either the stored text or an empty
 * string, and they decide what to show in the empty case.
 */
package com.quarero.jmc.core.exception;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps an error code from the server, or one the app makes itself, to the message shown to the
 * user. The remote-control codes and texts are those of StringUtils.
 */
public class ExceptionItemConvertor {

    /**
     * Written only in the static initializer, which the JVM runs once before any call to
     * getExceptionMsgCN, so every lookup sees the full table.
     */
    private static final Map<String, String> ITEMS = new HashMap<>();

    static {
        // The codes group by prefix: FAILED and mock, then VEH.CTRL.0000 to 0018, then
        // VEH.HMI.0001 to 0022. Several codes share one text, for example VEH.HMI.0006 to 0008. A
        // key put twice would keep only the later text, because HashMap.put replaces the old
        // value.
        ITEMS.put("FAILED.001", "数据请求失败");
        ITEMS.put("mock.1000", "获取模拟用户数据失败");
        ITEMS.put("VEH.CTRL.0000", "远程指令下发失败，请稍后再试！");
        ITEMS.put("VEH.CTRL.0001", "远程指令下发失败，请稍后再试！");
        ITEMS.put("VEH.CTRL.0002", "系统异常，不支持该操作指令，请联系运营人员！");
        ITEMS.put("VEH.CTRL.0003", "网络异常，命令下发超时，请稍后再试！");
        ITEMS.put("VEH.CTRL.0004", "网络异常，命令执行超时，请稍后再试！");
        ITEMS.put("VEH.CTRL.0005", "系统异常，执行的指令参数不合法 ，请联系运营人员！");
        ITEMS.put("VEH.CTRL.0006", "系统异常，轮询的操作不存在！");
        ITEMS.put("VEH.CTRL.0007", "系统异常，轮询请求参数不合法");
        ITEMS.put("VEH.CTRL.0008", "当前有指令正在执行，请稍后再试！");
        ITEMS.put("VEH.CTRL.0009", "车辆不在线，唤醒失败，请联系运营人员！");
        ITEMS.put("VEH.CTRL.0010", "您的车辆不能使用此服务，如有疑问请联系运营人员！");
        ITEMS.put("VEH.CTRL.0011", "系统异常，执行的指令参数非法，请联系运营人员！");
        ITEMS.put("VEH.CTRL.0012", "系统异常，车机SIM卡号码不合法，请联系运营人员！");
        ITEMS.put("VEH.CTRL.0013", "系统异常，您执行的指令不存在，请联系运营人员！");
        ITEMS.put("VEH.CTRL.0014", "系统异常，授权码校验失败，请稍后再试或联系运营人员！");
        ITEMS.put("VEH.CTRL.0015", "系统异常，命令不接受当前角色调用|");
        ITEMS.put("VEH.CTRL.0016", "系统异常，删除操作历史失败，请稍后再试！");
        ITEMS.put("VEH.CTRL.0017", "数据异常，操作历史记录不存在，请联系运营人员！");
        ITEMS.put("VEH.CTRL.0018", "系统异常，用户车辆关系不正确，请联系运营人员！");
        ITEMS.put("VEH.HMI.0001", "网络异常，命令执行超时，请稍后再试！");
        ITEMS.put("VEH.HMI.0002", "系统异常，功能未启用，请稍后再试！");
        ITEMS.put("VEH.HMI.0003", "系统异常，协议解析失败，请稍后再试！");
        ITEMS.put("VEH.HMI.0004", "系统异常，Can通信错误，请稍后再试！");
        ITEMS.put("VEH.HMI.0005", "系统异常，车辆系统繁忙，请稍后再试！");
        ITEMS.put("VEH.HMI.0006", "系统异常，远控命令无效，请稍后再试！");
        ITEMS.put("VEH.HMI.0007", "系统异常，远控命令无效，请稍后再试！");
        ITEMS.put("VEH.HMI.0008", "系统异常，远控命令无效，请稍后再试！");
        ITEMS.put("VEH.HMI.0009", "系统异常，任务执行失败，请稍后再试！");
        ITEMS.put("VEH.HMI.0010", "系统异常，任务执行超时，请稍后再试！");
        ITEMS.put("VEH.HMI.0011", "系统异常，数据超长，请稍后再试！");
        ITEMS.put("VEH.HMI.0012", "系统异常，车辆配置错误，请稍后再试！");
        ITEMS.put("VEH.HMI.0013", "系统异常，指令错误，请稍后再试！");
        ITEMS.put("VEH.HMI.0014", "系统异常，指令错误，请稍后再试！");
        ITEMS.put("VEH.HMI.0015", "系统异常，VIN码错误，请稍后再试！");
        ITEMS.put("VEH.HMI.0016", "系统异常，车辆处于无电状态，请稍后再试！");
        ITEMS.put("VEH.HMI.0017", "密钥更新失败");
        ITEMS.put("VEH.HMI.0018", "TBOX更新失败");
        ITEMS.put("VEH.HMI.0019", "目前车辆不适合做远控");
        ITEMS.put("VEH.HMI.0020", "车辆电压过低");
        ITEMS.put("VEH.HMI.0021", "车门开启导致无法设防");
        ITEMS.put("VEH.HMI.0022", "10s内不允许重复寻车");
    }

    /**
     * Exact match on the code; an unknown or null code gives an empty string, never null, so the
     * caller shows its own text.
     */
    public static String getExceptionMsgCN(String errorCode) {
        String message = ITEMS.get(errorCode);
        // For example, "VEH.CTRL.0008" returns its stored text. "veh.ctrl.0008" returns "" because
        // the HashMap lookup is case-sensitive and finds no entry.
        return message == null ? "" : message;
    }
}
