/*
 * Shows a comment list with a text input below it. onCreate styles the input's hint and sets up a
 * vertical list backed by CommentAdapter. dispatchTouchEvent checks every press and hides the soft
 * keyboard when an EditText has focus and the touch lands outside its bounds.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.mvp.Iview.ICommentList;
import com.li.newhuangjinbo.mvp.adapter.CommentAdapter;
import com.li.newhuangjinbo.mvp.presenter.ActCommentListPresenter;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.UiUtils;

public class ActCommentList extends MvpBaseActivity<ActCommentListPresenter> implements ICommentList {
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar("评论列表");
        UiUtils.changeHint(etInput,16,R.color.gray_be,"说点什么 ...");
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        CommentAdapter commentAdapter = new CommentAdapter(mContext);
        recyclerview.setAdapter(commentAdapter);
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row, the first included, gets 18dp of space above it and no side or bottom
                // offset.
                outRect.set(0, DimenUtils.dp2px(18), 0, 0);

            }
        });
    }

    @Override
    public ActCommentListPresenter creatPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_act_comment_list;
    }

    @Override
    protected void setData() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    protected void addListeners() {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN can hide the keyboard. The event is still passed through the normal
        // dispatch, so the touched view receives it as well.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Any other action that no view in the window consumed falls back to the activity's own
        // onTouchEvent.
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies strictly outside
     * its rectangle. A null or non-EditText focus returns false, and a touch exactly on an edge
     * counts as outside.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            // The bounds come from the view's location in the window plus its size. Example: an
            // input at (0, 1200) that is 1080x120 keeps the keyboard for a tap at y = 1250 and
            // hides it for a tap at y = 1100.
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

}
