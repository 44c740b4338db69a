/*
 * Wraps a list of search texts; HotText is a non-static inner class, so each instance needs an
 * enclosing HotSearchBean.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.ArrayList;

public class HotSearchBean extends BaseBean {


    public ArrayList<HotText> data;

    public class HotText {

        public String searchText;

    }

}
