package com.li.newhuangjinbo.mvp.event;

//刷新剧集信息
public class RefreshDramaDetail {
}
