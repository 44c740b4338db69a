/*
 * Walks the anchor, shop and business-anchor screens through Robolectric and checks what each
 * screen writes to the server tables or opens next. Most tests seed rows with state.insert or
 * register second accounts before signing in, then build the screen so it loads that data. Results
 * are read back from the server's tables, from the latest toast, or from the next started intent.
 * The ApplyLiveActivity tests go through a helper that waits out the screen's tap filter. They
 * also poll for uploads that finish on another thread.
 */
package com.li.newhuangjinbo.mime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import backend.StandInServer;
import backend.State;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.TestBackend;
import com.li.newhuangjinbo.login.ui.ADWebActivity;
import com.li.newhuangjinbo.mime.service.activity.AliCertifiedActivity;
import com.li.newhuangjinbo.mime.service.activity.ApplyAnchorFir;
import com.li.newhuangjinbo.mime.service.activity.ApplyLiveActivity;
import com.li.newhuangjinbo.mime.service.activity.ApplyMerchantActivity;
import com.li.newhuangjinbo.mime.service.activity.BusinessInviteActivity;
import com.li.newhuangjinbo.mime.service.activity.BusinessInviteOkActivity;
import com.li.newhuangjinbo.mime.service.activity.CommerceLiveActivity;
import com.li.newhuangjinbo.mime.service.activity.ShopAuthenticationActivity;
import com.li.newhuangjinbo.mime.service.activity.ShopTypeActivity;
import com.li.newhuangjinbo.mime.service.activity.SignedLiveActivity;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The ZhiMa certification page, the manual one with ID photos, a bound shop and its unbinding, a business anchor's terms, a signed invitation and its renewal, a shop signing an anchor. */
@RunWith(RobolectricTestRunner.class)
public class AnchorShopBusinessTest {

    @Test
    public void zhiMaCertificationOpensTheServersPage() throws Exception {
        TestBackend.signIn("13900001601", "secret1");
        ApplyAnchorFir fir = Robolectric.buildActivity(ApplyAnchorFir.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        fir.findViewById(R.id.btn_ali_certified).performClick();
        ShadowLooper.idleMainLooper();
        // The certification button starts this screen, and its intent is taken from the queue to
        // build it.
        AliCertifiedActivity ali = Robolectric.buildActivity(AliCertifiedActivity.class, shadowOf(fir).getNextStartedActivity()).setup().get();
        ((EditText) ali.findViewById(R.id.et_ali_name)).setText("张三");
        ((EditText) ali.findViewById(R.id.et_ali_card)).setText("11010519491231002X");
        // Submitting a name and ID number opens a web page rather than calling a form endpoint.
        ali.findViewById(R.id.btn_ali_commit).performClick();
        ShadowLooper.idleMainLooper();
        Intent page = shadowOf(ali).getNextStartedActivity();
        assertEquals(ADWebActivity.class.getName(), page.getComponent().getClassName());
        // The page URL carries the certification path followed by a query string.
        assertTrue(page.getStringExtra("webUrl").contains("/page/zhima?"));
        ADWebActivity web = Robolectric.buildActivity(ADWebActivity.class, page).setup().get();
        // TestBackend.page looks up what the server returns for the web view's last loaded URL.
        // The test expects that content to show the entered name.
        assertTrue(TestBackend.page(shadowOf((android.webkit.WebView) web.findViewById(R.id.ad_web)).getLastLoadedUrl()).contains("张三"));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void manualCertificationUploadsTheThreeIdPhotosAndIsKeptForReview() throws InterruptedException {
        StandInServer server = TestBackend.start();
        State.Account me = TestBackend.signIn("13900001602", "secret1");
        // Grants the camera and storage permissions up front, so choosing an album photo proceeds
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ApplyLiveActivity apply = Robolectric.buildActivity(ApplyLiveActivity.class).setup().get();
        ((EditText) apply.findViewById(R.id.et_name)).setText("张三");
        ((EditText) apply.findViewById(R.id.et_id_number)).setText("11010519491231002X");
        // Records the size of the uploads table before any photo, so the loop can tell when each
        // photo's upload lands.
        int uploads = server.state.table("uploads").size();
        for (int slot : new int[]{R.id.apply_live_holeID, R.id.apply_live_frontID, R.id.apply_live_backID}) {
            // Each ID slot opens a choice dialog; take_album picks a photo from the album.
            tapAfterTheScreensPause(apply, slot);
            ShadowDialog.getLatestDialog().findViewById(R.id.take_album).performClick();
            // The Qiniu SDK uploads on its own thread and reports back through the main looper.
            for (int i = 0; i < 50 && server.state.table("uploads").size() == uploads; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(100);
            }
            // The loop waits at most 50 rounds of 100 ms, about five seconds, for the table to
            // grow. This idle then delivers the upload's result callback.
            ShadowLooper.idleMainLooper();
            // Raises the baseline by one, because each slot is expected to add one upload. The
            // next slot's wait then looks for the next row.
            uploads++;
        }
        tapAfterTheScreensPause(apply, R.id.btn_comfirm);
        // The newest actorAuths row is the one this submission created.
        Map<String, Object> auth = server.state.table("actorAuths").get(server.state.table("actorAuths").size() - 1);
        assertEquals(me.uid, ((Number) auth.get("userId")).longValue());
        // The hand field holds a storage key under the ID-photo prefix, not a local file path.
        assertTrue(String.valueOf(auth.get("hand")).contains("identitycaredimage/"));
        // A submitted application sets the account's authStatus to 1 while it awaits review.
        assertEquals(1, me.profile.get("authStatus"));
        assertEquals("提交成功，认证中。。。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void idPhotosLeftUnchosenAreNotSubmitted() throws InterruptedException {
        StandInServer server = TestBackend.start();
        TestBackend.signIn("13900001603", "secret1");
        ApplyLiveActivity apply = Robolectric.buildActivity(ApplyLiveActivity.class).setup().get();
        ((EditText) apply.findViewById(R.id.et_name)).setText("张三");
        ((EditText) apply.findViewById(R.id.et_id_number)).setText("11010519491231002X");
        for (int slot : new int[]{R.id.apply_live_holeID, R.id.apply_live_frontID, R.id.apply_live_backID}) {
            tapAfterTheScreensPause(apply, slot);
            // Cancelling the dialog leaves the slot without a photo, so submission has nothing to
            // upload.
            ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        }
        // Submitting with all three slots empty writes no actorAuths row and only shows a toast.
        tapAfterTheScreensPause(apply, R.id.btn_comfirm);
        assertTrue(server.state.table("actorAuths").isEmpty());
        assertEquals("请上传身份证照片", ShadowToast.getTextOfLatestToast());
    }

    /** ApplyLiveActivity ignores a tap within 600 ms of the one before. */
    private static void tapAfterTheScreensPause(ApplyLiveActivity apply, int id) throws InterruptedException {
        // Waits 650 ms, 50 ms past the window stated above, so this tap is not dropped as a repeat
        // of the last one.
        Thread.sleep(650);
        apply.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void boundShopIsShownAndUnbound() {
        StandInServer server = TestBackend.start();
        State.Account me = TestBackend.signIn("13900001701", "secret1");
        ShopTypeActivity types = Robolectric.buildActivity(ShopTypeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The shop type list always shows three entries, whatever the account has bound.
        assertEquals(3, ((RecyclerView) types.findViewById(R.id.shop_type_list)).getAdapter().getItemCount());

        Map<String, Object> store = new LinkedHashMap<>();
        store.put("userId", me.uid);
        store.put("storeName", "小店");
        store.put("categoryName", "美食");
        server.state.insert("boundStores", store);
        // A bindsuccess value of 2 opens the merchant screen for a shop that is already bound. The
        // next test shows the third-party entry passing the same value.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyMerchantActivity.class).putExtra("bindsuccess", 2);
        ApplyMerchantActivity shop = Robolectric.buildActivity(ApplyMerchantActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("小店", ((EditText) shop.findViewById(R.id.et_shop_name)).getText().toString());
        assertEquals("美食", ((TextView) shop.findViewById(R.id.tv_shop_type)).getText().toString());
        // In this state the confirm button unbinds: the boundStores row goes away, and a success
        // toast is shown.
        shop.findViewById(R.id.btn_comfirm).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(server.state.table("boundStores").isEmpty());
        assertEquals("解绑成功!", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theThirdPartyEntryOpensABoundShopAsBound() {
        StandInServer server = TestBackend.start();
        State.Account me = TestBackend.signIn("13900001702", "secret1");
        Map<String, Object> store = new LinkedHashMap<>();
        store.put("userId", me.uid);
        store.put("storeName", "小店");
        server.state.insert("boundStores", store);
        ShopAuthenticationActivity auth = Robolectric.buildActivity(ShopAuthenticationActivity.class).setup().get();
        // Because a boundStores row already exists for this user, the third-party entry goes
        // straight to the merchant screen.
        auth.findViewById(R.id.third_authentication).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(auth).getNextStartedActivity();
        assertEquals(ApplyMerchantActivity.class.getName(), next.getComponent().getClassName());
        // The -1 fallback tells a missing extra apart from the expected 2.
        assertEquals(2, next.getIntExtra("bindsuccess", -1));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void businessAnchorAppliesThenSignsAShopsInvitation() {
        StandInServer server = TestBackend.start();
        State.Account me = TestBackend.signIn("13900001801", "secret1");
        // Opens the business-anchor form with isVia 0. The boxes and fields filled below are the
        // terms it submits.
        CommerceLiveActivity commerce = Robolectric.buildActivity(CommerceLiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommerceLiveActivity.class).putExtra("isVia", 0)).setup().get();
        ((CheckBox) commerce.findViewById(R.id.commerce_live_check1)).setChecked(true);
        ((EditText) commerce.findViewById(R.id.commerce_live_edit1)).setText("12");
        ((CheckBox) commerce.findViewById(R.id.commerce_live_check2)).setChecked(true);
        ((EditText) commerce.findViewById(R.id.commerce_live_edit2)).setText("5");
        ((CheckBox) commerce.findViewById(R.id.commerce_live_check3)).setChecked(true);
        // One click sends the checked terms: 12 is stored as deduct and 5 as commision, as the
        // asserts below show.
        commerce.findViewById(R.id.commerce_live_click_text).performClick();
        ShadowLooper.idleMainLooper();
        Map<String, Object> terms = server.state.table("businessActors").get(0);
        assertEquals(me.uid, ((Number) terms.get("userId")).longValue());
        assertEquals(12.0, ((Number) terms.get("deduct")).doubleValue(), 0);
        assertEquals(5.0, ((Number) terms.get("commision")).doubleValue(), 0);
        assertEquals("申请成功!", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();

        // Registers a second account directly in the server state to act as the inviting shop. The
        // signed-in user stays the invitee.
        State.Account shop = server.state.register("13900001802", TestBackend.passwordHash("secret1"));
        Map<String, Object> invite = new LinkedHashMap<>();
        invite.put("fromId", shop.uid);
        invite.put("toId", me.uid);
        invite.put("proportion", 10.0);
        invite.put("salary", 2000.0);
        invite.put("term", 6);
        invite.put("status", 0);
        // Keeps the map that insert returns, so the status check below reads the row the server
        // changes when the invitation is accepted.
        invite = server.state.insert("contracts", invite);
        BusinessInviteActivity invites = Robolectric.buildActivity(BusinessInviteActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView heads = invites.findViewById(R.id.business_invite_other_ry);
        assertEquals(1, heads.getAdapter().getItemCount());
        // other_yes accepts the invitation, which moves its status from 0 to 1.
        heads.getChildAt(0).findViewById(R.id.other_yes).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((Number) invite.get("status")).intValue());
        ShadowLooper.idleMainLooper();

        // 续约: the month counter starts at one month, + makes it two
        BusinessInviteOkActivity signed = Robolectric.buildActivity(BusinessInviteOkActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((RecyclerView) signed.findViewById(R.id.business_invite_ry)).getChildAt(0).findViewById(R.id.business_invite_ok_go_on).performClick();
        // The renewal button opens a popup window, not an activity, so its content view is read
        // from the application shadow.
        android.view.View renew = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("1", ((TextView) renew.findViewById(R.id.go_on_num)).getText().toString());
        // Adding once takes the month counter from 1 to 2, and confirming sends that count.
        renew.findViewById(R.id.go_on_add).performClick();
        renew.findViewById(R.id.go_on_confirm).performClick();
        ShadowLooper.idleMainLooper();
        Map<String, Object> renewal = server.state.table("contracts").get(server.state.table("contracts").size() - 1);
        // Renewing adds a new contracts row rather than editing the accepted one. The new row has
        // inviteType 3 and the counted term of 2.
        assertEquals(3, ((Number) renewal.get("inviteType")).intValue());
        assertEquals(2, ((Number) renewal.get("term")).intValue());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aLoneDecimalPointIsAskedAgainInsteadOfApplied() {
        StandInServer server = TestBackend.start();
        TestBackend.signIn("13900001805", "secret1");
        CommerceLiveActivity commerce = Robolectric.buildActivity(CommerceLiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommerceLiveActivity.class).putExtra("isVia", 0)).setup().get();
        ((CheckBox) commerce.findViewById(R.id.commerce_live_check1)).setChecked(true);
        ((EditText) commerce.findViewById(R.id.commerce_live_edit1)).setText(".");
        ((CheckBox) commerce.findViewById(R.id.commerce_live_check3)).setChecked(true);
        // The proportion field holds only ".", so the form asks again rather than applying, even
        // though check3 is on.
        commerce.findViewById(R.id.commerce_live_click_text).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(server.state.table("businessActors").isEmpty());
        assertEquals("请填写比例", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Runs on a 360dp wide, 1000dp tall screen; getChildAt below only sees rows the RecyclerView
     * has actually laid out.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1000dp")
    public void aShopSignsABusinessAnchorForTheMonthsItCounts() {
        StandInServer server = TestBackend.start();
        State.Account anchor = server.state.register("13900001804", TestBackend.passwordHash("secret1"));
        Map<String, Object> terms = new LinkedHashMap<>();
        terms.put("userId", anchor.uid);
        terms.put("deduct", 12.0);
        terms.put("commision", 5.0);
        server.state.insert("businessActors", terms);
        // The anchor's terms are already stored before the shop signs in, so the signing list
        // loads that anchor as its first row.
        State.Account shop = TestBackend.signIn("13900001803", "secret1");
        SignedLiveActivity signing = Robolectric.buildActivity(SignedLiveActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        android.view.View row = ((RecyclerView) signing.findViewById(R.id.signed_live_more_ry)).getChildAt(0);
        assertEquals("1", ((TextView) row.findViewById(R.id.more2_num)).getText().toString());
        // Adding once raises this row's month counter from 1 to 2, and the contract button signs
        // with that count.
        row.findViewById(R.id.more2_add).performClick();
        row.findViewById(R.id.more2_contract).performClick();
        ShadowLooper.idleMainLooper();
        // The first contracts row goes from the signed-in shop to the anchor, with a term equal to
        // the counter.
        Map<String, Object> contract = server.state.table("contracts").get(0);
        assertEquals(shop.uid, ((Number) contract.get("fromId")).longValue());
        assertEquals(anchor.uid, ((Number) contract.get("toId")).longValue());
        assertEquals(2, ((Number) contract.get("term")).intValue());
        ShadowLooper.idleMainLooper();
    }
}
