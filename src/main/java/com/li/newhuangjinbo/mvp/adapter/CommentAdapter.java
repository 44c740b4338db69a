/*
 * Shows a fixed list of eight rows. Each row holds a nested vertical RecyclerView driven by its
 * own CommentInnerAdapter. Binding writes nothing, so each row's content comes entirely from the
 * layout and the inner adapter.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.widget.FullyManager2;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	Context mContext;

	public CommentAdapter(Context context)
	{
		mContext = context;
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// Inflating with a null parent means layout params declared on the item's root are not
		// resolved against the RecyclerView.
		View view = LayoutInflater.from(mContext).inflate(R.layout.comment_item,null);
		return new MyViewHodler(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder,int position)
	{
		MyViewHodler hodler = (MyViewHodler) holder;

	}

	@Override
	public int getItemCount()
	{
		// The row count is fixed at 8 and does not depend on any data.
		return 8;
	}

	class MyViewHodler extends RecyclerView.ViewHolder
	{
		RecyclerView recyclerView;
		public MyViewHodler(View view)
		{
			super(view);
			// The nested list is set up once per holder, not per bind, so each reused holder keeps
			// its own inner adapter.
			recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
			recyclerView.setLayoutManager(new FullyManager2(mContext,LinearLayoutManager.VERTICAL,false));
			CommentInnerAdapter adapter1 = new CommentInnerAdapter(mContext);
			recyclerView.setAdapter(adapter1);

			// Added in the constructor, so each inner list gets this decoration once. It gives
			// every inner item 6dp left, 15dp top, 15dp right and 0 bottom spacing, converted to
			// pixels by DimenUtils.dp2px.
			recyclerView.addItemDecoration(new RecyclerView.ItemDecoration()
			{
				@Override
				public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
				{
					super.getItemOffsets(outRect, view, parent, state);
					outRect.set(DimenUtils.dp2px(6),DimenUtils.dp2px(15),DimenUtils.dp2px(15),0);

				}
			});
		}
	}
}
