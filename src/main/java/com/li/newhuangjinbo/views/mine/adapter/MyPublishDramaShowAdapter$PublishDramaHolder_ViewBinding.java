/*
 * Fills PublishDramaHolder's view fields by looking up each id under the item view, with the type
 * each field declares. unbind nulls every field and forgets the holder, so a second unbind throws.
 * The fields bound here must match the annotated fields in the holder, one to one.
 */
package com.li.newhuangjinbo.views.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.CircleImageView;
import com.li.newhuangjinbo.widget.GradientTextView;

public class MyPublishDramaShowAdapter$PublishDramaHolder_ViewBinding implements Unbinder {
  private MyPublishDramaShowAdapter.PublishDramaHolder target;

  @UiThread
  public MyPublishDramaShowAdapter$PublishDramaHolder_ViewBinding(
      MyPublishDramaShowAdapter.PublishDramaHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The description names the field in that error.
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDramaname = Utils.findRequiredViewAsType(source, R.id.tv_dramaname, "field 'tvDramaname'", TextView.class);
    target.gtvType = Utils.findRequiredViewAsType(source, R.id.gtv_type, "field 'gtvType'", GradientTextView.class);
    target.attentionZan = Utils.findRequiredViewAsType(source, R.id.attention_zan, "field 'attentionZan'", TextView.class);
    target.ivCoverVedio = Utils.findRequiredViewAsType(source, R.id.iv_cover_vedio, "field 'ivCoverVedio'", ImageView.class);
    target.ivScripte = Utils.findRequiredViewAsType(source, R.id.iv_scripte, "field 'ivScripte'", TextView.class);
    target.tvSeeNumber = Utils.findRequiredViewAsType(source, R.id.tv_see_number, "field 'tvSeeNumber'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvClickCount = Utils.findRequiredViewAsType(source, R.id.tv_click_count, "field 'tvClickCount'", TextView.class);
    target.llAllView = Utils.findRequiredViewAsType(source, R.id.ll_all_view, "field 'llAllView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishDramaShowAdapter.PublishDramaHolder target = this.target;
    // A null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to its item views.
    target.ivSelected = null;
    target.ivPortrait = null;
    target.tvName = null;
    target.tvDramaname = null;
    target.gtvType = null;
    target.attentionZan = null;
    target.ivCoverVedio = null;
    target.ivScripte = null;
    target.tvSeeNumber = null;
    target.tvComment = null;
    target.tvClickCount = null;
    target.llAllView = null;
  }
}
