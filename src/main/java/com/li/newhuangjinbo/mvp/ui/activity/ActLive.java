/*
 * Shows the live-streaming screen: three fragments in a ViewPager under tab titles that highlight
 * with the current page, plus a right-side sliding menu for filtering by type, city, sex and
 * anchor type. onCreate builds the tabs, then the menu, then fills the type tags from a network
 * call and the city grid from a bundled JSON string. The menu must exist before those two fill
 * steps run. Menu taps only update the activity's filter fields, and the confirm button turns them
 * into SwitchBigOrSmall and SelectMoudle events on EventBus. EventBus also brings menu toggles,
 * the big/small image mode and the chosen city id back into this activity.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.base.MvpBaseActivity;
import com.li.newhuangjinbo.live.mvp.model.LivingTagBean;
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
import com.li.newhuangjinbo.mvp.ui.fragment.HotFragment;
import com.li.newhuangjinbo.mvp.ui.fragment.LiveApplyFragment;
import com.li.newhuangjinbo.mvp.ui.fragment.LiveColunmFragment;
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

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//直播页面
public class ActLive extends MvpBaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_hot)
    GradientTextView tvHot;
    @BindView(R.id.iv_line_hot)
    ImageView ivLineHot;
    @BindView(R.id.tv_momey)
    GradientTextView tvMomey;
    @BindView(R.id.iv_line_money)
    ImageView ivLineMoney;
    @BindView(R.id.tv_lanmu)
    GradientTextView tvLanmu;
    @BindView(R.id.iv_line_lanmu)
    ImageView ivLineLanmu;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Pages in ViewPager order: index 0 hot, 1 apply, 2 column. The tab switch statements in
     * onPageSelected and onClick rely on this order.
     */
    public List<Fragment> fragmentList = new ArrayList<>();
    private SlidingMenu menu1;
    private ExFloawLayout type_contaner;
    private RecyclerView location_contanner;
    private ImageView iv_arrow_location;
    private MyTagTextView tv_man;
    private MyTagTextView tv_woman;
    private MyTagTextView tv_noLimitSex;
    /**
     * Sex filter, worked out on confirm from isMan and isWoman: "MAN", "WOMAN", or "" for no
     * limit.
     */
    private String sex;
    private boolean isMan;
    private boolean isWoman;
    private boolean isOridinary;
    private boolean isBusiness;
    private boolean isOffical;
    /**
     * Tags from the last getLiveTag response. The type tag at child index k maps to typeData.get(k
     * - 1), because child 0 is the no-limit tag.
     */
    private List<LivingTagBean.DataBean> typeData;
    /**
     * Image mode flags, set together by isBigImage(IsBigImage) and always opposite, so exactly one
     * branch of the confirm handler runs. Big is the default.
     */
    private boolean isBigImage = true;
    private boolean isSmallImage = false;
    /**
     * Filter values sent in SelectMoudle, where "" means no filter. typeId comes from the type
     * tags, cityId from CityIdEvent, and anchorType from the identification tags.
     */
    private String typeId = "";
    private String cityId = "";
    private String anchorType = "";

    @Override
    protected void addListeners() {


    }

    /**
     * No presenter is created; the only network call goes straight through ApiClient in
     * getLiveTag.
     */
    @Override
    public BasePresenter creatPresenter() {
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbarWithTitleOrIcon("直播", "", R.drawable.search1, 1);

        //4.4以上设置全屏和透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            //全屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            //透明状态栏
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            // ORs the translucent status flag into the current window flags, so the flags set just
            // above are kept.
            winParams.flags = winParams.flags | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(winParams);
        }

        // Registered before any menu event can be posted, and paired with unregister in onDestroy
        // so the bus stops delivering to this activity once it is destroyed.
        EventBus.getDefault().register(this);
        // Order matters: initslidingMenu assigns type_contaner and location_contanner, which
        // getLiveTag's callback and getCity write into, so both calls must come after it.
        init();
        initslidingMenu();
        getLiveTag();
        getCity();
    }

    /**
     * Shows the given view on KitKat and later, where the status bar is made translucent in
     * onCreate, and hides it otherwise. A null view is ignored.
     */
    public void setStatusBarViewVisibility(View view) {
        if (view == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_act_live;
    }

    @Override
    protected void setData() {

    }


    /**
     * Builds the right-side filter menu from live_menu and wires every tag in it. Selections here
     * only change fields; nothing is sent until confirm.
     */
    private void initslidingMenu() {
        menu1 = new SlidingMenu(this);

        // 设置滑动的模式
        // SlidingMenu.LEFT: 左侧滑出
        // SlidingMenu.RIGHT: 右侧滑出
        // SlidingMenu.LEFT_RIGHT: 左右都可以滑出
        menu1.setMode(SlidingMenu.RIGHT);

        // 不允许通过手势呼出SlidingMenu
        menu1.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);

        // 设置滑动视图与按钮之间的平移距离
        menu1.setBehindOffsetRes(R.dimen.offset);

        // 设置渐变的范围0.0f - 1.0f
        menu1.setFadeDegree(0.35f);

        // 依附于Activity,SlidingMenu附着整个Activity，或者附着于Activity的内容区
        menu1.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);


        final View view = View.inflate(mContext, R.layout.live_menu, null);//获得slidingmenu的根view

        menu1.setMenu(view);//把menu的根view设置给menu

        //设置打开侧滑菜单监听事件，隐藏城市
        menu1.setOnOpenedListener(new SlidingMenu.OnOpenedListener() {
            @Override
            public void onOpened() {
                location_contanner.setVisibility(View.GONE);
                iv_arrow_location.setImageResource(R.drawable.arrowdown);
            }
        });
        //设置类型
        type_contaner = (ExFloawLayout) view.findViewById(R.id.type_contaner);
        type_contaner.setHorizontalSpacing(DimenUtils.dp2px(11));
        type_contaner.setVerticalSpacing(DimenUtils.dp2px(16));

        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes the menu first, then builds the filter from the current fields. For
                // example, after tapping tv_woman isWoman is true, so sex is "WOMAN"; after
                // tv_noLimitSex both flags are false, so sex is "".
                menu1.toggle();   //打开或关闭侧滑菜单

                Log.i("sex", "onClick: " + isMan + "" + isWoman);
                if (isMan) {
                    sex = "MAN";
                } else if (isWoman) {
                    sex = "WOMAN";
                } else if (!(isMan) && !(isWoman)) {
                    sex = "";
                }
                Log.i("sex", "onClick: " + isMan + "" + isWoman + sex);
                // Each branch posts the mode event (type 1 for big, 0 for small) before the
                // SelectMoudle filter event.
                if (isBigImage) {

                    Log.e("htt", "这是大图");
                    SwitchBigOrSmall switchBigOrSmall = new SwitchBigOrSmall();
                    switchBigOrSmall.type = 1;
                    EventBus.getDefault().post(switchBigOrSmall);
                    SelectMoudle selectMoudle = new SelectMoudle();

                    selectMoudle.cityId = cityId;
                    selectMoudle.typeid = typeId;
                    selectMoudle.sex = sex;
                    selectMoudle.anchortype = anchorType;

                    Log.i("anchorType", "onClick: "+anchorType+sex);

                    EventBus.getDefault().post(selectMoudle);


                }
                // Same as the big branch, except the SelectMoudle also carries both image flags.
                if (isSmallImage) {
                    Log.e("htt", "这是小图");
                    SwitchBigOrSmall switchBigOrSmall = new SwitchBigOrSmall();
                    switchBigOrSmall.type = 0;
                    EventBus.getDefault().post(switchBigOrSmall);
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
        // Cancel only closes the menu. Selections made so far stay in the fields and are used by
        // the next confirm.
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu1.toggle();
            }
        });

        //设置箭头点击监听
        ArrowImageView ivArrow = (ArrowImageView) view.findViewById(R.id.iv_arrow);
        ivArrow.setIsOpenListner(new ArrowImageView.isOpenListner() {
            @Override
            public void open() {
                type_contaner.setOpen();
            }

            @Override
            public void close() {
                type_contaner.setClose();
            }
        });
        //设置选择城市
        location_contanner = (RecyclerView) view.findViewById(R.id.location_contanner);
        location_contanner.setVisibility(View.GONE);
        // The city grid has three columns, and each item gets 1dp left and right and 8dp top and
        // bottom offsets.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        location_contanner.setLayoutManager(manager);
        location_contanner.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(DimenUtils.dp2px(1), DimenUtils.dp2px(8), DimenUtils.dp2px(1), DimenUtils.dp2px(8));
            }
        });


        iv_arrow_location = (ImageView) view.findViewById(R.id.iv_arrow_location);
        // Toggles the city grid and swaps the arrow image to match its new visibility.
        iv_arrow_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (location_contanner.getVisibility() == View.VISIBLE) {
                    location_contanner.setVisibility(View.GONE);
                    iv_arrow_location.setImageResource(R.drawable.arrowdown);
                } else {
                    location_contanner.setVisibility(View.VISIBLE);
                    iv_arrow_location.setImageResource(R.drawable.arrowup);

                }
            }
        });
        //设置认证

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


        //性别

        tv_man = (MyTagTextView) view.findViewById(R.id.tv_man);
        tv_woman = (MyTagTextView) view.findViewById(R.id.tv_woman);
        tv_noLimitSex = (MyTagTextView) view.findViewById(R.id.tv_no_limit_sex);

        // No-limit sex starts highlighted, matching isMan and isWoman starting false.
        tv_noLimitSex.setZi();
        // The sex tags act as a single choice: selecting one grays the other two and sets the
        // flags, while unselecting man or woman clears only that tag's own flag.
        tv_man.setClickListener(new MyTagTextView.OnClickListener() {
            @Override
            public void select() {
                tv_woman.setGray();
                tv_noLimitSex.setGray();
                isMan = true;
                isWoman = false;
            }

            @Override
            public void unSelect() {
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

        //设置默认选中普通直播
        tv_noLimitIdentification.setZi();

        // anchorType holds the last selected identification: "" for no limit, "MERCHANTS" or
        // "OFFICIAL". Unselecting any of the three resets it to "".
        tv_noLimitIdentification.setClickListener(new MyTagTextView.OnClickListener() {
            @Override
            public void select() {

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
                anchorType ="";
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
                anchorType ="";
            }
        });
    }


    private void init() {

        tvLanmu.setColor(R.color.gray_808, R.color.gray_808);
        tvMomey.setColor(R.color.gray_808, R.color.gray_808);
        // A limit of 3 keeps all three pages loaded, since no page is more than two away from
        // another.
        viewPager.setOffscreenPageLimit(3);


        // Swipes go through reset() and then highlight one tab. Positions 0, 1 and 2 match the
        // fragmentList order.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ActLive.this.reset();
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
        fragmentList.add(new HotFragment());
        LiveApplyFragment applyFragment = new LiveApplyFragment();
        LiveColunmFragment liveColunmFragment = new LiveColunmFragment();
        fragmentList.add(applyFragment);
        fragmentList.add(liveColunmFragment);
        ActLiveAdapter adapter = new ActLiveAdapter(getSupportFragmentManager());
        adapter.setData(fragmentList);
        viewPager.setAdapter(adapter);

    }


    /**
     * Tab title clicks. Each one clears every tab with reset(), highlights its own tab and moves
     * the pager; moving to a different page also fires onPageSelected.
     */
    @OnClick({R.id.tv_hot, R.id.tv_momey, R.id.tv_lanmu})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tv_hot:
                ActLive.this.reset();
                ivLineHot.setVisibility(View.VISIBLE);
                tvHot.setColor(R.color.text_color_start, R.color.text_color_end);
                viewPager.setCurrentItem(0);
                break;

            case R.id.tv_momey:
                ActLive.this.reset();
                ivLineMoney.setVisibility(View.VISIBLE);
                tvMomey.setColor(R.color.text_color_start, R.color.text_color_end);
                viewPager.setCurrentItem(1);
                break;

            case R.id.tv_lanmu:
                ActLive.this.reset();
                ivLineLanmu.setVisibility(View.VISIBLE);
                tvLanmu.setColor(R.color.text_color_start, R.color.text_color_end);
                viewPager.setCurrentItem(2);
                break;

        }
    }

    @Override
    public void clickMemu() {
        super.clickMemu();
        // Opens the search screen after the base class handling.
        startActivity(new Intent(mContext, ActSearch.class));

    }

    /**
     * Puts all three tabs in the unselected state, with gray titles and invisible underlines.
     * INVISIBLE rather than GONE keeps their space in the layout.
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
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens or closes the filter menu on a SwithLick event. menu1 is null only before
     * initslidingMenu has run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickMemu(SwithLick mMessageEvent) {

        if (menu1 != null) {

            menu1.toggle();   //打开或关闭侧边栏
        }
    }


    /**
     * Records the image mode that the confirm button later reports; the two flags always get
     * opposite values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isBigImage(IsBigImage mMessageEvent) {

        if (mMessageEvent.isBigImage) {

            isBigImage = true;
            isSmallImage = false;
        } else {

            isSmallImage = true;
            isBigImage = false;
        }


    }

    /**
     * Fetches live tags with the user token on an io thread and builds the type tags on the main
     * thread. Child 0 is a no-limit tag with tag 0, and each fetched item gets tag i + 1, so a
     * view's tag equals its child index in type_contaner. This holds only while type_contaner
     * holds nothing else and the tags are added once.
     */
    public void getLiveTag() {
        Observable<LivingTagBean> livingTag = ApiClient.retrofit().create(ApiService.class).getLivingTag(UiUtils.getToken());
        livingTag.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<LivingTagBean>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(LivingTagBean model) {

                        final MyTagTextView myTagTextView = new MyTagTextView(mContext);
                        myTagTextView.setText("不限");
                        myTagTextView.setTag(0);
                        myTagTextView.setZi();
                        type_contaner.addView(myTagTextView);
                        myTagTextView.setClickListener(new MyTagTextView.OnClickListener() {
                            @Override
                            public void select() {

                                // Grays every child except this one and clears typeId.
                                int tag = (int) myTagTextView.getTag();


                                for (int i = 0; i < type_contaner.getChildCount(); i++) {

                                    MyTagTextView view = (MyTagTextView) type_contaner.getChildAt(i);
                                    if (tag != i) {
                                        view.setGray();

                                    }
                                }
                                typeId = "";
                            }

                            @Override
                            public void unSelect() {


                            }
                        });


                        typeData = model.getData();
                        for (int i = 0; i < typeData.size(); i++) {
                            final LivingTagBean.DataBean dataBean = typeData.get(i);
                            final MyTagTextView view = new MyTagTextView(mContext);
                            view.setText(dataBean.getName());
                            view.setTag(i + 1);


                            type_contaner.addView(view);
                            // tag equals this view's child index. For example, with three fetched
                            // tags, tapping the second one (tag 2) grays children 0, 1 and 3 and
                            // sets typeId to the id of typeData.get(1).
                            final int tag = (int) view.getTag();

                            view.setClickListener(new MyTagTextView.OnClickListener() {
                                @Override
                                public void select() {


                                    for (int i = 0; i < type_contaner.getChildCount(); i++) {

                                        MyTagTextView view = (MyTagTextView) type_contaner.getChildAt(i);
                                        if (tag != i) {
                                            view.setGray();
                                        } else {

                                            //第0个是"不限"，所以类型下标要减1
                                            typeId = typeData.get(i - 1).getId() + "";
                                        }

                                    }
                                }

                                @Override
                                public void unSelect() {

                                    // Clears typeId only if it still belongs to this tag, so
                                    // deselecting here does not wipe another tag's choice.
                                    if ((dataBean.getId() + "").equals(typeId)) {
                                        typeId = "";
                                    }

                                }
                            });


                        }
                    }

                    // Failures are ignored; since the no-limit tag is added only on success, the
                    // type area then stays empty.
                    @Override
                    public void OnError(String msg) {
                    }

                    @Override
                    public void onNetError(String msg) {
                    }
                });
    }


    /**
     * Flat list of every city under every region, filled by getCity.
     */
    private ArrayList<LiveCityBean> cityList = new ArrayList<>();

    /**
     * Reads the city JSON held by CityStr, parses it with Gson into AreaMoudle, and copies each
     * sub entry's id and name into cityList. For example, two regions with 3 and 5 sub entries
     * give 8 LiveCityBean items. The adapter also receives location_contanner, so this must run
     * after initslidingMenu.
     */
    private void getCity() {

        Gson gson = new Gson();
        String cities = new CityStr(mContext).cityStr.trim();
        AreaMoudle areaMoudle = gson.fromJson(cities, AreaMoudle.class);
        List<AreaMoudle.DataBean> dataBeanList = areaMoudle.getData();

        for (int i = 0; i < dataBeanList.size(); i++) {

            AreaMoudle.DataBean dataBean = dataBeanList.get(i);
            List<AreaMoudle.DataBean.SubBean> subList = dataBean.getSub();

            for (int j = 0; j < subList.size(); j++) {
                AreaMoudle.DataBean.SubBean subBean = subList.get(j);
                LiveCityBean cityBean = new LiveCityBean();
                cityBean.cityId = subBean.getid();
                cityBean.cityName = subBean.getname();
                cityList.add(cityBean);
            }

        }


        LiveCityAdapter adapter = new LiveCityAdapter(mContext);

        adapter.setData(location_contanner, cityList);

        location_contanner.setAdapter(adapter);

    }

    /**
     * Sets the city id that the next confirm sends. It stays "" until a CityIdEvent arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getId(CityIdEvent cityIdEvent) {
        this.cityId = cityIdEvent.cityId;
    }
}
