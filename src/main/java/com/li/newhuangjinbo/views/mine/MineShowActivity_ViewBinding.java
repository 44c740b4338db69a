/*
 * Binds the views of a MineShowActivity layout to the activity's fields and routes their clicks
 * back to it, then undoes all of that in unbind. The constructor looks each id up under a root
 * view, casts it where the field needs a specific widget type, and attaches a debouncing listener
 * for each clickable id. Clicks on the top-bar, header, edit and public/private/delete views go to
 * onClick, and clicks on the six fd layouts go to onViewClicked. Every view that gets a listener
 * is also kept in a private field so unbind can detach it later. The expected order is one
 * construction and then exactly one unbind.
 */
package com.li.newhuangjinbo.views.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;

public class MineShowActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set by the constructor and reset to null by unbind, so a null value
   * marks the bindings as already cleared.
   */
  private MineShowActivity target;

  /**
   * Each view field below keeps a view that received a click listener, so unbind can remove that
   * listener; plain bound views are not kept here.
   */
  private View view2131297525;

  private View view2131297526;

  private View view2131297531;

  private View view2131297536;

  private View view2131297503;

  private View view2131297533;

  private View view2131297540;

  /**
   * This view and the next two were given listeners without an activity field, so these private
   * fields are their only references.
   */
  private View view2131298718;

  private View view2131298712;

  private View view2131298537;

  private View view2131297516;

  private View view2131297504;

  private View view2131297510;

  private View view2131297517;

  private View view2131297505;

  private View view2131297511;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the required-view lookups below fail.
   */
  @UiThread
  public MineShowActivity_ViewBinding(MineShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main constructor: source is the root every id is searched under, and target is captured final
   * so the anonymous listeners can call back into it.
   */
  @UiThread
  public MineShowActivity_ViewBinding(final MineShowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error carrying this description when the id is absent under
    // source, which is why the text names both the field and the click method it feeds.
    view = Utils.findRequiredView(source, R.id.mine_show_left_img, "field 'mineShowLeftImg' and method 'onClick'");
    // castView checks that the found view is an ImageView before assigning it, so a layout that
    // used another widget type fails here rather than at first use.
    target.mineShowLeftImg = Utils.castView(view, R.id.mine_show_left_img, "field 'mineShowLeftImg'", ImageView.class);
    view2131297525 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
    // click's re-enable has been posted and run on the main thread, so rapid double taps reach
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so that one onClick can tell the views apart, for
        // example by id, since several views share it.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_show_more, "field 'mineShowMore' and method 'onClick'");
    target.mineShowMore = Utils.castView(view, R.id.mine_show_more, "field 'mineShowMore'", ImageView.class);
    view2131297526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_show_top_circle, "field 'mineShowTopCircle' and method 'onClick'");
    target.mineShowTopCircle = Utils.castView(view, R.id.mine_show_top_circle, "field 'mineShowTopCircle'", ImageView.class);
    view2131297531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click method use findRequiredViewAsType, which combines lookup and cast, and
    // are not stored locally because there is no listener to remove later.
    target.mineShowUserType = Utils.findRequiredViewAsType(source, R.id.iv_usertype, "field 'mineShowUserType'", ImageView.class);
    target.mineShowTopName = Utils.findRequiredViewAsType(source, R.id.mine_show_top_name, "field 'mineShowTopName'", TextView.class);
    target.mineShowTopId = Utils.findRequiredViewAsType(source, R.id.mine_show_top_id, "field 'mineShowTopId'", TextView.class);
    target.mineShowTopGzNum = Utils.findRequiredViewAsType(source, R.id.mine_show_top_gz_num, "field 'mineShowTopGzNum'", TextView.class);
    target.mineShowTopFs = Utils.findRequiredViewAsType(source, R.id.mine_show_top_fs, "field 'mineShowTopFs'", TextView.class);
    target.mineShowTopQm = Utils.findRequiredViewAsType(source, R.id.mine_show_top_qm, "field 'mineShowTopQm'", TextView.class);
    target.mineShowBq1 = Utils.findRequiredViewAsType(source, R.id.mine_show_bq_1, "field 'mineShowBq1'", TextView.class);
    target.mineShowBq2 = Utils.findRequiredViewAsType(source, R.id.mine_show_bq_2, "field 'mineShowBq2'", TextView.class);
    target.mineShowBq3 = Utils.findRequiredViewAsType(source, R.id.mine_show_bq_3, "field 'mineShowBq3'", TextView.class);
    target.mineShowTopAddr = Utils.findRequiredViewAsType(source, R.id.mine_show_top_addr, "field 'mineShowTopAddr'", TextView.class);
    target.mineShowTopConstellation = Utils.findRequiredViewAsType(source, R.id.mine_show_top_constellation, "field 'mineShowTopConstellation'", TextView.class);
    target.mineShowTopTc = Utils.findRequiredViewAsType(source, R.id.mine_show_top_tc, "field 'mineShowTopTc'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBarLayout'", AppBarLayout.class);
    // The field named viewPager is bound to a FrameLayout; the cast requires the layout to use
    // that type or a subclass.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.frame_viewpager, "field 'viewPager'", FrameLayout.class);
    target.mineShowTopGz = Utils.findRequiredViewAsType(source, R.id.mine_show_top_gz, "field 'mineShowTopGz'", TextView.class);
    // The layout holding the gz text is both a field and a click source, so it follows the find,
    // cast, store and listen pattern.
    view = Utils.findRequiredView(source, R.id.mine_show_top_gz_lay, "field 'mineShowTopGzLay' and method 'onClick'");
    target.mineShowTopGzLay = Utils.castView(view, R.id.mine_show_top_gz_lay, "field 'mineShowTopGzLay'", LinearLayout.class);
    view2131297536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mineShowEdit is cast to TextView, unlike the image-based edit view bound further down.
    view = Utils.findRequiredView(source, R.id.mine_show_edit, "field 'mineShowEdit' and method 'onClick'");
    target.mineShowEdit = Utils.castView(view, R.id.mine_show_edit, "field 'mineShowEdit'", TextView.class);
    view2131297503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mineShowTopAddrImg = Utils.findRequiredViewAsType(source, R.id.mine_show_top_addr_img, "field 'mineShowTopAddrImg'", ImageView.class);
    target.llBottomPublish = Utils.findRequiredViewAsType(source, R.id.ll_bottom_publish, "field 'llBottomPublish'", LinearLayout.class);
    target.mineShowTopSex = Utils.findRequiredViewAsType(source, R.id.mine_show_top_sex, "field 'mineShowTopSex'", ImageView.class);
    target.mineshowTopLevel = Utils.findRequiredViewAsType(source, R.id.mineshow_top_level, "field 'mineshowTopLevel'", TextView.class);
    target.mineShowTopMsgandgzLay = Utils.findRequiredViewAsType(source, R.id.mine_show_top_msgandgz_lay, "field 'mineShowTopMsgandgzLay'", LinearLayout.class);
    // llContent and mineShowTopTabLay are bound as plain View with no cast, so any widget type at
    // these ids is accepted.
    target.llContent = Utils.findRequiredView(source, R.id.mine_show_top_lay, "field 'llContent'");
    target.mineShowTopTabLay = Utils.findRequiredView(source, R.id.mine_show_top_tab_lay, "field 'mineShowTopTabLay'");
    target.mineShowFdMicNum = Utils.findRequiredViewAsType(source, R.id.mine_show_fd_mic_num, "field 'mineShowFdMicNum'", TextView.class);
    target.mineShowFdLiveNum = Utils.findRequiredViewAsType(source, R.id.mine_show_fd_live_num, "field 'mineShowFdLiveNum'", TextView.class);
    target.mineShowFdMediaNum = Utils.findRequiredViewAsType(source, R.id.mine_show_fd_media_num, "field 'mineShowFdMediaNum'", TextView.class);
    target.mineShowFdMicName = Utils.findRequiredViewAsType(source, R.id.mine_show_fd_mic_name, "field 'mineShowFdMicName'", TextView.class);
    target.mineShowFdLiveName = Utils.findRequiredViewAsType(source, R.id.mine_show_fd_live_name, "field 'mineShowFdLiveName'", TextView.class);
    target.mineShowFdMediaName = Utils.findRequiredViewAsType(source, R.id.mine_show_fd_media_name, "field 'mineShowFdMediaName'", TextView.class);
    target.mineShowFdMicNumM = Utils.findRequiredViewAsType(source, R.id.mine_show_fd_mic_num_m, "field 'mineShowFdMicNumM'", TextView.class);
    target.mineShowFdMicNameM = Utils.findRequiredViewAsType(source, R.id.mine_show_fd_mic_name_m, "field 'mineShowFdMicNameM'", TextView.class);
    target.mineShowFdLiveNumM = Utils.findRequiredViewAsType(source, R.id.mine_show_fd_live_num_m, "field 'mineShowFdLiveNumM'", TextView.class);
    target.mineShowFdLiveNameM = Utils.findRequiredViewAsType(source, R.id.mine_show_fd_live_name_m, "field 'mineShowFdLiveNameM'", TextView.class);
    target.mineShowFdMediaNumM = Utils.findRequiredViewAsType(source, R.id.mine_show_fd_media_num_m, "field 'mineShowFdMediaNumM'", TextView.class);
    target.mineShowFdMediaNameM = Utils.findRequiredViewAsType(source, R.id.mine_show_fd_media_name_m, "field 'mineShowFdMediaNameM'", TextView.class);
    // Second edit control, in the header; it also forwards to onClick, so onClick must handle both
    // edit ids.
    view = Utils.findRequiredView(source, R.id.mine_show_top_edit, "field 'mineShowTopEdit' and method 'onClick'");
    target.mineShowTopEdit = Utils.castView(view, R.id.mine_show_top_edit, "field 'mineShowTopEdit'", ImageView.class);
    view2131297533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id and the next three only need a click handler, so the description names the method
    // alone.
    view = Utils.findRequiredView(source, R.id.mine_show_top_msg_lay, "method 'onClick'");
    view2131297540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_public, tv_private and tv_delete all go through the same onClick, which must tell them
    // apart.
    view = Utils.findRequiredView(source, R.id.tv_public, "method 'onClick'");
    view2131298718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "method 'onClick'");
    view2131298712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    view2131298537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six fd layouts form three plain ids plus matching ids ending in _m, and all route to
    // onViewClicked rather than onClick.
    view = Utils.findRequiredView(source, R.id.mine_show_fd_mic_lay, "method 'onViewClicked'");
    view2131297516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_show_fd_live_lay, "method 'onViewClicked'");
    view2131297504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_show_fd_media_lay, "method 'onViewClicked'");
    view2131297510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_show_fd_mic_lay_m, "method 'onViewClicked'");
    view2131297517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_show_fd_live_lay_m, "method 'onViewClicked'");
    view2131297505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_show_fd_media_lay_m, "method 'onViewClicked'");
    view2131297511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so this.target can be cleared before the activity's fields are reset
    // through the local.
    MineShowActivity target = this.target;
    // A second unbind, or one on an already cleared binding, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets every view field the constructor assigned on the activity, so the activity stops
    // referencing views from the released layout.
    target.mineShowLeftImg = null;
    target.mineShowMore = null;
    target.mineShowTopCircle = null;
    target.mineShowUserType = null;
    target.mineShowTopName = null;
    target.mineShowTopId = null;
    target.mineShowTopGzNum = null;
    target.mineShowTopFs = null;
    target.mineShowTopQm = null;
    target.mineShowBq1 = null;
    target.mineShowBq2 = null;
    target.mineShowBq3 = null;
    target.mineShowTopAddr = null;
    target.mineShowTopConstellation = null;
    target.mineShowTopTc = null;
    target.mAppBarLayout = null;
    target.viewPager = null;
    target.mineShowTopGz = null;
    target.mineShowTopGzLay = null;
    target.mineShowEdit = null;
    target.mineShowTopAddrImg = null;
    target.llBottomPublish = null;
    target.mineShowTopSex = null;
    target.mineshowTopLevel = null;
    target.mineShowTopMsgandgzLay = null;
    target.llContent = null;
    target.mineShowTopTabLay = null;
    target.mineShowFdMicNum = null;
    target.mineShowFdLiveNum = null;
    target.mineShowFdMediaNum = null;
    target.mineShowFdMicName = null;
    target.mineShowFdLiveName = null;
    target.mineShowFdMediaName = null;
    target.mineShowFdMicNumM = null;
    target.mineShowFdMicNameM = null;
    target.mineShowFdLiveNumM = null;
    target.mineShowFdLiveNameM = null;
    target.mineShowFdMediaNumM = null;
    target.mineShowFdMediaNameM = null;
    target.mineShowTopEdit = null;

    // Each anonymous listener captures target, so setting the listener to null removes the path
    // from a view back to the activity before the view field is dropped.
    view2131297525.setOnClickListener(null);
    view2131297525 = null;
    view2131297526.setOnClickListener(null);
    view2131297526 = null;
    view2131297531.setOnClickListener(null);
    view2131297531 = null;
    view2131297536.setOnClickListener(null);
    view2131297536 = null;
    view2131297503.setOnClickListener(null);
    view2131297503 = null;
    view2131297533.setOnClickListener(null);
    view2131297533 = null;
    // Views bound only for a click method are handled the same way as the rest, since their
    // listeners hold the activity too.
    view2131297540.setOnClickListener(null);
    view2131297540 = null;
    view2131298718.setOnClickListener(null);
    view2131298718 = null;
    view2131298712.setOnClickListener(null);
    view2131298712 = null;
    view2131298537.setOnClickListener(null);
    view2131298537 = null;
    // The six onViewClicked sources are detached last, in the same order they were bound.
    view2131297516.setOnClickListener(null);
    view2131297516 = null;
    view2131297504.setOnClickListener(null);
    view2131297504 = null;
    view2131297510.setOnClickListener(null);
    view2131297510 = null;
    view2131297517.setOnClickListener(null);
    view2131297517 = null;
    view2131297505.setOnClickListener(null);
    view2131297505 = null;
    view2131297511.setOnClickListener(null);
    view2131297511 = null;
  }
}
