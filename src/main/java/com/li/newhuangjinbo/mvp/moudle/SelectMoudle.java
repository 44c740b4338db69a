/*
 * Holds filter choices: sex, two image-size flags, type, anchor type and city.
 */
package com.li.newhuangjinbo.mvp.moudle;

public class SelectMoudle {
    public String sex;
    public boolean isSmallImage;
    public boolean isBigImage;
    public String typeid;
    public String anchortype;
    public String cityId;
}
