/*
 * Shows an anchor's profile details (address, job, signature and constellation) and a four-column
 * grid of tag strings, and merges new tag names that arrive over EventBus into that grid.
 * onCreateView inflates the view, binds the widgets and creates the adapter. setData must come
 * after that, because initData writes into those widgets and attaches the adapter. tags holds the
 * list returned by the model and is extended in place by refreshPersonalMessage. tagSize is the
 * tag count taken when data loads or the fragment resumes, and it decides how many incoming names
 * may be added.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.adapter.MainPageBean;
import com.li.newhuangjinbo.mvp.adapter.TagsAdapter;
import com.li.newhuangjinbo.mvp.event.RefreshPersonalEvent;
import com.li.newhuangjinbo.util.DimenUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主播个人资料
 */
public class PersonalDataFragment extends Fragment {

    /**
     * Widgets found in initView; they are null until onCreateView has run.
     */
    TextView tv_address,tv_job,tv_sign,tv_consletation;
    RecyclerView recyclerView;
    /**
     * Created in initView, but attached to recyclerView only in initData, once there is data to
     * show.
     */
    private TagsAdapter tagsAdapter;
    /**
     * Passed to the adapter together with the tag list each time the adapter's data is set.
     */
    long anchorId;
    MainPageBean model;
    private List<String> tags;
    /**
     * Counted only in initData and onResume, not after each event, so several events between
     * resumes all use the same count.
     */
    private int tagSize = 0;
    /**
     * Reset for each comma event and set when the first (hasOne) or second (hasTwo) name is
     * already among the tags.
     */
    private boolean hasOne;
    private boolean hasTwo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = View.inflate(getContext(),R.layout.personal_data_view,null);
        // EventBus throws if a subscriber registers twice, and onCreateView runs again whenever
        // the view is recreated, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(v);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onDestroyView keeps the subscription across view
        // recreations for the fragment's whole life.
        EventBus.getDefault().unregister(this);
    }

    private void initView(View v) {
        tv_address = v.findViewById(R.id.tv_address);
        tv_job = v.findViewById(R.id.tv_job);
        tv_sign = v.findViewById(R.id.tv_sign);
        tv_consletation = v.findViewById(R.id.tv_constelation);
        recyclerView = v.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each grid cell gets a 15dp top offset and no side offsets, which separates the
                // rows vertically.
                outRect.set(0, DimenUtils.dp2px(15), 0, 0);
            }
        });
        tagsAdapter = new TagsAdapter(getContext());

    }

    /**
     * Precondition: onCreateView must already have run, since initData sets text on the bound
     * views and uses tagsAdapter.
     */
    public void setData(MainPageBean model, long anchorId) {
        this.model = model;
        this.anchorId = anchorId;
        initData();
    }

    /**
     * 接收EventBus传递的消息
     * @param event 事件的类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPersonalMessage(RefreshPersonalEvent event) {
        // With zero or one tag at load time, up to two names may be added. For example, tags ["a"]
        // and event "b,c" split into ["b","c"]; neither is present, so tags become ["a","b","c"].
        if (tagSize == 0 || tagSize == 1) {
            if (event.names.contains(",")) {
                String[] split = event.names.split(",");
                hasOne = false;
                hasTwo = false;
                for (int i = 0; i < tags.size(); i++) {
                    if(split[0].equals(tags.get(i))){
                        hasOne = true;
                    }
                }
                for (int i = 0; i < tags.size(); i++) {
                    if(split[1].equals(tags.get(i))){
                        hasTwo = true;
                    }
                }
                if(!hasOne){
                    tags.add(split[0]);
                }
                if(!hasTwo){
                    tags.add(split[1]);
                }
            } else {
                // For a single name, a duplicate returns early and the adapter is not touched.
                for (int i = 0; i < tags.size(); i++) {
                    if(tags.get(i).equals(event.names)){
                        return;
                    }
                }
                tags.add(event.names);
            }
            // The adapter gets the whole list again and redraws all items.
            tagsAdapter.setData(tags,anchorId);
            tagsAdapter.notifyDataSetChanged();;
        }else if (tagSize == 2){
            if (event.names.contains(",")) {
                String[] split = event.names.split(",");
                hasOne = false;
                hasTwo = false;
                for (int i = 0; i < tags.size(); i++) {
                    if(split[0].equals(tags.get(i))){
                        hasOne = true;
                    }
                }
                for (int i = 0; i < tags.size(); i++) {
                    if(split[1].equals(tags.get(i))){
                        hasTwo = true;
                    }
                }
                if(hasOne){
                    hasOne= true;
                }
                if(hasOne&&!hasTwo){
                    tags.add(split[1]);
                }
                if(!hasOne&&hasTwo){
                }
                if(!hasOne&&!hasTwo){
                    tags.add(split[0]);
                }
            } else {
                for (int i = 0; i < tags.size(); i++) {
                    if(tags.get(i).equals(event.names)){
                        return;
                    }
                }
                tags.add(event.names);
            }
            tagsAdapter.setData(tags,anchorId);
            tagsAdapter.notifyDataSetChanged();;
        } else if (tagSize >= 3){

        }

    }

    private void initData() {
        MainPageBean.DataBean data = model.getData();
        // The three parts are joined with no separator.
        tv_address.setText(data.getProvince() + data.getCity() + data.getDistrict());
        tv_consletation.setText(data.getConstellation());
        tv_sign.setText(data.getSignature());
        tv_job.setText(data.getJob());
        tags = data.getTags();
        // Sets the count that chooses the branch in refreshPersonalMessage.
        tagSize = tags.size();
        tagsAdapter.setData(tags, anchorId);
        recyclerView.setAdapter(tagsAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // tags stays null until setData has run. Otherwise the recount picks up names added by
        // events since the last load, which tightens the limit for later events.
        if (tags != null){
            tagSize = tags.size();
        }
    }
}
