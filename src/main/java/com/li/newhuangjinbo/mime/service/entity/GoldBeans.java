/*
 * Holds a number, a dollar amount and a checked flag, all passed to the constructor and changeable
 * through setters. The getter for the flag is named ischeck, not isIscheck, so it does not follow
 * the usual pairing with setIscheck.
 */
package com.li.newhuangjinbo.mime.service.entity;

//充值金豆
public class GoldBeans {
    int number;
    int dollar;
    boolean ischeck;

    public GoldBeans(int number, int dollar, boolean ischeck) {
        this.number = number;
        this.dollar = dollar;
        this.ischeck = ischeck;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getDollar() {
        return dollar;
    }

    public void setDollar(int dollar) {
        this.dollar = dollar;
    }

    public boolean ischeck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
