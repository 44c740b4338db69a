/*
 * Checks two info screens. RegardActivity shows a version name containing 1.0, and its user
 * agreement entry starts ADWebActivity titled 平台服务协议. ServiceLvActivity shows the service number
 * and, when tapped, starts a dial intent carrying it. Started intents are read from Robolectric's
 * record instead of being launched.
 */
package com.li.newhuangjinbo.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.login.ui.ADWebActivity;
import com.li.newhuangjinbo.mime.service.activity.RegardActivity;
import com.li.newhuangjinbo.mime.service.activity.ServiceLvActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** About shows the version and opens the agreements; customer service opens the dialer. */
@RunWith(RobolectricTestRunner.class)
public class RegardServiceTest {

    @Test
    public void aboutOpensTheAgreementAndServiceDialsTheNumber() {
        TestBackend.signIn("13900000401", "secret1");
        // Drops activities recorded during sign-in so that the next started activity read below is
        // the one this test's click causes.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RegardActivity regard = Robolectric.buildActivity(RegardActivity.class).setup().get();
        assertTrue(((TextView) regard.findViewById(R.id.tv_version_name_regard)).getText().toString().contains("1.0"));
        regard.findViewById(R.id.user_agreement).performClick();
        Intent web = shadowOf(regard).getNextStartedActivity();
        assertEquals(ADWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("平台服务协议", web.getStringExtra("webTitle"));

        // Built without clearing again, because the agreement intent was already taken off the
        // record above.
        ServiceLvActivity service = Robolectric.buildActivity(ServiceLvActivity.class).setup().get();
        assertTrue(((TextView) service.findViewById(R.id.tv_call)).getText().toString().contains("400-555-0100"));
        service.findViewById(R.id.tv_call).performClick();
        Intent dial = shadowOf(service).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-555-0100", dial.getData().toString());
        ShadowLooper.idleMainLooper();
    }
}
