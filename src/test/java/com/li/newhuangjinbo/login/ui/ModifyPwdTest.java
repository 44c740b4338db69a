/*
 * Walks the forgot-password flow from the login screen across both reset screens against the test
 * server. The first screen requests an SMS code and passes the phone number on once the code is
 * accepted. The second screen sets the new password, which is checked by its hash on the server,
 * and then returns to login.
 */
package com.li.newhuangjinbo.login.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import backend.StandInServer;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ModifyPwdTest {

    @Test
    public void forgotPasswordVerifiesTheCodeSetsTheNewPasswordAndReturnsToLogin() throws InterruptedException {
        StandInServer server = TestBackend.start();
        server.state.register("13700000004", TestBackend.passwordHash("old111"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The forgot link opens the first reset step, which is built from the intent it started.
        login.findViewById(R.id.tv_login_forget).performClick();
        ModifyPwdFirActivity first = Robolectric.buildActivity(ModifyPwdFirActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();

        ((EditText) first.findViewById(R.id.et_modify_phone_num)).setText("13700000004");
        first.findViewById(R.id.get_verify_code).performClick();
        // Drains the main looper so the server has stored the code before it is read below.
        ShadowLooper.idleMainLooper();
        Thread.sleep(5100); // the screen takes one tap per 5 s (wall clock) across both buttons
        ((EditText) first.findViewById(R.id.et_modify_check)).setText(server.state.codes.get("13700000004"));
        first.findViewById(R.id.modify_next_step).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(first).getNextStartedActivity();
        // The phone number travels to the second step as the phone_num extra, which the second
        // screen needs in order to know whose password to set.
        assertEquals("13700000004", next.getStringExtra("phone_num"));

        ModifyPwdSecActivity second = Robolectric.buildActivity(ModifyPwdSecActivity.class, next).setup().get();
        ((EditText) second.findViewById(R.id.et_modify_first_pwd)).setText("new222");
        ((EditText) second.findViewById(R.id.et_modify_sec_pwd)).setText("new222");
        // Both fields hold the same value, so the confirm step accepts it.
        second.findViewById(R.id.modify_confirm_pwd).performClick();
        ShadowLooper.idleMainLooper();

        // The server keeps only the hash, so success means the stored value now equals the hash of
        // new222.
        assertEquals(TestBackend.passwordHash("new222"), server.state.byMobile("13700000004").password);
        assertEquals(LoginActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }
}
