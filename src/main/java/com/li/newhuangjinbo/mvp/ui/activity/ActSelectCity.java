/*
 * Lets the user pick a city and reports the choice by posting a CityEvent on the EventBus default
 * bus, then closes. onCreate binds views, reads the located address from the intent, then builds a
 * pinyin-sorted city list from the CityStr JSON and fills a header with the located city, a fixed
 * all-country entry and hot cities loaded through the presenter. The side bar, the list rows, the
 * header entries and the keyword search all lead back to the same event. The county strip in the
 * header opens and closes by animating its height, guarded by two shared flags.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.MvpBaseActivityNoToolbar;
import com.li.newhuangjinbo.mvp.CharacterParser;
import com.li.newhuangjinbo.mvp.GetCityList;
import com.li.newhuangjinbo.mvp.Iview.ISelectCity;
import com.li.newhuangjinbo.mvp.adapter.CitySelectAdapter;
import com.li.newhuangjinbo.mvp.adapter.SearchCityResultAdapter;
import com.li.newhuangjinbo.mvp.event.CityEvent;
import com.li.newhuangjinbo.mvp.moudle.AreaMoudle;
import com.li.newhuangjinbo.mvp.moudle.CityBean;
import com.li.newhuangjinbo.mvp.moudle.CityStr;
import com.li.newhuangjinbo.mvp.moudle.HotCityBean;
import com.li.newhuangjinbo.mvp.presenter.SelectCityPresenter;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.widget.DividerItemDecoration;
import com.li.newhuangjinbo.widget.FlowLayout;
import com.li.newhuangjinbo.widget.HotCityTextView;
import com.li.newhuangjinbo.widget.PinyinComparator;
import com.li.newhuangjinbo.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the view for SelectCityPresenter, which hands back hot cities through getHotCity, and
 * as the click listener for the back, search and country-switch views.
 */
public class ActSelectCity extends MvpBaseActivityNoToolbar<SelectCityPresenter> implements ISelectCity, View.OnClickListener {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.list_city)
    ListView listCity;
    @BindView(R.id.select_brand_dialog)
    TextView selectBrandDialog;
    @BindView(R.id.select_brand_sidrbar)
    SideBar selectBrandSidrbar;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.recyclerview_result)
    RecyclerView recyclerView_result;

    private CitySelectAdapter citySelectAdapter;
    private FlowLayout hotCityContainer;
    private FlowLayout countyContanner;
    TextView tv_currentAddress;
    private TextView tv_switchCOuntry;
    TextView tv_new_locate;
    private TextView tv_quanguo;
    PinyinComparator comparator = new PinyinComparator();
    /**
     * Every city from the JSON in file order, province by province; searchCity scans this unsorted
     * list.
     */
    ArrayList<CityBean> cityList = new ArrayList<CityBean>();
    /**
     * Reused across searches: cleared and refilled each time, and handed again to the same result
     * adapter.
     */
    ArrayList<CityBean> cityResuleList = new ArrayList<CityBean>();
    private String curentCity = "";
    private String currentTown = "";
    private String sAddressLocate = "";
    private CharacterParser characterParser;
    /**
     * The sorted copy that backs the list adapter, so a list position minus the header count
     * indexes into it.
     */
    private List<CityBean> cityBeenList;
    /**
     * Stays empty unless a city name is found in the located address; the header click then falls
     * back to id 1.
     */
    public String nowLoacateId = "";
    ValueAnimator openAnimator;
    ValueAnimator closeAnimator;
    /**
     * Toggle state for the county strip: only one of the two animators may start per click, and
     * neither while one is running.
     */
    private boolean canOpen = true;
    private boolean canClose = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_select_city);
        ButterKnife.bind(this);
        // init must run first because initData reads the address it stores; ButterKnife.bind must
        // come before both so the bound fields are set.
        init();
        intiListner();
        initData();
    }

    private void intiListner() {
        selectBrandSidrbar.setTextView(selectBrandDialog);
        selectBrandSidrbar.setOnSelectChangeListener(new SideBar.OnSelectChangeListener() {
            @Override
            public void onSelectChange(String select) {

                // The side bar gives a letter string; only its first char is used. A position of
                // -1 means no city falls under that letter, so the list stays where it is. The
                // adapter's position counts no header; the list's rows start after it.
                char c = select.charAt(0);
                int position = citySelectAdapter.getPositionFroAscii(c);
                if (position != -1) {
                    listCity.setSelection(position + listCity.getHeaderViewsCount());
                }
            }
        });
    }

    /**
     * Provinces parsed from the JSON, each with its cities in getSub; the list click looks up a
     * city's counties here.
     */
    private List<AreaMoudle.DataBean> data;

    private void initData() {

        citySelectAdapter = new CitySelectAdapter(this);
        String cityStr = new CityStr(mContext).cityStr;
        // The JSON is assumed to parse into an AreaMoudle with a non-null data list; an empty list
        // leaves the city list empty and skips the location prompt.
        data = new Gson().fromJson(cityStr, AreaMoudle.class).getData();
        for (int i = 0; i < data.size(); i++) {
            List<AreaMoudle.DataBean.SubBean> sub = data.get(i).getSub();
            for (int j = 0; j < sub.size(); j++) {
                AreaMoudle.DataBean.SubBean subBean = sub.get(j);
                CityBean cityBean = new CityBean();
                cityBean.cityName = subBean.getname();
                cityBean.addressid = subBean.getid();
                cityList.add(cityBean);

                try {
                    // When no location was passed in, the permission prompt is shown once, on the
                    // first entry. Otherwise nowLoacateId keeps the id of the last city whose name is
                    // contained in the located address.
                    if (TextUtils.isEmpty(sAddressLocate) || TextUtils.isEmpty(subBean.getname())) {
                        if (i == 0 && j == 0 && TextUtils.isEmpty(sAddressLocate)) {
                            t("为保证功能正常使用，请开启定位权限");
                        }
                    } else if (sAddressLocate.contains(subBean.getname())) {
                        nowLoacateId = (subBean.getid());
                        Log.e("htt", "sAddressLocate==" + sAddressLocate + "nowLoacateId==" + nowLoacateId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The header is added before setAdapter, the order that older ListView versions require,
        // and it takes list position 0.
        View view = View.inflate(mContext, R.layout.selectcity_header, null);
        listCity.addHeaderView(view);
        tv_new_locate = (TextView) view.findViewById(R.id.tv_new_locat);
        tv_new_locate.setText(sAddressLocate);
        LinearLayout ll_now_locate = (LinearLayout) view.findViewById(R.id.ll_now_locate);
        ll_now_locate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is posted when no address was passed in, so tapping the empty located
                // row does nothing.
                if(TextUtils.isEmpty(sAddressLocate))
                    return;
                CityEvent cityEvent = new CityEvent();
                try {
                    cityEvent.cityId = Long.parseLong(nowLoacateId);
                }catch (Exception e){
                    cityEvent.cityId = 1L;
                }
                cityEvent.cityName = sAddressLocate;
                EventBus.getDefault().post(cityEvent);
                finish();
            }
        });
        hotCityContainer = (FlowLayout) view.findViewById(R.id.hot_city);
        countyContanner = (FlowLayout) view.findViewById(R.id.exfloat);
        countyContanner.setHorizontalSpacing(DimenUtils.dp2px(10));
        countyContanner.setVerticalSpacing(DimenUtils.dp2px(18));
        tv_switchCOuntry = ((TextView) view.findViewById(R.id.tv_switch_country));
        tv_switchCOuntry.setVisibility(View.INVISIBLE);
        tv_currentAddress = ((TextView) view.findViewById(R.id.tv_currentaddress));
        tv_switchCOuntry.setOnClickListener(this);
        tv_quanguo = (TextView) view.findViewById(R.id.tv_quanguo);
        tv_quanguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CityEvent cityEvent = new CityEvent();
                // Posts a fixed id 9999 and a fixed name instead of an entry from the JSON.
                cityEvent.cityId = 9999L;
                cityEvent.cityName = "全国";
                EventBus.getDefault().post(cityEvent);
                finish();
            }
        });

        hotCityContainer.setHorizontalSpacing(DimenUtils.dp2px(12));
        hotCityContainer.setVerticalSpacing(DimenUtils.dp2px(20));
        characterParser = CharacterParser.getInstance();
        // filledData gives the cities their pinyin data so that PinyinComparator can sort them and
        // the side bar can find the first row for each letter.
        cityBeenList = new GetCityList(characterParser).filledData(cityList);
        Collections.sort(cityBeenList, comparator);
        citySelectAdapter.setData(cityBeenList);
        listCity.setAdapter(citySelectAdapter);
        listCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                countyContanner.removeAllViews();
                // position 0 is the header view
                if (position == 0) return;
                // Shifts past the header: list position 1 is cityBeenList index 0.
                CityBean cityBean = cityBeenList.get(position - 1);
                curentCity = cityBean.cityName;
                tv_currentAddress.setText(curentCity);
                CityEvent cityEvent = new CityEvent();
                // Throws NumberFormatException if the id is not numeric, since nothing here
                // catches it.
                cityEvent.cityId = Long.parseLong(cityBean.addressid);
                cityEvent.cityName = cityBean.cityName;
                EventBus.getDefault().post(cityEvent);
                for (int i = 0; i < data.size(); i++) {
                    if (cityBean.addressid == data.get(i).getid()) {
                        final List<AreaMoudle.DataBean.SubBean> sub = data.get(i).getSub();
                        for (int j = 0; j < sub.size(); j++) {
                            final HotCityTextView hotCityTextView = new HotCityTextView(mContext);
                            hotCityTextView.setText(sub.get(j).getname());
                            countyContanner.addView(hotCityTextView);

                            // Once the last county view is added, the strip is collapsed to height
                            // 0 and both animators are rebuilt for the full height of all the
                            // rows.
                            if (j == sub.size() - 1) {
                                int height = calculateHeight(sub.size());
                                ViewGroup.LayoutParams params = countyContanner.getLayoutParams();
                                params.height = 0;
                                countyContanner.setLayoutParams(params);
                                initAnimation(height);
                            }

                            hotCityTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CharSequence text = hotCityTextView.getText();
                                    currentTown = text.toString();
                                    tv_currentAddress.setText(curentCity + currentTown);
                                }
                            });

                        }
                    }
                }
                // The screen closes right after the event is posted, whatever the county loop did.
                finish();
            }
        });
        // Hot cities arrive asynchronously in getHotCity, which appends them to hotCityContainer.
        mPresenter.getHotCity(UiUtils.getToken());
    }

    private void init() {
        // May be null when the caller passes no address; TextUtils.isEmpty in initData treats null
        // the same as empty.
        sAddressLocate = getIntent().getStringExtra("address");
        recyclerView_result.setLayoutManager(new LinearLayoutManager(this));
        GradientDrawable backGround = UiUtils.setTextView(Color.WHITE, DimenUtils.dp2px(15));
        llSearch.setBackgroundDrawable(backGround);
        UiUtils.changeHint(etSearch, 12, Color.parseColor("#CFCFCF"), "城市名");
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box hides old results, but typing again does not show them; only
                // the search button does.
                if (s == null || "".equals(s.toString())) {
                    recyclerView_result.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public SelectCityPresenter creatPresenter() {
        return new SelectCityPresenter(this);
    }

    @Override
    @OnClick({R.id.tv_back, R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_search:
                String searchCityName = etSearch.getText().toString();
                if (TextUtils.isEmpty(searchCityName)) {
                    t("搜索内容不能为空");
                    return;
                }
                searchCity(searchCityName);
                break;
            case R.id.tv_switch_country:

                // canOpen is cleared before canClose is checked, so a click that starts opening
                // cannot close in the same pass. The update listeners turn canClose or canOpen
                // back on when an animation reaches its end value, and clicks that come while it
                // runs are ignored.
                if (canOpen) {
                    openAnimator.start();
                    canClose = false;
                    canOpen = false;
                }
                if (canClose) {
                    closeAnimator.start();
                    canOpen = false;
                    canClose = false;
                }
                break;
        }
    }

    /**
     * Plain substring match on the names, so an empty string would match every city; onClick
     * rejects empty input before calling this.
     */
    private void searchCity(String cityName) {
        cityResuleList.clear();
        for (int i = 0; i < cityList.size(); i++) {
            CityBean cityBean = cityList.get(i);
            String cityName1 = cityBean.cityName;

            if (cityName1.contains(cityName)) {
                Log.e("htt", cityName1);
                cityResuleList.add(cityBean);
            }
        }
        // The adapter and the divider are created only on the first search, so repeat searches do
        // not stack extra dividers.
        if (searchCityResultAdapter == null) {
            searchCityResultAdapter = new SearchCityResultAdapter(mContext);
            searchCityResultAdapter.setData(cityResuleList);
            recyclerView_result.setAdapter(searchCityResultAdapter);
            recyclerView_result.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        } else {
            searchCityResultAdapter.setData(cityResuleList);
            searchCityResultAdapter.notifyDataSetChanged();
        }
        recyclerView_result.setVisibility(View.VISIBLE);
    }

    private SearchCityResultAdapter searchCityResultAdapter;

    /**
     * Both animators run for 300 ms and set the strip's layout height on each frame.
     */
    private void initAnimation(int height) {

        closeAnimator = ValueAnimator.ofInt(height, 0);
        closeAnimator.setDuration(300);
        closeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int animatedValue = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams params = countyContanner.getLayoutParams();
                params.height = animatedValue;
                countyContanner.setLayoutParams(params);
                // Only a finished close lets the strip open again.
                if (animatedValue == 0) {
                    canOpen = true;
                }
            }
        });


        openAnimator = ValueAnimator.ofInt(0, height);
        openAnimator.setDuration(300);
        openAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int animatedValue = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams params = countyContanner.getLayoutParams();
                params.height = animatedValue;
                countyContanner.setLayoutParams(params);
                // Only a fully opened strip may be closed.
                if (animatedValue == height) {
                    canClose = true;
                }
            }
        });
    }

    /**
     * Lays out three items per row, rounded up, each row 54 dp, plus 12 dp. For example, 7 items
     * give 7 / 3 = 2 with remainder 1, so 3 rows, and the height is 3 * dp2px(54) + dp2px(12); 6
     * items give exactly 2 rows.
     */
    public int calculateHeight(int size) {

        int rows = size / 3;
        if (size % 3 == 0) {
            return rows * DimenUtils.dp2px(18 + 36) + DimenUtils.dp2px(12);
        } else {
            rows = rows + 1;
            return rows * DimenUtils.dp2px(18 + 36) + DimenUtils.dp2px(12);
        }

    }

    @Override
    public void finish() {
        super.finish();
        // Every exit, including the ones in the click handlers, uses the same custom transition.
        overridePendingTransition(R.anim.activity_anim_scenic_in, R.anim.activity_anim_scenic_out);
    }


    /**
     * Called by the presenter; each hot city gets a view whose click posts its region id and name
     * and then closes the screen.
     */
    @Override
    public void getHotCity(HotCityBean bean) {
        List<HotCityBean.DataBean> data = bean.getData();
        for (int i = 0; i < data.size(); i++) {
            final HotCityBean.DataBean dataBean = data.get(i);
            HotCityTextView hotCityTextView = new HotCityTextView(this);
            hotCityTextView.setText(dataBean.getRegionname());
            hotCityContainer.addView(hotCityTextView);

            hotCityTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CityEvent cityEvent = new CityEvent();
                    // The region id is turned into text and parsed back into a long for the event.
                    cityEvent.cityId = Long.parseLong("" + dataBean.getRegionid());
                    cityEvent.cityName = dataBean.getRegionname();
                    EventBus.getDefault().post(cityEvent);
                    finish();
                }
            });
        }
    }

    /**
     * The status callbacks required by the view interface do nothing on this screen.
     */
    @Override
    public void showNoNetView() {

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
}
