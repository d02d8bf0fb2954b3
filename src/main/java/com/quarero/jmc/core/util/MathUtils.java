/*
 * Rounds a double to two decimals, half-up.
 */
package com.quarero.jmc.core.util;

import java.math.BigDecimal;

public class MathUtils {

    /**
     * 数字保留小数点后俩位，有关精度转换
     *
     * @param value
     * @return 保留小数点后俩位
     */
    public static double retainTwo(double value) {
        // Built from the exact binary value, so 2.675 becomes 2.67, not 2.68.
        BigDecimal bd = new BigDecimal(value);
        // setScale 四舍五入
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }
}
