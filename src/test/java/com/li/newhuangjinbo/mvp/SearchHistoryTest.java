/*
 * Checks that a term searched on the main search screen is saved and comes back as the only
 * history chip when the screen opens again. One term is sent with the keyboard's send action, and
 * one with the search button after being padded with spaces. The button case must save the term
 * trimmed. Each test signs in a separate account and builds a second search activity, so the chip
 * can only come from stored history and not from the first screen's views.
 */
package com.li.newhuangjinbo.mvp;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.mvp.ui.activity.ActMainSearch;
import com.li.newhuangjinbo.widget.FlowLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The search history kept in the app's database (DbHelper's actor table) and shown as chips. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    @Test
    public void aSearchedTermIsShownAgainNextTime() {
        // A fresh account means no earlier history, so exactly one chip is expected.
        TestBackend.signIn("13800000351", "pass351");
        ActMainSearch first = Robolectric.buildActivity(ActMainSearch.class).setup().get();
        EditText input = first.findViewById(R.id.et_search);
        input.setText("黄金主播小明");
        // The keyboard's send action runs the search, just as the button does.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ShadowLooper.idleMainLooper();

        // The history is read when a new screen is set up, so a second activity is built to show
        // it.
        ActMainSearch again = Robolectric.buildActivity(ActMainSearch.class).setup().get();
        FlowLayout history = again.findViewById(R.id.fl_history);
        assertEquals(1, history.getChildCount());
        assertEquals("黄金主播小明", ((TextView) history.getChildAt(0)).getText().toString());
    }

    @Test
    public void aTermWithSpacesSearchedByTheButtonIsKeptTrimmed() {
        TestBackend.signIn("13800000352", "pass352");
        ActMainSearch first = Robolectric.buildActivity(ActMainSearch.class).setup().get();
        EditText input = first.findViewById(R.id.et_search);
        // Leading and trailing spaces must be dropped before the term is stored.
        input.setText("  黄金主播小红 ");
        first.findViewById(R.id.tv_search).performClick();
        ShadowLooper.idleMainLooper();

        ActMainSearch again = Robolectric.buildActivity(ActMainSearch.class).setup().get();
        FlowLayout history = again.findViewById(R.id.fl_history);
        assertEquals(1, history.getChildCount());
        assertEquals("黄金主播小红", ((TextView) history.getChildAt(0)).getText().toString());
    }
}
