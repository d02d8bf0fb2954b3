/*
 * Gives each status or alarm code a public string constant whose value is the same text as its
 * field name, so a received code can be matched with equals against these constants. The values
 * fall under three prefixes. V codes are vehicle state readings, E codes are front-wheel readings
 * and P codes are alarm information, as the trailing comments label them.
 */
package com.quarero.jmc.core.constant;

public class VehicleStatusCode {

    public static final String V017 = "V017";         //发动机状态

    public static final String V110 = "V110";         //中控锁状态

    public static final String V014 = "V014";         //车速

    public static final String V010 = "V010";         //总里程

    public static final String V015 = "V015";         //剩余油量

    public static final String V016 = "V016";         //当前续航里程

    public static final String V111 = "V111";         //左前窗状态

    public static final String V112 = "V112";         //右前窗状态

    public static final String V067 = "V067";         //天窗状态

    public static final String V118 = "V118";         //电池点亮度

    public static final String V005 = "V005";         //驻车制动状态

    public static final String V008 = "V008";         //左前门状态

    public static final String V009 = "V009";         //右前门状态

    public static final String V006 = "V006";         //左后门状态

    public static final String V037 = "V037";         //右后门状态

    public static final String V038 = "V038";         //后尾门状态

    public static final String V063 = "V063";         //冷暖挡位信息

    public static final String V131 = "V131";         //充电枪连接状态

    public static final String E010 = "E010";         //左前轮TPMS

    
    public static final String E001 = "E001";   //右前轮IMPS

    /**
     * P codes carry alarm information for the lock, windows and doors, kept apart from the V codes
     * that report the current state of the same parts.
     */
    public static final String P001 = "P001";   //中控锁报警信息

    public static final String P002 = "P002";   //车窗报警信息

    public static final String P003 = "P003";   //车门报警信息
}
