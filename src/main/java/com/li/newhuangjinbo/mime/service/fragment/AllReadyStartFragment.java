/*
 * Shows five placeholder strings, "0" to "4", in a RecyclerView bound by ButterKnife. setData
 * fills the list, then attaches a layout manager and the adapter; there is no presenter and no
 * listener.
 */
package com.li.newhuangjinbo.mime.service.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseFragment;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.mime.service.adapter.AlReadyStartAdapter;

import java.util.ArrayList;

public class AllReadyStartFragment extends BaseFragment {

    @BindView(R.id.recy_already_start)
    RecyclerView recyAlreadyStart;
    ArrayList<String> arrayList = new ArrayList<>();
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_already_start;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void setData() {
       // The list field is never cleared, so each call to setData appends five more entries.
       for(int i= 0;i<5;i++){
           arrayList.add(""+i);
       }
        // A RecyclerView lays out no rows until it has a layout manager; LinearLayoutManager
        // defaults to a vertical list.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyAlreadyStart.setLayoutManager(manager);

        AlReadyStartAdapter adapter = new AlReadyStartAdapter(arrayList);
        recyAlreadyStart.setAdapter(adapter);
    }

    @Override
    protected void addListeners() {

    }
}
