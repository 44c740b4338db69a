/*
 * Orders CityBean entries by their tag. Equal tags tie, "@" sorts before every other tag, "#"
 * sorts after every other tag, and the rest compare as plain strings, giving for example "@" < "A"
 * < "Z" < "#".
 */
package com.li.newhuangjinbo.widget;

import com.li.newhuangjinbo.mvp.moudle.CityBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<CityBean> {
    public int compare(CityBean cityBeanLeft, CityBean cityBeanRight) {
        if (cityBeanLeft.tag.equals(cityBeanRight.tag)) {
            return 0;
        } else if (cityBeanLeft.tag.equals("@") || cityBeanRight.tag.equals("#")) {
            return -1;
        } else if (cityBeanLeft.tag.equals("#") || cityBeanRight.tag.equals("@")) {
            return 1;
        } else {
            return cityBeanLeft.tag.compareTo(cityBeanRight.tag);
        }
    }
}
