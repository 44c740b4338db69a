/*
 * Keeps one shared sliding menu, created lazily by getInstance from the application context
 * through the private constructor. The public constructors build separate instances that never
 * reach the static field.
 */
package com.li.newhuangjinbo.mvp.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SingleSlidingMenu extends SlidingMenu {
    private SingleSlidingMenu(Context context) {
        super(context);
    }

    private static SingleSlidingMenu menu;
    public SingleSlidingMenu(Activity activity, int slideStyle) {
        super(activity, slideStyle);
    }

    public SingleSlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleSlidingMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The context is used only on the first call. Later calls return the cached menu whatever
     * context they pass.
     */
    public static SingleSlidingMenu getInstance(Context context){
        if(menu==null){
            menu=new SingleSlidingMenu(context.getApplicationContext());
        }
        return menu;
    }
}
