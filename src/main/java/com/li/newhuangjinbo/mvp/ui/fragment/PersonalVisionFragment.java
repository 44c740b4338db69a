/*
 * Shows three image entries (live, vision and drama), each of which starts its own activity with
 * the current anchorId as an int extra. setData stores the id and hides the live entry when type
 * is "liveRoom". Because it touches iv_live, setData must run after onCreateView. The live screen
 * receives the id under the key "id", while the other two receive it under "achorid", so each
 * receiving activity must read its own key.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.ui.activity.ActPersonalDrama;
import com.li.newhuangjinbo.mvp.ui.activity.ActPersonalLive;
import com.li.newhuangjinbo.mvp.ui.activity.ActPersonalVision;

public class PersonalVisionFragment extends Fragment {
    private ImageView iv_live;
    /**
     * Stays 0 until setData is called, so a tap before then sends 0. The listeners read the field
     * at tap time, so a later setData still takes effect.
     */
    private int anchorId = 0;
    private int type = 0;

    private void init() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(),R.layout.personal_vision,null);
        iv_live = view.findViewById(R.id.iv_live);
        ImageView iv_vision = view.findViewById(R.id.iv_vision);
        ImageView iv_drama = view.findViewById(R.id.iv_drama);
        iv_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("htt","dian ji le zhi bo");
                // getContext() is used to start the live screen; the other two entries call the
                // fragment's own startActivity.
                Intent intent = new Intent(getContext(), ActPersonalLive.class);
                intent.putExtra("id",anchorId);
                getContext().startActivity(intent);
            }
        });
        iv_vision.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("htt","dian ji le wei shi");
                Intent intent = new Intent(getContext(),ActPersonalVision.class);
                intent.putExtra("achorid",anchorId);
                startActivity(intent);
            }
        });
        iv_drama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ActPersonalDrama.class);
                intent.putExtra("achorid",anchorId);
                startActivity(intent);
            }
        });
        return view;
    }

    /**
     * type must not be null, because equals is called on it. The match is exact and
     * case-sensitive, and any other value leaves the live entry visible.
     */
    public void setData(int anchorId,String type) {
        this.anchorId = anchorId;
        if (type.equals("liveRoom")){
            iv_live.setVisibility(View.GONE);
        }
    }
}
