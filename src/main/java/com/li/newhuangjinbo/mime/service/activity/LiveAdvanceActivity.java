/*
 * Lists the user's live previews and offers a way to ask for a new one. onCreate binds the views,
 * attaches iLevelAdvanceView to a LiveAdvancePreseter and requests one page of up to pageSize
 * entries using the inherited token and userId. It then prepares a reusable confirmation dialog.
 * The presenter's callback either fills the adapter and attaches it to the RecyclerView, or shows
 * the empty image. Tapping an item opens LiveAdvanceInfoActivity with the whole response and the
 * tapped position. The publish row opens the dialog, whose confirm button opens the phone dialer.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.mime.service.adapter.LivelAdvanceAdapter;
import com.li.newhuangjinbo.mime.service.entity.LiveAdvanceBean;
import com.li.newhuangjinbo.mime.service.presenter.LiveAdvancePreseter;
import com.li.newhuangjinbo.mime.service.view.ILevelAdvanceView;
import com.li.newhuangjinbo.util.LogUtil;

public class LiveAdvanceActivity extends MvpBaseActivityNoToolbar implements View.OnClickListener{

    /**
     * 我的预告
     */
    @BindView(R.id.recy_live_advance)
    RecyclerView recyLiveAdvance;
    @BindView(R.id.ll_my_level_back)
    LinearLayout ll_my_level_back;
    @BindView(R.id.ll_publsih)
    LinearLayout ll_publsih;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * Created during field initialisation with this activity; onCreate then calls its onCreate and
     * attachView before any request is made.
     */
    LiveAdvancePreseter liveAdvancePreseter = new LiveAdvancePreseter(this);
    /**
     * Page 1 with a size of 1000 fetches the list in a single request; no further pages are
     * requested here.
     */
    int pageNo = 1;
    int pageSize = 1000;
    private LivelAdvanceAdapter livelAdvanceAdapter;
    private TextView tvTitle;
    private TextView tvClose;
    private TextView tvConfirm;
    private Dialog confirmDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_advance);
        ButterKnife.bind(this);
        // The adapter is created here but only set on the RecyclerView once a non-empty list
        // arrives.
        livelAdvanceAdapter = new LivelAdvanceAdapter(this);
        recyLiveAdvance.setLayoutManager(new LinearLayoutManager(this));
        liveAdvancePreseter.onCreate();
        // Attaching comes before the request so that iLevelAdvanceView is in place when
        // getMyLevelAdvance is called.
        liveAdvancePreseter.attachView(iLevelAdvanceView);
        liveAdvancePreseter.getMyLevelAdvance(token,userId,pageNo,pageSize,false,false);

        //自定义提示框
        confirmDialog = new Dialog(mContext,R.style.NiceDialog);
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = View.inflate(mContext, R.layout.custom_dialog, null);
        confirmDialog.setContentView(inflate);
        //点击外部可以退出
        confirmDialog.setCanceledOnTouchOutside(true);
        tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
        tvClose = (TextView) inflate.findViewById(R.id.tv_close);
        tvConfirm = (TextView) inflate.findViewById(R.id.tv_confirm);
    }

    /**
     * As a field initialiser this exists before onCreate calls attachView. Its onSuccess uses
     * ivEmpty and the adapter, which are only set during onCreate.
     */
    ILevelAdvanceView iLevelAdvanceView = new ILevelAdvanceView() {
        @Override
        public void onSuccess(LiveAdvanceBean mLiveAdvanceBean) {
            // Only errCode 0 is handled; any other code leaves the screen unchanged.
            if (mLiveAdvanceBean.getErrCode() == 0){
                // An empty list shows the empty image and leaves the RecyclerView without an
                // adapter.
                if (mLiveAdvanceBean.getData().size()==0){
                    ivEmpty.setVisibility(View.VISIBLE);
                }else{
                    ivEmpty.setVisibility(View.GONE);

                    LogUtil.e("TAGD","LiveAdvanceActivity mLiveAdvanceBean.getData().size===="+mLiveAdvanceBean.getData().size());
                    livelAdvanceAdapter.setData(mLiveAdvanceBean.getData());
                    LogUtil.e("TAGD","LiveAdvanceActivity "+livelAdvanceAdapter.getItemCount());
                    recyLiveAdvance.setAdapter(livelAdvanceAdapter);

                    // Set after each successful load, replacing any earlier item listener.
                    livelAdvanceAdapter.setOnItemClickListener(new LivelAdvanceAdapter.OnItemClickListener() {
                        @Override
                        public void onItemclick(int position) {

                            //点击条目后相关跳转操作
                            Intent intent = new Intent(LiveAdvanceActivity.this, LiveAdvanceInfoActivity.class);
                            // The whole response is passed, and the info screen reads it back with
                            // getSerializableExtra. The position selects the entry there; for
                            // example, tapping the third row sends 2.
                            intent.putExtra("mLiveAdvanceBean",mLiveAdvanceBean);
                            intent.putExtra("position",position);
                            startActivity(intent);
                        }
                    });

                }
            }
        }

        @Override
        public void onError(String msg) {

        }
    };

    @OnClick({R.id.ll_my_level_back,R.id.ll_publsih})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_my_level_back:
                finish();
                break;
            case R.id.ll_publsih:
                // The dialog is shown before its title and listeners are set. The listeners are
                // reassigned on every tap, replacing the previous ones.
                confirmDialog.show();
                tvTitle.setText("发布预告,请联系平台客服\n是否拨打客服电话:400-000-0000");
                tvClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL only opens the dialer with the number filled in, and the
                        // user still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        confirmDialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public BasePresenter creatPresenter() {
        return null;
    }
}
