/*
 * Shows the signed merchant contract list in a pull-to-refresh RecyclerView and lets the user
 * renew, refuse or agree to an entry. onCreate binds the views, and initData asks the presenter
 * for page 1. The presenter answers through the IBusinessInviteOK callbacks: addData,
 * onRefreshComplete, onLoadMore, error and showEmptyView. addData builds the adapter, the
 * refresh/load-more listener and the item-click handler, so those paths exist only after the first
 * result arrives. page, isRefresh and isLoadMore are shared state that is set before every
 * contractShopList call, and isAgree carries the chosen answer from the click into
 * onContractAgree.
 */
package com.li.newhuangjinbo.mime.service.activity;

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
import com.li.newhuangjinbo.mime.service.adapter.BusinessInviteOKAdapter;
import com.li.newhuangjinbo.mime.service.entity.ContractShopListOkBean;
import com.li.newhuangjinbo.mime.service.presenter.BusinessInviteOKPresenter;
import com.li.newhuangjinbo.mime.service.view.IBusinessInviteOK;
import com.li.newhuangjinbo.mvp.moudle.BaseBean;
import com.li.newhuangjinbo.util.RecycleViewOnBottomListener.ScrollLinearLayoutManager;
import com.li.newhuangjinbo.util.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

public class BusinessInviteOkActivity extends MvpBaseActivityNoToolbar<BusinessInviteOKPresenter> implements IBusinessInviteOK {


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
    @BindView(R.id.business_invite_ry)
    RecyclerView businessInviteRy;
    @BindView(R.id.business_invite_ok_ref)
    SmartRefreshLayout businessInviteOkRef;
    @BindView(R.id.business_invite_ok_null)
    RelativeLayout businessInviteOkNull;
    @BindView(R.id.business_invite_ry_layout)
    RelativeLayout businessInviteRyLayout; // 列表数据
    private BusinessInviteOKAdapter adapter;
    /**
     * Page numbers start at 1. Refresh and every successful action reset the page to 1, and
     * load-more increments it before the request, so two load-mores from a fresh list ask for page
     * 3.
     */
    private int page = 1;
    /**
     * The same page size is sent with every list request.
     */
    private int pageSize = 10;
    /**
     * Set in the click handler just before contractAgree and read later in onContractAgree to
     * choose the toast.
     */
    private int isAgree;  //1 表示同意
    /**
     * The status sent with every list request; nothing in this class changes it.
     */
    private int contractStatus = 1;
    /**
     * Together with page, these two flags tell the presenter which kind of request this is. Both
     * are false only for the first load in initData.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_invite_ok);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public BusinessInviteOKPresenter creatPresenter() {
        return new BusinessInviteOKPresenter(this);
    }


    private void initData() {
        tvTitle.setText("已签约");
        // No refresh listener is installed yet, because setAdapter adds it later, so this call
        // only starts the header animation. The explicit request below does the loading, and
        // addData or error stops the animation.
        businessInviteOkRef.autoRefresh();
        mPresenter.contractShopList(contractStatus, pageSize, page, isRefresh, isLoadMore);
    }

    /**
     * Called from addData on each first-load result. It builds a new layout manager and adapter
     * holding the given rows and installs the refresh/load-more listener that drives paging.
     */
    private void setAdapter(List<ContractShopListOkBean.DataBean> datas) {
        ScrollLinearLayoutManager layoutManager = new ScrollLinearLayoutManager(mContext);
        layoutManager.setScrollEnabled(false);
        businessInviteRy.setLayoutManager(layoutManager);
        adapter = new BusinessInviteOKAdapter(mContext);
        businessInviteRy.setAdapter(adapter);
        adapter.setAdapterData(datas);
        businessInviteOkRef.setEnableLoadmore(true);
        businessInviteOkRef.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                isRefresh = false;
                isLoadMore = true;
                // The page is incremented before the call so the request asks for the next page.
                page++;
                mPresenter.contractShopList(contractStatus, pageSize, page, isRefresh, isLoadMore);

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                isLoadMore = false;
                // A refresh always restarts from page 1.
                page = 1;
                mPresenter.contractShopList(contractStatus, pageSize, page, isRefresh, isLoadMore);
            }
        });

    }

    /**
     * Must run after setAdapter because it uses the adapter that method just created; addData
     * calls the two in that order. It dispatches on the id of the clicked child view.
     */
    private void adapterClick() {
        adapter.setOnItemClickListener(new BusinessInviteOKAdapter.OnItemClickListener() {
            @Override
            public void click(View view, final int postion, final List<ContractShopListOkBean.DataBean> datas) {
                switch (view.getId()) {
                    case R.id.business_invite_ok_go_on: //续约等
                        // Opens a dialog showing the row's user name. On confirm it sends an
                        // invite of type 3 that reuses the row's proportion and salary as strings.
                        // The dialog text is parsed as an int, so non-numeric input throws
                        // NumberFormatException.
                        new GoOnlLiveDialog(mContext, datas.get(postion).getUserName(), "续约商家", new GoOnlLiveDialog.setOnDialogClickListener() {
                            @Override
                            public void onClick(View v, String content) {
                                //续约邀约
                                mPresenter.invite(UiUtils.getUserId(), 3, datas.get(postion).getUserdetailId(), datas.get(postion).getProportion() + "", datas.get(postion).getSalary() + "", Integer.parseInt(content));
                            }
                        });
                        break;
                    case R.id.business_invite_ok_no: //拒绝
                        // The choice is recorded before the request so that onContractAgree shows
                        // the matching toast. The loading dialog opened here is closed in
                        // onContractAgree.
                        isAgree = 0;
                        mPresenter.contractAgree(datas.get(postion).getId(), UiUtils.getUserId(), isAgree);
                        showCustomDiaolog();
                        break;
                    case R.id.business_invite_ok_yes: //同意
                        isAgree = 1;
                        mPresenter.contractAgree(datas.get(postion).getId(), UiUtils.getUserId(), isAgree);
                        showCustomDiaolog();
                        break;
                }
            }
        });
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void addData(List<ContractShopListOkBean.DataBean> datas) {
        if (businessInviteOkRef != null) {
            businessInviteOkRef.finishRefresh();
            businessInviteOkRef.finishLoadmore();
        }
        // An empty list shows the placeholder, and any positive size hides it.
        if (datas.size() == 0) {
            businessInviteOkNull.setVisibility(View.VISIBLE);
        } else if (datas.size() > 0) {
            businessInviteOkNull.setVisibility(View.GONE);
        }
        setAdapter(datas);
        adapterClick();
    }

    @Override
    public void error() {
        // The toast appears only while the refresh layout is still bound.
        if (businessInviteOkRef != null) {
            businessInviteOkRef.finishRefresh();
            businessInviteOkRef.finishLoadmore();
            t("网络错误");
        }
    }

    @Override
    public void onRefreshComplete(List<ContractShopListOkBean.DataBean> data) {
        // Replaces the adapter rows with the refreshed list, then stops only the refresh
        // animation.
        if (data.size() == 0) {
            businessInviteOkNull.setVisibility(View.VISIBLE);
        } else if (data.size() > 0) {
            businessInviteOkNull.setVisibility(View.GONE);
        }
        adapter.setAdapterData(data);
        adapter.notifyDataSetChanged();
        businessInviteOkRef.finishRefresh();
    }

    @Override
    public void onLoadMore(List<ContractShopListOkBean.DataBean> data) {
        // Hands the load-more result to the adapter through setAdapterData and stops only the
        // load-more animation.
        adapter.setAdapterData(data);
        adapter.notifyDataSetChanged();
        businessInviteOkRef.finishLoadmore();
    }

    @Override
    public void inviteSuccess(BaseBean bean) {
        // An errCode of 0 means success, and the list reloads from page 1 as a refresh. Any other
        // code shows the server message. The dialog is dismissed on both branches.
        if (bean.getErrCode() == 0) {
            t("已发出邀请");
            isRefresh = true;
            isLoadMore = false;
            page = 1;
            mPresenter.contractShopList(contractStatus, pageSize, page, isRefresh, isLoadMore);
        } else {
            t(bean.getErrMsg());
        }
        dismissCustomDialog();
    }

    @Override
    public void onContractAgree(BaseBean bean) {
        // errCode 0 shows a toast based on isAgree and reloads page 1. errCode 1 shows the server
        // message. Any other code shows nothing but still closes the dialog.
        if (bean.getErrCode() == 0) {
            if (this.isAgree == 0) {
                t("已拒绝");
            } else if (this.isAgree == 1) {
                t("已同意");
            }
            isRefresh = true;
            isLoadMore = false;
            page = 1;
            mPresenter.contractShopList(contractStatus, pageSize, page, isRefresh, isLoadMore);
        } else if (bean.getErrCode() == 1) {
            t(bean.getErrMsg());
        }
        dismissCustomDialog();
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {
        // Only stops both indicators; the placeholder's visibility is left as it was.
        businessInviteOkRef.finishLoadmore();
        businessInviteOkRef.finishRefresh();
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked(View view) {
        // Only the back arrow is bound to this method, and it closes the screen.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
