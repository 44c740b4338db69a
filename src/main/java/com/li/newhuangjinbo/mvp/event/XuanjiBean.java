/*
 * Holder whose part count defaults to 1 and part id to 0, plus three strings.
 */
package com.li.newhuangjinbo.mvp.event;

public class XuanjiBean {
    //全屏目录数
    public int partNum=1;
    public int partId=0;
    public String url;
    public String title;
    public String shareUrl;//剧集分享后的分享地址

}
