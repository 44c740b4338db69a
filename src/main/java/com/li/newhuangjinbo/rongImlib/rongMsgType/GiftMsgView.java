/*
 * Chat row for a GiftMessage. The constructor inflates msg_gift_view into this view and caches its
 * level badge, level text and two text views, and setContent fills them from the message.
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
 * 类描述：礼物消息
 */
public class GiftMsgView extends BaseMsgView {
    private final ImageView ivLevel;
    private final TextView tvLevel;
    private TextView username;
    private TextView content;

    public GiftMsgView(Context context) {
        super(context);
        // Inflating with this as root attaches the layout to the view itself, so the findViewById
        // calls below search the new children.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.msg_gift_view, this);
        ivLevel = (ImageView) contentView.findViewById(R.id.levelImage_bg);
        tvLevel = (TextView) contentView.findViewById(R.id.tv_level);
        username = (TextView) contentView.findViewById(R.id.tv_gift_user_name);
        content = (TextView) contentView.findViewById(R.id.tv_gift_content);
    }

    /**
     * Renders the whole line into username; content supplies only the text size used to scale
     * emoji. Any failure, such as a wrong message type, a non-numeric level or missing user info,
     * is printed and clears the line.
     */
    @Override
    public void setContent(MessageContent data) {
        try {
            GiftMessage ms = (GiftMessage) data;
            ivLevel.setImageResource(LevelUtils.getLevelBackground(Integer.parseInt(ms.getUserLevel())));//等级背景
            tvLevel.setText(ms.getUserLevel());//等级
            String name = ms.getUserInfo().getName() + "：";
            // For giftNum "3" and presentName "Rose" the text reads 我送了3个Rose; a null field shows
            // up as the word null through string concatenation.
            String gift_ = "我送了" + ms.getGiftNum() + "个" + ms.getPresentName();
            CharSequence gift = EmojiManager.parse(gift_, content.getTextSize());

            ForegroundColorSpan span_blue = new ForegroundColorSpan(getResources().getColor(R.color.manaText_color));
            ForegroundColorSpan span_green = new ForegroundColorSpan(getResources().getColor(R.color.text_color_end));
            // The plain name and the emoji-parsed gift text are joined into one builder so that
            // colours can be laid over index ranges.
            SpannableStringBuilder spannableString = new SpannableStringBuilder(name).append(gift);

            // Example: the name "Ann：" has length 4, so indices 0 to 4 get the span_green colour
            // and 4 to the end get span_blue; the two ranges meet at name.length() and do not
            // overlap.
            spannableString.setSpan(span_green, 0, name.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(span_blue, name.length(), spannableString.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            username.setText(spannableString);
        } catch (Exception ex) {
            ex.printStackTrace();
            username.setText("");
        }
    }
}
