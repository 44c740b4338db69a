/*
 * Shows the name and play count of one video. Data can arrive through update before or after the
 * view is created, and show runs from both paths, so whichever happens last fills the text.
 */
package com.li.newhuangjinbo.views.videoplay;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;

/**
 * 竖屏视频页里随当前页移动的房间：显示当前视频的名称与播放次数
 */
public class VideosPlayFragment extends Fragment {

    private TextView tvName;
    private TextView tvPlayTimes;
    private WeiShiBean.DataBean dataBean;

    /**
     * Takes no arguments; the fragment shows nothing until update supplies a DataBean.
     */
    public static VideosPlayFragment newInstance() {
        return new VideosPlayFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_videos_play, container, false);
        tvName = (TextView) view.findViewById(R.id.tv_video_name);
        tvPlayTimes = (TextView) view.findViewById(R.id.tv_play_times);
        show();
        return view;
    }

    /**
     * 换成另一个视频
     */
    public void update(WeiShiBean.DataBean dataBean) {
        // The bean is kept even before the view exists, so onCreateView can show it later.
        this.dataBean = dataBean;
        show();
    }

    private void show() {
        // Covers both orders: before onCreateView the TextViews are null, and before update there
        // is no data, so either case returns without drawing.
        if (dataBean == null || tvName == null) {
            return;
        }
        tvName.setText(dataBean.getViewName());
        // The label is the prefix followed by the raw play count, for example "播放 1200".
        tvPlayTimes.setText("播放 " + dataBean.getPlayTimes());
    }
}
