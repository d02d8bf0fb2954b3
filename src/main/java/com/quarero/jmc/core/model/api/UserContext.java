/*
 * Holds the session in mutable static fields shared by the whole process. The defaults are COMMON
 * login and Default series and model codes. token, aid, accType and headPicPath start as null.
 */
package com.quarero.jmc.core.model.api;

/**
 * Who is logged in, how, and which vehicle series the screens show.
 */
public class UserContext {

    public enum LoginType {
        COMMON, MOCK
    }

    public enum SeriesCode {
        BEV, S350, N330PHEV, N352_PK, N352_PK_CLASSIC, N600, JH476, Default
    }

    public enum ModelShortCode {
        MT4X2, MT6X4, MT8X4, Default
    }

    public static LoginType loginType = LoginType.COMMON;
    public static SeriesCode seriesCode = SeriesCode.Default;
    public static ModelShortCode modelShortCode = ModelShortCode.Default;

    public static String token;
    public static String aid;
    public static String accType;
    public static String headPicPath;
}
