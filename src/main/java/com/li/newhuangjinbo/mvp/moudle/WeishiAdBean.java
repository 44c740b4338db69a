/*
 * Wraps a response whose data is a list of ad entries, each with an id, a name, two links, an
 * image, a pay value, a replay flag and an ad type.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.ArrayList;

public class WeishiAdBean extends BaseBean {
    public ArrayList<Data> data;

    public class Data {
        public int adid;
        public String microUrl;
        public String name;
        public boolean replay;
        public int pay;
        public String url;
        public int skipid;
        public String adType; //5:电商 6:保险 7.微视
        public int userid;
        public String imageUrl;

    }
}
