/*
 * Fills the thirteen view fields of a drama row holder from the row's view by resource id, and
 * clears them again on unbind. The constructor does all lookups at once, so the holder's fields
 * are usable as soon as it returns; unbind then resets every field to null and marks the binding
 * as spent by dropping its reference to the holder.
 */
package com.li.newhuangjinbo.views.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.widget.CircleImageView;
import com.li.newhuangjinbo.widget.GradientTextView;

public class PublishDramaShowAdapter$PublishDramaHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is set to null by unbind, which is how a second unbind is detected.
   */
  private PublishDramaShowAdapter.PublishDramaHolder target;

  @UiThread
  public PublishDramaShowAdapter$PublishDramaHolder_ViewBinding(PublishDramaShowAdapter.PublishDramaHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view by id and casts it to the given type; a missing or
    // wrongly typed view makes ButterKnife throw an IllegalStateException whose message includes
    // the quoted field description.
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
    target.mic_publish_ck = Utils.findRequiredViewAsType(source, R.id.mic_publish_ck, "field 'mic_publish_ck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDramaShowAdapter.PublishDramaHolder target = this.target;
    // Unbinding twice is a usage error, reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding is marked spent even while the
    // holder's fields are still being reset.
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
    target.mic_publish_ck = null;
  }
}
