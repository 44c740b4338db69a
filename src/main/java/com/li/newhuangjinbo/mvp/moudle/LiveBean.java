/*
 * Mutable set of paging and live-entry values in public fields. data starts as an empty list and
 * pageSize as 10, pageNum starts at 0, and every other field starts at null, 0 or false.
 */
package com.li.newhuangjinbo.mvp.moudle;

import java.util.ArrayList;

public class LiveBean {


    public int achorId;
    public ArrayList<InnerLiveBean> data = new ArrayList<>();
    public long livingId;
    public int pageSize = 10;
    public int pageNum;
    public int type;
    public String goodsId;
    public String searchWhat;
    public int position;
    public boolean isRead;

    public String coverLive;
    public int pay;
    public String pullUrl;
    public boolean isLive;
    public int pswStatus;

    public String city;
}
