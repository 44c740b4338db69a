package com.li.newhuangjinbo.mvp.event;

import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;

import java.util.ArrayList;
import java.util.List;

/***
 * 微视分页所有参数
 */
public class VisionEvents {
    public int type;//点击的微视tag
    public long toUserid;//传递userid
    public String nameorid;//传递名字或者id搜索
    /**
     * Starts as an empty list rather than null, so a sender that adds nothing still passes a
     * usable list.
     */
    public List<WeiShiBean.DataBean> datalist = new ArrayList<>();//将所有的数据传递过ade
    public int currentposition;//标记在哪一条视频播放微视
    public int pagesize;//传递每页微视数量
    /**
     * pagenum is the page total, not the current page.
     */
    public int pagenum;//传递一共有多少页的总和
    public long musicViewId;//0代表不是美拍使用的声音
    public int achorId;//用于美拍使用音乐

    public int musicType;//0刷新最新音频，1使用单个热门音频

    public int viewid;//分享时使用的视屏id
    public int cityId;//是否只筛选此城市的视屏

    public String excludeId;//排除的viewId
}
