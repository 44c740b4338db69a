/*
 * Shows the square's recommendation page: a pull-to-refresh scroll with an auto-playing banner
 * carousel, an activity image, three horizontal two-row grids for live streams, micro-views and
 * micro-dramas, and a five-column shop grid. The first load starts lazily in lazeLoad with the
 * nationwide id. Later reloads come from pull-to-refresh, from a CityEvent received over EventBus,
 * or from the fallback city after a location failure. Each response reaches getData, which stores
 * the payload in the shared data field; the activity-image click, getPrizeInfo and the banner
 * adapter all read that field later. Clicks open search, city selection and listing screens, and
 * banner taps branch on each item's ad type.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.IconHintView;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.live.ui.RootActivity;
import com.li.newhuangjinbo.login.ui.ADWebActivity;
import com.li.newhuangjinbo.login.ui.LoginActivity;
import com.li.newhuangjinbo.mvp.Iview.ISquareRecommendFragment;
import com.li.newhuangjinbo.mvp.adapter.NewRecommendAdapter;
import com.li.newhuangjinbo.mvp.adapter.NewRecommendMicroAdapter;
import com.li.newhuangjinbo.mvp.adapter.NewRecommendShopAdapter;
import com.li.newhuangjinbo.mvp.adapter.NewRecommendVisionAdapter;
import com.li.newhuangjinbo.mvp.adapter.NewSquareTopAdapter;
import com.li.newhuangjinbo.mvp.event.CityEvent;
import com.li.newhuangjinbo.mvp.event.ToShop;
import com.li.newhuangjinbo.mvp.event.VisionEvents;
import com.li.newhuangjinbo.mvp.moudle.LiveBean;
import com.li.newhuangjinbo.mvp.moudle.PrizeInfoBean;
import com.li.newhuangjinbo.mvp.moudle.SquareRecommendBean;
import com.li.newhuangjinbo.mvp.moudle.WeiShiBean;
import com.li.newhuangjinbo.mvp.presenter.SquareRecommendPresenter;
import com.li.newhuangjinbo.mvp.ui.activity.ActAttention;
import com.li.newhuangjinbo.mvp.ui.activity.ActLive;
import com.li.newhuangjinbo.mvp.ui.activity.ActLuckyPan;
import com.li.newhuangjinbo.mvp.ui.activity.ActMainSearch;
import com.li.newhuangjinbo.mvp.ui.activity.ActMicroDramaDetail;
import com.li.newhuangjinbo.mvp.ui.activity.ActNewCity;
import com.li.newhuangjinbo.mvp.ui.activity.ActNewDrama;
import com.li.newhuangjinbo.mvp.ui.activity.ActSelectCity;
import com.li.newhuangjinbo.mvp.ui.activity.ActVision;
import com.li.newhuangjinbo.mvp.ui.activity.VideoPlayActivity;
import com.li.newhuangjinbo.store.activity.StoreH5Activity;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.widget.ObservableScrollView;
import com.li.newhuangjinbo.widget.PayGoldBeanDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view the presenter reports back to, through the data, location, error and prize
 * callbacks, and handles its own clicks. getPresenter builds the presenter with this fragment
 * passed in, and the rest of the class uses it as mPresenter.
 */
public class NewSquareRecommendFragment extends LazyLoadFragment<SquareRecommendPresenter> implements ISquareRecommendFragment, View.OnClickListener {

    @BindView(R.id.et_search)
    TextView etSearch;
    /**
     * Bound as optional, so the binder leaves this null when the layout lacks ll_search. initView
     * uses it without a check, so the new_recommend layout has to contain it.
     */
    @Nullable
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_seach)
    ImageView iv_search;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    /**
     * This view and the other unannotated views below are looked up by hand in initView from
     * creatView, not by the binder.
     */
    RollPagerView viewPager;
    float viewPagerHeight = DimenUtils.dp2px(200);
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    /**
     * Pull-to-refresh always reloads this id. Only getCityInfo and getErrorLocation change it.
     */
    private long cityId = 9999L;//默认为全国的id为9999
    /**
     * Set from a CityEvent and copied to the address label and to GoldLivingApp.currentCity.
     */
    private String cityName = "全国";

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshLayout;
    private NewRecommendAdapter newRecommendAdapter;
    RecyclerView topRecyclerview;
    RecyclerView secondRecyclerview;
    RecyclerView thirdRecyclerview;
    TextView tv_toLive;
    TextView tv_tomicrodrama;
    TextView tv_tovision;
    TextView tv_toattention;
    TextView tv_tonear;
    TextView tv_allLive;
    TextView tv_allWeiju;
    TextView tv_allWeishi;
    /**
     * Address from the last getLocation callback, passed to the city picker as the address extra.
     * It is null until a location arrives.
     */
    private String sLocateAddress;
    RecyclerView shopRecyclerview;
    private NewRecommendShopAdapter newRecommendShopAdapter;
    ImageView iv_ad;
    /**
     * Created on the first getData and reused afterwards, so onDestroyView can drop pending
     * carousel posts. It stays null if no response has arrived.
     */
    private Handler handler;
    /**
     * Latest payload stored by getData. It is null before the first response, which is why the
     * activity-image click checks it before reading.
     */
    private SquareRecommendBean.DataBean data;
    @Override
    public int getLayoutId() {
        return R.layout.new_recommend;
    }

    @Override
    public SquareRecommendPresenter getPresenter() {
        return new SquareRecommendPresenter(this);
    }

    /**
     * Always requests the nationwide id 9999, whatever cityId holds. A later location failure or
     * CityEvent sends another request.
     */
    @Override
    public void lazeLoad() {
        mPresenter.getDataFromNet(9999L, UiUtils.getUserId());
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before any presenter call, so the looked-up views are assigned before
        // callbacks can touch them.
        initView();
        mPresenter.getLocation();
        // Paired with the unregister in onDestroyView, so CityEvent is received only while the
        // view exists. EventBus throws if the same subscriber registers twice without
        // unregistering in between.
        EventBus.getDefault().register(this);
        // Keeps the content touchable while a refresh is running.
        refreshLayout.setDisableContentWhenRefresh(false);
        //下拉刷新不加载更多。
        refreshLayout.setEnableLoadmore(false);
        //下拉刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads for the city last chosen through CityEvent, the fallback city after a
                // failed location, or the nationwide default.
                mPresenter.getDataFromNet(cityId, UiUtils.getUserId());
            }
        });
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
    public void onDestroyView() {
        super.onDestroyView();
        // Removing every callback drops a carousel setAdapter still pending from getData, so it
        // cannot run after the view is gone.
        EventBus.getDefault().unregister(this);
        if (handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void initView() {
        GradientDrawable gradientDrawable = UiUtils.setTextView(getResources().getColor(R.color.white), DimenUtils.dp2px(14));
        llSearch.setBackgroundDrawable(gradientDrawable);
        iv_search.setOnClickListener(this);
        iv_ad = creatView.findViewById(R.id.iv_ad);
        iv_ad.setOnClickListener(this);
        llSearch.setOnClickListener(this);
        tv_shopMore = creatView.findViewById(R.id.tv_shop_more);
        tv_shopMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new ToShop());
            }
        });
        // The carousel advances every 2000 ms, and the page animation set below takes 500 ms.
        viewPager = creatView.findViewById(R.id.viewpager);
        viewPager.setPlayDelay(2000);
        topRecyclerview = creatView.findViewById(R.id.top_recyclerview);
        thirdRecyclerview = creatView.findViewById(R.id.third_recyclerview);
        secondRecyclerview = creatView.findViewById(R.id.sencond_recyclerview);
        shopRecyclerview = creatView.findViewById(R.id.recyclerview_shop);
        tv_toLive = creatView.findViewById(R.id.tv_tolive);
        tv_tomicrodrama = creatView.findViewById(R.id.tv_tomicrodrama);
        tv_tovision = creatView.findViewById(R.id.tv_tovision);
        tv_toattention = creatView.findViewById(R.id.tv_toattention);
        tv_tonear = creatView.findViewById(R.id.tv_tonear);
        tv_allLive = creatView.findViewById(R.id.tv_alllive);
        tv_allWeiju = creatView.findViewById(R.id.tv_allweiju);
        tv_allWeishi = creatView.findViewById(R.id.tv_allweishi);
        tv_allLive.setOnClickListener(this);
        tv_allWeiju.setOnClickListener(this);
        tv_allWeishi.setOnClickListener(this);
        tv_address.setOnClickListener(this);
        tv_toLive.setOnClickListener(this);
        tv_tomicrodrama.setOnClickListener(this);
        tv_tovision.setOnClickListener(this);
        tv_toattention.setOnClickListener(this);
        tv_tonear.setOnClickListener(this);
        viewPager.setAnimationDurtion(500);
        viewPager.setHintView(new IconHintView(mContext, R.drawable.viewpager4, R.drawable.viewpager3));
        viewPager.setHintPadding(0, 0, 0, DimenUtils.dp2px(12));
        // Each content row is a horizontal grid with two rows, so items fill column by column and
        // scroll sideways.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false);
        topRecyclerview.setLayoutManager(manager);
        GridLayoutManager manager1 = new GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false);
        secondRecyclerview.setLayoutManager(manager1);
        GridLayoutManager manager2 = new GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false);
        thirdRecyclerview.setLayoutManager(manager2);
        // The shop grid is vertical with five columns. Its adapter is created here once; getData
        // only gives it new data.
        GridLayoutManager manager3 = new GridLayoutManager(mContext, 5, GridLayoutManager.VERTICAL, false);
        shopRecyclerview.setLayoutManager(manager3);
        newRecommendShopAdapter = new NewRecommendShopAdapter(mContext);
        shopRecyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives each shop cell 7dp on the left and right and 6dp on top, with no bottom
                // gap.
                outRect.set(DimenUtils.dp2px(7), DimenUtils.dp2px(6), DimenUtils.dp2px(7), 0);
            }
        });
        // The label starts with the nationwide name, matching the default cityId.
        tv_address.setText("全国");

    }

    private TextView tv_shopMore;

    /**
     * Time of the last accepted activity-image tap, used for a 2000 ms debounce.
     */
    private long lastTime = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ad:
                // Example: with lastTime at 10000, a tap at 11500 is 1500 ms later and is ignored.
                // A tap at 12100 is 2100 ms later, so it passes and sets lastTime to 12100.
                if (System.currentTimeMillis() - lastTime < 2000) {
                    return;
                }
                lastTime = System.currentTimeMillis();
                // Sends the prize request only after a payload with at least one activity has
                // arrived. getPrizeInfo later reads the first activity's id from this same data.
                if (data != null && data.getActivity().size() != 0) {
                    mPresenter.getPrizeInfo(UiUtils.getToken(), UiUtils.getUserId(), "0");
                }
                break;
            case R.id.iv_seach:
                startActivity(new Intent(getContext(), ActMainSearch.class));
                break;
            case R.id.ll_search:
                startActivity(new Intent(getContext(), ActMainSearch.class));
                break;
            case R.id.tv_address:
                // The located address is passed along; it is null if no location has arrived yet.
                Intent intent = new Intent(mContext, ActSelectCity.class);
                intent.putExtra("address", sLocateAddress);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_anim_scenic_in, R.anim.activity_anim_scenic_out);
                break;
            case R.id.tv_alllive:
                mContext.startActivity(new Intent(mContext, ActLive.class));
                break;
            case R.id.tv_allweiju:
                // The "all" drama link sends type 1 and both vision entries send type 2, while the
                // drama shortcut below sends no type.
                Intent intent1 = new Intent(mContext, ActNewDrama.class);
                intent1.putExtra("type", 1);
                mContext.startActivity(intent1);
                break;
            case R.id.tv_allweishi:
                Intent intent2 = new Intent(mContext, ActVision.class);
                intent2.putExtra("type", 2);
                mContext.startActivity(intent2);
                break;
            case R.id.tv_toattention:
                mContext.startActivity(new Intent(mContext, ActAttention.class));
                break;
            case R.id.tv_tolive:
                mContext.startActivity(new Intent(mContext, ActLive.class));
                break;
            case R.id.tv_tomicrodrama:
                mContext.startActivity(new Intent(mContext, ActNewDrama.class));
                break;
            case R.id.tv_tonear:
                mContext.startActivity(new Intent(mContext, ActNewCity.class));
                break;
            case R.id.tv_tovision:
                Intent intent3 = new Intent(mContext, ActVision.class);
                intent3.putExtra("type", 2);
                mContext.startActivity(intent3);
                break;
        }
    }

    @Override
    public void getData(SquareRecommendBean result) {
        data = result.getData();
        /*************************广告条*************************/
        if (data.getActivity().size() != 0) {
            // Only the first activity's image is shown. With an empty list, iv_ad keeps whatever
            // image an earlier response loaded.
            GlideApp.with(GoldLivingApp.getContext())
                    .load(data.getActivity().get(0).getImageUrl())
                    .placeholder(R.drawable.place_banner)
                    .error(R.drawable.place_banner)
                    .centerCrop()
                    .into(iv_ad);
        }


        /*************************直播*************************/
        List<SquareRecommendBean.DataBean.LivingBean> link = data.getLiving();
        // Each response gets a new adapter that replaces the old one instead of updating it; the
        // same applies to the two grids below.
        NewSquareTopAdapter topADapter = new NewSquareTopAdapter(mContext, link);
        topRecyclerview.setAdapter(topADapter);

        /*************************微视*************************/
        List<SquareRecommendBean.DataBean.MicroViewListBean> microViewList = data.getMicroViewList();
        NewRecommendVisionAdapter visionAdapter = new NewRecommendVisionAdapter(mContext, microViewList);
        secondRecyclerview.setAdapter(visionAdapter);

        /******************************微剧******************************/
        List<SquareRecommendBean.DataBean.MicroDramaListBean> microDramaList = data.getMicroDramaList();
        NewRecommendMicroAdapter microAdapter = new NewRecommendMicroAdapter(mContext, microDramaList);
        thirdRecyclerview.setAdapter(microAdapter);
        /*************************店铺*************************/
        newRecommendShopAdapter.setData(data.getLogoModelList());
        shopRecyclerview.setAdapter(newRecommendShopAdapter);
        // finishRefresh stops a pull-to-refresh spinner, and dismissing the dialog ends the
        // loading dialog shown by getCityInfo.
        refreshLayout.finishRefresh();
        dismissCustomDialog();
        if (handler == null){
            handler = new Handler();
        }
        //延迟1.5秒设置轮播图适配器
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The adapter is constructed only when this runs, so it takes data.getAD() from
                // the response stored most recently, which may be newer than the one that
                // scheduled it.
                viewPager.setAdapter(new ViewPagerAdapter());
            }
        }, 1500);


    }

    /**
     * Only the address is kept; the coordinates are not stored.
     */
    @Override
    public void getLocation(String longitude, String latitude, String address) {
        sLocateAddress = address;//获得定位的地址
    }


    @Override
    public void onError(String error) {
        // The login-expired message text and the code "4" both open the login screen and finish
        // the host activity. Other non-empty errors can show a toast and then close the dialog. A
        // null or empty error does nothing.
        if (!TextUtils.isEmpty(error) && "登录已过期,请重新登录".equals(error)) {
            t(error);
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        } else if (!TextUtils.isEmpty(error) && error.equals("4")) {
            t("登录已过期，请重新登录");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        } else if (!TextUtils.isEmpty(error)) {
            // Only the timeout path stops a running refresh; any other error leaves the spinner as
            // it is.
            if (error.equals("timeout")) {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
                t("请求超时，请刷新重试~");
            } else if (error.equals("Token无效,请重新登录")) {
                t("登录已过期,请重新登录");
            }
            dismissCustomDialog();

        }

    }


    @Override
    public void getErrorLocation() {
        /**
         * 定位失败，默认石家庄
         */
        GoldLivingApp.currentCity = "石家庄";
        // Writes the fallback into the same app-wide city fields that getCityInfo updates.
        GoldLivingApp.currentCityId = "815";
        tv_address.setText("石家庄");
        // Kept so pull-to-refresh reloads the fallback city that the label shows.
        cityId = 815;
        mPresenter.getDataFromNet(815, UiUtils.getUserId());
    }

    /**
     * Delivered on the main thread because it updates views. It shows the loading dialog that
     * getData or onError later dismisses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCityInfo(CityEvent event) {
        // Storing the id makes later pull-to-refresh calls reload this city.
        cityId = event.cityId;
        cityName = event.cityName;
        GoldLivingApp.currentCity = cityName;
        tv_address.setText(cityName);
        showCustomDiaolog();
        // The app-wide id is kept as a string, so 815 becomes "815".
        GoldLivingApp.currentCityId = cityId + "";
        mPresenter.getDataFromNet(cityId, UiUtils.getUserId());
    }

    @Override
    public void getPrizeInfo(PrizeInfoBean bean) {
        // Opens the lucky wheel for the first activity in the stored data, which the click handler
        // checked was non-empty.
        Intent intent = new Intent(getContext(), ActLuckyPan.class);
        intent.putExtra("activityid", data.getActivity().get(0).getId());
        bean.setErrMsg("成功");
        // Posted sticky before the activity starts, so the new screen can still receive it once it
        // subscribes. The message is overwritten with the success text first.
        EventBus.getDefault().postSticky(bean);
        startActivity(intent);

    }



    /**
     * Builds one image page per AD item, and each page opens a screen chosen by the item's adType.
     */
    public class ViewPagerAdapter extends StaticPagerAdapter {
        /**
         * Read once when the adapter is constructed, so the page count and images stay those of
         * that list until a new adapter is set.
         */
        List<SquareRecommendBean.DataBean.ADBean> ad = data.getAD();

        @Override
        public View getView(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideApp.with(GoldLivingApp.getContext())
                    .load(ad.get(position).imageUrl)
                    .placeholder(R.drawable.place_banner)
                    .error(R.drawable.place_banner)
                    .centerCrop()
                    .into(imageView);
            // Final so the click listener reads this page's item.
            final SquareRecommendBean.DataBean.ADBean adBean = ad.get(position);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String adType = adBean.adType;
                    // adType is compared, case-sensitively, against five values. Any other value
                    // makes the tap do nothing.
                    if (adType.equals("AD")) {
                        Intent intent = new Intent(getContext(), ADWebActivity.class);
                        intent.putExtra("webUrl", adBean.url);
                        intent.putExtra("webTitle", adBean.name);
                        startActivity(intent);
                    } else if (adType.equals("MICROVIEW")) {
                        // A one-item list built from the banner is sent in a sticky VisionEvents
                        // before the player starts, so the player opens just this video. The event
                        // carries type 3 and paging of page 0 with size 10.
                        List<WeiShiBean.DataBean> list = new ArrayList<>();

                        Intent intent = new Intent(mContext, VideoPlayActivity.class);
                        WeiShiBean.DataBean bean = new WeiShiBean.DataBean();
                        bean.setCover(adBean.imageUrl);
                        bean.setViewId(adBean.skipid);
                        bean.setViewurl(adBean.url);
                        bean.setViewName(adBean.name);
                        bean.setRedPackage(false);
                        list.add(bean);
                        VisionEvents event = new VisionEvents();
                        event.viewid = adBean.skipid;
                        event.pagenum = 0;
                        event.pagesize = 10;
                        event.currentposition = position;
                        event.datalist = list;
                        event.type = 3;
                        EventBus.getDefault().postSticky(event);
                        mContext.startActivity(intent);
                    } else if (adType.equals("STORE")) {
                        Intent intent = new Intent(mContext, StoreH5Activity.class);
                        intent.putExtra("storeId", adBean.skipid);
                        mContext.startActivity(intent);
                    } else if (adType.equals("MICRODRAMA")) {
                        Intent intent = new Intent(mContext, ActMicroDramaDetail.class);
                        intent.putExtra("dramaid", adBean.skipid);
                        intent.putExtra("partnum", 1);
                        intent.putExtra("imageurl", adBean.imageUrl);
                        mContext.startActivity(intent);
                    } else if (adType.equals("LIVING")) {
                        LiveBean liveBean = new LiveBean();
                        liveBean.type = 1;
                        liveBean.achorId = adBean.userid;
                        liveBean.livingId = adBean.skipid;
                        liveBean.pullUrl = adBean.url;
                        liveBean.coverLive = adBean.imageUrl;
                        liveBean.isLive = adBean.replay;
                        // A pay of 0 posts the LiveBean sticky and opens the live room directly.
                        // Any other amount goes to the gold-bean dialog with the price as text, so
                        // pay 50 becomes "50".
                        if (adBean.pay == 0) {
                            EventBus.getDefault().postSticky(liveBean);
                            Intent intent = new Intent(mContext, RootActivity.class);
                            mContext.startActivity(intent);
                        } else {
                            new PayGoldBeanDialog(getContext(), liveBean, String.valueOf(adBean.pay));
                        }

                    }

                }
            });
            return imageView;
        }

        @Override
        public int getCount() {
            // The page count follows the AD list captured at construction. An empty list gives a
            // carousel with no pages.
            return ad.size();
        }
    }
}
