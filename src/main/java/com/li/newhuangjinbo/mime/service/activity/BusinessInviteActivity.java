/*
 * Shows a screen of invitations: a header list of pending invitations that can be accepted or
 * rejected, and a body list that can be applied to. Both lists are filled from pages requested
 * through the presenter. onCreate binds the views and sends the first contractShopList request.
 * The presenter answers through addData, onRefreshComplete, onLoadMore, error or showEmptyView,
 * which fill the two adapters and stop the refresh layout's spinners. The page, pageSize,
 * contractStatus and isRefresh/isLoadMore fields are shared state sent with every request, and the
 * reject and apply replies trigger a reload from page 1.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.mime.service.adapter.BusinessInviteMoreAdapter;
import com.li.newhuangjinbo.mime.service.adapter.BusinessInviteOtherAdapter;
import com.li.newhuangjinbo.mime.service.entity.BusinessInviteNoSignedBean;
import com.li.newhuangjinbo.mime.service.presenter.BusinessInvitePresenter;
import com.li.newhuangjinbo.mime.service.view.IBusinessInvite;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.util.RecycleViewOnBottomListener.ScrollLinearLayoutManager;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.widget.InputEditexts;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

/**
 * <p>商家邀请</p>
 */
public class BusinessInviteActivity extends MvpBaseActivityNoToolbar<BusinessInvitePresenter> implements IBusinessInvite {
    @BindView(R.id.business_invite_back)
    ImageView businessInviteBack;
    @BindView(R.id.business_invite_search)
    TextView businessInviteSearch;
    @BindView(R.id.business_invite_et_search)
    InputEditexts businessInviteEtSearch;
    @BindView(R.id.business_invite_ll_search)
    LinearLayout businessInviteLlSearch;
    @BindView(R.id.business_invite_other_ry)
    RecyclerView businessInviteOtherRy; //头部
    @BindView(R.id.business_invite_more_layout)
    LinearLayout businessInviteMoreLayout;
    @BindView(R.id.business_invite_more_ry)
    RecyclerView businessInviteMoreRy; //主体
    @BindView(R.id.business_invite_ref)
    SmartRefreshLayout businessInviteRef;
    @BindView(R.id.head_title_status)
    View headTitleStatus;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rlBack)
    LinearLayout rlBack;
    /**
     * 头部
     */
    private BusinessInviteOtherAdapter otherAdapter;
    /**
     * 主体
     */
    private BusinessInviteMoreAdapter moreAdapter;

    /**
     * Holds this activity, set in onCreate before initData, so the adapters and layout managers
     * built later receive it.
     */
    private Context context;
    /**
     * page and pageSize form the paging request; for example, after a refresh page is 1, and two
     * load-mores then ask for page 3 with 10 items per page.
     */
    private int page = 1;
    private int pageSize = 10;
    private int contractStatus = 0; //邀请合同状态
    /**
     * The two flags are always set opposite to each other before a request and are passed to the
     * presenter with it, marking which kind of load this is.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * Keeps the last header button pressed, because onContractAgree only receives the reply bean
     * and needs this value to choose its message and whether to close the screen.
     */
    private int isAgree = 0; //是否同意接受邀请 1=是（同意） 0=否（拒绝）
    private List<BusinessInviteNoSignedBean.DataBean.HeadBean> otherList;
    private List<BusinessInviteNoSignedBean.DataBean.BodyBean> moreList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_invite);
        // Binding must happen before initData, which writes tvTitle and whose response fills the
        // bound RecyclerViews.
        ButterKnife.bind(this);
        context = this;
        initData();
    }

    /**
     * 设置适配器
     *
     * @param otherList 头部列表
     * @param moreList 主体列表
     */
    private void setAdapter(List<BusinessInviteNoSignedBean.DataBean.HeadBean> otherList, List<BusinessInviteNoSignedBean.DataBean.BodyBean> moreList) {
        // Both lists use a ScrollLinearLayoutManager with scrolling turned off, and each call here
        // builds fresh adapters that replace the ones set by an earlier call.
        final ScrollLinearLayoutManager moreManager = new ScrollLinearLayoutManager(context);
        moreManager.setScrollEnabled(false);
        moreAdapter = new BusinessInviteMoreAdapter(context);
        businessInviteMoreRy.setLayoutManager(moreManager);
        businessInviteMoreRy.setAdapter(moreAdapter);
        moreAdapter.setAdapterData(moreList);

        final ScrollLinearLayoutManager otherManager = new ScrollLinearLayoutManager(context);
        otherManager.setScrollEnabled(false);
        otherAdapter = new BusinessInviteOtherAdapter(context);
        businessInviteOtherRy.setLayoutManager(otherManager);
        businessInviteOtherRy.setAdapter(otherAdapter);
        otherAdapter.setAdapterData(otherList);

        /*刷新*/
        businessInviteRef.setEnableLoadmore(true);
        // Load-more advances page by one and keeps the other parameters, while refresh resets page
        // to 1; both send the same contractShopList call, so contractStatus and pageSize never
        // change here.
        businessInviteRef.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                isLoadMore = true;
                page++;
                mPresenter.contractShopList(contractStatus, pageSize, page, isRefresh, isLoadMore);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                isLoadMore = false;
                page = 1;
                mPresenter.contractShopList(contractStatus, pageSize, page, isRefresh, isLoadMore);
            }
        });
        /*首次自动刷新*/
        businessInviteRef.autoRefresh();

        // The header list and the more section share one visibility: a header list of size 0 hides
        // both, and any size above 0 shows both.
        if (otherList.size() == 0) {
            businessInviteOtherRy.setVisibility(View.GONE);
            businessInviteMoreLayout.setVisibility(View.GONE);
        } else if(otherList.size()>0){
            businessInviteOtherRy.setVisibility(View.VISIBLE);
            businessInviteMoreLayout.setVisibility(View.VISIBLE);
        }

        // Listeners are attached to the adapters just created, so this call must follow their
        // construction above.
        adapterClick();
    }

    /**
     * 适配器点击
     */
    private void adapterClick() {
        //头部
        otherAdapter.setOnItemClickListener(new BusinessInviteOtherAdapter.OnItemClickListener() {
            @Override
            public void click(View v, int p) {
                // p indexes otherList as last stored by addData or onRefreshComplete; accept and
                // reject differ only in the isAgree value sent, and both open a dialog that
                // onContractAgree dismisses.
                switch (v.getId()) {
                    case R.id.other_yes: //同意
                        isAgree = 1;
                        mPresenter.contractAgree(otherList.get(p).getId(), UiUtils.getUserId(), isAgree);
                        showCustomDiaolog();
                        break;
                    case R.id.other_no: //拒绝
                        isAgree = 0;
                        mPresenter.contractAgree(otherList.get(p).getId(), UiUtils.getUserId(), isAgree);
                        showCustomDiaolog();
                        break;
                    case R.id.other_img:
                        break;
                }
            }
        });

        //主体 申请
        moreAdapter.setOnItemClickListener(new BusinessInviteMoreAdapter.OnItemClickListener() {
            @Override
            public void click(View v, int groupPosition, int childPosition) {
                // groupPosition picks the moreList entry whose userId, proportion and salary are
                // sent; childPosition is passed through unchanged, and the first argument is fixed
                // at 1.
                if (v.getId() == R.id.more_apply) { //申请
                    mPresenter.ApplyingforAgency(1, moreList.get(groupPosition).getUserId(), moreList.get(groupPosition).getProportion(), moreList.get(groupPosition).getSalary(), childPosition);
                    showCustomDiaolog();
                }
            }
        });
    }

    @Override
    public BusinessInvitePresenter creatPresenter() {
        return new BusinessInvitePresenter(this);
    }

    /*填充数据*/
    private void initData() {
        tvTitle.setText("商家邀请");
         /*请求合同列表*/
        mPresenter.contractShopList(contractStatus, pageSize, page, isRefresh, isLoadMore);
    }

    @Override
    public void addData(List<BusinessInviteNoSignedBean.DataBean.HeadBean> otherList, List<BusinessInviteNoSignedBean.DataBean.BodyBean> moreList) {
        // Both lists are stored so the click handlers can read items by position, and then the
        // adapters are rebuilt.
        this.moreList = moreList;
        this.otherList = otherList;
        setAdapter(otherList, moreList);
    }

    @Override
    public void error() {
        // The null check covers a reply arriving after unbind has cleared the fields; both
        // spinners are stopped because either kind of load may be pending.
        if (businessInviteRef != null) {
            businessInviteRef.finishRefresh();
            businessInviteRef.finishLoadmore();
            t("网络错误");
        }
    }

    @Override
    public void onRefreshComplete(List<BusinessInviteNoSignedBean.DataBean.HeadBean> otherList, List<BusinessInviteNoSignedBean.DataBean.BodyBean> moreList) {
        // The lists replace the stored ones rather than being appended: both adapters receive them
        // exactly as passed and are redrawn, then the refresh spinner stops.
        this.moreList = moreList;
        this.otherList = otherList;
        otherAdapter.setAdapterData(otherList);
        otherAdapter.notifyDataSetChanged();
        moreAdapter.setAdapterData(moreList);
        moreAdapter.notifyDataSetChanged();
        businessInviteRef.finishRefresh();
    }

    @Override
    public void onLoadMore(List<BusinessInviteNoSignedBean.DataBean.BodyBean> moreList) {
        // The given body list replaces the stored one whole, so any merging of pages must already
        // be in moreList; only the load-more spinner is stopped.
        this.moreList = moreList;
        moreAdapter.setAdapterData(moreList);
        moreAdapter.notifyDataSetChanged();
        businessInviteRef.finishLoadmore();
    }

    @Override
    public void onContractAgree(BaseBean bean) {
        dismissCustomDialog();
        // errCode 0 means success: accepting closes the screen, and rejecting reloads from page 1.
        // Any other code shows the server's errMsg.
        if (bean.getErrCode() == 0) {
            if (isAgree == 1) {
                t("已同意");
                finish();
            } else {
                t("已拒绝");
                refreshData();
            }
        } else {
            t(bean.getErrMsg());
        }
    }

    @Override
    public void ApplyingforAgency(BaseBean bean) {
        // On success the list is requested from page 1 here and again by refreshData below; on
        // failure only refreshData requests it. The dialog opened by the apply click is dismissed
        // in both cases.
        if (bean.errCode == 0) {
            isRefresh = true;
            isLoadMore = false;
            page = 1;
            mPresenter.contractShopList(contractStatus, pageSize, page, isRefresh, isLoadMore);
            t("已发出邀请");
        } else {
            t(bean.getErrMsg());
        }
        dismissCustomDialog();
        refreshData();
    }

    /**
     * 从第一页重新加载数据
     */
    private void refreshData() {
        // Resetting the flags and the page together makes later load-mores count again from page
        // 1.
        isRefresh = true;
        isLoadMore = false;
        page = 1;
        mPresenter.contractShopList(contractStatus, pageSize, page, isRefresh, isLoadMore);
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {
        // Both spinners are stopped so the layout does not stay in a loading state when the
        // presenter reports no data.
        businessInviteRef.finishLoadmore();
        businessInviteRef.finishRefresh();
    }

    @Override
    public void showNoNetView() {

    }

    @OnClick({R.id.business_invite_back, R.id.business_invite_search, R.id.ivBack})
    public void onViewClicked(View v) {
        // Both back controls close the screen; any other bound id reaches no case and does
        // nothing.
        switch (v.getId()) {
            case R.id.business_invite_back:
                finish();
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
