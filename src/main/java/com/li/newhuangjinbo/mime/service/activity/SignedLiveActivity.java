package com.li.newhuangjinbo.mime.service.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.mime.service.adapter.SignedLiveAlreadyAdapter;
import com.li.newhuangjinbo.mime.service.adapter.SignedLiveMoreAdapter;
import com.li.newhuangjinbo.mime.service.adapter.SignedLiveOtherAdapter;
import com.li.newhuangjinbo.mime.service.entity.SignedLiveNoBean;
import com.li.newhuangjinbo.mime.service.entity.SignedLiveYesBean;
import com.li.newhuangjinbo.mime.service.presenter.SignedLivePresenter;
import com.li.newhuangjinbo.mime.service.view.ISignedLive;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.util.RecycleViewOnBottomListener.ScrollLinearLayoutManager;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.views.mine.MineShowActivity;
import com.li.newhuangjinbo.widget.InputEditexts;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class SignedLiveActivity extends MvpBaseActivityNoToolbar<SignedLivePresenter> implements ISignedLive {

    @BindView(R.id.signed_live_back)
    ImageView signedLiveBack;
    @BindView(R.id.signed_live_et_search)
    InputEditexts signedLiveEtSearch;
    @BindView(R.id.signed_live_search)
    TextView signedLiveSearch;
    @BindView(R.id.signed_live_ll_search)
    LinearLayout signedLiveLlSearch;
    @BindView(R.id.signed_live_no_signed)
    LinearLayout signedLiveNoSigned;
    @BindView(R.id.signed_live_no_signed_text)
    TextView signedLiveNoSignedText;
    @BindView(R.id.signed_live_no_signed_line)
    View signedLiveNoSignedLine;
    @BindView(R.id.signed_live_already_signed)
    LinearLayout signedLiveAlreadySigned;
    @BindView(R.id.signed_live_already_signed_text)
    TextView signedLiveAlreadySignedText;
    @BindView(R.id.signed_live_already_signed_line)
    View signedLiveAlreadySignedLine;
    @BindView(R.id.signed_live_other_ry)
    RecyclerView signedLiveOtherRy;
    @BindView(R.id.signed_live_other_ry_layout)
    RelativeLayout signedLiveOtherRyLayout;
    @BindView(R.id.signed_live_more_ry)
    RecyclerView signedLiveMoreRy;
    @BindView(R.id.signed_live_more_ry_layout)
    RelativeLayout signedLiveMoreRyLayout;
    @BindView(R.id.signed_live_already_ry)
    RecyclerView signedLiveAlreadyRy;
    @BindView(R.id.signed_live_already_ry_layout)
    RelativeLayout signedLiveAlreadyRyLayout;
    @BindView(R.id.signed_live_ref)
    SmartRefreshLayout signedLiveRef;
    /**
     * 未签约主播列表
     */
    @BindView(R.id.signed_live_more_layout)
    LinearLayout signedLiveMoreLayout;
    @BindView(R.id.signed_live_null)
    RelativeLayout signed_live_null;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private List<SignedLiveNoBean.DataBean.BodyBean> moreList = new ArrayList<>();
    private List<SignedLiveNoBean.DataBean.HeadBean> otherList = new ArrayList<>();
    private List<SignedLiveYesBean.DataBean> arrayList = new ArrayList<>();

    // adapter
    private SignedLiveMoreAdapter moreAdapter;
    private SignedLiveOtherAdapter otherAdapter;
    private SignedLiveAlreadyAdapter alreadyAdapter;
    private Context context;
    @BindView(R.id.head_title_status)
    View headTitleStatus;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rlBack)
    LinearLayout rlBack;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signed_live);
        ButterKnife.bind(this);
        context = this;
        initData();
    }

    @Override
    public SignedLivePresenter creatPresenter() {
        return new SignedLivePresenter(this);
    }

    private int page = 1;
    private int pageSize = 10;
    private int contractStatus = 0;
    private int isAgree, inviteType;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;

    private void initData() {
        tvTitle.setText("签约主播");
        mPresenter.contractActorList(contractStatus, pageSize, page, false, false);
    }
    private void setAdapter(List<SignedLiveNoBean.DataBean.HeadBean> otherList, List<SignedLiveNoBean.DataBean.BodyBean> moreList, List<SignedLiveYesBean.DataBean> arrayList) {
        ScrollLinearLayoutManager linearLayoutManager = new ScrollLinearLayoutManager(context);
        linearLayoutManager.setScrollEnabled(false);
        signedLiveMoreRy.setLayoutManager(linearLayoutManager);
        moreAdapter = new SignedLiveMoreAdapter(context);
        signedLiveMoreRy.setAdapter(moreAdapter);
        moreAdapter.setAdapterData(moreList);

        ScrollLinearLayoutManager manager = new ScrollLinearLayoutManager(context);
        manager.setScrollEnabled(false);
        signedLiveOtherRy.setLayoutManager(manager);
        otherAdapter = new SignedLiveOtherAdapter(context);
        signedLiveOtherRy.setAdapter(otherAdapter);
        otherAdapter.setAdapterData(otherList);

        ScrollLinearLayoutManager linearLayoutManager1 = new ScrollLinearLayoutManager(context);
        linearLayoutManager1.setScrollEnabled(false);
        signedLiveAlreadyRy.setLayoutManager(linearLayoutManager1);
        alreadyAdapter = new SignedLiveAlreadyAdapter(context);
        signedLiveAlreadyRy.setAdapter(alreadyAdapter);
        alreadyAdapter.setAdapterData(arrayList);

        signedLiveRef.setEnableLoadmore(true);
        signedLiveRef.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                isLoadMore = true;
                page++;
                if (signedLiveAlreadyRyLayout.getVisibility() == View.VISIBLE) {
                    contractStatus = 1;
                    mPresenter.contractActorList2(contractStatus, pageSize, page, isRefresh, isLoadMore);
                } else {
                    contractStatus = 0;
                    mPresenter.contractActorList(contractStatus, pageSize, page, isRefresh, isLoadMore);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                isLoadMore = false;
                page = 1;
                if (signedLiveAlreadyRyLayout.getVisibility() == View.VISIBLE) {
                    contractStatus = 1;
                    mPresenter.contractActorList2(contractStatus, pageSize, page, isRefresh, isLoadMore);
                } else {
                    contractStatus = 0;
                    mPresenter.contractActorList(contractStatus, pageSize, page, isRefresh, isLoadMore);
                }
            }
        });
        signedLiveRef.autoRefresh();

        signedLiveOtherRy.setVisibility(otherList.size() == 0 ? View.GONE : View.VISIBLE);
        if (moreList.size() == 0) {
            signedLiveMoreLayout.setVisibility(View.GONE);
        } else if (moreList.size() > 0) {
            signedLiveMoreLayout.setVisibility(View.VISIBLE);
        }
        adapterClick();
    }
    private void adapterClick() {
        otherAdapter.setOnItemClickListener(new SignedLiveOtherAdapter.OnItemClickListener() {
            @Override
            public void click(View view, int position) {
                Intent intent;
                switch (view.getId()) {
                    case R.id.other_img:
                        /**
                         * 看主播home页面
                         */
                        intent = new Intent(mContext, MineShowActivity.class);
                        intent.putExtra("username", otherList.get(position).getUserName());
                        intent.putExtra("userid", otherList.get(position).getUserdetailId());
                        mContext.startActivity(intent);
                        break;
                    case R.id.other_no:
                        isAgree = 0;
                        mPresenter.contractAgree(otherList.get(position).getId(), UiUtils.getUserId(), isAgree);
                        showCustomDiaolog();
                        break;
                    case R.id.other_yes:
                        /**
                         * 主播同意
                         */
                        isAgree = 1;
                        mPresenter.contractAgree(otherList.get(position).getId(), UiUtils.getUserId(), isAgree);
                        showCustomDiaolog();
                        break;
                }
            }
        });
        alreadyAdapter.setOnItemClickListener(new SignedLiveAlreadyAdapter.OnItemClickListener() {
            @Override
            public void click(View view, int position, List<SignedLiveYesBean.DataBean> list) {
                switch (view.getId()) {
                    case R.id.item_already_no:
                        isAgree = 0;
                        mPresenter.contractAgree(list.get(position).getId(), UiUtils.getUserId(), isAgree);
                        showCustomDiaolog();
                        break;
                    case R.id.item_already_go_on:
                        // 续签
                        new GoOnlLiveDialog(context, list.get(position).getUserName(), "续约主播", new GoOnlLiveDialog.setOnDialogClickListener() {
                            @Override
                            public void onClick(View view, String et_money) {
                                inviteType = 2;
                                mPresenter.invite(UiUtils.getUserId(), inviteType, list.get(position).getUserdetailId(), list.get(position).getProportion() + "", list.get(position).getSalary() + "", Integer.parseInt(et_money));
                                showCustomDiaolog();
                            }
                        });
                        break;
                    case R.id.item_already_yes:
                        isAgree = 1;
                        mPresenter.contractAgree(list.get(position).getId(), UiUtils.getUserId(), isAgree);
                        showCustomDiaolog();
                        break;
                }
            }
        });

        moreAdapter.setOnItemClickListener(new SignedLiveMoreAdapter.OnItemClickListener() {
            @Override
            public void click(View view, int position, int type) {
                switch (view.getId()) {
                    case R.id.more2_img:
                        Intent intent = new Intent(SignedLiveActivity.this, MineShowActivity.class);
                        intent.putExtra("username", moreList.get(position).getUserName());
                        intent.putExtra("userid", moreList.get(position).getUserdetailId());
                        startActivity(intent);
                        break;
                    case R.id.more2_contract:
                        inviteType = 0;
                        mPresenter.invite(UiUtils.getUserId(), inviteType, moreList.get(position).getUserdetailId(), moreList.get(position).getProportion() + "", moreList.get(position).getSalary() + "", type);
                        showCustomDiaolog();
                        break;
                }
            }
        });
    }
    @Override
    public void addData(List<SignedLiveNoBean.DataBean.HeadBean> otherList, List<SignedLiveNoBean.DataBean.BodyBean> moreList, List<SignedLiveYesBean.DataBean> arrayList) {
        this.otherList = otherList;
        this.moreList = moreList;
        this.arrayList = arrayList;
        setAdapter(this.otherList, this.moreList, this.arrayList);
    }

    @Override
    public void error() {
        if (isLoadMore) {
            page--;
            isLoadMore = false;
        }
        if (signedLiveRef != null) {
            signedLiveRef.finishRefresh();
            signedLiveRef.finishLoadmore();
            t("网络错误");
        }
    }

    @Override
    public void showEmptyView() {
        signedLiveRef.finishLoadmore();
        signedLiveRef.finishRefresh();
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void showNoNetView() {
    }

    @Override
    public void onRefreshComplete(List<SignedLiveNoBean.DataBean.HeadBean> otherList, List<SignedLiveNoBean.DataBean.BodyBean> moreList, List<SignedLiveYesBean.DataBean> arrayList) {
        //如果size为0，显示空白页
        if (contractStatus == 0) {
            this.otherList = otherList;
            otherAdapter.setAdapterData(this.otherList);
            otherAdapter.notifyDataSetChanged();
            this.moreList = moreList;
            moreAdapter.setAdapterData(this.moreList);
            moreAdapter.notifyDataSetChanged();
            signed_live_null.setVisibility(View.GONE);
        } else if (contractStatus == 1) {
            this.arrayList = arrayList;
            if (arrayList.size() == 0) {
                signed_live_null.setVisibility(View.VISIBLE);
            } else {
                signed_live_null.setVisibility(View.GONE);
            }
            alreadyAdapter.setAdapterData(this.arrayList);
            alreadyAdapter.notifyDataSetChanged();
        }
        signedLiveRef.finishRefresh();
    }

    @Override
    public void onLoadMore(List<SignedLiveNoBean.DataBean.BodyBean> moreList, List<SignedLiveYesBean.DataBean> arrayList) {
        if (contractStatus == 0) {
            this.moreList = moreList;
            moreAdapter.setAdapterData(this.moreList);
            moreAdapter.notifyDataSetChanged();
        } else if (contractStatus == 1) {
            this.arrayList = arrayList;
            alreadyAdapter.setAdapterData(this.arrayList);
            alreadyAdapter.notifyDataSetChanged();
        }
        signedLiveRef.finishLoadmore();
    }

    @Override
    public void inviteSuccess(BaseBean bean) {
        if (bean.getErrCode() == 0) {
            t("已发出邀请");
        } else {
            t(bean.getErrMsg());
        }
        dismissCustomDialog();
    }

    @Override
    public void onContractAgree(BaseBean bean) {
        if (bean.getErrCode() == 0) {
            if (isAgree == 1) {
                t("已同意");
            } else {
                t("已拒绝");
            }
        } else {
            t(bean.getErrMsg());
        }
        dismissCustomDialog();
        refreshData();
    }

    private void refreshData() {
        isRefresh = true;
        isLoadMore = false;
        page = 1;
        if (signedLiveAlreadyRyLayout.getVisibility() == View.VISIBLE) {
            contractStatus = 1;
            mPresenter.contractActorList2(contractStatus, pageSize, page, isRefresh, isLoadMore);
        } else {
            contractStatus = 0;
            mPresenter.contractActorList(contractStatus, pageSize, page, isRefresh, isLoadMore);
        }
    }

    @OnClick({R.id.signed_live_back, R.id.signed_live_search, R.id.signed_live_no_signed, R.id.signed_live_already_signed,R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.signed_live_back:
                finish();
                break;
            case R.id.signed_live_no_signed:
                signedLiveRef.autoRefresh();
                isRefresh = true;
                isLoadMore = false;
                page = 1;
                contractStatus = 0;
                mPresenter.contractActorList(contractStatus, pageSize, page, isRefresh, isLoadMore);
                setSignedLiveView(1);
                break;
            case R.id.signed_live_already_signed:
                signedLiveRef.autoRefresh();
                isRefresh = true;
                isLoadMore = false;
                page = 1;
                contractStatus = 1;
                mPresenter.contractActorList2(contractStatus, pageSize, page, isRefresh, isLoadMore);
                setSignedLiveView(2);
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    private void setSignedLiveView(int type) {
        if (type == 1) {
            signedLiveNoSignedText.setTextColor(context.getResources().getColor(R.color.gray_33));
            signedLiveNoSignedLine.setVisibility(View.VISIBLE);
            signedLiveAlreadySignedText.setTextColor(context.getResources().getColor(R.color.gray_93));
            signedLiveAlreadySignedLine.setVisibility(View.INVISIBLE);
            signedLiveOtherRyLayout.setVisibility(View.VISIBLE);
            signedLiveMoreRyLayout.setVisibility(View.VISIBLE);
            signedLiveAlreadyRyLayout.setVisibility(View.GONE);
        } else if (type == 2) {
            signedLiveAlreadySignedText.setTextColor(context.getResources().getColor(R.color.gray_33));
            signedLiveAlreadySignedLine.setVisibility(View.VISIBLE);
            signedLiveNoSignedText.setTextColor(context.getResources().getColor(R.color.gray_93));
            signedLiveNoSignedLine.setVisibility(View.INVISIBLE);
            signedLiveOtherRyLayout.setVisibility(View.GONE);
            signedLiveMoreRyLayout.setVisibility(View.GONE);
            signedLiveAlreadyRyLayout.setVisibility(View.VISIBLE);
        }
    }
}
