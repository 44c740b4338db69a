/*
 * Chat row for an InformationNotificationMessages notice. The constructor inflates
 * msg_information_view and caches its views, and setContent writes the sender name and the
 * emoji-parsed notice into username, colouring the notice by its type.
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

public class InfoMsgView extends BaseMsgView {
    private final ImageView ivLevel;
    private final TextView tvLevel;
    private TextView username;
    /**
     * Only its text size is used, to scale emoji; setContent never writes text into it.
     */
    private final TextView content;

    public InfoMsgView(Context context) {
        super(context);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.msg_information_view, this);
        ivLevel = (ImageView) contentView.findViewById(R.id.levelImage_bg);
        tvLevel = (TextView) contentView.findViewById(R.id.tv_level);
        username = (TextView) contentView.findViewById(R.id.info_user_name);
        content = (TextView) contentView.findViewById(R.id.tv_info_content);
    }

    /**
     * A wrong message type, a null type, a non-numeric level or missing user info throws. The
     * exception is printed and username is cleared.
     */
    @Override
    public void setContent(MessageContent data) {
        try {
            InformationNotificationMessages ms = (InformationNotificationMessages) data;
            String type = ms.getType();
            String name = ms.getUserInfo().getName() + "：";
            CharSequence text = EmojiManager.parse(ms.getContent(), content.getTextSize());
            ForegroundColorSpan span_blue = new ForegroundColorSpan(getResources().getColor(R.color.infoText_color));//蓝色
            ForegroundColorSpan span_white = new ForegroundColorSpan(getResources().getColor(R.color.white));//白色
            ForegroundColorSpan span_green = new ForegroundColorSpan(getResources().getColor(R.color.text_color_end));//绿色
            SpannableStringBuilder spannableString = new SpannableStringBuilder(name).append(text);
            // The level badge and number are set before the colour choice, so a throw on a null
            // type leaves them showing the new level while username is cleared.
            ivLevel.setImageResource(LevelUtils.getLevelBackground(Integer.parseInt(ms.getUserLevel())));//等级背景
            tvLevel.setText(ms.getUserLevel());//等级
            // The name range [0, name.length()) is green; the notice range gets blue or white
            // below.
            spannableString.setSpan(span_green, 0, name.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // Five types (进入, 点心, 分享, 关注, 购物) colour the notice blue and any other type colours it
            // white. For example, type 关注 with name "Bo：" gives green over 0 to 3 and blue from 3
            // to the end.
            if (type.equals("进入") || type.equals("点心") || type.equals("分享") || type.equals("关注") | type.equals("购物")) {
                spannableString.setSpan(span_blue, name.length(), spannableString.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                spannableString.setSpan(span_white, name.length(), spannableString.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            username.setText(spannableString);
        } catch (Exception ex) {
            ex.printStackTrace();
            username.setText("");
        }
    }
}
