/*
 * A background-music picker. It requests storage access, loads music categories through
 * MusicSelectPresenter, shows them in a grid and, for the chosen category, puts a MusicFragment
 * built from all category ids plus the selected index into R.id.container. A track picked in the
 * fragment (via SendMessageValue) or on the search screen (via MusicHistoryEvent) is returned to
 * the caller as an RESULT_OK intent, and the activity finishes. Leaving by back posts
 * StopMusic(0), and the "all"/"shouqi" toggles switch the grid between a two-row height and full
 * height.
 */
package com.li.newhuangjinbo.micvedio.music;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.micvedio.bean.MusicHistoryEvent;
import com.li.newhuangjinbo.micvedio.bean.MusicTypeBean;
import com.li.newhuangjinbo.micvedio.presenter.MusicSelectPresenter;
import com.li.newhuangjinbo.micvedio.view.IMusicSelectView;
import com.li.newhuangjinbo.mvp.event.FinishActivity;
import com.li.newhuangjinbo.mvp.event.StopMusic;
import com.li.newhuangjinbo.util.OnClickEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MusicFragment reports a chosen track through the CallBackValue interface, which this class
 * implements with SendMessageValue.
 */
public class MusicSelectActivity extends MvpBaseActivityNoToolbar implements MusicFragment.CallBackValue {
  private GridViewAdapter mAdapter;
  @BindView(R.id.shouqi)
  RelativeLayout shouqi;
  @BindView(R.id.all)
  RelativeLayout all;
  @BindView(R.id.gridview)
  GridView gridView;
  @BindView(R.id.rl_back)
  RelativeLayout rlBack;
  @BindView(R.id.iv_store_che)
  ImageView ivStoreChe;
  /**
   * Null until the first successful category load, and indexed by grid position.
   */
  private List<MusicTypeBean.DataBean> datatype;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.rl_search)
  RelativeLayout rl_search;
  private MusicFragment musicFragment;
  private int musicCode = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    MusicSelectActivity.this.setContentView(R.layout.activity_music_select);
    // Permission requests are asynchronous, so setup continues while the dialog is shown.
    verifyStoragePermissions();
    ButterKnife.bind(this);
    musicCode = getIntent().getIntExtra("code",0);
    EventBus.getDefault().register(this);
    //返回
    rlBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Posting StopMusic(0) before closing tells subscribers to stop playback.
        EventBus.getDefault().post(new StopMusic(0));
        finish();
      }
    });
    rl_search.setOnClickListener(new OnClickEvent(500) {
      @Override
      public void singleClick(View v) {
        Intent intent = new Intent(mContext, MusicSearchHistoryActivity.class);
        // The code from the launching intent is forwarded so the search screens can pass it on.
        intent.putExtra("code",musicCode);
        MusicSelectActivity.this.startActivity(intent);
      }
    });
    all.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        shouqi.setVisibility(View.VISIBLE);
        all.setVisibility(View.GONE);
        // possition 1 makes setListViewHeightBasedOnChildren use the full grid height. The
        // "shouqi" handler sets 0 for the two-row height.
        possition = 1;
        setListViewHeightBasedOnChildren(gridView);
      }
    });
    shouqi.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        all.setVisibility(View.VISIBLE);
        shouqi.setVisibility(View.GONE);
        possition = 0;
        setListViewHeightBasedOnChildren(gridView);
      }
    });
    // Starts the category request. The grid and fragment appear only when it succeeds.
    initList();
  }

  /**
   * Read only by setListViewHeightBasedOnChildren: 0 means collapsed, any other value means
   * expanded.
   */
  int possition = 0;
  int selectorPosition = 0;
  MusicSelectPresenter musicSelectPresenter = new MusicSelectPresenter(this);
  /**
   * Filled in the same order as datatype, so one grid position indexes both the category and its
   * id here.
   */
  private List<Integer> contentList = new ArrayList<>();
  IMusicSelectView iMusicSelectView = new IMusicSelectView() {
    @Override
    public void onGetTypeSuccess(MusicTypeBean musicTypeBean) {
      // Only errCode 0 is handled. Other codes, and onError, leave the screen without a grid or a
      // list.
      if (musicTypeBean.getErrCode() == 0) {
        datatype = musicTypeBean.getData();

        for (int i = 0; i < datatype.size(); i++) {
          contentList.add(datatype.get(i).getTypeId());
        }
        initView();
        // The grid is set up even for zero categories, but a fragment is created only when at
        // least one category id exists.
        if (contentList.isEmpty()) {
          return;
        }
        try {
          FragmentTransaction transaction = MusicSelectActivity.this.getSupportFragmentManager().beginTransaction();
          // Index 0 selects the first category, shown under the fixed title 热门歌曲.
          musicFragment = new MusicFragment().newInstance(contentList, 0);
          transaction.replace(R.id.container, musicFragment);
          transaction.commit();
          title.setText("热门歌曲");
        } catch (Exception e) {

        }
      }
    }


    @Override
    public void onError(String err) {

    }
  };

  private void initView() {

    gridView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // 拦截TouchMove事件
        return event.getAction() == MotionEvent.ACTION_MOVE;
      }
    });
    mAdapter = new GridViewAdapter(MusicSelectActivity.this, datatype);
    gridView.setAdapter(mAdapter);
    setListViewHeightBasedOnChildren(gridView);


    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mAdapter.changeState(position);
        selectorPosition = position;
        // Playback of the previous category's track is stopped before its fragment is replaced.
        EventBus.getDefault().post(new StopMusic(0));
        title.setText(datatype.get(position).getTypeName() + "歌曲");
        FragmentTransaction transaction = MusicSelectActivity.this.getSupportFragmentManager().beginTransaction();
        // Each tap builds a new fragment with the whole id list and the tapped index, replacing
        // the old one.
        musicFragment = new MusicFragment().newInstance(contentList, position);
        transaction.replace(R.id.container, musicFragment);
        transaction.commit();
      }
    });

  }

  public void initList() {
    // The presenter is started and given the view callback before the request, so the response has
    // a view to reach.
    musicSelectPresenter.onCreate();
    musicSelectPresenter.attachView(iMusicSelectView);
    musicSelectPresenter.getMusicType(token);

  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);

  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // super.onBackPressed() finishes the activity first, and StopMusic(0) is posted afterwards.
    EventBus.getDefault().post(new StopMusic(0));
  }

  @Override
  public BasePresenter creatPresenter() {
    return null;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void finishActivity(FinishActivity activity) {
    finish();
  }

  /** A track confirmed on the search screen is handed back like one picked here. */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSearchedMusic(MusicHistoryEvent event) {
    SendMessageValue(event.getId(), event.getMessage(), event.getImageUrl(), event.getName(), event.getDuration());
  }

  public void verifyStoragePermissions() {
    int readPermission = ContextCompat.checkSelfPermission(this,
            Manifest.permission.READ_EXTERNAL_STORAGE);
    // WRITE_EXTERNAL_STORAGE is checked only when read access is already granted, so a first
    // launch without either permission asks only for read.
    if (readPermission != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(
              this,
              new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
              0X59);
    } else {
      int permission = ContextCompat.checkSelfPermission(this,
              Manifest.permission.WRITE_EXTERNAL_STORAGE);

      if (permission != PackageManager.PERMISSION_GRANTED) {
        // We don't have permission so prompt the user
        ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                0X5A
        );
      }
    }
  }

  @Override
  public void SendMessageValue(long id, String path, String imageUrl, String name, long duration) {
    // The caller receives the track as the extras path, imageUrl, name, duration and id. finish()
    // then delivers the result.
    Intent intent = new Intent();
    intent.putExtra("path", path);
    intent.putExtra("imageUrl", imageUrl);
    intent.putExtra("name", name);
    intent.putExtra("duration", duration);
    intent.putExtra("id", id);
    setResult(RESULT_OK, intent);
    finish();
  }

  /**
   * Sets the grid's height by hand, assuming five columns. When no adapter is attached it returns
   * without changing anything.
   */
  public void setListViewHeightBasedOnChildren(GridView gridView) {
    // 获取listview的adapter
    ListAdapter listAdapter = gridView.getAdapter();
    if (listAdapter == null) {
      return;
    }

    // 总条目数
    int totalCount = listAdapter.getCount();
    int totalHeight = 0;

    // One pass per row of five items, each measuring item 0, so every row is assumed to be the
    // same height. With 12 categories, i is 0, 5 and 10, giving 3 rows and totalHeight of 3h.
    for (int i = 0; i < totalCount; i = i + 5) {
      View listItem = listAdapter.getView(0, null, gridView);
      // measure(0, 0) passes UNSPECIFIED for both dimensions, so the item reports its natural
      // size.
      listItem.measure(0,0);
      totalHeight += listItem.getMeasuredHeight();
      // 计算子项View 的宽高
    }


    ViewGroup.LayoutParams params = gridView.getLayoutParams();

    if (possition == 0) {


      // Both branches divide the total by the row count and double it, giving the height of two
      // rows. With 12 items and h = 100, that is 300 / 3 * 2 = 200. Math.max(1, …) avoids dividing
      // by zero when the adapter is empty, which gives 0. Fewer than five items still gives two
      // rows' height, 2h.
      params.height = params.height == 0 ? totalHeight / Math.max(1, (int) Math.ceil((double) totalCount / 5)) * 2 : totalHeight / Math.max(1, (int) Math.ceil((double) totalCount / 5)) * 2;
    } else {
      // The expanded height is every row measured above.
      params.height = params.height == 0 ? totalHeight : totalHeight;
    }
    ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);

    gridView.setLayoutParams(params);
  }
}
