/*
 * Holds the remote-control service id strings. It also builds the ordered list of buttons for the
 * remote-service screen, pairing each button with an id, a label, an icon and two target/action
 * strings.
 */
package com.quarero.jmc.core.util;

import com.quarero.jmc.core.R;
import com.quarero.jmc.core.view.adapter.MyButtonItem;

import java.util.ArrayList;

public class RemoteServiceCache {
    public static final String SID_vctl0001 = "vctl0001";// 远程上锁
    public static final String SID_vctl0002 = "vctl0002";// 远程解锁
    public static final String SID_vctl0003 = "vctl0003";// 后备箱关
    public static final String SID_vctl0004 = "vctl0004";// 后备箱开
    public static final String SID_vctl0005 = "vctl0005";// 远程寻车
    public static final String SID_vctl0006 = "vctl0006";// 发动机启动
    public static final String SID_vctl0007 = "vctl0007";// 发动机关闭
    public static final String SID_vctl0008 = "vctl0008";// 车窗控制
    public static final String SID_vctl0009 = "vctl0009";
    public static final String SID_vctl0010 = "vctl0010";
    public static final String SID_vctl0011 = "vctl0011";
    public static final String SID_vctl0012 = "vctl0012";// 远程空调
    public static final String SID_vctl0013 = "vctl0013";// 近光灯开启
    public static final String SID_vctl0014 = "vctl0014";// 近光灯关闭
    public static final String SID_vquy0 = "vquy0";
    public static final String SID_vdig0 = "vdig0";
    public static final String SID_vsec0001 = "vsec0001";
    public static final String SID_vsec0002 = "vsec0002";
    public static final String SID_vset0000 = "vset0000";

    /**
     * A new list is built on each call, so one caller can change its copy without affecting
     * another.
     */
    public static ArrayList<MyButtonItem> getRemoteServiceButtons() {
        ArrayList<MyButtonItem> list = new ArrayList<>();

        // The first argument is the position written as a string, "0" through "10", matching the
        // list index. The id order differs from the constants, so position 2 carries vctl0005 and
        // position 5 carries vctl0012.
        list.add(new MyButtonItem("0", SID_vctl0001, "远程上锁", R.mipmap.home_but_onlock, "LOCK", "OPEN"));

        list.add(new MyButtonItem("1", SID_vctl0002, "远程解锁", R.mipmap.home_but_unlock, "LOCK", "CLOSE"));

        list.add(new MyButtonItem("2", SID_vctl0005, "远程寻车", R.mipmap.home_but_light_whistle,
                "FIND_VEHICLE", "OPEN"));

        list.add(new MyButtonItem("3", SID_vctl0006, "发动机启动", R.mipmap.home_but_on_engine, "ENGINE", "OPEN"));

        list.add(new MyButtonItem("4", SID_vctl0007, "发动机关闭", R.mipmap.home_but_off_engine, "ENGINE", "CLOSE"));

        // Air conditioning and window control pass empty strings for both the target and the
        // action.
        list.add(new MyButtonItem("5", SID_vctl0012, "远程空调", R.mipmap.home_but_temperature, "", ""));

        list.add(new MyButtonItem("6", SID_vctl0008, "车窗控制", R.mipmap.home_but_window, "", ""));

        list.add(new MyButtonItem("7", SID_vctl0004, "后备箱开", R.mipmap.home_but_on_box, "TRUNK", "OPEN"));

        list.add(new MyButtonItem("8", SID_vctl0003, "后备箱关", R.mipmap.home_but_off_box, "TRUNK", "CLOSE"));

        list.add(new MyButtonItem("9", SID_vctl0013, "近光灯开", R.mipmap.home_but_on_dipped_headlight,
                "DIPPED_HEADLIGHT", "OPEN"));

        list.add(new MyButtonItem("10", SID_vctl0014, "近光灯关", R.mipmap.home_but_off_dipped_headlight,
                "DIPPED_HEADLIGHT", "CLOSE"));

        return list;
    }

}
