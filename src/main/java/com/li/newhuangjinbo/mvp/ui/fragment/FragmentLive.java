/*
 * Builds the live screen: three tab pages in a ViewPager and a right-side SlidingMenu that
 * collects filter choices (tag, city, sex and anchor type). Header taps and page swipes both call
 * reset() and then highlight one tab. The filter choices live in fields. Tag-view listeners fill
 * them, and EventBus events fill the city id and the layout mode. On confirm they are posted as a
 * SwitchBigOrSmall and then a SelectMoudle. onViewCreated registers on EventBus, builds the pager
 * and menu, and then fetches tags. lazeLoad fills the city grid. onDestroyView unregisters and
 * detaches the menu.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.live.mvp.model.LivingTagBean;
import com.li.newhuangjinbo.mvp.Iview.IFragmentLive;
import com.li.newhuangjinbo.mvp.adapter.ActLiveAdapter;
import com.li.newhuangjinbo.mvp.adapter.LiveCityAdapter;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.event.CityIdEvent;
import com.li.newhuangjinbo.mvp.event.IsBigImage;
import com.li.newhuangjinbo.mvp.event.SwitchBigOrSmall;
import com.li.newhuangjinbo.mvp.event.SwithLick;
import com.li.newhuangjinbo.mvp.moudle.AreaMoudle;
import com.li.newhuangjinbo.mvp.moudle.CityStr;
import com.li.newhuangjinbo.mvp.moudle.LiveCityBean;
import com.li.newhuangjinbo.mvp.moudle.SelectMoudle;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.widget.ArrowImageView;
import com.li.newhuangjinbo.widget.ExFloawLayout;
import com.li.newhuangjinbo.widget.GradientTextView;
import com.li.newhuangjinbo.widget.MyTagTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as both the IFragmentLive view and the click handler for the three header tabs, and
 * receives CityIdEvent, SwithLick and IsBigImage events on the main thread.
 */
public class FragmentLive extends LazyLoadFragment<FragmentLivePresenter> implements IFragmentLive, View.OnClickListener {
    /**
     * Page order is fixed: index 0 is hot, 1 is the apply page and 2 is the column page. These
     * indices must match the cases in onPageSelected and onClick.
     */
    public List<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_line_hot)
    ImageView ivLineHot;
    @BindView(R.id.tv_hot)
    GradientTextView tvHot;
    @BindView(R.id.iv_line_money)
    ImageView ivLineMoney;
    @BindView(R.id.tv_momey)
    GradientTextView tvMomey;
    @BindView(R.id.iv_line_lanmu)
    ImageView ivLineLanmu;
    @BindView(R.id.tv_lanmu)
    GradientTextView tvLanmu;
    @BindView(R.id.activity_act_live)
    RelativeLayout activityActLive;
    private SlidingMenu menu1;
    /**
     * Layout mode. The two flags are kept opposite by isBigImage(IsBigImage). Because the mode
     * starts as big, a confirm before any event posts type 1.
     */
    private boolean isBigImage = true;
    private boolean isSmallImage = false;
    // 当前标签id
    private String typeId = "";
    // 当前标签
    private List<LivingTagBean.DataBean> typeData;
    // 性别
    private String sex;
    /**
     * At most one of these is true, because each sex tag's select clears the other. Confirm turns
     * them into "MAN", "WOMAN" or "".
     */
    private boolean isMan;
    private boolean isWoman;
    // 主播认证类型
    private String anchorType = "";
    /**
     * The identification listeners set these flags, but confirm reads only anchorType.
     */
    private boolean isOridinary;
    private boolean isBusiness;
    private boolean isOffical;
    Unbinder unbinder;
    // 城市集合
    private ArrayList<LiveCityBean> cityList = new ArrayList<>();

    /**
     * 初始化
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // init must run before getLiveTag, because the tag callback adds views to type_contaner,
        // which initslidingMenu creates.
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        init();
        getLiveTag();

    }

    private void init() {
        initslidingMenu();

        // Only the hot tab starts coloured, which matches page 0 being shown first.
        tvLanmu.setColor(R.color.gray_808, R.color.gray_808);
        tvMomey.setColor(R.color.gray_808, R.color.gray_808);


        // A limit of 3 is at least the page count, so swiping never destroys a neighbouring page.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This repeats the onClick highlight so the header also follows swipes. reset
                // clears all three tabs before one is lit again.
                reset();
                switch (position) {
                    case 0:
                        ivLineHot.setVisibility(View.VISIBLE);
                        tvHot.setColor(R.color.text_color_start, R.color.text_color_end);
                        break;
                    case 1:
                        ivLineMoney.setVisibility(View.VISIBLE);
                        tvMomey.setColor(R.color.text_color_start, R.color.text_color_end);
                        break;
                    case 2:
                        ivLineLanmu.setVisibility(View.VISIBLE);
                        tvLanmu.setColor(R.color.text_color_start, R.color.text_color_end);
                        break;

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The list is cleared so a rebuilt view does not append a second set of pages.
        fragmentList.clear();
        fragmentList.add(new HotFragment());
        LiveApplyFragment fragment = new LiveApplyFragment();
        LiveColunmFragment fragment1 = new LiveColunmFragment();

        fragmentList.add(fragment);
        fragmentList.add(fragment1);
        // The child fragment manager nests the pages inside this fragment's lifecycle.
        ActLiveAdapter adapter = new ActLiveAdapter(getChildFragmentManager());
        adapter.setData(fragmentList);
        viewpager.setAdapter(adapter);


    }

    /**
     * 初始化菜单栏
     */
    private void initslidingMenu() {
        // The menu wraps the activity content, and touch on the content never opens it. It opens
        // only through toggle(), called from the SwithLick event, confirm or cancel.
        menu1 = new SlidingMenu(getContext());
        menu1.setMode(SlidingMenu.RIGHT);
        menu1.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        menu1.setBehindOffsetRes(R.dimen.offset);
        menu1.setFadeDegree(0.35f);
        menu1.attachToActivity(getActivity(), SlidingMenu.SLIDING_CONTENT);
        //为侧滑菜单设置布局
        View view = View.inflate(mContext, R.layout.live_menu, null);
        menu1.setMenu(view);
        menu1.setOnOpenedListener(new SlidingMenu.OnOpenedListener() {
            @Override
            public void onOpened() {
                // Each time the menu opens, the city list collapses and its arrow resets.
                location_contanner.setVisibility(View.GONE);
                iv_arrow_location.setImageResource(R.drawable.arrowdown);
            }
        });
        type_contaner = (ExFloawLayout) view.findViewById(R.id.type_contaner);
        type_contaner.setHorizontalSpacing(DimenUtils.dp2px(11));
        type_contaner.setVerticalSpacing(DimenUtils.dp2px(16));
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);

        /**
         * 确认
         */
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: if isMan is false and isWoman is true, sex becomes "WOMAN". If both are
                // false, sex becomes "", which means no filter.
                menu1.toggle();
                Log.i("sex", "onClick: " + isMan + isWoman);
                if (isMan) {
                    sex = "MAN";
                } else if (isWoman) {
                    sex = "WOMAN";
                } else if (!isMan && !isWoman) {
                    sex = "";
                }
                Log.i("sex", "onClick: " + isMan + isWoman + sex);
                // The mode flags are opposite, so exactly one branch posts. Big posts type 1 and
                // small posts type 0. Only the small branch also copies both mode flags into
                // SelectMoudle.
                if (isBigImage) {
                    Log.e("htt", "这是大图");
                    SwitchBigOrSmall point = new SwitchBigOrSmall();
                    point.type = 1;
                    // The layout switch is posted before the filter, so subscribers get the
                    // SwitchBigOrSmall event first.
                    EventBus.getDefault().post(point);
                    SelectMoudle selectMoudle = new SelectMoudle();
                    selectMoudle.cityId = cityId;
                    selectMoudle.typeid = typeId;
                    selectMoudle.sex = sex;
                    selectMoudle.anchortype = anchorType;
                    Log.i("anchorType", "onClick: " + anchorType + sex);
                    EventBus.getDefault().post(selectMoudle);

                }
                if (isSmallImage) {
                    Log.e("htt", "这是小图");
                    SwitchBigOrSmall point = new SwitchBigOrSmall();
                    point.type = 0;
                    EventBus.getDefault().post(point);
                    SelectMoudle selectMoudle = new SelectMoudle();
                    selectMoudle.cityId = cityId;
                    selectMoudle.typeid = typeId;
                    selectMoudle.sex = sex;
                    selectMoudle.anchortype = anchorType;
                    selectMoudle.isBigImage = isBigImage;
                    selectMoudle.isSmallImage = isSmallImage;
                    EventBus.getDefault().post(selectMoudle);

                }
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the menu. Selections stay in the fields and apply at the next
                // confirm.
                menu1.toggle();

            }
        });
        /**
         * 标签栏展开
         */
        ArrowImageView iv_arrow = (ArrowImageView) view.findViewById(R.id.iv_arrow);
        // The arrow's open and close states expand or collapse the server-filled tag flow layout.
        iv_arrow.setIsOpenListner(new ArrowImageView.isOpenListner() {
            @Override
            public void open() {
                type_contaner.setOpen();
            }

            @Override
            public void close() {
                type_contaner.setClose();

            }
        });

        /**
         * 城市
         */
        location_contanner = (RecyclerView) view.findViewById(R.id.location_contanner);
        // The city grid starts hidden. It has three columns, and each cell is inset 1dp on the
        // sides and 8dp above and below.
        location_contanner.setVisibility(View.GONE);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        location_contanner.setLayoutManager(layoutManager);
        location_contanner.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(DimenUtils.dp2px(1), DimenUtils.dp2px(8), DimenUtils.dp2px(1), DimenUtils.dp2px(8));
            }
        });
        iv_arrow_location = (ImageView) view.findViewById(R.id.iv_arrow_location);
        iv_arrow_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The grid's visibility flips and the arrow image follows it: up when shown, down
                // when hidden.
                if (location_contanner.getVisibility() == View.VISIBLE) {
                    location_contanner.setVisibility(View.GONE);
                    iv_arrow_location.setImageResource(R.drawable.arrowdown);
                } else {
                    location_contanner.setVisibility(View.VISIBLE);
                    iv_arrow_location.setImageResource(R.drawable.arrowup);


                }
            }
        });

        /**
         * 标识
         */
        ArrowImageView iv_arrow_identify = (ArrowImageView) view.findViewById(R.id.iv_arrow_identify);
        final ExFloawLayout identify_contanner = (ExFloawLayout) view.findViewById(R.id.identify_contanner);
        identify_contanner.setHorizontalSpacing(DimenUtils.dp2px(11));
        identify_contanner.setVerticalSpacing(DimenUtils.dp2px(16));
        iv_arrow_identify.setIsOpenListner(new ArrowImageView.isOpenListner() {
            @Override
            public void open() {
                identify_contanner.setOpen();
            }

            @Override
            public void close() {
                identify_contanner.setClose();
            }
        });
        tv_man = (MyTagTextView) view.findViewById(R.id.tv_man);
        tv_woman = (MyTagTextView) view.findViewById(R.id.tv_woman);
        tv_noLimitSex = (MyTagTextView) view.findViewById(R.id.tv_no_limit_sex);
        // The no-limit tag in each group starts with setZi, so "no filter" is the default in both
        // the sex and identification groups.
        tv_noLimitSex.setZi();
        tv_man.setClickListener(new MyTagTextView.OnClickListener() {
            @Override
            public void select() {
                // Selecting one sex tag greys the other two, so the three tags act as one
                // single-choice group.
                tv_woman.setGray();
                tv_noLimitSex.setGray();
                isMan = true;
                isWoman = false;
            }

            @Override
            public void unSelect() {
                // Unselecting clears only isMan. With nothing selected, confirm sends an empty
                // sex.
                isMan = false;
            }
        });
        tv_woman.setClickListener(new MyTagTextView.OnClickListener() {
            @Override
            public void select() {
                tv_man.setGray();
                tv_noLimitSex.setGray();
                isWoman = true;
                isMan = false;
            }

            @Override
            public void unSelect() {
                isWoman = false;
            }
        });
        tv_noLimitSex.setClickListener(new MyTagTextView.OnClickListener() {
            @Override
            public void select() {
                // No-limit clears both flags, which gives sex "" at confirm.
                tv_man.setGray();
                tv_woman.setGray();
                isWoman = false;
                isMan = false;
            }

            @Override
            public void unSelect() {
                isWoman = false;
                isMan = false;
            }
        });
        final MyTagTextView tv_noLimitIdentification = (MyTagTextView) view.findViewById(R.id.tv_no_identification);
        final MyTagTextView tv_businessLive = (MyTagTextView) view.findViewById(R.id.tv_business_live);
        final MyTagTextView tv_officalLive = (MyTagTextView) view.findViewById(R.id.tv_offical_live);
        tv_noLimitIdentification.setZi();
        tv_noLimitIdentification.setClickListener(new MyTagTextView.OnClickListener() {
            @Override
            public void select() {
                // anchorType is "" for no limit, "MERCHANTS" for business and "OFFICIAL" for
                // official. Any unselect resets it to "".
                tv_businessLive.setGray();
                tv_officalLive.setGray();
                isOridinary = true;
                anchorType = "";
            }

            @Override
            public void unSelect() {
                isOridinary = false;
                anchorType = "";
            }
        });
        tv_businessLive.setClickListener(new MyTagTextView.OnClickListener() {
            @Override
            public void select() {
                tv_officalLive.setGray();
                tv_noLimitIdentification.setGray();
                isBusiness = true;
                anchorType = "MERCHANTS";
            }

            @Override
            public void unSelect() {
                isBusiness = false;
                anchorType = "";
            }
        });
        tv_officalLive.setClickListener(new MyTagTextView.OnClickListener() {
            @Override
            public void select() {
                tv_businessLive.setGray();
                tv_noLimitIdentification.setGray();
                isOffical = true;
                anchorType = "OFFICIAL";
            }

            @Override
            public void unSelect() {
                isOffical = false;
                anchorType = "";
            }
        });

    }

    // 标题标签
    private ExFloawLayout type_contaner;
    private MyTagTextView tv_noLimitSex;
    private MyTagTextView tv_man;
    private MyTagTextView tv_woman;
    private RecyclerView location_contanner;
    private ImageView iv_arrow_location;

    /**
     * 筛选标题标签
     */
    public void getLiveTag() {
        // The request runs on the io scheduler and delivers on the main thread, because onSuccess
        // adds views to type_contaner.
        ApiClient.retrofit().create(ApiService.class).getLivingTag(UiUtils.getToken())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<LivingTagBean>() {
                    @Override
                    public void onSuccess(LivingTagBean model) {
                        // The no-limit tag is added first with tag 0, so each child's index in
                        // type_contaner equals its tag. Server tags get i + 1.
                        final MyTagTextView myTagTextView = new MyTagTextView(mContext);
                        myTagTextView.setText("不限");
                        myTagTextView.setTag(0);
                        myTagTextView.setZi();
                        type_contaner.addView(myTagTextView);
                        myTagTextView.setClickListener(new MyTagTextView.OnClickListener() {
                            @Override
                            public void select() {
                                // Every child except this one is greyed, and typeId is cleared,
                                // meaning no tag filter.
                                int tag = (int) myTagTextView.getTag();
                                for (int i = 0; i < type_contaner.getChildCount(); i++) {
                                    MyTagTextView childAt = (MyTagTextView) type_contaner.getChildAt(i);

                                    if (tag != i) {
                                        childAt.setGray();
                                    }
                                }
                                typeId = "";

                            }

                            @Override
                            public void unSelect() {

                            }
                        });

                        // typeData is kept so that select can map a child index back to its tag
                        // id.
                        typeData = model.getData();
                        for (int i = 0; i < typeData.size(); i++) {
                            LivingTagBean.DataBean dataBean = typeData.get(i);
                            final MyTagTextView myTagTextView1 = new MyTagTextView(mContext);
                            myTagTextView1.setText(dataBean.getName());
                            // 标签位置,0 留给"不限"
                            myTagTextView1.setTag(i + 1);
                            type_contaner.addView(myTagTextView1);
                            // The tag is read into a final local so each listener keeps its own
                            // position.
                            final int tag = (int) myTagTextView1.getTag();
                            myTagTextView1.setClickListener(new MyTagTextView.OnClickListener() {
                                @Override
                                public void select() {
                                    // The loop greys every child except the one whose index equals
                                    // this tag. That child's typeId is taken from typeData at
                                    // index − 1. Example: the third server tag (data index 2) has
                                    // tag 3, so at i = 3 typeId becomes typeData.get(2)'s id.
                                    for (int i = 0; i < type_contaner.getChildCount(); i++) {
                                        MyTagTextView childAt = (MyTagTextView) type_contaner.getChildAt(i);
                                        if (tag != i) {
                                            childAt.setGray();

                                        } else {
                                            typeId = typeData.get(i - 1).getId() + "";
                                        }
                                    }

                                }

                                @Override
                                public void unSelect() {

                                }
                            });
                        }

                    }

                    // These callbacks are empty. On a network or API error nothing is added, so
                    // the tag panel stays empty and typeId stays "".
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {

                    }

                    @Override
                    public void OnError(String msg) {

                    }
                });
    }

    /**
     * 筛选城市
     */
    private void getCity() {

        // The bundled city JSON is parsed and each entry's sub list is flattened into cityList.
        // Top-level entries themselves are not added. Example: two entries with 3 and 4 subs give
        // 7 cities.
        Gson gson = new Gson();
        final List<AreaMoudle.DataBean> data = gson.fromJson(new CityStr(mContext).cityStr.trim(), AreaMoudle.class).getData();
        // The list is cleared so repeated loads replace the cities instead of doubling them.
        cityList.clear();
        for (int i = 0; i < data.size(); i++) {
            List<AreaMoudle.DataBean.SubBean> sub = data.get(i).getSub();
            for (int j = 0; j < sub.size(); j++) {
                AreaMoudle.DataBean.SubBean subBean = sub.get(j);
                LiveCityBean liveCityBean = new LiveCityBean();
                liveCityBean.cityId = subBean.getid();
                liveCityBean.cityName = subBean.getname();
                cityList.add(liveCityBean);
            }
        }
        // The adapter gets the RecyclerView and the list, and is then set on that same grid.
        LiveCityAdapter cityAdapter = new LiveCityAdapter(mContext);
        cityAdapter.setData(location_contanner, cityList);
        location_contanner.setAdapter(cityAdapter);

    }

    // 选中地市id
    private String cityId = "";

    /**
     * 获取选中城市id
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCityId(CityIdEvent cityIdEvent) {
        // This stores the chosen city id, which is read only when confirm builds SelectMoudle. It
        // stays "" until an event arrives.
        cityId = cityIdEvent.cityId;
    }


    /**
     * 点击筛选按钮拉出筛选菜单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickMemu(SwithLick switchLick) {
        // The menu may be null if the event arrives before initslidingMenu has run.
        if (menu1 != null) {
            menu1.toggle();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isBigImage(IsBigImage isBigImage) {
        // The two mode flags are always set as opposites. Confirm relies on this to post exactly
        // one SwitchBigOrSmall.
        if (isBigImage.isBigImage) {
            this.isBigImage = true;
            isSmallImage = false;

        } else {
            isSmallImage = true;
            this.isBigImage = false;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops events reaching a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        // attachToActivity put the activity content inside the menu. This takes the content out of
        // the menu, removes the menu from its parent and adds the content back, restoring the
        // activity layout. The guard skips this if the menu was never attached.
        if (menu1 != null && menu1.getParent() != null && menu1.getContent() != null) {
            ViewGroup menuParent = (ViewGroup) menu1.getParent();
            View content = menu1.getContent();
            ((ViewGroup) content.getParent()).removeView(content);
            menuParent.removeView(menu1);
            menuParent.addView(content);
        }
    }


    @Override
    @OnClick({R.id.tv_hot, R.id.tv_momey, R.id.tv_lanmu})
    public void onClick(View view) {
        // Each case resets, lights its tab and moves the pager. If the page changes,
        // onPageSelected then applies the same highlight again.
        switch (view.getId()) {
            case R.id.tv_hot:
                reset();
                ivLineHot.setVisibility(View.VISIBLE);
                tvHot.setColor(R.color.text_color_start, R.color.text_color_end);
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_momey:
                reset();
                ivLineMoney.setVisibility(View.VISIBLE);
                tvMomey.setColor(R.color.text_color_start, R.color.text_color_end);
                viewpager.setCurrentItem(1);
                break;
            case R.id.tv_lanmu:
                reset();
                ivLineLanmu.setVisibility(View.VISIBLE);
                tvLanmu.setColor(R.color.text_color_start, R.color.text_color_end);
                viewpager.setCurrentItem(2);
                break;
            default:
                break;
        }

    }

    /**
     * These loading, error, empty and no-network states do nothing.
     */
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
    public FragmentLivePresenter getPresenter() {
        // Each call builds a new presenter, which attaches this fragment as its view.
        return new FragmentLivePresenter(this);
    }

    @Override
    public void lazeLoad() {
        // The city grid is filled on lazy load. This needs location_contanner, which
        // initslidingMenu creates.
        getCity();

    }

    /**
     * reset greys all three tab texts and hides all three underlines. Callers then light exactly
     * one.
     */
    public void reset() {
        tvLanmu.setColor(R.color.gray_808, R.color.gray_808);
        tvMomey.setColor(R.color.gray_808, R.color.gray_808);
        tvHot.setColor(R.color.gray_808, R.color.gray_808);
        ivLineHot.setVisibility(View.INVISIBLE);
        ivLineLanmu.setVisibility(View.INVISIBLE);
        ivLineMoney.setVisibility(View.INVISIBLE);
    }


    @Override
    public int getLayoutId() {
        // This layout must contain every view bound with @BindView above.
        return R.layout.fragmentlive;
    }


}
