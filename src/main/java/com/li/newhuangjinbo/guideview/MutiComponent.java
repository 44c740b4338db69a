package com.li.newhuangjinbo.guideview;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blog.www.guideview.Component;
import com.li.newhuangjinbo.R;

public class MutiComponent implements Component {


    @Override
    public View getView(LayoutInflater inflater) {
        // A new layout is built on every getView call, so no state is shared between calls.
        LinearLayout ll = new LinearLayout(inflater.getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        ll.setOrientation(LinearLayout.VERTICAL); // LinearLayout为垂直方向布局
        ll.setLayoutParams(lp);

        // 第一类提示
        ImageView iv1 = new ImageView(inflater.getContext());
        iv1.setImageResource(R.drawable.guideview_02);
        ll.removeAllViews();
        ll.addView(iv1);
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
        // ANCHOR_TOP places the view above the highlighted target.
        return Component.ANCHOR_TOP;
    }
    @Override
    public int getFitPosition() {
        // FIT_START aligns the view with the start edge of the target.
        return Component.FIT_START;
    }


    @Override
    public int getXOffset() {
        // Negative offset moves the image opposite to the positive x direction from where anchor
        // and fit would put it.
        return -140;
    }


    @Override
    public int getYOffset() {
        return -200;
    }
}
