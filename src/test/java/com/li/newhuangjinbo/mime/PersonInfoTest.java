/*
 * Exercises the profile screen end to end: each edit goes through the real activities and the
 * backend, then is checked in the signed-in account's profile map and in the views. Edits made in
 * a sub-screen follow the for-result path by hand. The started intent is read from the profile
 * screen's shadow and used to build the editor, and the editor's result is handed back with
 * receiveResult. Sex and head image are chosen in dialogs, and the head image upload is polled for
 * because it finishes on another thread. Two tests end the session on the server first, to check
 * that a refused save leaves the profile unchanged and shows the expired-login toast.
 */
package com.li.newhuangjinbo.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;
import android.widget.TextView;

import backend.State;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.mime.service.activity.MyLiveRoomIdActivity;
import com.li.newhuangjinbo.mime.service.activity.MyNicknameActivity;
import com.li.newhuangjinbo.mime.service.activity.PersonInfoActivity;
import com.li.newhuangjinbo.mvp.ui.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The profile screen edits the nickname (a sub-screen for result), the sex (a dialog) and the head image. */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoTest {

    @Test
    public void nicknameAndSexAreSavedOnTheServerAndShown() {
        State.Account me = TestBackend.signIn("13900000101", "secret1");
        // The main screen is opened on its mine tab first, so that it can be brought back later
        // and checked for the new nickname.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.rl_mine).performClick();
        ShadowLooper.idleMainLooper();
        // Pausing and stopping it now lets the restart and resume below run the lifecycle of
        // returning to the main screen.
        main.pause().stop();
        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        TextView name = info.findViewById(R.id.tv_myinfo_nickname);
        // The starting nickname carries the last four digits of the number, 13900000101.
        assertEquals("用户0101", name.getText().toString());

        info.findViewById(R.id.rl_myinfo_nicename).performClick();
        // The row click starts the editor for a result. The shadow records that request instead of
        // opening the editor, so the test builds the editor itself.
        ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
        MyNicknameActivity edit = Robolectric.buildActivity(MyNicknameActivity.class, new android.content.Intent(request.intent)).setup().get();
        ((EditText) edit.findViewById(R.id.et_nickname_content)).setText("小金");
        edit.tv_com.performClick();
        ShadowLooper.idleMainLooper();
        // The server already holds the new name before any result returns to the profile screen,
        // so the editor's confirm does the saving.
        assertEquals("小金", me.profile.get("nickName"));
        // Hands the editor's result code and intent back to the profile screen as if the editor
        // had finished, which is what the label check below depends on.
        shadowOf(info).receiveResult(request.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("小金", name.getText().toString());
        main.restart().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("小金", ((TextView) main.get().findViewById(R.id.tv_name_mine)).getText().toString());

        info.findViewById(R.id.rl_myinfo_sex).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.take_male).performClick();
        ShadowLooper.idleMainLooper();
        // Picking male is stored on the server as MAN and shown on the label as 男.
        assertEquals("MAN", me.profile.get("sex"));
        assertEquals("男", ((TextView) info.findViewById(R.id.tv_myinfo_sex)).getText().toString());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aNicknameOfElevenCharactersIsRefused() {
        State.Account me = TestBackend.signIn("13900000104", "secret1");
        MyNicknameActivity edit = Robolectric.buildActivity(MyNicknameActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), MyNicknameActivity.class).putExtra("nick_name", "用户0104")).setup().get();
        ((EditText) edit.findViewById(R.id.et_nickname_content)).setText("一二三四五六七八九十一");
        edit.tv_com.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("昵称长度10个以内", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("用户0104", me.profile.get("nickName"));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void homeTownIsKeptAsPickedAndALiveRoomIdWithLettersIsSavedOnce() {
        State.Account me = TestBackend.signIn("13900000103", "secret1");
        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        info.findViewById(R.id.rl_myinfo_hometown).performClick();
        // Clicks the dialog's 确定 button without touching the picker, so whatever it shows is kept.
        AddressTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        ShadowLooper.idleMainLooper();
        String picked = ((TextView) info.findViewById(R.id.tv_myinfo_hometown)).getText().toString();
        // The label holds three parts joined by -, and the same text must come back when the
        // screen is reopened below.
        assertTrue(picked, picked.split("-").length == 3);

        info.findViewById(R.id.rl_live_room_id).performClick();
        ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(MyLiveRoomIdActivity.class.getName(), request.intent.getComponent().getClassName());
        MyLiveRoomIdActivity edit = Robolectric.buildActivity(MyLiveRoomIdActivity.class, new android.content.Intent(request.intent)).setup().get();
        ((EditText) edit.findViewById(R.id.et_nickroomid_content)).setText("qmc_2024");
        edit.tv_com.performClick();
        ShadowLooper.idleMainLooper();
        // A room id with letters and an underscore is accepted and saved exactly as typed.
        assertEquals("qmc_2024", me.profile.get("livingRoomId"));

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.rl_mine).performClick();
        ShadowLooper.idleMainLooper();
        // the page info answered (the level comes after it)
        assertEquals("LV1", ((TextView) main.get().findViewById(R.id.item_me_jy_grade)).getText().toString());
        PersonInfoActivity again = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(picked, ((TextView) again.findViewById(R.id.tv_myinfo_hometown)).getText().toString());
        assertEquals("qmc_2024", ((TextView) again.findViewById(R.id.tv_myinfo_RoomID)).getText().toString());
        // Drains the requests queued while the screen started, so the null check after the click
        // sees only what that click started.
        while (shadowOf(again).getNextStartedActivityForResult() != null) {
            // the permission requests of its start
        }
        again.findViewById(R.id.rl_live_room_id).performClick();
        // Once a room id is saved, the row no longer starts the editor, which is how the id ends
        // up settable only once.
        assertEquals(null, shadowOf(again).getNextStartedActivityForResult());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void headImagePickedFromTheAlbumIsUploadedAndSaved() throws InterruptedException {
        State.Account me = TestBackend.signIn("13900000102", "secret1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        info.findViewById(R.id.iv_myinfo_photo).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.take_album).performClick();
        // The Qiniu SDK uploads on its own thread and reports back through the main looper.
        for (int i = 0; i < 50 && me.profile.get("headImage") == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        // The poll above stops after at most 50 rounds of 100 ms, about five seconds, or as soon
        // as headImage appears. The saved value must then be a key under headerimage/.
        assertTrue(String.valueOf(me.profile.get("headImage")).contains("headerimage/"));
    }

    @Test
    public void sexRefusedByTheServerIsReported() {
        State.Account me = TestBackend.signIn("13900000104", "secret1");
        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // the account signs in on another phone, which ends this session
        TestBackend.start().state.login(me);

        // Clears earlier toasts so the one read below can only come from this click.
        ShadowToast.reset();
        info.findViewById(R.id.rl_myinfo_sex).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.take_fmale).performClick();
        ShadowLooper.idleMainLooper();
        // The sex was never set for this account, so it stays null when the server refuses the
        // change.
        assertEquals(null, me.profile.get("sex"));
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void nicknameRefusedByTheServerIsReported() {
        State.Account me = TestBackend.signIn("13900000105", "secret1");
        PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // the account signs in on another phone, which ends this session
        TestBackend.start().state.login(me);
        // Drained for the same reason as in the room id test, so the next read returns the
        // nickname editor's request.
        while (shadowOf(info).getNextStartedActivityForResult() != null) {
            // the permission requests of its start
        }

        info.findViewById(R.id.rl_myinfo_nicename).performClick();
        ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
        MyNicknameActivity edit = Robolectric.buildActivity(MyNicknameActivity.class, new android.content.Intent(request.intent)).setup().get();
        ((EditText) edit.findViewById(R.id.et_nickname_content)).setText("小金");
        ShadowToast.reset();
        edit.tv_com.performClick();
        ShadowLooper.idleMainLooper();
        // The nickname keeps its starting value, and the toast reports the ended session.
        assertEquals("用户0105", me.profile.get("nickName"));
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
    }
}
