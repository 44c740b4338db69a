// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview.XRecyclerView): a RecyclerView that shows header views
// above its adapter's rows and, once told there is no more data, a closing "no more" row. It has no pull to refresh:
// the app turns that off wherever it uses this view.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {
    private static final int HEADER_TYPE = 100000;
    private static final int FOOTER_TYPE = 200000;
    private final List<View> headers = new ArrayList<>();
    private boolean noMore;
    private Wrapper wrapper;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View view) {
        headers.add(view);
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }

    /**
     * The body is empty and the flag is ignored, because this stub has no refresh header. In
     * XRecyclerView, this flag turns pull to refresh on or off.
     */
    public void setPullRefreshEnabled(boolean enabled) {
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapper = adapter == null ? null : new Wrapper(adapter);
        super.setAdapter(wrapper);
        spanHeaders();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        spanHeaders();
    }

    /** In a grid, the header and footer rows take the full width. */
    private void spanHeaders() {
        if (!(getLayoutManager() instanceof GridLayoutManager) || wrapper == null) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
        final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int row = position - headers.size();
                return wrapper.isItem(position) ? inner.getSpanSize(row) : grid.getSpanCount();
            }
        });
    }

    private class Wrapper extends Adapter<ViewHolder> {
        final Adapter inner;

        Wrapper(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        boolean isItem(int position) {
            return position >= headers.size() && position < headers.size() + inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return headers.size() + inner.getItemCount() + (noMore ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                return HEADER_TYPE + position;
            }
            return isItem(position) ? inner.getItemViewType(position - headers.size()) : FOOTER_TYPE;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + headers.size()) {
                View header = headers.get(viewType - HEADER_TYPE);
                if (header.getParent() instanceof ViewGroup) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                // A header inflated with no parent has no layout params; it spans the list's width.
                FrameLayout box = new FrameLayout(parent.getContext());
                box.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                box.addView(header);
                return new ViewHolder(box) { };
            }
            if (viewType == FOOTER_TYPE) {
                TextView footer = new TextView(parent.getContext());
                footer.setText("没有更多了");
                footer.setGravity(Gravity.CENTER);
                footer.setPadding(0, 24, 0, 24);
                footer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new ViewHolder(footer) { };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (isItem(position)) {
                inner.onBindViewHolder(holder, position - headers.size());
            }
        }
    }
}
