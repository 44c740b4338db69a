/*
 * Shows the details of one upcoming broadcast, read entirely from the launching Intent's string
 * extras. onCreate finds the views by id, then fills in the user name, the title from the "name"
 * extra, the description, the cover image and the start time.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.mvp.Iview.IActAdavenceDetail;
import com.li.newhuangjinbo.mvp.presenter.ActAdavanceDetailPresenter;
import com.li.newhuangjinbo.util.ImageLoader;

public class ActFindAdavanceDetail extends MvpBaseActivity<ActAdavanceDetailPresenter> implements IActAdavenceDetail{

    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_title1;
    private TextView tv_des;
    private ImageView iv_cover;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar("预告详情");
        // These views are found by id rather than bound, so a missing id leaves its field null and
        // the matching setText below would throw.
        tv_name =(TextView) findViewById(R.id.tv_name);
        tv_time =(TextView) findViewById(R.id.tv_time);
        tv_title1 =(TextView) findViewById(R.id.tv_title1);
        tv_des =(TextView) findViewById(R.id.tv_des);
        iv_cover =(ImageView) findViewById(R.id.iv_cover);

        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        String username = intent.getStringExtra("username");
        intent.getStringExtra("title");
        String des = intent.getStringExtra("des");
        String url = intent.getStringExtra("url");
        String time = intent.getStringExtra("time");

        // An absent extra yields null, which a TextView shows as empty text.
        tv_name.setText(username);
        tv_des.setText(des);
        tv_title1.setText(name);
        ImageLoader.load(url,iv_cover,0);
        // String concatenation turns a missing time extra into the text "null" after the prefix.
        tv_time.setText("开播时间:"+time);
    }

    @Override
    public void clickMemu() {
        super.clickMemu();
        View.inflate(this, R.layout.share_view, null);

    }

    @Override
    public ActAdavanceDetailPresenter creatPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_act_find_adavance_detail;
    }

    @Override
    protected void setData() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    protected void addListeners() {

    }
}
