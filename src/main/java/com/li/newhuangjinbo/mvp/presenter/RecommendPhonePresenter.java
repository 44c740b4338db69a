/*
 * Works with the phone's contacts and the server's address book. getDirectory reads the contacts
 * through the activity's ContentResolver and gives the view a JSON string; refreshBookList uploads
 * a JSON string, getBookList pages the address-book users the server returns, and addFollow
 * changes the follow state for one of them. Failures from all four methods reach the view through
 * onError.
 */
package com.li.newhuangjinbo.mvp.presenter;

import android.app.Activity;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.live.mvp.model.AddFollowBean;
import com.li.newhuangjinbo.mvp.Iview.IRecommendPhone;
import com.li.newhuangjinbo.mvp.api.ApiMyCallBack;
import com.li.newhuangjinbo.mvp.api.ApiService;
import com.li.newhuangjinbo.mvp.moudle.BookListBean;
import com.li.newhuangjinbo.mvp.moudle.UploadDirectoryBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 通讯录好友：读取手机通讯录并上传，列出通讯录里已注册的用户，关注或取消关注
 */
public class RecommendPhonePresenter extends BasePresenter<IRecommendPhone> {
    /**
     * Kept for its ContentResolver; the presenter holds this reference for as long as it lives.
     */
    private Activity activity;

    public RecommendPhonePresenter(IRecommendPhone view, Activity activity) {
        super();
        this.activity = activity;
        attachView(view);
    }

    /**
     * Reads every phone number in the contacts, leaving out the user's own, and hands the view a
     * JSON array of {name, mobile}.
     */
    public void getDirectory(String phone) {
        // Filled in the loop and handed to the view only if the whole read succeeds.
        JSONArray array = new JSONArray();
        Cursor cursor = null;
        try {
            // Reading contacts needs the READ_CONTACTS permission; without it the query throws a
            // SecurityException, which the catch below turns into onError.
            cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
            // A null cursor ends the loop at once, leaving the array empty, so the view receives
            // "[]".
            while (cursor != null && cursor.moveToNext()) {
                String name = cursor.getString(0);
                String number = cursor.getString(1);
                if (TextUtils.isEmpty(number)) continue;
                // Removes spaces, hyphens and every "+86", so "+86 138-0000-0000" becomes
                // "13800000000".
                number = number.replace(" ", "").replace("-", "").replace("+86", "");
                // Compared after cleaning, so the user's own number is dropped however it is
                // formatted in the contacts, provided phone is given in the same bare form.
                if (number.equals(phone)) continue;
                JSONObject object = new JSONObject();
                object.put("name", name);
                object.put("mobile", number);
                array.put(object);
            }
        } catch (Exception e) {
            // Any exception, including a JSON error from put, ends the read; the return skips
            // getDirectoryJson, so the view gets only this message.
            mvpView.onError("无法读取通讯录");
            return;
        } finally {
            // Runs on both paths, including the early return, so an opened cursor is closed either
            // way.
            if (cursor != null) cursor.close();
        }
        // Duplicate numbers are not merged, so a number stored under two contacts appears twice in
        // the array.
        mvpView.getDirectoryJson(array.toString());
    }

    /**
     * Uploads the json string as given; on success the response is discarded and only
     * upLoadSuccess is called.
     */
    public void refreshBookList(String token, long userId, String json) {
        addSubscription(ApiClient.retrofit().create(ApiService.class).refreshBook(token, userId, json),
                new ApiMyCallBack<UploadDirectoryBean>() {
                    @Override
                    public void onSuccess(UploadDirectoryBean model) {
                        mvpView.upLoadSuccess();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {
                        mvpView.onError(msg);
                    }
                });
    }

    public void getBookList(String token, long userId, int pageNo, int pageSize) {
        addSubscription(ApiClient.retrofit().create(ApiService.class).getBookList(token, userId, pageNo, pageSize),
                new ApiMyCallBack<BookListBean>() {
                    @Override
                    public void onSuccess(BookListBean model) {
                        // No list is kept here, so merging pages is left to the view that receives
                        // each page bean.
                        mvpView.getBookList(model);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String msg) {
                        mvpView.onError(msg);
                    }
                });
    }

    /**
     * Follows, or unfollows when already followed; the followed user's id goes back as the push
     * alias.
     */
    public void addFollow(String token, final String actorId, String userId) {
        // Uses ApiCallback, whose OnError also routes server errors to the view's onError.
        addSubscription(ApiClient.retrofit().create(ApiService.class).addFollow(token, actorId, userId),
                new ApiCallback<AddFollowBean>() {
                    @Override
                    public void onSuccess(AddFollowBean model) {
                        // errCode 0 counts as success and passes the final actorId back, so the
                        // view learns which user the call was for; any other code shows the
                        // server's errMsg.
                        if (model.errCode == 0) {
                            mvpView.addFollowSuccess(actorId);
                        } else {
                            mvpView.onError(model.errMsg);
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                        mvpView.onError(msg);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String msg) {
                        mvpView.onError(msg);
                    }
                });
    }
}
