/*
 * Hosts a child container that shows either a big-image or a small-image live fragment, plus a
 * side menu built when a ClickSquareMenu event arrives. The fragment registers on the default
 * EventBus in onViewCreated and unregisters in onDestroyView, so it receives events only while its
 * view exists. On creation the big-image fragment is placed into fl_fragment, and the menu's big
 * and small image tags later swap the child fragment in that same container. Each menu event
 * toggles the shared sliding menu and rebuilds its content, but only while this fragment's
 * user-visible hint is set.
 */
package com.li.newhuangjinbo.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.LazyLoadFragment;
import com.li.newhuangjinbo.mvp.Iview.ISquareLive;
import com.li.newhuangjinbo.mvp.event.ClickSquareMenu;
import com.li.newhuangjinbo.mvp.presenter.SquareLivePresenter;
import com.li.newhuangjinbo.mvp.ui.SingleSlidingMenu;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.widget.ArrowImageView;
import com.li.newhuangjinbo.widget.ExFloawLayout;
import com.li.newhuangjinbo.widget.MyTagTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SquareLiveFragment extends LazyLoadFragment<SquareLivePresenter> implements ISquareLive {
    /**
     * Both child fragments are created once in initFragment and reused each time the menu switches
     * between them.
     */
    private LiveBigImageFragment liveBigImageFragment;
    private LiveSmallImageFragment liveSmallImageFragment;

    @BindView(R.id.fl_fragment)
    FrameLayout flFragment;

    Unbinder unbinder;
    /**
     * Holds only the first transaction; each later swap begins and commits its own.
     */
    private FragmentTransaction fragmentTransaction;
    private LazyLoadFragment currentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.square_live_fragment;
    }

    @Override
    public void lazeLoad() {

    }

    @Override
    public void showNoNetView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public SquareLivePresenter getPresenter() {
        // No presenter is supplied for this fragment.
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice without unregistering.
        EventBus.getDefault().register(this);

        initFragment();

    }

    private void initFragment() {
        liveBigImageFragment = new LiveBigImageFragment();
        liveSmallImageFragment = new LiveSmallImageFragment();
        fragmentTransaction = getChildFragmentManager().beginTransaction();
        // replace rather than add, so any fragment already in fl_fragment is removed first.
        fragmentTransaction.replace(R.id.fl_fragment, liveBigImageFragment).commit();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        //注销事件
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler inflates and changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickMemu(ClickSquareMenu click) {
        // Limits handling to when this fragment's user-visible hint is set, so a hidden instance
        // neither toggles nor fills the menu.
        if (getUserVisibleHint()) {
            SingleSlidingMenu.getInstance(mContext).toggle();

            TextView textView = new TextView(mContext);
            textView.setText("我是直播的菜单");

            // The menu layout is inflated anew on every event, so tag and arrow states from an
            // earlier opening are not kept.
            View view = View.inflate(mContext, R.layout.live_menu, null);

            SingleSlidingMenu.getInstance(mContext).setMenu(view);

            /**
             *
             *  类型
             */
            final ExFloawLayout type_contaner = view.findViewById(R.id.type_contaner);
            // Spacing is given in dp and converted to pixels: 11 dp between tags in a row and 16
            // dp between rows.
            type_contaner.setHorizontalSpacing(DimenUtils.dp2px(11));
            type_contaner.setVerticalSpacing(DimenUtils.dp2px(16));

            // The type section gets four fixed tags, added in display order.
            MyTagTextView myTagTextView = new MyTagTextView(mContext);
            myTagTextView.setText("不限");
            type_contaner.addView(myTagTextView);

            MyTagTextView myTagTextView2 = new MyTagTextView(mContext);
            myTagTextView2.setText("御姐");
            type_contaner.addView(myTagTextView2);

            MyTagTextView myTagTextView3 = new MyTagTextView(mContext);
            myTagTextView3.setText("原创歌手");
            type_contaner.addView(myTagTextView3);

            MyTagTextView myTagTextView4 = new MyTagTextView(mContext);
            myTagTextView4.setText("又是情感");
            type_contaner.addView(myTagTextView4);


            ArrowImageView ivArrow = view.findViewById(R.id.iv_arrow);
            // The arrow's state drives the container: open calls setOpen and close calls setClose
            // on the type tags.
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

            /**
             *
             * 位置
             */
            final ExFloawLayout location_contanner = view.findViewById(R.id.location_contanner);
            // The location section gets the same spacing and arrow wiring as the type section, but
            // no tags are added to it here.
            location_contanner.setHorizontalSpacing(DimenUtils.dp2px(11));
            location_contanner.setVerticalSpacing(DimenUtils.dp2px(16));

            ArrowImageView iv_arrow_location = view.findViewById(R.id.iv_arrow_location);
            iv_arrow_location.setIsOpenListner(new ArrowImageView.isOpenListner() {
                @Override
                public void open() {
                    location_contanner.setOpen();
                }

                @Override
                public void close() {
                    location_contanner.setClose();
                }
            });

            /**
             *
             * 标识
             */
            ArrowImageView iv_arrow_identify = view.findViewById(R.id.iv_arrow_identify);
            // The identify section repeats the same spacing and arrow wiring.
            final ExFloawLayout identify_contanner = view.findViewById(R.id.identify_contanner);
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


            /**
             *
             * 底部的框替换
             */
            MyTagTextView big_image = view.findViewById(R.id.big_image);
            MyTagTextView small_image = view.findViewById(R.id.small_image);

            big_image.setClickListener(new MyTagTextView.OnClickListener() {
                @Override
                public void select() {
                    // Reuses the instance from initFragment, so switching back shows the same
                    // fragment object rather than a new one.
                    getChildFragmentManager().beginTransaction().replace(R.id.fl_fragment, liveBigImageFragment).commit();
                }

                @Override
                public void unSelect() {

                }
            });

            small_image.setClickListener(new MyTagTextView.OnClickListener() {
                @Override
                public void select() {
                    // The small-image tag swaps in the other reused child fragment; both tags do
                    // nothing when unselected.
                    getChildFragmentManager().beginTransaction().replace(R.id.fl_fragment, liveSmallImageFragment).commit();
                }

                @Override
                public void unSelect() {

                }
            });

        }


    }


}
