/*
 * Shows a list of search-history strings in a RecyclerView and passes the tapped string to a
 * registered listener. setData must run before the list is laid out, because getItemCount and
 * onBindViewHolder read the list directly. setItemClickListener must run before any row is tapped.
 * Each row inflates the history item layout, and its holder caches the text view and the clickable
 * outer layout.
 */
package com.li.newhuangjinbo.micvedio.music;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.li.newhuangjinbo.R;

import java.util.ArrayList;

public class SearchHistoryAdapter extends RecyclerView.Adapter{
    private final Context mContext;
    private ArrayList<String> data;
    OnItemClickListener onItemClickListener;

    public SearchHistoryAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the item root is inflated without the RecyclerView's layout params.
        final View itemview = LayoutInflater.from(mContext).inflate(R.layout.item_search_history, null, false);
        return new SearchHistoryHolder(itemview);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SearchHistoryHolder searchHistoryHolder = (SearchHistoryHolder) holder;
        final String nameOrId = data.get(position);
        // String concatenation turns a null entry into the text null instead of passing null to
        // setText.
        searchHistoryHolder.tvContext.setText(""+nameOrId);
        searchHistoryHolder.ll_history_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the click happens, not when the row is bound, so
                // a listener set after binding still applies; one must be set before any tap.
                onItemClickListener.onItemClickListener(nameOrId);
            }
        });
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    public class SearchHistoryHolder extends RecyclerView.ViewHolder{
    private TextView tvContext ;

    LinearLayout ll_history_all;
        public SearchHistoryHolder(View view) {
            super(view);
            tvContext=(TextView)view.findViewById(R.id.tv_context);
            ll_history_all=(LinearLayout) view.findViewById(R.id.ll_history_all);
        }
    }
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The list is stored by reference, and this method does not notify the RecyclerView of the
     * change.
     */
    public void setData(ArrayList<String> data) {
        this.data = data;
    }

    public interface OnItemClickListener{
        void onItemClickListener(String nameOrId);
    }
}
