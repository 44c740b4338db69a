/*
 * Holds a response whose data is a list of NewData records, each describing one click on a video:
 * its kind, who clicked and when, the video's id, links and images, and read state.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.ArrayList;

public class NewLoveListBean extends BaseBean {

    public ArrayList<NewData> data;

    public class NewData {
        public long id;
        public int clickType;//1微视 2直播 3回放 4推荐 5关注
        public long clickerId;
        public int videoId;
        public String clickName;
        public String clickTime;
        public String videoUrl;
        public String clickerName;
        public String clickerImageUrl;
        public String videoImageUrl;
        public int hasRead;//0未读，1已读
    }

}
