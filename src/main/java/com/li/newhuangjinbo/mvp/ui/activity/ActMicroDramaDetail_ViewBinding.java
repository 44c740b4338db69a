/*
 * Binds the detail screen's views to ActMicroDramaDetail in ButterKnife style. The constructor
 * looks up each required id in the source view, casts it to the field's declared type and assigns
 * it to the target. Ten views also get a debouncing click listener that forwards to
 * target.onClick. Those ten are kept in fields so unbind can detach their listeners later. unbind
 * must be called at most once: it drops the target reference, nulls every bound field and removes
 * each listener.
 */
package com.li.newhuangjinbo.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.AttentionOrCancleAttentionTextView;

public class ActMicroDramaDetail_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses a null here to detect a second
     * call.
     */
    private ActMicroDramaDetail target;

    /**
     * Clickable views are kept only so unbind can remove their listeners. slRootView,
     * closeInputView and closeInput2View have no matching target field.
     */
    private View tvShareView;
    private View tvMessageView;
    private View tvToShopView;
    private View llZanView;
    private View tvToInputView;
    private View tvConfirmInputView;
    private View ivSaveView;
    private View slRootView;
    private View closeInputView;
    private View closeInput2View;

    @UiThread
    public ActMicroDramaDetail_ViewBinding(ActMicroDramaDetail target) {
        // Uses the window's decor view as the source, so ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActMicroDramaDetail_ViewBinding(final ActMicroDramaDetail target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view isn't the requested class.
        // The quoted description is only used in that exception's message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        // One local reused for each clickable view: it is fetched once, then used both for the
        // cast and for attaching the listener.
        View view;
        // Fetched untyped first, because the same View object must be stored in tvShareView and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        tvShareView = view;
        // The debouncing wrapper drops a repeat click that arrives before the previous one is
        // handled. The clicked view is passed to target.onClick, so one handler can serve all ten
        // views by checking the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onClick'");
        target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
        tvMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views get a typed lookup and no listener.
        target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.recyclerviewXuanji = Utils.findRequiredViewAsType(source, R.id.recyclerview_xuanji, "field 'recyclerviewXuanji'", RecyclerView.class);
        target.gridRecyclerview = Utils.findRequiredViewAsType(source, R.id.grid_recyclerview, "field 'gridRecyclerview'", RecyclerView.class);
        // The id, not the field name, decides what is bound: comment_recyclerView holds
        // R.id.recyclerview_comment.
        target.comment_recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_comment, "field 'comment_recyclerView'", RecyclerView.class);
        target.activityActMicroDramaDetail = Utils.findRequiredViewAsType(source, R.id.activity_act_micro_drama_detail, "field 'activityActMicroDramaDetail'", RelativeLayout.class);
        // tv_head_title is bound to R.id.tv_top_title.
        target.tv_head_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_head_title'", TextView.class);
        target.tv_bottom_title = Utils.findRequiredViewAsType(source, R.id.tv_bottom_title, "field 'tv_bottom_title'", TextView.class);
        target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
        target.tv_playTimes = Utils.findRequiredViewAsType(source, R.id.tv_playtimes, "field 'tv_playTimes'", TextView.class);
        target.tv_to_introduce = Utils.findRequiredViewAsType(source, R.id.tv_to_introduce, "field 'tv_to_introduce'", TextView.class);
        // tv_toShop is clickable and goes through the same fetch, cast and listener steps as
        // tvShare.
        view = Utils.findRequiredView(source, R.id.tv_to_shop, "field 'tv_toShop' and method 'onClick'");
        target.tv_toShop = Utils.castView(view, R.id.tv_to_shop, "field 'tv_toShop'", TextView.class);
        tvToShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        // statusView is declared as MultipleStatusView and player as IjkVideoView, so a layout
        // change to another widget class fails here at bind time.
        target.statusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'statusView'", MultipleStatusView.class);
        target.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
        // ll_zan is a LinearLayout, so taps anywhere in the container reach onClick.
        view = Utils.findRequiredView(source, R.id.ll_zan, "field 'll_zan' and method 'onClick'");
        target.ll_zan = Utils.castView(view, R.id.ll_zan, "field 'll_zan'", LinearLayout.class);
        llZanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
        target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", IjkVideoView.class);
        // is_attention is bound to R.id.attention and must be an
        // AttentionOrCancleAttentionTextView.
        target.is_attention = Utils.findRequiredViewAsType(source, R.id.attention, "field 'is_attention'", AttentionOrCancleAttentionTextView.class);
        target.ll_xuanji = Utils.findRequiredViewAsType(source, R.id.ll_xuanji, "field 'll_xuanji'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_toinput, "field 'tv_toinput' and method 'onClick'");
        target.tv_toinput = Utils.castView(view, R.id.tv_toinput, "field 'tv_toinput'", TextView.class);
        tvToInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_confirm is bound to R.id.tv_confirm_input.
        view = Utils.findRequiredView(source, R.id.tv_confirm_input, "field 'tv_confirm' and method 'onClick'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm_input, "field 'tv_confirm'", TextView.class);
        tvConfirmInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        // et_input is bound to R.id.et_et.
        target.et_input = Utils.findRequiredViewAsType(source, R.id.et_et, "field 'et_input'", EditText.class);
        target.imageButton = Utils.findRequiredViewAsType(source, R.id.iv_button, "field 'imageButton'", ImageView.class);
        // iv_type is declared as a TextView, so the layout view with this id must be a TextView or
        // the cast throws.
        target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", TextView.class);
        target.llSendMessage = Utils.findRequiredViewAsType(source, R.id.ll_send_message, "field 'llSendMessage'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_save, "field 'iv_save' and method 'onClick'");
        target.iv_save = Utils.castView(view, R.id.iv_save, "field 'iv_save'", ImageView.class);
        ivSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
        target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
        // Only the listener is bound here, with no field on the target, which is why the
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.sl_root, "method 'onClick'");
        slRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both close ids route to the same onClick. This id and close_input2 must each exist in
        // the layout, or binding fails.
        view = Utils.findRequiredView(source, R.id.close_input, "method 'onClick'");
        closeInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_input2, "method 'onClick'");
        closeInput2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field into a local so it can be checked and cleared before the fields are
        // nulled.
        ActMicroDramaDetail target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call fails the check above even if the nulling below throws.
        this.target = null;

        // Nulling the view fields lets the activity stop holding references to the view hierarchy.
        target.ivBack = null;
        target.rlTop = null;
        target.tvShare = null;
        target.tvMessage = null;
        target.tvZan = null;
        target.rlBottom = null;
        target.ivPortrait = null;
        target.tvName = null;
        target.recyclerviewXuanji = null;
        target.gridRecyclerview = null;
        target.comment_recyclerView = null;
        target.activityActMicroDramaDetail = null;
        target.tv_head_title = null;
        target.tv_bottom_title = null;
        target.tv_introduce = null;
        target.tv_playTimes = null;
        target.tv_to_introduce = null;
        target.tv_toShop = null;
        target.tv_time = null;
        target.statusView = null;
        target.iv_zan = null;
        target.ll_zan = null;
        target.tv_comment_count = null;
        target.player = null;
        target.is_attention = null;
        target.ll_xuanji = null;
        target.tv_toinput = null;
        target.tv_confirm = null;
        target.tvCollect = null;
        target.et_input = null;
        target.imageButton = null;
        target.iv_type = null;
        target.llSendMessage = null;
        target.iv_save = null;
        target.iv_vip = null;
        target.tv_save = null;
        target.scrollView = null;

        // Each listener is an anonymous class that captures target. Removing it before dropping
        // the view reference means the views no longer point back at the activity.
        tvShareView.setOnClickListener(null);
        tvShareView = null;
        tvMessageView.setOnClickListener(null);
        tvMessageView = null;
        tvToShopView.setOnClickListener(null);
        tvToShopView = null;
        llZanView.setOnClickListener(null);
        llZanView = null;
        tvToInputView.setOnClickListener(null);
        tvToInputView = null;
        tvConfirmInputView.setOnClickListener(null);
        tvConfirmInputView = null;
        ivSaveView.setOnClickListener(null);
        ivSaveView = null;
        slRootView.setOnClickListener(null);
        slRootView = null;
        closeInputView.setOnClickListener(null);
        closeInputView = null;
        closeInput2View.setOnClickListener(null);
        closeInput2View = null;
    }
}
