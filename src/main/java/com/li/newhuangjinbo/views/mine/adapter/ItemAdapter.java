/*
 * Shows a list of maps as single-line rows. Each row shows the map's "name" value as text.
 */
package com.li.newhuangjinbo.views.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.li.newhuangjinbo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.MicTvViewHolder> {
	List<Map<String, Object>> datas = new ArrayList<>();

	@Override
	public MicTvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter, parent, false);
		return new MicTvViewHolder(inflate);
	}

	@Override
	public void onBindViewHolder(MicTvViewHolder holder, int position) {
		Map<String, Object> stringMap = datas.get(position);
		// Each map needs a non-null "name" entry; a missing one makes toString throw
		// NullPointerException.
		holder.adapter_name.setText(stringMap.get("name").toString());
	}

	public void setDatas(List<Map<String, Object>> data) {
		// Appends to the existing rows and never replaces them. The adapter is not notified, so
		// callers must notify it for the list to redraw.
		this.datas.addAll(data);
	}

	@Override
	public int getItemCount() {
		return datas.size();
	}

	class MicTvViewHolder extends RecyclerView.ViewHolder {
		TextView adapter_name;

		public MicTvViewHolder(View itemView) {
			super(itemView);
			adapter_name = (TextView) itemView.findViewById(R.id.adapter_name);
		}
	}
}
