/*
 * The floating live player shown by EmptyActivity is checked while a store screen runs. The host
 * is started with the dialog type, the screen to open, a store id and a stream path; it must add a
 * playing PLVideoTextureView to the window manager and start StoreH5Activity with the same store
 * id. When the store's result comes back to the host, the floating view must be removed and the
 * host must finish.
 */
package com.li.newhuangjinbo.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.live.ui.EmptyActivity;
import com.li.newhuangjinbo.store.activity.StoreH5Activity;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The floating live player over another screen (LiveDialog through EmptyActivity). */
@RunWith(RobolectricTestRunner.class)
public class LiveDialogTest {

    /**
     * Looks through every view added with WindowManager for the floating player's id, returning
     * null when no window holds one; the test uses that null to see that the player was removed.
     */
    private static PLVideoTextureView floatingPlayer() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            View player = v.findViewById(R.id.folatplayer_videoview);
            if (player != null) {
                return (PLVideoTextureView) player;
            }
        }
        return null;
    }

    @Test
    public void thePlayerFloatsOverTheStoreAndGoesWhenTheStoreEnds() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmptyActivity.class)
                .putExtra("type", "coolpadDialog").putExtra("activity", "StoreH5Activity")
                .putExtra("source", "live").putExtra("storeId", 7).putExtra("mVideoPath", "rtmp://127.0.0.1/live/s1");
        EmptyActivity host = Robolectric.buildActivity(EmptyActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        PLVideoTextureView player = floatingPlayer();
        assertNotNull(player);
        assertTrue(player.isPlaying());
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals(StoreH5Activity.class.getName(), store.getComponent().getClassName());
        // The store id given to the host is passed on as the same int extra.
        assertEquals(7, store.getIntExtra("storeId", 0));

        // Returns the store's result to the host with request code 11; the floating view must be
        // gone afterwards and the host finishing.
        shadowOf(host).receiveResult(store, 11, null);
        assertNull(floatingPlayer());
        assertTrue(host.isFinishing());
    }
}
