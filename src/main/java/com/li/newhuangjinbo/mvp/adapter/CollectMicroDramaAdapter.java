/*
 * Binds a list of collected micro-drama items to RecyclerView rows, each with its own IjkVideoView
 * player, a like toggle, a collect toggle and a row click that opens the detail screen. Binding
 * copies each item's follow flag, like status and counts into the row's views. The like and
 * collect clicks show a loading dialog and call an ApiService endpoint; on success they update
 * that row's views and the item in place, and on failure they only dismiss the dialog. A row click
 * records currentPosition, which changeSaveState and changeClickState later act on. Player
 * fullscreen changes go out as EventBus events, and the start of playback is reported through
 * OnVedioPlayListner.
 */
package com.li.newhuangjinbo.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.live.mvp.model.AddFollowBean;
import com.li.newhuangjinbo.mime.service.entity.MicVedioBean;
import com.li.newhuangjinbo.mvp.CustomDialog;
import com.li.newhuangjinbo.mvp.MyJiaoZiStander;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.event.ActMicroDramaEvent;
import com.li.newhuangjinbo.mvp.event.ClearStateBar;
import com.li.newhuangjinbo.mvp.event.RealeasePlayer;
import com.li.newhuangjinbo.mvp.event.SetFullScreen;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.mvp.ui.activity.ActMicroDramaDetail;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.qiniu.utils.ToastUtils;
import com.li.newhuangjinbo.util.ImageLoader;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.widget.MySmallTagView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectMicroDramaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	/**
	 * Replaced wholesale by setData, which stores the caller's list reference; getItemCount treats
	 * null as empty.
	 */
	List<MicVedioBean.DataBean> list = new ArrayList<>();
	Context mContext;
	/**
	 * Holds only the most recently shown dialog, because showCustomDiaolog creates a new one on
	 * every call, so dismissCustomDialog can reach only that latest one.
	 */
	private CustomDialog customDialog;
	/**
	 * Index of the last clicked row. It starts at 0, so calling changeSaveState or
	 * changeClickState before any row click acts on the first item.
	 */
	private int currentPosition = 0;
	/**
	 * Passed in through setData and forwarded as the "tag" extra when a row opens the detail
	 * screen; it stays -1 until setData runs.
	 */
	private int fragmentTag = -1;

	public CollectMicroDramaAdapter(Context context)
	{
		mContext = context;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(mContext).inflate(R.layout.micro_drama_item, parent, false);
		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
	{
		// The cast holds because onCreateViewHolder only ever creates MyViewHolder.
		final MyViewHolder viewHolder = (MyViewHolder) holder;
		final MicVedioBean.DataBean listBean = list.get(position);

		ImageLoader.loadCircleImage(listBean.getHeadImage(), viewHolder.iv_portrait);
		viewHolder.tv_time.setText(listBean.creattime);

		// The follow flag decides the collect label. The collect click later compares this label
		// text with "收藏" to choose save or cancel, so these texts and that check must stay
		// identical.
		if (listBean.follow)
		{
			Log.e("https", "收藏状态");
			viewHolder.tv_lastsave.setText("已收藏");
			viewHolder.iv_save.setVisibility(View.INVISIBLE);
		}
		else
		{
			Log.e("https", "然而并没有收藏");
			viewHolder.tv_lastsave.setText("收藏");
			viewHolder.iv_save.setVisibility(View.VISIBLE);
		}
		viewHolder.tv_zanCount.setText(UiUtils.setPlayOrViewTimes(listBean.getClickNum()));
		viewHolder.tv_userName.setText(listBean.getUserName());
		// Appending "" turns the count into text before it is shown.
		viewHolder.tv_commentCount.setText(listBean.getCommentNum() + "");
		viewHolder.tv_seeNumber.setText(UiUtils.setPlayOrViewTimes(listBean.getPlayTimes()) + "人观看");
		viewHolder.tv_des.setText(listBean.getDramaName());
		String dramaName = listBean.getDramaName();

		viewHolder.ijkVideoView.setTitle(dramaName);

		// Each holder reuses the single PlayerConfig built when it was created.
		viewHolder.ijkVideoView.setPlayerConfig(viewHolder.mPlayerConfig);

		// Rows with a non-empty URL set it on the player; other rows clear any URL left from a previous bind.
		if (!TextUtils.isEmpty(listBean.getDramaUrl()))
		{
			viewHolder.ijkVideoView.setUrl(listBean.getDramaUrl());
		}
		else
		{
			viewHolder.ijkVideoView.setUrl(null);
		}

		// A fresh controller is attached on every bind and replaces the one on the reused player;
		// the cover image is loaded into this controller's thumb.
		StandardVideoController controller = new StandardVideoController(mContext);
		viewHolder.ijkVideoView.setVideoController(controller);

		GlideApp.with(mContext)
				.load(listBean.getCover())
				.placeholder(R.drawable.hjb_bg).into(controller.getThumb());

		// Entering fullscreen posts ClearStateBar and leaving it posts SetFullScreen.
		viewHolder.ijkVideoView.setStopFullScreenListner(new IjkVideoView.StopFullScreenListener()
		{
			@Override
			public void stopFullScreen()
			{
				EventBus.getDefault().post(new SetFullScreen());
			}

			@Override
			public void startFullScreen()
			{
				EventBus.getDefault().post(new ClearStateBar());
			}
		});

		// When the thumb is dismissed, the portrait is hidden and the item's dramaId and partId
		// are passed to playListner if one is set; showing the thumb again restores the portrait.
		controller.setThumbIsShowListener(new StandardVideoController.ThumbIsShowListener()
		{
			@Override
			public void show()
			{
				viewHolder.iv_portrait.setVisibility(View.VISIBLE);
			}

			@Override
			public void dissmiss()
			{
				viewHolder.iv_portrait.setVisibility(View.INVISIBLE);
				if (playListner != null)
				{
					playListner.OnVedioPlay(listBean.getDramaId(), listBean.partId);
				}
			}

			@Override
			public void playFinish()
			{

			}
		});


		viewHolder.iv_portrait.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
			}
		});

		// Chooses save or cancel from the label's current text rather than from listBean.follow,
		// so the decision follows whatever the last successful call wrote to the label.
		viewHolder.ll_save.setOnClickListener(new OnClickEvent(500)
		{
			@Override
			public void singleClick(View v)
			{
				showCustomDiaolog();
				if (viewHolder.tv_lastsave.getText().equals("收藏"))
				{
					Log.e("htt", "走收藏的接口");
					saveDrama(position, UiUtils.getToken(), UiUtils.getUserId(), listBean.getDramaId(), viewHolder, listBean);
				}
				else
				{
					cancleSaveDrama(position, UiUtils.getToken(), UiUtils.getUserId(), listBean.getDramaId(), viewHolder, listBean);

				}
			}
		});

		// Records this row as currentPosition, opens ActMicroDramaDetail with the drama id, part
		// number 1 and fragmentTag, then posts RealeasePlayer.
		holder.itemView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				currentPosition = position;
				Intent intent = new Intent(mContext, ActMicroDramaDetail.class);
				intent.putExtra("dramaid", listBean.getDramaId());
				intent.putExtra("partnum", 1);
				intent.putExtra("tag", fragmentTag);
				mContext.startActivity(intent);

				EventBus.getDefault().post(new RealeasePlayer());

			}
		});

		//点赞
		if (listBean.isClickStatus())
		{
			// Liked items show the clicklike icon and others show zan; the like click handlers
			// switch the icon again on success.
			viewHolder.iv_zan.setImageResource(R.drawable.clicklike);
		}
		else
		{
			viewHolder.iv_zan.setImageResource(R.drawable.zan);
		}

		// Unlike the collect toggle, this chooses add or cancel from listBean.isClickStatus, which
		// the API callbacks keep up to date.
		viewHolder.iv_zan.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				showCustomDiaolog();
				if (!listBean.isClickStatus())
				{
					clickZan(UiUtils.getToken(), UiUtils.getUserId(), listBean.getDramaId(), viewHolder, listBean);
				}
				else
				{
					cancleClickZan(UiUtils.getToken(), UiUtils.getUserId(), listBean.getDramaId(), viewHolder, listBean);
				}
			}
		});
	}

	@Override
	public int getItemCount()
	{
		// A null list, for example after setData(null, ...), shows no rows instead of throwing.
		if (list == null)
		{
			return 0;
		}
		return list.size();
	}


	/**
	 * Views are looked up once when the holder is created and reused on every bind; ll_save is the
	 * R.id.ll_zan view and tv_zanCount is the R.id.tv_comment_count view.
	 */
	class MyViewHolder extends RecyclerView.ViewHolder
	{
		ImageView iv_portrait;
		TextView tv_userName;
		ImageView iv_type;
		TextView tv_time, tv_des;
		TextView tv_seeNumber;
		TextView tv_zanCount, tv_commentCount;
		MySmallTagView smallTag, smallTagTwo;
		ImageView iv_zan;
		TextView tv_save;
		IjkVideoView ijkVideoView;
		LinearLayout ll_save;
		ImageView iv_save;
		TextView tv_lastsave;
		/**
		 * Built once per holder with caching, auto-rotate and registration in the player manager
		 * turned on.
		 */
		private PlayerConfig mPlayerConfig = new PlayerConfig.Builder()
				.enableCache()
				.autoRotate()
				.addToPlayerManager()
				.build();

		public MyViewHolder(View view)
		{
			super(view);
			iv_portrait = (ImageView) view.findViewById(R.id.iv_portrait);
			tv_userName = (TextView) view.findViewById(R.id.tv_name);
			iv_type = (ImageView) view.findViewById(R.id.iv_type);
			tv_time = (TextView) view.findViewById(R.id.iv_time);
			tv_des = (TextView) view.findViewById(R.id.tv_des);
			tv_seeNumber = (TextView) view.findViewById(R.id.tv_see_number);
			tv_zanCount = (TextView) view.findViewById(R.id.tv_comment_count);
			tv_commentCount = (TextView) view.findViewById(R.id.iv_comment);
			smallTag = (MySmallTagView) view.findViewById(R.id.tags);
			smallTagTwo = (MySmallTagView) view.findViewById(R.id.tags_two);
			iv_zan = (ImageView) view.findViewById(R.id.iv_zan);
			tv_save = (TextView) view.findViewById(R.id.tv_save);
			ijkVideoView = (IjkVideoView) view.findViewById(R.id.player);
			ll_save = (LinearLayout) view.findViewById(R.id.ll_zan);
			iv_save = (ImageView) view.findViewById(R.id.iv_save);
			tv_lastsave = (TextView) view.findViewById(R.id.tv_lastsave);

		}
	}

	/**
	 * Marks every item as followed, so all rows start with the "已收藏" label. It does not call
	 * notifyDataSetChanged, so the caller must refresh the list afterwards.
	 */
	public void setData(List<MicVedioBean.DataBean> data, int fragmentTag)
	{
		list = data;
		this.fragmentTag = fragmentTag;
		for (MicVedioBean.DataBean bean : list)
		{
			bean.setFollow(true);
		}
	}

	/**
	 * On success, shows the liked icon, raises the count by one (9 becomes 10), shows the new
	 * count and marks the item liked. On a network error it only dismisses the dialog, and the
	 * item and row stay as they were.
	 */
	public void clickZan(String userToken, long userId, long clickId, MyViewHolder holder, MicVedioBean.DataBean listBean)
	{

		ApiClient.retrofit().create(ApiService.class).LoveDrama(userToken, userId, clickId)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiMyCallBack<BaseBean>()
				{
					@Override
					public void onSuccess(BaseBean drama)
					{
						holder.iv_zan.setImageResource(R.drawable.clicklike);
						int i = listBean.getClickNum() + 1;
						listBean.setClickNum(i);
						holder.tv_zanCount.setText(UiUtils.setPlayOrViewTimes(i));
						dismissCustomDialog();
						listBean.setClickStatus(true);
					}

					@Override
					public void onNetError(String msg)
					{
						dismissCustomDialog();
					}

					@Override
					public void onFinish()
					{
					}
				});
	}

	/**
	 * 取消点赞
	 */
	public void cancleClickZan(String userToken, long userId, long clickId, MyViewHolder holder, MicVedioBean.DataBean listBean)
	{
		// On success, shows the zan icon and lowers the count by one only when it is non-zero, so
		// 0 stays 0 while 5 becomes 4; the item is then marked not liked.
		ApiClient.retrofit().create(ApiService.class).LoveCancleDrama(userToken, userId, clickId)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiMyCallBack<BaseBean>()
				{
					@Override
					public void onSuccess(BaseBean drama)
					{
						holder.iv_zan.setImageResource(R.drawable.zan);
						if (listBean.getClickNum() != 0)
						{
							int i = listBean.getClickNum() - 1;
							listBean.setClickNum(i);
							holder.tv_zanCount.setText(UiUtils.setPlayOrViewTimes(i));
						}
						dismissCustomDialog();
						listBean.setClickStatus(false);
					}

					@Override
					public void onNetError(String msg)
					{
						dismissCustomDialog();
					}

					@Override
					public void onFinish()
					{

					}
				});
	}

	//添加或取消关注
	public void attentionOrCancleAttention(String atId, String userId, final boolean follow, final MyViewHolder holder)
	{
		ApiClient.retrofit().create(com.li.newhuangjinbo.live.api.ApiService.class)
				.addFollow(UiUtils.getToken(), userId, atId)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiCallback<AddFollowBean>()
				{
					@Override
					public void onSuccess(AddFollowBean addFollowBean)
					{
						dismissCustomDialog();
					}

					@Override
					public void OnError(String msg)
					{
						dismissCustomDialog();
					}

					@Override
					public void onFinish()
					{

					}

					@Override
					public void onNetError(String msg)
					{

					}
				});
	}

	/**
	 * Sends the token from UiUtils.getToken(). On success, switches the label to "已收藏", hides
	 * iv_save, posts ActMicroDramaEvent(position, true) and sets follow. A network error shows the
	 * message in a toast.
	 */
	public void saveDrama(final int position, String token, long userId, long dramaId, final MyViewHolder viewHolder, final MicVedioBean.DataBean listBean)
	{
		ApiClient.retrofit().create(ApiService.class).saveDrama(UiUtils.getToken(), userId, dramaId)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiMyCallBack<BaseBean>()
				{
					@Override
					public void onSuccess(BaseBean base)
					{
						dismissCustomDialog();
						viewHolder.tv_lastsave.setText("已收藏");
						viewHolder.iv_save.setVisibility(View.INVISIBLE);
						EventBus.getDefault().post(new ActMicroDramaEvent(position, true));
						listBean.setFollow(true);

					}

					@Override
					public void onNetError(String msg)
					{
						ToastUtils.s(GoldLivingApp.getContext(), msg);
						dismissCustomDialog();
					}

					@Override
					public void onFinish()
					{

					}
				});
	}

	/**
	 * Mirror of saveDrama: on success, restores the "收藏" label, shows iv_save again, posts
	 * ActMicroDramaEvent(position, false) and clears follow.
	 */
	public void cancleSaveDrama(final int position, String token, long userId, long drmaId, final MyViewHolder viewHolder, final MicVedioBean.DataBean listBean)
	{
		ApiClient.retrofit().create(ApiService.class).cancleSaveDrama(UiUtils.getToken(), userId, drmaId)
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiMyCallBack<BaseBean>()
				{
					@Override
					public void onSuccess(BaseBean base)
					{
						dismissCustomDialog();
						viewHolder.tv_lastsave.setText("收藏");
						viewHolder.iv_save.setVisibility(View.VISIBLE);
						EventBus.getDefault().post(new ActMicroDramaEvent(position, false));
						listBean.setFollow(false);
					}

					@Override
					public void onNetError(String msg)
					{
						ToastUtils.s(GoldLivingApp.getContext(), msg);
						dismissCustomDialog();
					}

					@Override
					public void onFinish()
					{

					}
				});
	}


	/**
	 * Creates a new dialog with the loaddialog style on every call and overwrites the stored
	 * reference.
	 */
	public void showCustomDiaolog()
	{
		customDialog = new CustomDialog(mContext, R.style.loaddialog);
		customDialog.show();
	}

	public void dismissCustomDialog()
	{
		// The checks make this a no-op when no dialog was ever shown or the current one is already
		// closed.
		if (customDialog != null && customDialog.isShowing())
		{
			customDialog.dismiss();
		}
	}

	/**
	 * Sets follow on the item at currentPosition and redraws every row, so that row's collect
	 * label matches the new state.
	 */
	public void changeSaveState(boolean save)
	{
		if (save)
		{
			list.get(currentPosition).setFollow(true);
		}
		else
		{
			list.get(currentPosition).setFollow(false);
		}
		notifyDataSetChanged();
	}

	/**
	 * Adjusts the item at currentPosition the same way the like callbacks do: adding a like adds
	 * one to the count, and removing one subtracts one but never goes below 0. All rows are then
	 * redrawn.
	 */
	public void changeClickState(boolean zan)
	{
		if (zan)
		{
			MicVedioBean.DataBean dataBean = list.get(currentPosition);
			dataBean.setClickNum(dataBean.getClickNum() + 1);
			dataBean.setClickStatus(true);
		}
		else
		{
			MicVedioBean.DataBean dataBean = list.get(currentPosition);
			if (dataBean.getClickNum() != 0)
			{
				dataBean.setClickNum(dataBean.getClickNum() - 1);
			}
			dataBean.setClickStatus(false);
			Log.e("htt", "取消点赞了");
		}
		notifyDataSetChanged();
	}

	StartOrPauseListner listner;

	public void setStartOrPauseListner(StartOrPauseListner listner)
	{
		this.listner = listner;
	}

	public interface StartOrPauseListner
	{
		void start(MyJiaoZiStander IjkVideoView);

	}

	/**
	 * May stay null; the thumb dismiss callback checks for null before calling it.
	 */
	OnVedioPlayListner playListner;

	public void setOnVedioPlayListner(OnVedioPlayListner listner)
	{
		this.playListner = listner;
	}

	public interface OnVedioPlayListner
	{
		/**
		 * Called with the item's dramaId and partId when that row's thumb is dismissed.
		 */
		void OnVedioPlay(int dramaId, int partId);
	}
}
