/*
 * Shows a RefreshDataMessage as a chat row holding a single text view, which the constructor
 * inflates and setContent fills.
 */
package com.li.newhuangjinbo.rongImlib.rongMsgType;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.li.newhuangjinbo.R;

import io.rong.imlib.model.MessageContent;

public class RefreshMsgView extends BaseMsgView{

    private final TextView tvRefreshContent;

    public RefreshMsgView(Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.msg_refresh_view , this);
        tvRefreshContent = (TextView) view.findViewById(R.id.tv_refresh_content);

    }

    @Override
    public void setContent(MessageContent messageContent) {
        try {

            RefreshDataMessage refreshDataMessage = (RefreshDataMessage) messageContent;
            // Only the gold count is shown. A null count leaves the text empty, and a message of
            // any other type ends in the catch.
            tvRefreshContent.setText( refreshDataMessage.getGoldNum());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
