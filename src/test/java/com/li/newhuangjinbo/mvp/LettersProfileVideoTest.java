package com.li.newhuangjinbo.mvp;

import static com.li.newhuangjinbo.mvp.HomeTabsTest.click;
import static com.li.newhuangjinbo.mvp.HomeTabsTest.home;
import static com.li.newhuangjinbo.mvp.HomeTabsTest.signIn;
import static com.li.newhuangjinbo.mvp.HomeTabsTest.texts;
import static com.li.newhuangjinbo.mvp.ScreensTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import backend.StandInServer;
import backend.State;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.ui.activity.ActPersonalLetter;
import com.li.newhuangjinbo.views.mine.MineShowActivity;

import io.rong.imlib.RongCloudServer;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Issue 9's private letters, personal pages and short videos, each reached from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LettersProfileVideoTest {

    /** Lays the list out so its rows exist, and gives row i. */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Long-presses row i of the chat and taps one of the session menu's entries. */
    static void menu(RecyclerView list, int i, int entry) {
        row(list, i).performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        click(menu.findViewById(entry));
    }

    @Test
    public void aPrivateLetterIsSentReceivedCopiedRecalledAndDeleted() {
        State.Account me = signIn("13730000001");
        State.Account other = StandInServer.start().state.register("13730000002", "x");
        other.profile.put("nickName", "小红");
        home();
        MineShowActivity page = Robolectric.buildActivity(MineShowActivity.class,
                new Intent().putExtra("userid", other.uid)).setup().get();
        ShadowLooper.idleMainLooper();
        click(page.findViewById(R.id.mine_show_top_msg_lay));
        ActPersonalLetter letter = next(page, ActPersonalLetter.class);

        ((EditText) letter.findViewById(R.id.et_content)).setText("你好");
        click(letter.findViewById(R.id.tv_send));
        TextMessage reply = TextMessage.obtain("你好呀");
        reply.setUserInfo(new UserInfo(String.valueOf(other.uid), "小红", Uri.parse(StandInServer.start().url() + "/files/head_9001.png")));
        RongCloudServer.publish(String.valueOf(other.uid), Conversation.ConversationType.PRIVATE, String.valueOf(me.uid), reply);
        ShadowLooper.idleMainLooper();
        RecyclerView list = letter.findViewById(R.id.recyclerview);
        assertTrue(texts(row(list, 0)).contains("你好"));
        assertTrue(texts(row(list, 1)).contains("你好呀"));

        menu(list, 1, R.id.tvCopy);
        ClipboardManager clip = (ClipboardManager) letter.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("你好呀", clip.getText().toString());
        menu(list, 0, R.id.tvReCall);
        assertEquals(1, list.getAdapter().getItemCount());
        menu(list, 0, R.id.tvDelete);
        assertEquals(0, list.getAdapter().getItemCount());

        // what was recalled or deleted is gone when the chat opens again
        ActPersonalLetter again = Robolectric.buildActivity(ActPersonalLetter.class, letter.getIntent()).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }
}
