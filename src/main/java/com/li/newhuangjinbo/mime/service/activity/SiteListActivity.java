/*
 * Shows the user's saved delivery addresses in a list and lets them add, edit, delete or mark one
 * as default. Row actions from ReceivedAddressListAdapter become calls on siteListPresenter, using
 * the token and user id read from the GOLDLIVING preferences in onCreate. Results come back
 * through the iSiteListView callbacks, which fill the adapter or show the empty view. The list is
 * fetched again in every onResume, so returning from the add or edit screen shows current data. A
 * successful default change triggers the same fetch.
 */
package com.li.newhuangjinbo.mime.service.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.mime.service.adapter.ReceivedAddressListAdapter;
import com.li.newhuangjinbo.mime.service.entity.DefaultAddressBean;
import com.li.newhuangjinbo.mime.service.entity.DeleteAddressBean;
import com.li.newhuangjinbo.mime.service.entity.MyReceiveAddressBean;
import com.li.newhuangjinbo.mime.service.entity.UserInfos;
import com.li.newhuangjinbo.mime.service.presenter.SiteListPresenter;
import com.li.newhuangjinbo.mime.service.view.ISiteListView;
import com.li.newhuangjinbo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址列表
 */
public class SiteListActivity extends MvpBaseActivityNoToolbar implements View.OnClickListener {

    @BindView(R.id.lv_address_list)
    ListView lvAddressList;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_site_list_add_address)
    TextView tvSiteListAddAddress;
    @BindView(R.id.empty_view)
    RelativeLayout empty_view;
    ArrayList<String> arrayList = new ArrayList<String>();

    /**
     * Created at field initialisation with this activity. creatPresenter returns null, so all
     * presenter work on this screen goes through this field and iSiteListView.
     */
    SiteListPresenter siteListPresenter = new SiteListPresenter(this);

    private String token;
    private long userId;
    ReceivedAddressListAdapter receivedAddressListAdapter;
    List<UserInfos.DataBean.ReceiverAddressesBean> receiverAddresses;
    UserInfos.DataBean mUserInfoBeanData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_list);
        ButterKnife.bind(this);

        // When nothing is stored, the token defaults to an empty string and the uid to 0; both are
        // passed unchanged to every presenter request.
        SharedPreferences sharedPreferences = getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");
        userId = sharedPreferences.getLong("uid", 0);

        tvTitle.setText("收货地址");
        receivedAddressListAdapter = new ReceivedAddressListAdapter(this);
        receivedAddressListAdapter.setDelterListener(new ReceivedAddressListAdapter.OndeletePublishListener() {
            @Override
            public void ondeleteListener(int position, long addressId) {
                siteListPresenter.deleteReceiveAddress(token, addressId);

            }
        });
        receivedAddressListAdapter.setOnEditListener(new ReceivedAddressListAdapter.OnEditListener() {

            @Override
            public void onEditListener(int position, List<MyReceiveAddressBean.DataBean> data) {
                editReceiveAddress(position, data);
            }
        });

        receivedAddressListAdapter.setOdefalutListener(new ReceivedAddressListAdapter.OnDefalutListener() {
            @Override
            public void onDefalutListener(int position, int id) {
                // This dialog stays open across the reload that follows a successful default
                // change. onSuccess closes it, or onDefalutSuccess does when errCode is not 0.
                showProgressDialog("正在加载");
                siteListPresenter.setDefaultAddress(token, userId, id);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The empty view is hidden first because the success callback only ever shows it. Without
        // this, a list that was empty once would keep the empty view after entries are added.
        // attachView here pairs with presenter.onStop in onStop.
        empty_view.setVisibility(View.GONE);
        siteListPresenter.onCreate();
        siteListPresenter.attachView(iSiteListView);
        showProgressDialog("正在加载");
        siteListPresenter.getRecAddress(token, userId);

    }

    @OnClick({R.id.ivBack, R.id.tv_site_list_add_address})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tv_site_list_add_address:
                startActivity(new Intent(this, EditReceiveAddressActivity.class));
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        siteListPresenter.onStop();
    }

    //编辑地址
    private void editReceiveAddress(int position, List<MyReceiveAddressBean.DataBean> data) {
        Intent intent = new Intent(mContext, EditReceiveAddressActivity.class);
        intent.putExtra("isEdit", true);
        intent.putExtra("name", data.get(position).getReceiver());
        intent.putExtra("phone", data.get(position).getReceiverMobile());
        intent.putExtra("province_id", data.get(position).getProvince());
        intent.putExtra("city_id", data.get(position).getCity());
        intent.putExtra("district_id", data.get(position).getDistrict());
        intent.putExtra("addressStr", data.get(position).getAddressStr());
        intent.putExtra("address", data.get(position).getAddress());
        intent.putExtra("address_id", data.get(position).getId());
        intent.putExtra("isDefault", data.get(position).getIsDefault());
        mContext.startActivity(intent);
        dissProgressDialog();
    }

    @Override
    protected void onNetworkDisConnected() {
        super.onNetworkDisConnected();
        dissProgressDialog();
    }

    ISiteListView iSiteListView = new ISiteListView() {
        @Override
        public void onSuccess(MyReceiveAddressBean myReceiveAddressBeans) {
            LogUtil.e("dissProgressDialog");
            dissProgressDialog();
            List<MyReceiveAddressBean.DataBean> data = myReceiveAddressBeans.getData();
            receivedAddressListAdapter.setData(data);
            // An empty result still gets the adapter set, so old rows are replaced by none while
            // the empty view is shown.
            if (data.size() == 0) {
                empty_view.setVisibility(View.VISIBLE);
            }
            lvAddressList.setAdapter(receivedAddressListAdapter);
        }


        @Override
        public void onError(String msg) {
            dissProgressDialog();
        }

        @Override
        public void showEmptyView() {
            dissProgressDialog();
            empty_view.setVisibility(View.VISIBLE);
        }


        //设置默认地址接口回调
        @Override
        public void onDefalutSuccess(DefaultAddressBean defaultAddressBean) {
            // errCode 0 means the change was accepted. The list is fetched again to show the new
            // default, and onSuccess then closes the dialog.
            if (defaultAddressBean.getErrCode() == 0) {
                siteListPresenter.getRecAddress(token, userId);
            } else {
                dissProgressDialog();
                t("设置失败");
            }
        }

        //删除收货地址接口回调
        @Override
        public void onDeleteSuccess(DeleteAddressBean deleteAddressBean) {
            // Only a toast is shown; the list is not fetched again here.
            if (deleteAddressBean.getErrCode() == 0) {
                t("删除成功");
            }
        }
    };

    @Override
    public BasePresenter creatPresenter() {
        return null;
    }

}
