/*
 * Renders every item of an Adapter as a child of the scroll view's single inner ViewGroup, and
 * rebuilds those children when the adapter reports a change. A DataSetObserver created at
 * construction is moved to whichever adapter is current; onChanged rebuilds the children and
 * onInvalidated removes them. The scroll view must already hold a ViewGroup as its first child
 * before setAdapter, onMeasure or setClicked runs.
 */
package com.li.newhuangjinbo.micvedio.word;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;

public class TCHorizontalScrollView
        extends HorizontalScrollView
{
    
    /**
     * Created once in initialize, so the same instance can be unregistered from the old adapter
     * and registered on the new one.
     */
    private DataSetObserver observer;
    private Adapter adapter;
    
    public TCHorizontalScrollView(Context context)
    {
        super(context);
        
        initialize();
    }
    
    public TCHorizontalScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        
        initialize();
    }
    
    public TCHorizontalScrollView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        
        initialize();
    }
    
    public void setAdapter(Adapter newAdapter)
    {
        // Detaches the observer from the previous adapter so its later changes no longer rebuild
        // this view.
        if (this.adapter != null)
        {
            this.adapter.unregisterDataSetObserver(this.observer);
        }
        
        this.adapter = newAdapter;
        this.adapter.registerDataSetObserver(observer);
        
        updateAdapter();
    }
    
    /**
     * Rebuilds from scratch: all children are removed and getView gets a null convertView for each
     * position, so no view is reused; an adapter of count 3 yields exactly three children.
     */
    private void updateAdapter()
    {
        ViewGroup container = (ViewGroup) this.getChildAt(0);
        container.removeAllViews();
        
        for (int i = 0; i < adapter.getCount(); i++)
        {
            container.addView(adapter.getView(i, null, container));
        }
    }
    
    void initialize()
    {
        observer = new DataSetObserver()
        {
            @Override
            public void onChanged()
            {
                super.onChanged();
                
                updateAdapter();
            }
            
            @Override
            public void onInvalidated()
            {
                super.onInvalidated();
                
                ViewGroup container = (ViewGroup) TCHorizontalScrollView.this.getChildAt(0);
                container.removeAllViews();
                
            }
        };
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            // Gives the inner container 30 pixels of start and end padding after measuring; the
            // relative form, available from API 17, swaps the sides in right-to-left layouts.
            getChildAt(0).setPaddingRelative(30, 0, 30, 0);
        }
        else
        {
            getChildAt(0).setPadding(30, 0, 30, 0);
        }
    }
    
    /**
     * The index counts children of the inner container, which match adapter positions after a
     * rebuild; it must lie between 0 and the child count minus 1.
     */
    public void setClicked(int clicked)
    {
        ViewGroup container = (ViewGroup) this.getChildAt(0);
        container.getChildAt(clicked).performClick();
    }
}
