/*
 * Shows a fixed eight rows of the item_dialog_shop layout. Binding sets nothing and no data list
 * exists, so every row shows only the layout's static content.
 */
package com.li.newhuangjinbo.mime.service.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.li.newhuangjinbo.R;

public class DialogShopCartAdapter extends RecyclerView.Adapter{
    private final Context mcontext;

    public DialogShopCartAdapter(Context context){
        this.mcontext = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_dialog_shop,parent,false);
        return new DialogShopCartHolder(view);
    }

    /**
     * Left empty, so a recycled row keeps whatever the inflated layout already holds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    class DialogShopCartHolder extends RecyclerView.ViewHolder {
        public DialogShopCartHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // The count is the constant 8, whatever the context or data.
        return 8;
    }
}
