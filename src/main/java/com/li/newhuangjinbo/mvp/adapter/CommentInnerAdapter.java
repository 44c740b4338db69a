/*
 * Fills a fixed four-row list in which every row's CommentTextView shows the same hardcoded
 * comment text and the same pair of names.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.CommentTextView;

public class CommentInnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	Context mContext;

	public CommentInnerAdapter(Context context)
	{
		mContext = context;
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// Inflating with a null parent means layout params declared on the item's root are not
		// resolved against the RecyclerView.
		View view = LayoutInflater.from(mContext).inflate(R.layout.comment_inner_item,null);
		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder,int position)
	{
		MyViewHolder holder1 = (MyViewHolder) holder;
		// position is ignored, so every row gets identical text and the same two-argument setName
		// call.
		holder1.tv_comment.setText("慌慌张张，匆匆忙忙，为什么生活总是这样");
		holder1.tv_comment.setName("妖艳女子","逗比女神");

	}

	@Override
	public int getItemCount()
	{
		// The row count is fixed at 4 and does not depend on any data.
		return 4;
	}

	class MyViewHolder extends RecyclerView.ViewHolder
	{
		CommentTextView tv_comment;
		public MyViewHolder(View view)
		{
			super(view);
			tv_comment= (CommentTextView) view.findViewById(R.id.tv_commemt);
		}
	}
}
