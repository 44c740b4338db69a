/*
 * Registers a new phone number from the login screen, taking the SMS code straight from the test
 * server's records. It checks that the account is stored with the hashed password and that the
 * user is sent back to login with the phone number already filled in.
 */
package com.li.newhuangjinbo.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
public class RegisterActivityTest {

    @Test
    public void registersWithTheSmsCodeAndReturnsToLoginWithThePhone() {
        StandInServer server = TestBackend.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The register link opens the registration screen, which is built from the captured
        // intent.
        login.findViewById(R.id.tv_login_register).performClick();
        Intent open = shadowOf(login).getNextStartedActivity();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, open).setup().get();

        ((EditText) register.findViewById(R.id.et_register_phone_num)).setText("13900000003");
        register.findViewById(R.id.tv_get_verification).performClick();
        // Drains the main looper so the code request completes before the code is read from server
        // state.
        ShadowLooper.idleMainLooper();
        ((EditText) register.findViewById(R.id.et_register_check)).setText(server.state.codes.get("13900000003"));
        ((EditText) register.findViewById(R.id.et_register_pwd)).setText("secret3");
        register.findViewById(R.id.btn_register).performClick();
        ShadowLooper.idleMainLooper();

        // The account must exist before its password hash is compared, or the next line would fail
        // with a null pointer.
        assertNotNull(server.state.byMobile("13900000003"));
        assertEquals(TestBackend.passwordHash("secret3"), server.state.byMobile("13900000003").password);
        Intent back = shadowOf(register).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        // Rebuilding login from the returned intent shows that the phone number travels as an
        // extra and fills the phone field.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, back).setup().get();
        assertEquals("13900000003", ((EditText) again.findViewById(R.id.et_login_phone)).getText().toString());
    }
}
