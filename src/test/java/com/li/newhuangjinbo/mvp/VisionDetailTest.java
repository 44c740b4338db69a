/*
 * Robolectric test of the single-video detail screen, opened on video 701 with another account's
 * comment already stored. On that screen, in order, it sends a comment and opens the comment list.
 * It replies to the other comment, likes the video, saves it and follows its author. Each action
 * is checked both in the views and in the server table it should write. Home is opened first so
 * the app is set up as after signing in.
 */
package com.li.newhuangjinbo.mvp;

import static com.li.newhuangjinbo.mvp.HomeTabsTest.click;
import static com.li.newhuangjinbo.mvp.HomeTabsTest.home;
import static com.li.newhuangjinbo.mvp.HomeTabsTest.signIn;
import static com.li.newhuangjinbo.mvp.HomeTabsTest.texts;
import static com.li.newhuangjinbo.mvp.LettersProfileVideoTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import backend.StandInServer;
import backend.State;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.mvp.ui.activity.NewVisionDetail;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The one-video detail (NewVisionDetail); nothing in the app opens it, so it is built with the one extra it reads. */
@RunWith(RobolectricTestRunner.class)
public class VisionDetailTest {

    @Test
    public void theDetailShowsTheVideoAndTakesACommentALikeASaveAndAFollow() {
        State.Account me = signIn("13790000001");
        StandInServer server = StandInServer.start();
        State.Account other = server.state.register("13790000002", "x");
        other.profile.put("nickName", "小红");
        Map<String, Object> theirs = server.state.insert("visionComments", HomeTabsTest.row("targetId", 701, "userId", other.uid,
                "content", "真好看", "time", "2026-12-17 05:00:00", "millis", System.currentTimeMillis()));
        home();
        // The screen reads the video id from the viewid extra.
        NewVisionDetail detail = Robolectric.buildActivity(NewVisionDetail.class, new Intent().putExtra("viewid", 701)).setup().get();
        ShadowLooper.idleMainLooper();
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("清晨的西湖", "金宝影视")));

        click(detail.findViewById(R.id.et_input));
        ((EditText) detail.findViewById(R.id.et_et)).setText("好看");
        click(detail.findViewById(R.id.tv_confirm_input));
        // The first stored comment is the other account's, so the one sent here is second and the
        // counter shows 2.
        assertEquals("好看", server.state.table("visionComments").get(1).get("content"));
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_xiaoxi)).getText().toString());
        click(detail.findViewById(R.id.ll_xiaoxi));
        Dialog comments = ShadowDialog.getLatestDialog();
        RecyclerView list = comments.findViewById(R.id.recyclerview);
        // The newest comment is listed first; the other account's comment is second.
        assertTrue(texts(row(list, 0)).contains("好看"));
        // tapping another's comment makes the next one sent a reply to it
        click(row(list, 1).findViewById(R.id.tv_des));
        EditText box = comments.findViewById(R.id.et_inputapplycomment);
        assertEquals("@小红", box.getHint().toString());
        box.setText("同感");
        click(comments.findViewById(R.id.tv_confirm));
        // The reply is stored apart from comments and points at the comment it answers.
        Map<String, Object> reply = server.state.table("visionReplies").get(0);
        assertEquals("同感", reply.get("content"));
        assertEquals(theirs.get("id"), reply.get("commentId"));
        comments.dismiss();

        click(detail.findViewById(R.id.ll_love));
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_love)).getText().toString());
        // The like is stored under this user and the like count shows 1.
        assertEquals(me.uid, ((Number) server.state.table("visionLikes").get(0).get("userId")).longValue());
        click(detail.findViewById(R.id.iv_save));
        // Saving adds one collection row for this user.
        assertEquals(1, ScreensTest.count("mvCollect", me.uid));
        click(detail.findViewById(R.id.tv_is_attention));
        // Following stores a follow row whose actorId is 9001.
        assertEquals(9001L, ((Number) server.state.table("follows").get(0).get("actorId")).longValue());
    }
}
