/*
 * Attaches the twelve views of a PublishDramaAdapter.PublishDramaHolder row. The constructor
 * fetches each required view by id, cast to the type its holder field declares, and assigns it.
 * unbind detaches the holder and nulls every one of those fields, so the holder stops referencing
 * the row's views. A layout lacking any of these ids fails when the holder is built, not later
 * when a field is used.
 */
package com.li.newhuangjinbo.mime.service.adapter;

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

public class PublishDramaAdapter$PublishDramaHolder_ViewBinding implements Unbinder {
  private PublishDramaAdapter.PublishDramaHolder target;

  @UiThread
  public PublishDramaAdapter$PublishDramaHolder_ViewBinding(
      PublishDramaAdapter.PublishDramaHolder target, View source) {
    // The holder is kept so that unbind clears exactly the fields filled in here.
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, when the id is absent from
    // source or the found view is not of the requested class.
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDramaname = Utils.findRequiredViewAsType(source, R.id.tv_dramaname, "field 'tvDramaname'", TextView.class);
    target.gtvType = Utils.findRequiredViewAsType(source, R.id.gtv_type, "field 'gtvType'", GradientTextView.class);
    target.attentionZan = Utils.findRequiredViewAsType(source, R.id.attention_zan, "field 'attentionZan'", TextView.class);
    target.ivCoverVedio = Utils.findRequiredViewAsType(source, R.id.iv_cover_vedio, "field 'ivCoverVedio'", ImageView.class);
    // ivScripte is fetched as a TextView to match its field type in the holder, even though its id
    // names it like an image.
    target.ivScripte = Utils.findRequiredViewAsType(source, R.id.iv_scripte, "field 'ivScripte'", TextView.class);
    target.tvSeeNumber = Utils.findRequiredViewAsType(source, R.id.tv_see_number, "field 'tvSeeNumber'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvClickCount = Utils.findRequiredViewAsType(source, R.id.tv_click_count, "field 'tvClickCount'", TextView.class);
    target.llAllView = Utils.findRequiredViewAsType(source, R.id.ll_all_view, "field 'llAllView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDramaAdapter.PublishDramaHolder target = this.target;
    // After the first unbind, target is null, so any later call throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
