/*
 * Activity with a system-message title that shows a vertical list filled by SystemNewsAdapter;
 * addListeners and setData do nothing here.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseActivity;
import com.li.newhuangjinbo.mvp.adapter.SystemNewsAdapter;

public class ActSystemNewsDetail extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar("系统消息");
        // Binding has to run before initRecyclerView, which dereferences recyclerView.
        ButterKnife.bind(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // mContext comes from BaseActivity; false keeps the list in top-to-bottom order.
        LinearLayoutManager manager=new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(manager);
        SystemNewsAdapter adapter=new SystemNewsAdapter(mContext);
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void addListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_act_notice_detail;
    }

    @Override
    protected void setData() {

    }


}
