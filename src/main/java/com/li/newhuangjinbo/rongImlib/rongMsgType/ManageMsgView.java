/*
 * Chat row for a ManageMessage. The constructor inflates msg_manage_view and caches a level badge,
 * a level text, a name line and a content line, and setContent shows or hides them by the message
 * type. 禁言, 解除禁言, 踢人 and 申请连麦 end with only the content line, 邀请连麦 shows only the coloured name
 * line with its badge, and any other type shows both.
 */
package com.li.newhuangjinbo.rongImlib.rongMsgType;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.rongImlib.EmojiManager;
import com.li.newhuangjinbo.util.LevelUtils;

import io.rong.imlib.model.MessageContent;

/**
 * 类描述：融云消息，管理
 */
public class ManageMsgView extends BaseMsgView {
    private final TextView username;
    private final TextView content;
    private final  ImageView ivLevel;
    private final  TextView tvLevel;

    public ManageMsgView(Context context) {
        super(context);
        // The layout is attached to this view, so the lookups below find its children.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.msg_manage_view, this);
        ivLevel= (ImageView) contentView.findViewById(R.id.levelImage_bg);
        tvLevel= (TextView)contentView.findViewById(R.id.tv_level);
        username = (TextView) contentView.findViewById(R.id.tv_manage_user_name);
        this.content = (TextView) contentView.findViewById(R.id.tv_manage_content);
    }

    /**
     * Two chains run in turn. The first sets texts and spans per type; the second then decides
     * visibility and content colour, overriding the first. A null type, a non-numeric level or
     * missing user info throws and is printed, and the texts are cleared.
     */
    @Override
    public void setContent(MessageContent data) {
        try {
            ManageMessage ms = (ManageMessage) data;
            String type = ms.getType();
            // The 禁言/解除禁言 branch and the 踢人 branch do the same work; neither reads user info or
            // level, so these rows render even when those are missing.
            if (type.equals("禁言") || type.equals("解除禁言")) {
                username.setVisibility(View.GONE);
                ivLevel.setVisibility(View.GONE);
                tvLevel.setVisibility(View.GONE);
                CharSequence content = EmojiManager.parse(ms.getContent(), this.content.getTextSize());
                this.content.setText(content);
            } else if (type.equals("踢人")) {
                username.setVisibility(View.GONE);
                ivLevel.setVisibility(View.GONE);
                tvLevel.setVisibility(View.GONE);
                CharSequence content = EmojiManager.parse(ms.getContent(), this.content.getTextSize());
                this.content.setText(content);
            } else if (type.equals("邀请连麦")) {
                username.setVisibility(View.VISIBLE);
                ivLevel.setVisibility(View.VISIBLE);
                tvLevel.setVisibility(View.VISIBLE);
                String name = ms.getUserInfo().getName() + "：";
                CharSequence content = EmojiManager.parse(ms.getContent(), this.content.getTextSize());
                ForegroundColorSpan span_blue = new ForegroundColorSpan(getResources().getColor(R.color.manaText_color));//蓝色
                ForegroundColorSpan span_green = new ForegroundColorSpan(getResources().getColor(R.color.text_color_end));//绿色
                SpannableStringBuilder spannableString = new SpannableStringBuilder(name).append(content);
                ivLevel.setImageResource(LevelUtils.getLevelBackground(Integer.parseInt(ms.getUserLevel())));//等级背景
                tvLevel.setText(ms.getUserLevel());//等级
                spannableString.setSpan(span_green, 0, name.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(span_blue, name.length(), spannableString.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                username.setText(spannableString);
            } else {
                username.setVisibility(View.VISIBLE);
                ivLevel.setVisibility(View.VISIBLE);
                tvLevel.setVisibility(View.VISIBLE);
                username.setText(ms.getUserInfo().getName() + " ");
                ivLevel.setImageResource(LevelUtils.getLevelBackground(Integer.parseInt(ms.getUserLevel())));//等级背景
                tvLevel.setText(ms.getUserLevel());//等级
                CharSequence content = EmojiManager.parse(ms.getContent(), this.content.getTextSize());
                this.content.setText(content);
            }
            // For 禁言, 解除禁言 and 踢人, this chain keeps the header hidden and shows only the content.
            if (type.equals("申请连麦")) {
                // 申请连麦 ends with only the content line, in the infoText colour rather than the
                // manaText colour used for the other types.
                username.setVisibility(View.GONE);
                ivLevel.setVisibility(View.GONE);
                tvLevel.setVisibility(View.GONE);
                this.content.setTextColor(getResources().getColor(R.color.infoText_color));
                this.content.setVisibility(View.VISIBLE);
            } else if (type.equals("邀请连麦")) {
                username.setVisibility(View.VISIBLE);
                ivLevel.setVisibility(View.VISIBLE);
                tvLevel.setVisibility(View.VISIBLE);
                // Hides the content view, whose text may still come from an earlier call because
                // the first chain left it alone for this type.
                this.content.setVisibility(View.GONE);
            } else if (type.equals("禁言") || type.equals("解除禁言") || type.equals("踢人")) {
                this.content.setVisibility(View.VISIBLE);
                this.content.setTextColor(getResources().getColor(R.color.manaText_color));
            } else {
                username.setVisibility(View.VISIBLE);
                ivLevel.setVisibility(View.VISIBLE);
                tvLevel.setVisibility(View.VISIBLE);
                this.content.setVisibility(View.VISIBLE);
                this.content.setTextColor(getResources().getColor(R.color.manaText_color));
            }
        } catch (Exception ex) {
            // Visibility is not reset here, so after a throw the views keep whatever the first
            // chain had set before the failure.
            ex.printStackTrace();
            username.setText("");
            this.content.setText("");
        }
    }
}
