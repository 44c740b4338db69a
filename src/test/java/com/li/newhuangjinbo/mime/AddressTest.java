/*
 * Drives the address list and edit screens through Robolectric against TestBackend's server. The
 * list starts empty, and the add button's intent is what builds each edit screen. Saving there
 * writes a row to the server's addresses table. The list activity stays in one controller, so a
 * pause and resume can make it show new rows, which are read by asking its adapter for views
 * directly. The recursive click helper finds dialog buttons by their text, so the region picker is
 * confirmed without knowing its view ids.
 */
package com.li.newhuangjinbo.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.State;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.mime.service.activity.EditReceiveAddressActivity;
import com.li.newhuangjinbo.mime.service.activity.SiteListActivity;
import com.suke.widget.SwitchButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** An address added through the edit screen (region from the picker) is listed, made default and deleted; one saved with 默认 on becomes the default. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Test
    public void addedAddressIsListedThenDeleted() {
        State.Account me = TestBackend.signIn("13900000501", "secret1");
        // Empties the queue of started-activity intents, so the getNextStartedActivity call below
        // returns the one the add button starts and not an earlier one.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ActivityController<SiteListActivity> controller = Robolectric.buildActivity(SiteListActivity.class).setup();
        SiteListActivity list = controller.get();
        ShadowLooper.idleMainLooper();
        // With no saved addresses the list shows its empty view; this is the starting point the
        // later counts build on.
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_view).getVisibility());

        list.findViewById(R.id.tv_site_list_add_address).performClick();
        EditReceiveAddressActivity edit = Robolectric.buildActivity(EditReceiveAddressActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.et_edit_receive_address_name)).setText("张三");
        ((EditText) edit.findViewById(R.id.et_edit_receive_address_phone)).setText("13912345678");
        ((EditText) edit.findViewById(R.id.et_receive_address_commit)).setText("幸福路8号");
        // Tapping the region row opens a picker dialog. Idling the main looper lets it appear, so
        // getLatestDialog returns it.
        edit.findViewById(R.id.ll_province).performClick();
        ShadowLooper.idleMainLooper();
        // Confirms whatever region the picker shows by default. The test enters no region by hand,
        // so the save depends on this step.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        edit.findViewById(R.id.tvRight).performClick();
        ShadowLooper.idleMainLooper();
        // One save adds exactly one row to the server state, which TestBackend.start() exposes
        // here.
        assertEquals(1, TestBackend.start().state.table("addresses").size());
        // After a successful save the edit screen closes itself rather than staying open.
        assertTrue(edit.isFinishing());

        // The list is expected to load again on resume; without this cycle the adapter would still
        // hold the empty result from setup.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        ListView rows = list.findViewById(R.id.lv_address_list);
        assertEquals(1, rows.getAdapter().getCount());
        // Builds the row view from the adapter with no recycled view, so its texts are checked
        // without the ListView laying out.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("张三", ((TextView) row.findViewById(R.id.tv_item_received_address_list_name)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_item_received_address_list_address)).getText().toString().endsWith("幸福路8号"));
        // The only saved address is labelled as the default.
        assertEquals("默认地址", ((TextView) row.findViewById(R.id.tv_item_received_address_list_state)).getText().toString());

        // a second address saved with 默认 on becomes the default (the app sends default 0 for it)
        list.findViewById(R.id.tv_site_list_add_address).performClick();
        // The add button starts a new intent, so a second edit screen is built from it; the old
        // one has already finished.
        edit = Robolectric.buildActivity(EditReceiveAddressActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.et_edit_receive_address_name)).setText("李四");
        ((EditText) edit.findViewById(R.id.et_edit_receive_address_phone)).setText("13912345679");
        ((EditText) edit.findViewById(R.id.et_receive_address_commit)).setText("和平路9号");
        edit.findViewById(R.id.ll_province).performClick();
        ShadowLooper.idleMainLooper();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        ((SwitchButton) edit.findViewById(R.id.iv_moren)).setChecked(true);
        edit.findViewById(R.id.tvRight).performClick();
        ShadowLooper.idleMainLooper();
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        // After the second save, the default label has moved from row 0 to row 1. Row 0 now offers
        // the set-as-default action.
        assertEquals("设为默认", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_item_received_address_list_state)).getText().toString());
        assertEquals("默认地址", ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_item_received_address_list_state)).getText().toString());

        // Clicks delete on the row view built before the second address existed. Of the two saved
        // addresses, the table then keeps one.
        row.findViewById(R.id.ll_item_received_address_list_delete).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, TestBackend.start().state.table("addresses").size());
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the first view under root showing the text. */
    static boolean click(View root, String text) {
        // Button is a subclass of TextView, so dialog buttons match here. The text must be equal
        // to the label, not merely contain it.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            return true;
        }
        // Searches children in order, depth first, and stops at the first match. With two views
        // showing the same text, only the earlier one in the tree is clicked.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (click(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // Reached when no view under root shows the text. Nothing is clicked, and the caller gets
        // false.
        return false;
    }
}
