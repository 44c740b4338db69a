/*
 * Models a search response: data wraps a list of ListBean items, and each item is one flat record
 * with fields for a drama, a live room, a short video, a store and the user behind it. The type
 * field, as its comment says, tells which kind of item a record is.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.List;

public class NewSearchBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            public int dramaid;

            public boolean follow; //是否关注
            public String signature;//剧名

            public String creattime;
            public long livingId;//直播间id
            public int userId;//主播id
            public String storeName;
            public int actortype;
            public boolean see;//是否开播
            public int storeId;//商品id
            public int type;//微视的类型；23：直播 24回放 其它微视类型
            public int forwardNum;
            public int viewId;
            /**
             * userimgurl, userImageUrl and userImageurl are three separate fields, because Java
             * names are case-sensitive; the same holds for username and userName.
             */
            public String userimgurl;//用户头像
            public String username;
            public int fans;
            public String title;
            public String represent;
            public boolean click;//是否点赞
            public String userImageUrl;
            public String videoUrl;//回放视频地址
            public int playTimes;
            public int clickNum;
            public int status;//是否被封
            public int pay;//购买类型 0免费 1金币 2vip 3人民币
            public String viewName;//微视名
            public String userName;
            public int partId;
            public String userImageurl;
            public String pullUrl;//直播流地址

            public int userDetailId;
            public String dramaUrl;//剧的图片
            public int num;
            public int uuid;
            public String storeUrl;
            public int pwdStatus;
            public String imageUrl;//直播间图片
            public int viewsNum;
        }
    }
}
