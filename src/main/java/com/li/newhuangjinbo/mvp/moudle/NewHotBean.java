/*
 * Holds one DataBean with a list of AttentionData entries and an excludeId string. Both are
 * non-static inner classes of NewHotBean, and AttentionData sits beside DataBean rather than
 * inside it, so each needs a NewHotBean instance to be created.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.ArrayList;

public class NewHotBean extends  BaseBean{

    public DataBean data;


    public class DataBean{
        public ArrayList<AttentionData> hotsowing;
        public String excludeId;
    }



    public class AttentionData {
        public String userImageUrl;

        public String userName;

        public int pay;

        public String title;


        public long playTimes;

        public boolean redpackage;


        public int type;

        public int livingId;

        public String imageUrl;

        public long viewsNum;
        public String viewUrl;


        public int viewId;

        public String viewName;


        public String pullUrl;
        /**
         * An int here, while AttenLiveBean and NewAttentionBean keep pwdStatus as a String.
         */
        public int pwdStatus;
        public int userId;

        public boolean see;
    }
}
