/*
 * Fills a ListView-style BaseAdapter with receiving addresses, one row each with name, phone, full
 * address and a default marker, plus edit, delete and set-default buttons. The list arrives
 * through setData and must be set before getCount is asked, since getCount reads its size. getView
 * reuses each row's ViewHolder through the view tag and writes the texts and icon. It wires the
 * three buttons to the listeners given through setOdefalutListener, setOnEditListener and
 * setDelterListener, which must all be set before a tap. Delete also removes the entry from the
 * held list and redraws.
 */
package com.li.newhuangjinbo.mime.service.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mime.service.entity.MyReceiveAddressBean;

import java.util.List;

public class ReceivedAddressListAdapter extends BaseAdapter {

    /**
     * Held by reference, so the delete handler's remove also changes the caller's list.
     */
    List<MyReceiveAddressBean.DataBean> receiverAddresses;
    private final Context mContext;

    /**
     * Position of the last set-default tap; the edit tap stores its own position in editItem.
     */
    private int clickItme;
    OnDefalutListener onDefalutListener;
    private int editItem;
    OnEditListener onEditListener;
    /**
     * The holder of the row most recently filled in getView, shared by the whole adapter rather
     * than kept per row.
     */
    ViewHolder holder;
    OndeletePublishListener ondeletePublishListener;
    boolean isOpen;

    public ReceivedAddressListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<MyReceiveAddressBean.DataBean> receiverAddresses) {
        this.receiverAddresses = receiverAddresses;
    }

    @Override
    public int getCount() {
        return receiverAddresses.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated and its holder stored as the tag. A recycled row gets its holder
        // back from that tag, which skips the view lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_received_address_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvItemReceivedAddressListName.setText(receiverAddresses.get(position).getReceiver());
        // The shown address joins the area string and the detail address with no separator between
        // them.
        holder.tvItemReceivedAddressListAddress.setText(receiverAddresses.get(position).getAddressStr() + receiverAddresses.get(position).getAddress());
        holder.tvItemReceivedAddressListPhone.setText(receiverAddresses.get(position).getReceiverMobile());
        // Listeners are set anew on every bind, so a recycled row's buttons report the position it
        // was last bound to.
        holder.llItemReceivedAddressListDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItme = position;
                onDefalutListener.onDefalutListener(clickItme, receiverAddresses.get(clickItme).getId());
            }
        });
        holder.llItemReceivedAddressListEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editItem = position;
                // The whole list is passed along with the index, so the listener picks the entry
                // itself.
                onEditListener.onEditListener(editItem, receiverAddresses);
            }
        });

        holder.llItemReceivedAddressListDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the id before the entry is removed. After removal,
                // notifyDataSetChanged redraws the rows, each with its shifted position.
                ondeletePublishListener.ondeleteListener(position, receiverAddresses.get(position).getId());
                receiverAddresses.remove(position);
                notifyDataSetChanged();
            }
        });

        // This first text is overwritten by the branch below. Only "NO" gets the grey text and the
        // sureno icon; any other value, "YES" included, gets the purple text, the sure icon and
        // the default label.
        holder.tvItemReceivedAddressListState.setText(receiverAddresses.get(position).getIsDefault().equals("YES") ? "默认地址" : "设为默认");
        if (receiverAddresses.get(position).getIsDefault().equals("NO")) {
            holder.ivDefaultImg.setBackgroundDrawable(GoldLivingApp.getContext().getResources().getDrawable(R.drawable.sureno));
            holder.tvItemReceivedAddressListState.setTextColor(Color.parseColor("#333333"));
            holder.tvItemReceivedAddressListState.setText("设为默认");
        } else {
            holder.ivDefaultImg.setBackgroundDrawable(GoldLivingApp.getContext().getResources().getDrawable(R.drawable.sure));
            holder.tvItemReceivedAddressListState.setTextColor(Color.parseColor("#9B42FF"));
            holder.tvItemReceivedAddressListState.setText("默认地址");
        }
        return convertView;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, through the binding class that
     * looks up each annotated id.
     */
    static class ViewHolder {
        @BindView(R.id.tv_item_received_address_list_name)
        TextView tvItemReceivedAddressListName;
        @BindView(R.id.tv_item_received_address_list_phone)
        TextView tvItemReceivedAddressListPhone;
        @BindView(R.id.tv_item_received_address_list_address)
        TextView tvItemReceivedAddressListAddress;
        @BindView(R.id.tv_item_received_address_list_state)
        TextView tvItemReceivedAddressListState;
        @BindView(R.id.ll_item_received_address_list_edit)
        LinearLayout llItemReceivedAddressListEdit;
        @BindView(R.id.ll_item_received_address_list_delete)
        LinearLayout llItemReceivedAddressListDelete;
        @BindView(R.id.ll_item_received_address_list_default)
        LinearLayout llItemReceivedAddressListDefault;
        @BindView(R.id.iv_item_received_address_list_default_img)
        ImageView ivDefaultImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public void setDelterListener(OndeletePublishListener ondeletePublishListener) {
        this.ondeletePublishListener = ondeletePublishListener;
    }

    public interface OndeletePublishListener {
        void ondeleteListener(int position, long id);
    }

    public void setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    public interface OnEditListener {
        void onEditListener(int item, List<MyReceiveAddressBean.DataBean> receiverAddresses);
    }

    public void setOdefalutListener(OnDefalutListener onDefalutListener) {
        this.onDefalutListener = onDefalutListener;
    }

    public interface OnDefalutListener {
        /**
         * i is the tapped row's position and id is the entry's id from getId.
         */
        void onDefalutListener(int i, int id);
    }

}
