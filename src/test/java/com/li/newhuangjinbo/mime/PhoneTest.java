/*
 * Walks the change of the bound phone through its screens. Settings opens the bound phone screen,
 * whose change button opens a first step that checks a code sent to the old number. That step
 * opens a second one, which takes the new number and its own code. Each next screen is built from
 * the intent the previous one started, and each code is read from the server's codes map, keyed by
 * phone number, after the screen has asked for it. The test ends by checking that both the account
 * and the GOLDLIVING preferences hold the new number.
 */
package com.li.newhuangjinbo.mime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import backend.StandInServer;
import backend.State;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.mime.service.activity.BoundPhoneActivity;
import com.li.newhuangjinbo.mime.service.activity.SettingActivity;
import com.li.newhuangjinbo.mime.service.activity.UpdatePhoneFirActivity;
import com.li.newhuangjinbo.mime.service.activity.UpdatePhoneSecActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The bound phone is changed with a code to the old number and one to the new number. */
@RunWith(RobolectricTestRunner.class)
public class PhoneTest {

    @Test
    public void boundPhoneIsChangedThroughBothCodes() {
        StandInServer server = TestBackend.start();
        State.Account me = TestBackend.signIn("13900002001", "secret1");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.setting_safety_lv).performClick();
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(BoundPhoneActivity.class.getName(), next.getComponent().getClassName());
        BoundPhoneActivity bound = Robolectric.buildActivity(BoundPhoneActivity.class, next).setup().get();
        assertEquals("已绑定手机号：13900002001", ((TextView) bound.findViewById(R.id.tv_bound_phone)).getText().toString());

        bound.findViewById(R.id.btn_change_phone).performClick();
        UpdatePhoneFirActivity first = Robolectric.buildActivity(UpdatePhoneFirActivity.class, shadowOf(bound).getNextStartedActivity()).setup().get();
        first.findViewById(R.id.get_verify_code).performClick();
        // Idling lets the code request finish, so the codes map holds an entry for the old number
        // before it is read into the field.
        ShadowLooper.idleMainLooper();
        ((EditText) first.findViewById(R.id.et_modify_check)).setText(server.state.codes.get("13900002001"));
        first.findViewById(R.id.modify_next_step).performClick();
        ShadowLooper.idleMainLooper();

        UpdatePhoneSecActivity second = Robolectric.buildActivity(UpdatePhoneSecActivity.class, shadowOf(first).getNextStartedActivity()).setup().get();
        ((EditText) second.findViewById(R.id.et_new_phone)).setText("13900002009");
        second.findViewById(R.id.get_new_verify_code).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) second.findViewById(R.id.et_new_check)).setText(server.state.codes.get("13900002009"));
        second.findViewById(R.id.modify_commit).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("13900002009", me.mobile);
        // The new number must also be written locally under user_phone, not only on the server
        // account.
        assertEquals("13900002009", second.getSharedPreferences("GOLDLIVING", Context.MODE_PRIVATE).getString("user_phone", ""));
        ShadowLooper.idleMainLooper();
    }
}
