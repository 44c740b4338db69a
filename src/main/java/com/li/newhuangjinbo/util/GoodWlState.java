/*
 * Maps logistics status codes 0 to 7 to display labels; getName scans the constants in order and
 * returns an empty string for an unknown code.
 */
package com.li.newhuangjinbo.util;

public enum GoodWlState {
    R0("在途中",0),
    R1("已揽收",1),
    R2("疑难",2),
    R3("已签收",3),
    R4("退签",4),
    R5("同城派送中",5),
    R6("退回",6),
    R7("转单",7)
     ;// 成员变量

    private String name;
    private int    state;

    // 构造方法
    GoodWlState(String name, int state) {
        this.name = name;
        this.state = state;
    }

    // 普通方法
    public static String getName(int state) {
        for (GoodWlState c : GoodWlState.values()) {
            if (c.state == state) {
                return c.name;
            }
        }
        return "";
    }

}
