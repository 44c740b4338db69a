package com.li.newhuangjinbo.guideview;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.blog.www.guideview.Component;
import com.li.newhuangjinbo.R;

public class SimpleComponent implements Component {


    @Override
    public View getView(LayoutInflater inflater) {
        // The cast requires the root element of layer_frends to be a LinearLayout; any other root
        // type throws ClassCastException here.
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.layer_frends,null);
        //setOnclick
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        return ll;
    }


    @Override
    public int getAnchor() {
        return Component.ANCHOR_RIGHT;
    }
    @Override
    public int getFitPosition() {
        return Component.FIT_END;
    }


    @Override
    public int getXOffset() {
        // Zero offsets leave the position exactly where ANCHOR_RIGHT and FIT_END place it.
        return 0;
    }


    @Override
    public int getYOffset() {
        return 0;
    }
}
