/*
 * Holds a list of Attention entries. Attention is a flat non-static inner type whose public fields
 * cover live streams, short videos and micro-dramas side by side. Nothing here checks which group
 * of fields is filled for an entry, and unset ones stay null, 0 or false.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.ArrayList;

/**
 * 新的关注
 */

public class NewAttentionBean  extends  BaseBean{

    public ArrayList<Attention> data;

    public class Attention{
        public String imageUrl;
        public String time;
        public String coverUrl;
        public String pullUrl;
        public String actortype;
        public int uuid;
        public String viewName;
        public String userImageurl;
        public int viewsNum;

        public int microDramaPlayTime;
        /**
         * Stored as a double rather than a string; no conversion happens here.
         */
        public double microDramaCreateTime;
        public int playTimes;
        public String pwdStatus;

        public boolean redpackage; //随机红包
        public String userName;
        public String region;
        public int clickNum;
        public int microDramaForwardNum;
        public int pay;//0 免费观看 1收费观看
        public String viewUrl;
        /**
         * The explicit 0 matches the default an int field would get anyway.
         */
        public int viewId = 0;
        public int type;
        public String microDramaName;
        public int microDramaId;
        public String microDramaUrl;
        public String microDramaDescription;
        public String microDramaImageUrl;
        public String title;
        public boolean follow;
        public int livingid;
        public boolean replay;
    }
}
