/*
 * Orders strings by their first character, upper-cased, placing A to Z ahead of every other
 * leading character.
 */
package com.li.newhuangjinbo.mvp.ui.sidebar;

import java.util.Comparator;

public class ContactComparator implements Comparator<String> {
    @Override
    public int compare(String o1, String o2) {
        int flag = 0;
        String o1s =("" + o1.charAt(0)).toUpperCase();
        // For a one-character string hashCode is the character code, so "apple" against "Banana"
        // gives 65 - 66 = -1, while "#x" against "bob" gives 1; an empty string fails at
        // charAt(0).
        int o1_int = o1s.hashCode();
        String o2s = ("" + o2.charAt(0)).toUpperCase();
        int o2_int = o2s.hashCode();
        boolean flag1 = !(o1_int >= "A".hashCode() && o1_int <= "Z".hashCode());
        boolean flag2 = !(o2_int >= "A".hashCode() && o2_int <= "Z".hashCode());
        if (flag1 && !flag2) {
            flag = 1;
        } else if (!flag1 && flag2) {
            flag = -1;
        } else
            flag = o1_int - o2_int;
        return flag;
    }
}
