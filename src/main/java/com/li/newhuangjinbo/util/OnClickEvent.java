package com.li.newhuangjinbo.util;

import android.util.Log;
import android.view.View;

public abstract  class OnClickEvent implements View.OnClickListener {
    /**
     * lastTime is static, so one debounce window is shared by every instance. A click on any
     * button blocks clicks on the others.
     */
    private static long lastTime;
    private long delay;

    public OnClickEvent(long delay){
        this.delay=delay;

    }

    @Override
    public void onClick(View v) {
        if (onMoreClick(v)) {
            return;
        } else {
            singleClick(v);
        }
    }

    public boolean onMoreClick(View v) {
        long currentTime = System.currentTimeMillis() - lastTime;
        Log.i("time","onMoreClick: "+currentTime+"System:"+System.currentTimeMillis()+"lastTime:"+lastTime);
        boolean isEvent = currentTime < delay;
        // lastTime is updated only for accepted clicks, so with delay 500, taps at 0, 300 and 700
        // ms keep the first and the last.
        if (!isEvent) {
            lastTime = System.currentTimeMillis();
        }
        return isEvent;
    }

    public abstract void singleClick(View v) ;
}
