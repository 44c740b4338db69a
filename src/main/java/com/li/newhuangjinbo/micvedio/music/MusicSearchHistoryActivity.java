/*
 * A music search screen that keeps typed queries in the "musichistory" table, shows the stored
 * queries as a deduplicated, sorted list, and opens MusicSearchActivity with the query and the
 * incoming "code" extra. onResume calls query() to reload the table into the adapter; clear()
 * deletes every row and empties the list. Through EventBus it also stores queries carried by
 * SearchActor events and closes on FinishActivity. It registers in onCreate and unregisters in
 * onDestroy, so events arrive only while the activity exists.
 */
package com.li.newhuangjinbo.micvedio.music;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.mvp.CustomDialog;
import com.li.newhuangjinbo.mvp.event.FinishActivity;
import com.li.newhuangjinbo.mvp.event.SearchActor;
import com.li.newhuangjinbo.util.Utils;
import com.li.newhuangjinbo.util.database.DataBaseManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicSearchHistoryActivity extends MvpBaseActivityNoToolbar implements View.OnClickListener {
  @BindView(R.id.tv_back)
  TextView tvBack;
  @BindView(R.id.tv_search)
  TextView tvSearch;
  @BindView(R.id.et_search)
  EditText etSearch;
  @BindView(R.id.ll_search)
  LinearLayout llSearch;
  @BindView(R.id.iv_delete)
  ImageView ivDelete;
  @BindView(R.id.ll_contaner)
  LinearLayout flowLayout;
  @BindView(R.id.ll_history)
  LinearLayout llHistory;
  @BindView(R.id.activity_act_main_search)
  LinearLayout activityActMainSearch;
  private String nameOrId;
  private long pageSize;
  private long pageNum;
  CustomDialog customDialog;
  DataBaseManager dataBaseManager;
  private String dbName = "history2.db";
  SearchHistoryAdapter searchHistoryAdapter;
  @BindView(R.id.recy_search)
  RecyclerView recy_search;
  /**
   * Collects history strings across every query() call and is emptied only by clear(), so strings
   * already read are never reloaded twice.
   */
  private HashSet<String> hashSet = new HashSet<String>();
  /**
   * Taken from the launching intent and passed on unchanged to every MusicSearchActivity started
   * here. It stays 0 when the extra is missing.
   */
  private int musicCode = 0;

  /**
   * The same list instance is refilled by query() and handed to the adapter each time.
   */
  ArrayList<String> historyList = new ArrayList<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_music_search);
    ButterKnife.bind(this);
    EventBus.getDefault().register(this);
    dataBaseManager = new DataBaseManager(mContext);
    musicCode = getIntent().getIntExtra("code",0);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MusicSearchHistoryActivity.this);
    linearLayoutManager.setStackFromEnd(true); //列表首行显示

    // With reverseLayout the adapter's last entry is drawn at the top, so the alphabetically
    // greatest history string appears first.
    linearLayoutManager.setReverseLayout(true); //列表翻转
    recy_search.setLayoutManager(linearLayoutManager);
    searchHistoryAdapter = new SearchHistoryAdapter(this);
    searchHistoryAdapter.setItemClickListener(new SearchHistoryAdapter.OnItemClickListener() {
      @Override
      public void onItemClickListener(String content) {
        // Tapping a history entry searches with the stored string unchanged and keeps this screen
        // open, unlike the typed-query paths, which close it.
        Intent intent = new Intent(mContext, MusicSearchActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("code", musicCode);
        MusicSearchHistoryActivity.this.startActivity(intent);
      }
    });
    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        String content = etSearch.getText().toString();
        SearchActor actor = new SearchActor();
        actor.content = content.toString();


        // The keyboard is hidden on every editor action, including ones that do not start a
        // search.
        hintKbTwo();
        // IME actions usually deliver a null KeyEvent, so only IME_ACTION_SEND or a real Enter key
        // starts a search.
        if (actionId == EditorInfo.IME_ACTION_SEND ||
                (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
          if (!TextUtils.isEmpty(content.toString())) {
            ContentValues value = new ContentValues();
            value.put("history", content);
            // The raw text is stored, while the search screen receives the replaceSpc version.
            dataBaseManager.saveData("musichistory", value);
            String msg = Utils.replaceSpc(content.toString());
            Intent intent = new Intent(MusicSearchHistoryActivity.this, MusicSearchActivity.class);
            intent.putExtra("code", musicCode);
            intent.putExtra("content", msg);
            startActivity(intent);
            // Finishing here means returning from the search skips this screen, so the new history
            // row is shown only on the next visit.
            finish();
          } else {
            t("内容不能为空");
          }

        }
        // Returning false leaves the editor action unconsumed, so the framework's default handling
        // still runs.
        return false;
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    query();
  }

  @Override
  @OnClick({R.id.tv_back, R.id.iv_delete, R.id.tv_search})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_back:
        finish();
        break;
      case R.id.iv_delete:

        clear();
        break;
      case R.id.tv_search:

        String content = etSearch.getText().toString();
        hintKbTwo();
        SearchActor actor = new SearchActor();
        actor.content = content.toString();

        // An empty query from the search button is ignored without the toast the keyboard path
        // shows.
        if (!TextUtils.isEmpty(content.toString())) {
          ContentValues value = new ContentValues();
          value.put("history", content);
          dataBaseManager.saveData("musichistory", value);
          String msg = Utils.replaceSpc(content.toString());
          Intent intent = new Intent(MusicSearchHistoryActivity.this, MusicSearchActivity.class);
          intent.putExtra("code", musicCode);
          intent.putExtra("content", msg);
          startActivity(intent);
          finish();
        }
        break;

    }
  }

  public void clear() {
    // "_id>=?" with 0 matches every row whose id is not negative, which empties the table.
    String[] selectionArgs = new String[]{String.valueOf(0)};
    dataBaseManager.delete("musichistory", "_id>=?", selectionArgs);
    // Without clearing the set, the next query() would show the deleted entries again, because it
    // only adds to this set.
    hashSet.clear();
    // The adapter gets a fresh empty list. historyList keeps its old contents until query()
    // refills it.
    searchHistoryAdapter.setData(new ArrayList<String>());
    searchHistoryAdapter.notifyDataSetChanged();
  }

  public void query() {

    Cursor cursor =
            dataBaseManager.query("musichistory", null, null, null, null, null, null);

    // On an empty table moveToFirst() is false and the loop is skipped. The list is still rebuilt
    // from whatever the set already holds.
    if (cursor.moveToFirst()) {
      do {
        //遍历Cursor对象，取出数据
        String history = cursor.getString(cursor.getColumnIndex("history"));

        // Rows saved with the same text more than once show up as one entry.
        hashSet.add(history);

      } while (cursor.moveToNext());
    }
    cursor.close();
    // TreeSet orders by natural String order, so rows "b", "a", "b" become the list ["a", "b"].
    SortedSet<String> sortedSet = new TreeSet<String>(hashSet);
    Comparator comparator1 = sortedSet.comparator();

    Iterator iterator = sortedSet.iterator();

    // Cleared before the refill so each onResume does not append the whole history again.
    historyList.clear();
    while (iterator.hasNext()) {

      String contont = (String) iterator.next();
      historyList.add(contont);
    }
    searchHistoryAdapter.setData(historyList);
    // The adapter is set again on every resume so the RecyclerView shows the new list.
    recy_search.setAdapter(searchHistoryAdapter);

  }

  /**
   * Unlike the typed paths, this stores the replaceSpc form of the text, and empty or null content
   * is skipped.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void getSearch(SearchActor actor) {
    nameOrId = actor.content;
    if (!TextUtils.isEmpty(nameOrId)) {
      String content = Utils.replaceSpc(nameOrId);
      ContentValues value = new ContentValues();
      value.put("history", content);
      dataBaseManager.saveData("musichistory", value);
    }
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void finishActivity(FinishActivity activity) {
    finish();
  }

  @Override
  public BasePresenter creatPresenter() {
    // This screen has no presenter.
    return null;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void showCustomDiaolog() {
    // Each call makes a new dialog, and dismissCustomDialog only reaches the most recent one.
    customDialog = new CustomDialog(this, R.style.loaddialog);
    customDialog.show();
  }

  @Override
  public void dismissCustomDialog() {
    if (customDialog != null && customDialog.isShowing()) {
      customDialog.dismiss();
    }
  }

  /**
   * 隐藏键盘
   */
  private void hintKbTwo() {
    // The keyboard is hidden only when some view has focus and that view is attached to a window.
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm.isActive() && getCurrentFocus() != null) {
      if (getCurrentFocus().getWindowToken() != null) {
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
      }
    }
  }


}
