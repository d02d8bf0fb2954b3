/*
 * Turns vehicle-service error codes into user-facing Chinese messages, and formats numbers,
 * distances, VIN codes and names for display. It also computes the distance between two
 * coordinates. The error codes and their messages are private constant pairs read only by
 * getErrorString, which tests them in a fixed order and keeps the first hit. The other static
 * methods stand alone and keep no state between calls. Several of them throw on null or short
 * input instead of returning a default, so callers must check their arguments first.
 */
package com.quarero.jmc.core.util;

import android.content.Context;
import android.location.Location;

import com.quarero.jmc.core.R;

import java.text.DecimalFormat;

public class StringUtils {
	/**
	 * Pattern for formatNumber that keeps only the integer part, rounded, with no grouping or
	 * decimals; for example 12.6 formats to "13".
	 */
	public static final String FORMAT_KILOMETER = "0";
	private static final String TAG = "StringUtils";
	private static final String NAME_MATCH = "([a-z]|[A-Z]|[\\u4e00-\\u9fa5])+";// 只能是英文名也可是中文名
	// //////////////////////////////////////////////错误代码/////////////////////////////////////////////////////////////

	// ------VEH.CTRL.xxxx(车控服务编号)
	/**
	 * 0000：远程指令下发失败，请稍后再试
	 */
	private static final String VEH_CTRL_0000 = "VEH.CTRL.0000";
	/**
	 * Each code below is paired with its message constant. getErrorString matches the code as a
	 * substring of the upper-cased type, so the exact upper-case spelling here is what gets
	 * matched.
	 */
	private static final String VEH_CTRL_0000_MSG = "远程指令下发失败，请稍后再试！";
	/**
	 * 0001：远程指令下发失败，请稍后再试
	 */
	private static final String VEH_CTRL_0001 = "VEH.CTRL.0001";
	private static final String VEH_CTRL_0001_MSG = "远程指令下发失败，请稍后再试！";
	/**
	 * 0002：系统异常，不支持该操作指令
	 */
	private static final String VEH_CTRL_0002 = "VEH.CTRL.0002";
	private static final String VEH_CTRL_0002_MSG = "系统异常，不支持该操作指令，请联系运营人员！";
	/**
	 * 0003：网络异常，命令下发超时，请稍后再试！
	 */
	private static final String VEH_CTRL_0003 = "VEH.CTRL.0003";
	private static final String VEH_CTRL_0003_MSG = "网络异常，命令下发超时，请稍后再试！";
	/**
	 * 0004：网络异常，命令执行超时，请稍后再试！
	 */
	private static final String VEH_CTRL_0004 = "VEH.CTRL.0004";
	private static final String VEH_CTRL_0004_MSG = "网络异常，命令执行超时，请稍后再试！";
	/**
	 * 0005：系统异常，执行的指令参数不合法 ，请联系运营人员！
	 */
	private static final String VEH_CTRL_0005 = "VEH.CTRL.0005";
	private static final String VEH_CTRL_0005_MSG = "系统异常，执行的指令参数不合法 ，请联系运营人员！";
	/**
	 * 0006：系统异常，轮询的操作不存在！
	 */
	private static final String VEH_CTRL_0006 = "VEH.CTRL.0006";
	private static final String VEH_CTRL_0006_MSG = "系统异常，轮询的操作不存在！";
	/**
	 * 0007：系统异常，轮询请求参数不合法
	 */
	private static final String VEH_CTRL_0007 = "VEH.CTRL.0007";
	private static final String VEH_CTRL_0007_MSG = "系统异常，轮询请求参数不合法";
	/**
	 * 0008：当前有指令正在执行，请稍后再试！
	 */
	private static final String VEH_CTRL_0008 = "VEH.CTRL.0008";
	private static final String VEH_CTRL_0008_MSG = "当前有指令正在执行，请稍后再试！";
	/**
	 * 0009：车辆不在线，唤醒失败，请联系运营人员！
	 */
	private static final String VEH_CTRL_0009 = "VEH.CTRL.0009";
	private static final String VEH_CTRL_0009_MSG = "车辆不在线，唤醒失败，请联系运营人员！";
	/**
	 * 0010：您的车辆不能使用此服务，如有疑问请联系运营人员！
	 */
	private static final String VEH_CTRL_0010 = "VEH.CTRL.0010";
	private static final String VEH_CTRL_0010_MSG = "您的车辆不能使用此服务，如有疑问请联系运营人员！";
	/**
	 * 0011：系统异常，执行的指令参数非法，请联系运营人员！
	 */
	private static final String VEH_CTRL_0011 = "VEH.CTRL.0011";
	private static final String VEH_CTRL_0011_MSG = "系统异常，执行的指令参数非法，请联系运营人员！";
	/**
	 * 0012：系统异常，车机SIM卡号码不合法，请联系运营人员！
	 */
	private static final String VEH_CTRL_0012 = "VEH.CTRL.0012";
	private static final String VEH_CTRL_0012_MSG = "系统异常，车机SIM卡号码不合法，请联系运营人员！";
	/**
	 * 0013：系统异常，您执行的指令不存在，请联系运营人员
	 */
	private static final String VEH_CTRL_0013 = "VEH.CTRL.0013";
	private static final String VEH_CTRL_0013_MSG = "系统异常，您执行的指令不存在，请联系运营人员！";
	/**
	 * 0014：系统异常，授权码校验失败，请稍后再试或联系运营人员！
	 */
	private static final String VEH_CTRL_0014 = "VEH.CTRL.0014";
	private static final String VEH_CTRL_0014_MSG = "系统异常，授权码校验失败，请稍后再试或联系运营人员！";
	/**
	 * 0015：系统异常，命令不接受当前角色调用|
	 */
	private static final String VEH_CTRL_0015 = "VEH.CTRL.0015";
	private static final String VEH_CTRL_0015_MSG = "系统异常，命令不接受当前角色调用|";
	/**
	 * 0016：系统异常，删除操作历史失败，请稍后再试！
	 */
	private static final String VEH_CTRL_0016 = "VEH.CTRL.0016";
	private static final String VEH_CTRL_0016_MSG = "系统异常，删除操作历史失败，请稍后再试！";
	/**
	 * 0017：数据异常，操作历史记录不存在，请联系运营人员！
	 */
	private static final String VEH_CTRL_0017 = "VEH.CTRL.0017";
	private static final String VEH_CTRL_0017_MSG = "数据异常，操作历史记录不存在，请联系运营人员！";
	/**
	 * 0018：系统异常，用户车辆关系不正确，请联系运营人员！
	 */
	private static final String VEH_CTRL_0018 = "VEH.CTRL.0018";
	private static final String VEH_CTRL_0018_MSG = "系统异常，用户车辆关系不正确，请联系运营人员！";

	// ------VEH.HMI.xxxx(车机服务编号)
	/**
	 * 0000：远程指令下发失败，请稍后再试！
	 */
	private static final String VEH_HMI_0000_MSG = "远程指令下发失败，请稍后再试！";
	/**
	 * 0001：网络异常，命令执行超时，请稍后再试！
	 */
	private static final String VEH_HMI_0001 = "VEH.HMI.0001";
	private static final String VEH_HMI_0001_MSG = "网络异常，命令执行超时，请稍后再试！";
	/**
	 * 0002：系统异常，功能未启用，请稍后再试！
	 */
	private static final String VEH_HMI_0002 = "VEH.HMI.0002";
	private static final String VEH_HMI_0002_MSG = "系统异常，功能未启用，请稍后再试！";
	/**
	 * 0003：系统异常，协议解析失败，请稍后再试！
	 */
	private static final String VEH_HMI_0003 = "VEH.HMI.0003";
	private static final String VEH_HMI_0003_MSG = "系统异常，协议解析失败，请稍后再试！";
	/**
	 * 0004：系统异常，Can通信错误，请稍后再试！
	 */
	private static final String VEH_HMI_0004 = "VEH.HMI.0004";
	private static final String VEH_HMI_0004_MSG = "系统异常，Can通信错误，请稍后再试！";
	/**
	 * 0005：系统异常，车辆系统繁忙，请稍后再试！
	 */
	private static final String VEH_HMI_0005 = "VEH.HMI.0005";
	private static final String VEH_HMI_0005_MSG = "系统异常，车辆系统繁忙，请稍后再试！";
	/**
	 * 0006：系统异常，远控命令无效，请稍后再试！
	 */
	private static final String VEH_HMI_0006 = "VEH.HMI.0006";
	private static final String VEH_HMI_0006_MSG = "系统异常，远控命令无效，请稍后再试！";
	/**
	 * 0007：系统异常，远控命令无效，请稍后再试！
	 */
	private static final String VEH_HMI_0007 = "VEH.HMI.0007";
	private static final String VEH_HMI_0007_MSG = "系统异常，远控命令无效，请稍后再试！";
	/**
	 * 0008：系统异常，远控命令无效，请稍后再试！
	 */
	private static final String VEH_HMI_0008 = "VEH.HMI.0008";
	private static final String VEH_HMI_0008_MSG = "系统异常，远控命令无效，请稍后再试！";
	/**
	 * 0009：系统异常，任务执行失败，请稍后再试！
	 */
	private static final String VEH_HMI_0009 = "VEH.HMI.0009";
	private static final String VEH_HMI_0009_MSG = "系统异常，任务执行失败，请稍后再试！";
	/**
	 * 0010：系统异常，任务执行超时，请稍后再试！
	 */
	private static final String VEH_HMI_0010 = "VEH.HMI.0010";
	private static final String VEH_HMI_0010_MSG = "系统异常，任务执行超时，请稍后再试！";
	/**
	 * 0011：系统异常，数据超长，请稍后再试！
	 */
	private static final String VEH_HMI_0011 = "VEH.HMI.0011";
	private static final String VEH_HMI_0011_MSG = "系统异常，数据超长，请稍后再试！";
	/**
	 * 0012：系统异常，车辆配置错误，请稍后再试！
	 */
	private static final String VEH_HMI_0012 = "VEH.HMI.0012";
	private static final String VEH_HMI_0012_MSG = "系统异常，车辆配置错误，请稍后再试！";
	/**
	 * 0013：系统异常，指令错误，请稍后再试！
	 */
	private static final String VEH_HMI_0013 = "VEH.HMI.0013";
	private static final String VEH_HMI_0013_MSG = "系统异常，指令错误，请稍后再试！";
	/**
	 * 0014：系统异常，指令错误，请稍后再试！
	 */
	private static final String VEH_HMI_0014 = "VEH.HMI.0014";
	private static final String VEH_HMI_0014_MSG = "系统异常，指令错误，请稍后再试！";
	/**
	 * 0015：系统异常，VIN码错误，请稍后再试！
	 */
	private static final String VEH_HMI_0015 = "VEH.HMI.0015";
	private static final String VEH_HMI_0015_MSG = "系统异常，VIN码错误，请稍后再试！";
	/**
	 * 0016：系统异常，车辆处于无电状态，请稍后再试！
	 */
	private static final String VEH_HMI_0016 = "VEH.HMI.0016";
	private static final String VEH_HMI_0016_MSG = "系统异常，车辆处于无电状态，请稍后再试！";

	/**
	 * 0017:密钥更新失败
	 */
	private static final String VEH_HMI_0017 = "VEH.HMI.0017";
	private static final String VEH_HMI_0017_MSG = "密钥更新失败";

	/**
	 * 0018:TBOX更新失败
	 */
	private static final String VEH_HMI_0018 = "VEH.HMI.0018";
	private static final String VEH_HMI_0018_MSG = "TBOX更新失败";

	/**
	 * Matched like the others in getErrorString; a type containing this code yields the message
	 * that the car is not currently fit for remote control.
	 */
	private static final String VEH_HMI_0019 = "VEH.HMI.0019";
	private static final String VEH_HMI_0019_MSG = "目前车辆不适合做远控";

	/**
	 * 0020：车辆电压过低
	 */
	private static final String VEH_HMI_0020 = "VEH.HMI.0020";
	private static final String VEH_HMI_0020_MSG = "车辆电压过低";

	/**
	 * 0021:车门开启导致无法设防
	 */
	private static final String VEH_HMI_0021 = "VEH.HMI.0021";
	private static final String VEH_HMI_0021_MSG = "车门开启导致无法设防";

	/**
	 * 车辆寻车时间不合法
	 */
	private static final String VEH_HMI_0022 = "VEH.HMI.0022";
	private static final String VEH_HMI_0022_MSG = "10s内不允许重复寻车";

	/**
	 * Builds the message by first appending the localized resource text to the caller's string,
	 * then replacing it with the fixed message of the first code in the chain that the upper-cased
	 * type contains. When no code matches, the caller's text plus the resource text is returned.
	 * For example, type "veh.hmi.0005" upper-cases to "VEH.HMI.0005" and returns the busy-system
	 * message. A null type or context throws NullPointerException.
	 */
	public static String getErrorString(Context context, String type, String string) {
		string += context.getString(R.string.str_tima_ope_err);

		// Because contains is used, a type that carries several codes gets the message of
		// whichever comes first in this chain, with control codes tested before HMI codes.
		if (type.toUpperCase().contains(VEH_CTRL_0000)) {
			string = VEH_CTRL_0000_MSG;
		} else if (type.toUpperCase().contains(VEH_CTRL_0001)) {
			string = VEH_CTRL_0001_MSG;
		} else if (type.toUpperCase().contains(VEH_CTRL_0002)) {
			string = VEH_CTRL_0002_MSG;
		} else if (type.toUpperCase().contains(VEH_CTRL_0003)) {
			string = VEH_CTRL_0003_MSG;
		} else if (type.toUpperCase().contains(VEH_CTRL_0004)) {
			string = VEH_CTRL_0004_MSG;
		} else if (type.toUpperCase().contains(VEH_CTRL_0005)) {
			string = VEH_CTRL_0005_MSG;
		} else if (type.toUpperCase().contains(VEH_CTRL_0006)) {
			string = VEH_CTRL_0006_MSG;
		} else if (type.toUpperCase().contains(VEH_CTRL_0007)) {
			string = VEH_CTRL_0007_MSG;
		} else if (type.toUpperCase().contains(VEH_CTRL_0008)) {
			string = VEH_CTRL_0008_MSG;
		} else if (type.toUpperCase().contains(VEH_CTRL_0009)) {
			string = VEH_CTRL_0009_MSG;
		} else if (type.toUpperCase().contains(VEH_CTRL_0010)) {
			string = VEH_CTRL_0010_MSG;
		} else if (type.toUpperCase().contains(VEH_CTRL_0011)) {
			string = VEH_CTRL_0011_MSG;
		} else if (type.toUpperCase().contains(VEH_CTRL_0012)) {
			string = VEH_CTRL_0012_MSG;
		} else if (type.toUpperCase().contains(VEH_CTRL_0013)) {
			string = VEH_CTRL_0013_MSG;
		} else if (type.toUpperCase().contains(VEH_CTRL_0014)) {
			string = VEH_CTRL_0014_MSG;
		} else if (type.toUpperCase().contains(VEH_CTRL_0015)) {
			string = VEH_CTRL_0015_MSG;
		} else if (type.toUpperCase().contains(VEH_CTRL_0016)) {
			string = VEH_CTRL_0016_MSG;
		} else if (type.toUpperCase().contains(VEH_CTRL_0017)) {
			string = VEH_CTRL_0017_MSG;
		} else if (type.toUpperCase().contains(VEH_CTRL_0018)) {
			string = VEH_CTRL_0018_MSG;
		} else if (type.toUpperCase().contains(VEH_HMI_0001)) {
			string = VEH_HMI_0001_MSG;
		} else if (type.toUpperCase().contains(VEH_HMI_0002)) {
			string = VEH_HMI_0002_MSG;
		} else if (type.toUpperCase().contains(VEH_HMI_0003)) {
			string = VEH_HMI_0003_MSG;
		} else if (type.toUpperCase().contains(VEH_HMI_0004)) {
			string = VEH_HMI_0004_MSG;
		} else if (type.toUpperCase().contains(VEH_HMI_0005)) {
			string = VEH_HMI_0005_MSG;
		} else if (type.toUpperCase().contains(VEH_HMI_0006)) {
			string = VEH_HMI_0006_MSG;
		} else if (type.toUpperCase().contains(VEH_HMI_0007)) {
			string = VEH_HMI_0007_MSG;
		} else if (type.toUpperCase().contains(VEH_HMI_0008)) {
			string = VEH_HMI_0008_MSG;
		} else if (type.toUpperCase().contains(VEH_HMI_0009)) {
			string = VEH_HMI_0009_MSG;
		} else if (type.toUpperCase().contains(VEH_HMI_0010)) {
			string = VEH_HMI_0010_MSG;
		} else if (type.toUpperCase().contains(VEH_HMI_0011)) {
			string = VEH_HMI_0011_MSG;
		} else if (type.toUpperCase().contains(VEH_HMI_0012)) {
			string = VEH_HMI_0012_MSG;
		} else if (type.toUpperCase().contains(VEH_HMI_0013)) {
			string = VEH_HMI_0013_MSG;
		} else if (type.toUpperCase().contains(VEH_HMI_0014)) {
			string = VEH_HMI_0014_MSG;
		} else if (type.toUpperCase().contains(VEH_HMI_0015)) {
			string = VEH_HMI_0015_MSG;
		} else if (type.toUpperCase().contains(VEH_HMI_0016)) {
			string = VEH_HMI_0016_MSG;
		} else if (type.toUpperCase().contains(VEH_HMI_0017)) {
			string = VEH_HMI_0017_MSG;
		} else if (type.toUpperCase().contains(VEH_HMI_0018)) {
			string = VEH_HMI_0018_MSG;
		} else if (type.toUpperCase().contains(VEH_HMI_0019)) {
			string = VEH_HMI_0019_MSG;
		} else if (type.toUpperCase().contains(VEH_HMI_0020)) {
			string = VEH_HMI_0020_MSG;
		} else if (type.toUpperCase().contains(VEH_HMI_0021)) {
			string = VEH_HMI_0021_MSG;
		} else if (type.toUpperCase().contains(VEH_HMI_0022)) {
			string = VEH_HMI_0022_MSG;
		}
		return string;
	}

	/**
	 * Parses the text as a float and scales it by 100, so "0.35" gives 35.0. If parsing fails, it
	 * retries with only the text before the first letter 'b', so "0.5b" gives 50.0. If the second
	 * parse also fails, its NumberFormatException reaches the caller, and a null argument ends in
	 * NullPointerException from split.
	 */
	public static float getKpar(String kpar) {
		try {
			return Float.parseFloat(kpar) * 100f;
		} catch (Exception e) {
			kpar = kpar.split("b")[0];
			return Float.parseFloat(kpar) * 100f;
		}
	}

	/**
	 * 格式化数字
	 *
	 * @return
	 */
	public static String formatNumber(double n, String fromat) {
		// A new DecimalFormat is built per call, so any pattern string can be passed, and an
		// invalid pattern throws IllegalArgumentException. DecimalFormat rounds half-even by
		// default, so with "0" the value 2.5 becomes "2" and 3.5 becomes "4".
		DecimalFormat df = new DecimalFormat(fromat);
		return df.format(n);
	}

	/**
	 * 格式化整数位
	 *
	 * @return
	 */
	public static String formatNumberToInt(double n, String fromat) {
		DecimalFormat df = new DecimalFormat(fromat);
		// The int cast truncates toward zero, so 12.9 gives "12" and -3.7 gives "-3". Values
		// beyond the int range clamp to Integer.MAX_VALUE or MIN_VALUE, and NaN becomes 0.
		int l = (int) n;
		return l + "";
	}

	/**
	 * Distances of 1000 or more are shown as whole kilometres (公里) and smaller ones as whole
	 * metres (米), both rounded half up by Math.round. So 1499 gives "1公里" and 1500 gives "2公里".
	 * The check runs on the unrounded value, so 999.6 stays below the threshold and shows as
	 * "1000米".
	 */
	public static String formatDistance(double d) {
		if (d >= 1000) {
			return Math.round(d / 1000) + "公里";
		} else {
			return Math.round(d) + "米";
		}
	}

	/**
	 * VIN码隐藏中间部分显示
	 *
	 * @param vin
	 * @return
	 */
	public static String formateVin(String vin) {
		// Shows the first four and last six characters with seven asterisks between them, so a
		// 17-character VIN keeps its length: 4 + 7 + 6. Input must have at least six characters,
		// or substring throws StringIndexOutOfBoundsException; null throws NullPointerException.
		return vin.substring(0, 4) + "*******" + vin.substring(vin.length() - 6, vin.length());
	}

	/**
	 * True only when the whole string is one or more ASCII letters or CJK characters in the range
	 * U+4E00 to U+9FA5, mixed freely. An empty string, or any space, digit, dot or middle dot,
	 * fails the match. A null name throws NullPointerException.
	 */
	public static boolean isName(String name) {
		boolean isname = false;

		if (name.matches(NAME_MATCH)) {
			isname = true;
		}

		return isname;
	}

	/**
	 * 计算两点之间的距离
	 *
	 * @param lat1
	 * @param lon1
	 * @param lat2
	 * @param lon2
	 * @return 距离，单位m
	 */
	public static double getDistance(double lat1, double lon1, double lat2, double lon2) {
		// Location.distanceBetween writes the distance in metres into results[0], and writes
		// bearings after it when given a longer array. One slot is enough here since only the
		// distance is returned, widened from float to double.
		float[] results = new float[1];
		Location.distanceBetween(lat1, lon1, lat2, lon2, results);
		return results[0];
	}
}
