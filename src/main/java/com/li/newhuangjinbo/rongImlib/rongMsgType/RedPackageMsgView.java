/*
 * Renders a RedPackageMessage as a chat row. The constructor inflates the row layout into this
 * view and keeps its four child views, and setContent fills them from one message. Any failure
 * inside setContent is printed and ends the filling early, for example a different message type, a
 * missing UserInfo or a non-numeric level.
 */
package com.li.newhuangjinbo.rongImlib.rongMsgType;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.util.LevelUtils;
import com.li.newhuangjinbo.widget.GradientTextView;

import io.rong.imlib.model.MessageContent;

public class RedPackageMsgView extends BaseMsgView{

    private final TextView content;
    private final ImageView ivLevel;
    private final TextView tvLevel;
    private final GradientTextView username;

    public RedPackageMsgView(Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.msg_redpackage_view , this);
        ivLevel = (ImageView) view.findViewById(R.id.levelImage_bg);
        tvLevel = (TextView) view.findViewById(R.id.tv_level);
        username = (GradientTextView) view.findViewById(R.id.tv_red_user_name);
        content = (TextView) view.findViewById(R.id.tv_red_content);
    }

    @Override
    public void setContent(MessageContent messageContent) {
        try {

            // Content of any other type throws ClassCastException here and goes straight to the
            // catch, leaving the row unfilled.
            RedPackageMessage redPackageMessage = (RedPackageMessage) messageContent;
            username.setText( redPackageMessage.getUserInfo().getName() + " ");
            // userLevel is a decimal integer string such as "12"; a message sent without one (null or
            // "") skips the level, so the notice below is still set.
            if (!TextUtils.isEmpty(redPackageMessage.getUserLevel())) {
                ivLevel.setImageResource(LevelUtils.getLevelBackground(Integer.parseInt(redPackageMessage.getUserLevel())));
                tvLevel.setText(redPackageMessage.getUserLevel());
            }

            // Name and level are filled first and then hidden, so the row ends up showing only the
            // fixed notice text that the host sent a red packet.
            username.setVisibility(View.GONE);
            ivLevel.setVisibility(View.GONE);
            tvLevel.setVisibility(View.GONE);

            content.setText("主播发红包了");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
