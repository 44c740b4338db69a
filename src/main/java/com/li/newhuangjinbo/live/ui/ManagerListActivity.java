/*
 * Lists the administrators for the logged-in user and removes one on request. setData reads token
 * and uid from saved preferences, requests the list and builds a reusable bottom dialog, and the
 * presenter replies through getManagerList, which appends rows. Tapping a row records its position
 * and hands that row's user id and the dialog to the presenter's showDelDialog. doRemoveManager
 * sends the removal request, and the removeManager reply drops the row at the recorded position
 * and closes the dialog.
 */
package com.li.newhuangjinbo.live.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.live.adapter.ManagerListAdapter;
import com.li.newhuangjinbo.live.mvp.model.GetManagerListBean;
import com.li.newhuangjinbo.live.mvp.model.RemoveManBean;
import com.li.newhuangjinbo.live.mvp.presenter.impl.ManagerListPresenterImpl;
import com.li.newhuangjinbo.live.mvp.view.IManagerListView;

import java.util.ArrayList;
import java.util.List;

public class ManagerListActivity extends MvpBaseActivity<ManagerListPresenterImpl> implements IManagerListView {

    @BindView(R.id.manage_list)
    ListView manageList;
    private static final String TAG = "MANAGERLISTACTIVITY";
    private ManagerListPresenterImpl mPresenter = new ManagerListPresenterImpl(ManagerListActivity.this);
    private String token;
    private long userId;
    private ManagerListAdapter listAdapter;
    private Dialog removeManagerDialog;
    private View removeManagerView;
    private List<GetManagerListBean.DataBean> list = new ArrayList<>();
    /**
     * Position of the last tapped row; removeManager deletes this index, so the list must not
     * change between the tap and the reply.
     */
    private int clickPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setData() {
        initToolbar("管理员列表");
        SharedPreferences sp = getSharedPreferences("GOLDLIVING", Activity.MODE_PRIVATE);
        token = sp.getString("token", "");
        // Defaults to 0 when no uid was saved.
        userId = sp.getLong("uid", 0);
        mPresenter.getManagerList(token, userId);
        listAdapter = new ManagerListAdapter(list, this);
        manageList.setAdapter(listAdapter);
        // The dialog and its view are created once here and reused for every tap.
        removeManagerView = View.inflate(ManagerListActivity.this, R.layout.dialog_remove_manager, null);
        removeManagerDialog = new Dialog(ManagerListActivity.this, R.style.Dialog_Bottom);
        removeManagerDialog.setContentView(removeManagerView);
        removeManagerDialog.setCanceledOnTouchOutside(true);

        manageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i(TAG, "onItemClick: " + position);
                clickPosition = position;
                mPresenter.showDelDialog(list.get(position).getUserId(), removeManagerDialog, removeManagerView);
            }
        });
    }

    @Override
    protected void addListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manager_list;
    }

    @Override
    public ManagerListPresenterImpl creatPresenter() {
        return new ManagerListPresenterImpl(this);
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void getManagerList(GetManagerListBean info) {
        // Appends without clearing, so each reply adds its rows to any already shown.
        list.addAll(info.getData());
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void removeManager(RemoveManBean info) {
        t(info.getErrMsg());
        // Removes the row locally instead of reloading the list from the server.
        list.remove(clickPosition);
        listAdapter.notifyDataSetChanged();
        if (removeManagerDialog != null && removeManagerDialog.isShowing()) {
            removeManagerDialog.dismiss();
        }
    }

    @Override
    public void doRemoveManager(long targetUserId) {
        // Combines the stored token and the current user id with the chosen target.
        mPresenter.removeManager(token, userId, targetUserId);
    }
}
