/*
 * Drives the live-watching screen of a WatchLiveFragment: it wires listeners onto the views and
 * dialogs the fragment passes in, and it runs REST calls whose results it passes back through
 * mvpView. Each network method builds an ApiService from ApiClient, runs the request on the RxJava
 * io scheduler and handles the ApiCallback on the Android main thread, so the view methods it
 * calls may touch widgets. The class declares no fields, so the only state shared across calls is
 * the mvpView attached in the constructor. Some features split fetching from showing:
 * getUserInfoList yields the LivingRoomUserInfoBean that addUserList consumes, and getRedDes
 * yields the RedDesBean that showRedDesDialod renders. grabRedSuc, showGoldGif, grabRedFal and
 * endLiveShow post their work through a main-looper Handler, so it runs on the UI thread whichever
 * thread calls them.
 */
package com.li.newhuangjinbo.live.mvp.presenter.impl;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;

import com.blog.www.guideview.Guide;
import com.blog.www.guideview.GuideBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.li.newhuangjinbo.GlideApp;
import com.li.newhuangjinbo.GoldLivingApp;
import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BasePresenter;
import com.li.newhuangjinbo.guideview.MutiComponent;
import com.li.newhuangjinbo.live.adapter.LivingTopUserAdapter;
import com.li.newhuangjinbo.live.api.ApiService;
import com.li.newhuangjinbo.live.mvp.model.AddClickBean;
import com.li.newhuangjinbo.live.mvp.model.AddDanmuBean;
import com.li.newhuangjinbo.live.mvp.model.AddExperienceBean;
import com.li.newhuangjinbo.live.mvp.model.AddFollowBean;
import com.li.newhuangjinbo.live.mvp.model.ApplyRTCBean;
import com.li.newhuangjinbo.live.mvp.model.AudienceInfoBean;
import com.li.newhuangjinbo.live.mvp.model.BlockUserBean;
import com.li.newhuangjinbo.live.mvp.model.EndLiveBean;
import com.li.newhuangjinbo.live.mvp.model.GagUserBean;
import com.li.newhuangjinbo.live.mvp.model.GiftListBean;
import com.li.newhuangjinbo.live.mvp.model.GoodsBean;
import com.li.newhuangjinbo.live.mvp.model.GrabRedBean;
import com.li.newhuangjinbo.live.mvp.model.LivingBean;
import com.li.newhuangjinbo.live.mvp.model.LivingMsgEvent;
import com.li.newhuangjinbo.live.mvp.model.LivingRoomUserInfoBean;
import com.li.newhuangjinbo.live.mvp.model.LivingUserInfos;
import com.li.newhuangjinbo.live.mvp.model.QueryActorBean;
import com.li.newhuangjinbo.live.mvp.model.RedDesBean;
import com.li.newhuangjinbo.live.mvp.model.ReportUserBean;
import com.li.newhuangjinbo.live.mvp.model.RoomGagerBean;
import com.li.newhuangjinbo.live.mvp.model.SendGiftBean;
import com.li.newhuangjinbo.live.mvp.model.SendGoldBean;
import com.li.newhuangjinbo.live.mvp.model.ShareUrlBean;
import com.li.newhuangjinbo.live.mvp.presenter.IWatchPresenter;
import com.li.newhuangjinbo.live.ui.EmptyActivity;
import com.li.newhuangjinbo.live.ui.RootActivity;
import com.li.newhuangjinbo.live.ui.WatchLiveEndActivity;
import com.li.newhuangjinbo.live.ui.WatchLiveFragment;
import com.li.newhuangjinbo.mvp.event.LiveToOtherActivity;
import com.li.newhuangjinbo.mvp.moudle.IsSeeLiveBean;
import com.li.newhuangjinbo.net.ApiCallback;
import com.li.newhuangjinbo.net.ApiClient;
import com.li.newhuangjinbo.pdPlayer.GLPlayer;
import com.li.newhuangjinbo.rongImlib.RCSendMsgUtil;
import com.li.newhuangjinbo.rongImlib.rongMsgType.InformationNotificationMessages;
import com.li.newhuangjinbo.rongImlib.rongMsgType.RedPackageMessage;
import com.li.newhuangjinbo.rongImlib.rongMsgType.RefreshDataMessage;
import com.li.newhuangjinbo.util.DanmuControl;
import com.li.newhuangjinbo.util.DimenUtils;
import com.li.newhuangjinbo.util.LevelUtils;
import com.li.newhuangjinbo.util.MobShareUtil;
import com.li.newhuangjinbo.util.OnClickEvent;
import com.li.newhuangjinbo.util.UiUtils;
import com.li.newhuangjinbo.views.mine.MineShowActivity;
import com.li.newhuangjinbo.widget.EmojiBoard;
import com.li.newhuangjinbo.widget.GiftDialogFrament;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.dync.giftlibrary.util.GiftPanelControl;
import org.dync.giftlibrary.widget.GiftControl;
import org.dync.giftlibrary.widget.GiftModel;
import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import yellow5a5.clearscreenhelper.ClearScreenHelper;
import yellow5a5.clearscreenhelper.Constants;
import yellow5a5.clearscreenhelper.View.FrameRootView;

/**
 * Listeners created in this class capture their view and dialog arguments as final locals, so they
 * keep acting on the exact widgets passed at wiring time even if the fragment later swaps in new
 * ones.
 */
public class WatchFragmentPresenterImpl extends BasePresenter<WatchLiveFragment> implements IWatchPresenter {
    /**
     * Attaching the fragment is what sets mvpView; most methods below dereference it, including
     * inside async callbacks that can arrive long after the call.
     */
    public WatchFragmentPresenterImpl(WatchLiveFragment view) {
        attachView(view);
    }

    /**
     * Each call creates a fresh ClearScreenHelper over frameRootView, binds container to it and
     * sets RIGHT as its orientation; the helper is not stored anywhere.
     */
    @Override
    public void clearScreen(FrameRootView frameRootView, AutoRelativeLayout container) {
        ClearScreenHelper checkBoxHelper = new ClearScreenHelper(mvpView.mContext, frameRootView);
        checkBoxHelper.bind(container);
        checkBoxHelper.setOrientation(Constants.Orientation.RIGHT);
    }

    /**
     * Calls unbindAllCell on a new ClearScreenHelper built for the same frameRootView; no helper
     * instance is kept between this method and clearScreen.
     */
    @Override
    public void unBindclearScreen(FrameRootView frameRootView, AutoRelativeLayout container) {
        ClearScreenHelper checkBoxHelper = new ClearScreenHelper(mvpView.mContext, frameRootView);
        checkBoxHelper.unbindAllCell();
    }

    /**
     * Coordinates the text box, the emoji panel in panelRoot and the EmojiBoard: gaining focus or
     * tapping the text box hides the panel, and emoji picks are written into the text box at the
     * cursor.
     */
    @Override
    public void initKeyBoard(final KPSwitchFSPanelLinearLayout panelRoot, final EditText sendEdt, ImageView emojiButton, EmojiBoard emojiFragment) {
        sendEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.i("yang", "onFocusChange: " + hasFocus);
                // Only a gain of focus hides the panel; losing focus leaves panelRoot as it is.
                if (hasFocus) {
                    panelRoot.setVisibility(View.GONE);
                }
            }
        });

        // A tap on an EditText that already has focus does not fire onFocusChange, so this click
        // listener covers the user tapping the box again while the emoji panel is open.
        sendEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("yang", "onClick: " + panelRoot.getVisibility());
                panelRoot.setVisibility(View.GONE);
            }

        });
        emojiFragment.setOnItemClickListener(new EmojiBoard.OnEmojiItemClickListener() {

            @Override
            public void onClick(String ranges) {
                // "/DEL" is the value the board sends for its delete key; a KEYCODE_DEL down event
                // is dispatched so the EditText deletes as a hardware backspace would, removing
                // the character before the cursor or the selected range.
                if (ranges.equals("/DEL")) {
                    sendEdt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    // Inserts at the selection start without replacing a selection: with
                    // "abcdefg", a selection from 2 to 5 and ranges "X", the text becomes
                    // "abXcdefg".
                    sendEdt.getText().insert(sendEdt.getSelectionStart(), ranges);
                }
            }
        });
    }

    /**
     * Registers two listeners rather than sending anything itself: the danmu checkbox swaps the
     * input hint, and the keyboard's editor action sends the typed text. Messages go out when the
     * user presses the IME action key, not when this method runs.
     */
    @Override
    public void sendSoftinputMessage(InputMethodManager inputMethodManager, final CheckBox danmuCheckBox, final EditText sendEdt, final RCSendMsgUtil sendMsgUtil, final String userLevel) {
        try {
            // The hint shows the danmu cost ("每条弹幕消息花费10个金豆", each bullet message costs 10 gold
            // beans) when checked and "说点什么" (say something) otherwise. A CompoundButton holds a
            // single checked-change listener, so sendEmojeMessage installing its own on the same
            // checkbox replaces this one.
            danmuCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        sendEdt.setHint("每条弹幕消息花费10个金豆");
                    } else {
                        sendEdt.setHint("说点什么");
                    }
                }
            });
            sendEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Trimming first makes whitespace-only input count as empty: "   " gives
                    // length 0 and the box keeps its content.
                    String s = sendEdt.getText().toString().trim();
                    if (s.length() == 0) {
                        mvpView.t("说点什么");
                    } else {
                        // The checkbox is read at send time, so its state when the action key is
                        // pressed decides the route: checked text goes to the view's sendDanmuMsg,
                        // unchecked text goes out through sendMsgUtil with the sender's userLevel.
                        if (danmuCheckBox.isChecked()) {
                            mvpView.sendDanmuMsg(s);
                        } else {
                            sendMsgUtil.sendInforMsg("普通", userLevel, s, "1");
                        }
                        // The box is cleared only after a non-empty send; an empty attempt keeps
                        // whatever was typed.
                        sendEdt.setText("");
                    }

                    // Returning false leaves the editor action unconsumed, so the framework's
                    // default handling of the IME action still runs after the send.
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike sendSoftinputMessage this sends immediately from emojeEditText's current content, and
     * it also reinstalls the checkbox listener so later hint changes apply to emojeEditText.
     */
    @Override
    public void sendEmojeMessage(InputMethodManager inputMethodManager, final CheckBox danmuCheckBox, final EditText emojeEditText, final RCSendMsgUtil sendMsgUtil, final String userLevel) {
        try {
            danmuCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        emojeEditText.setHint("每条弹幕消息花费10个金豆");
                    } else {
                        emojeEditText.setHint("说点什么");
                    }
                }
            });

            // Same send rules as the editor action: trimmed empty text is refused with the "说点什么"
            // prompt, a checked danmu box routes to sendDanmuMsg, otherwise sendInforMsg, and the
            // field is cleared only after a send.
            String wordContent = emojeEditText.getText().toString().trim();
            if (wordContent.length() == 0) {
                mvpView.t("说点什么");
            } else {
                if (danmuCheckBox.isChecked()) {
                    mvpView.sendDanmuMsg(wordContent);
                } else {
                    sendMsgUtil.sendInforMsg("普通", userLevel, wordContent, "1");
                }
                emojeEditText.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each text is written only when non-empty, so a null or "" value leaves whatever the TextView
     * already shows instead of blanking it.
     */
    @Override
    public void showAnchorInfo(TextView tvAnchorName, String anchorName, TextView signatrue, String sign, TextView anchorLevel, String level) {
        if (!TextUtils.isEmpty(anchorName)) {
            tvAnchorName.setText(anchorName);
        }
        if (!TextUtils.isEmpty(sign)) {
            signatrue.setText(sign);
        }
        if (!TextUtils.isEmpty(level)) {
            anchorLevel.setText(level);
        }

    }

    /**
     * Forwards the gold, heart and level values carried by a RefreshDataMessage to the view
     * unchanged.
     */
    @Override
    public void receiveRefreshMsg(RefreshDataMessage message) {
        mvpView.refreshData(message.getGoldNum(), message.getHeartNum(), message.getUserLevel());
    }

    /**
     * Builds one danmu entry from a chat message: the sender's portrait URI as a string, the
     * sender's name, and "name：content"; for sender "Amy" and content "hi" the shown text is
     * "Amy：hi". The message must carry user info with a portrait URI, since both are dereferenced.
     */
    @Override
    public void startLiveLDanma(Context context, DanmuControl danmuControl, InformationNotificationMessages message) {
        danmuControl.addDanmu(message.getUserInfo().getPortraitUri().toString(), message.getUserInfo().getName(),
                message.getUserInfo().getName() + "：" + message.getContent());
    }

    /**
     * Shows the entry banner for a user joining the room: picks a background by level, slides the
     * banner across, writes the level and "name 进入了房间" (entered the room), and hides the banner
     * when the slide ends.
     */
    @Override
    public void addUserComing(InformationNotificationMessages content, LinearLayout linearLayout, ImageView levelIcon, TextView levelText, TextView userName) {
        try {
            // The level arrives as a string; a value that does not parse throws inside this try,
            // skipping every branch and leaving the banner's visibility and background as they
            // were.
            int level = Integer.parseInt(content.getUserLevel());
            // Levels map to backgrounds in bands of ten: 11–20 lev1020, 21–30 lev2030, 31–40
            // lev3040, above 40 lev4050. For "25" the second band matches and the banner becomes
            // visible; for "7" or "0" the final else hides it.
            if (level > 10 && level < 21) {
                linearLayout.setBackgroundResource(R.drawable.lev1020);
                linearLayout.setVisibility(View.VISIBLE);
            } else if (level > 20 && level < 31) {
                linearLayout.setBackgroundResource(R.drawable.lev2030);
                linearLayout.setVisibility(View.VISIBLE);
            } else if (level > 30 && level < 41) {
                linearLayout.setBackgroundResource(R.drawable.lev3040);
                linearLayout.setVisibility(View.VISIBLE);
            } else if (level > 40) {
                linearLayout.setBackgroundResource(R.drawable.lev4050);
                linearLayout.setVisibility(View.VISIBLE);
            } else {
                // Levels of 10 or below get no background and stay hidden, though the animation
                // below is still started on the gone layout.
                linearLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        AnimationSet animationSet = new
                AnimationSet(true);
        // Moves horizontally from one parent width left (-1.0) to half a parent width right (0.5)
        // with no vertical change, over 2000 ms, played once. With a 1080 px wide parent the
        // offset runs from −1080 px to +540 px.
        TranslateAnimation textAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        textAnimation.setDuration(2000);
        textAnimation.setRepeatCount(0);
        animationSet.addAnimation(textAnimation);

        try {
            // Parses the level a second time for the icon; a failure here is caught separately, so
            // the level text and name are still written.
            levelIcon.setImageResource(LevelUtils.getLevelBackground(Integer.parseInt(content.getUserLevel())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        levelText.setText(content.getUserLevel());
        // When the joining user has no name the name view keeps its previous text, which may be an
        // earlier arrival's name.
        if (content.getUserInfo().getName() == null) {
            Log.i("name", "addUserComing: namekong");
        } else {
            userName.setText(content.getUserInfo().getName() + " 进入了房间");
        }

        // The listener is attached just after startAnimation; it still gets the end callback
        // because the animation advances during later draw passes on this same main thread.
        linearLayout.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    // Hiding at the end returns the banner to its resting state, so the next
                    // arrival starts hidden before its own level check decides visibility.
                    linearLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * First of many requests built the same way: ApiClient's Retrofit creates the ApiService,
     * subscribeOn(io) runs the HTTP call off the UI thread, and observeOn(mainThread) delivers the
     * ApiCallback on the UI thread. Which of onSuccess, OnError, onNetError and onFinish fires is
     * decided inside ApiCallback.
     */
    @Override
    public void queryActor(String token, long actorId, long livingId) {
        ApiClient.retrofit().create(ApiService.class).queryActor(token, actorId, livingId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<QueryActorBean>() {
                    @Override
                    public void onSuccess(QueryActorBean getActorInfoBean) {
                        // errCode 0 is treated as success throughout this class; here a non-zero
                        // code shows the server's errMsg, and a null body produces no call to the
                        // view at all.
                        if (getActorInfoBean != null && getActorInfoBean.getErrCode() == 0) {
                            mvpView.queryActor(getActorInfoBean);
                        } else if (getActorInfoBean != null) {
                            mvpView.onError(getActorInfoBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void OnError(String message) {
                        // OnError shows the fixed "无法连接服务，请稍后重试" (cannot reach the service, try
                        // again later) rather than the message it received; onNetError does
                        // nothing.
                        mvpView.onError("无法连接服务，请稍后重试");
                    }

                    @Override
                    public void onNetError(String message) {

                    }
                });
    }

    /**
     * Fetches the room's user list. The bean goes to the view with no null or errCode check, so a
     * failure body is passed along as is; errors and network failures produce no call.
     */
    @Override
    public void getUserInfoList(String token, long livingId) {
        ApiClient.retrofit().create(ApiService.class).getLivingRoomUserList(token, livingId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<LivingRoomUserInfoBean>() {
                    @Override
                    public void onSuccess(LivingRoomUserInfoBean userInfoBean) {
                        mvpView.getUserInfoList(userInfoBean);
                    }

                    @Override
                    public void OnError(String message) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String message) {

                    }
                });
    }

    /**
     * Appends each entry of userInfoBean's data to signleUserInfos as a LivingUserInfos of user
     * id, level, sent gold and head image, in server order. Nothing is removed or deduplicated, so
     * passing the same bean twice lists each user twice; a caller wanting a replacement must clear
     * the list first. An empty data list changes nothing.
     */
    @Override
    public void addUserList(final LivingTopUserAdapter livingTopUserAdapter, List<LivingUserInfos> signleUserInfos, LivingRoomUserInfoBean userInfoBean) {
        if (userInfoBean.getData().size() != 0) {
            for (int i = 0; i < userInfoBean.getData().size(); i++) {
                signleUserInfos.add(new LivingUserInfos(userInfoBean.getData().get(i).getUserId(),
                        userInfoBean.getData().get(i).getLevel(),
                        userInfoBean.getData().get(i).getSendGoldBean(), userInfoBean.getData().get(i).getHeadImage()));
                livingTopUserAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Loads the room's live info for this viewer. A null body or non-zero errCode gets the same
     * generic message as OnError; only onNetError uses its own "网络出错了" (network error) message.
     */
    @Override
    public void getLivingInfo(String token, long livingId, long useId) {
        ApiClient.retrofit().create(ApiService.class).getLivingInfo(token, livingId, useId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<LivingBean>() {
                    @Override
                    public void onSuccess(LivingBean livingBean) {
                        if (livingBean != null && livingBean.getErrCode() == 0) {
                            mvpView.getLivingInfo(livingBean);
                        } else {
                            mvpView.t("无法连接服务，请稍后重试");
                        }
                    }

                    @Override
                    public void OnError(String message) {
                        mvpView.t("无法连接服务，请稍后重试");
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String message) {
                        mvpView.t("网络出错了");
                    }
                });
    }

    /**
     * Requests the profile shown when a viewer taps a user. Only a non-null body with errCode 0
     * reaches showUserDialog; every other outcome is silent, so the dialog simply does not open.
     */
    @Override
    public void findUserInfo(String token, long userId, long audienceId, long actorId, long livingId) {
        ApiClient.retrofit().create(ApiService.class).getAudienceInfo(token, userId, audienceId, actorId, livingId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<AudienceInfoBean>() {
                    @Override
                    public void onSuccess(AudienceInfoBean audienceInfoBean) {
                        if (audienceInfoBean != null && audienceInfoBean.getErrCode() == 0) {
                            mvpView.showUserDialog(audienceInfoBean);
                        }
                    }

                    @Override
                    public void OnError(String message) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String message) {

                    }
                });
    }

    /**
     * Wires the audience dialog's report link and the top-level user grid. A grid tap at position
     * p reads signleUserInfos.get(p), so the list must be in the same order as the grid's adapter;
     * a position past the list's end throws IndexOutOfBoundsException.
     */
    @Override
    public void clickAudienceImage(GridView toplevGrid, View dialogView, final List<LivingUserInfos> signleUserInfos) {
        TextView tvReport = dialogView.findViewById(R.id.tv_report);
        TextView tvManage = dialogView.findViewById(R.id.tv_manage);
        Button Follow = dialogView.findViewById(R.id.follow_user);
        Button returnHome = dialogView.findViewById(R.id.return_home);

        // OnClickEvent is built with 500 and the action sits in its singleClick method; the same
        // wrapper is used for the manage, follow, grab and gold-animation taps below.
        tvReport.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                mvpView.showReportDialog();
            }
        });

        toplevGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The tapped user's id is passed to the view as a string.
                mvpView.findUserInfo(String.valueOf(signleUserInfos.get(position).getUserId()));
            }
        });
    }

    /**
     * Fills the profile dialog from audienceInfoBean, decides which buttons to show from who is
     * looking and who is shown, opens the dialog, then attaches the click handlers. userId is the
     * viewer, as the follow handler's self check shows, and roomId is compared with the shown
     * user's id for the manage button.
     */
    @Override
    public void showAudienceInfo(GLPlayer mPlayer, ImageView ivDisconnectAnchor, View dialogView, Dialog dialog, final AudienceInfoBean audienceInfoBean, long userId, long roomId, String mVideoPath) {
        TextView tvReport = dialogView.findViewById(R.id.tv_report);
        ImageView ivHeadImage = dialogView.findViewById(R.id.iv_headImage);
        TextView tvManage = dialogView.findViewById(R.id.tv_manage);
        TextView tvName = dialogView.findViewById(R.id.tv_name);
        ImageView ivSex = dialogView.findViewById(R.id.iv_sex);
        TextView tvLevel = dialogView.findViewById(R.id.tv_level);
        ImageView ivLevel = dialogView.findViewById(R.id.iv_level);
        TextView tvUserType = dialogView.findViewById(R.id.iv_userTypes);
        TextView tvLivingId = dialogView.findViewById(R.id.tv_livingId);
        TextView tvSignatrue = dialogView.findViewById(R.id.tv_signature);
        TextView tvFollowNum = dialogView.findViewById(R.id.tv_follow_num);
        TextView tvGolderNum = dialogView.findViewById(R.id.tv_golder_num);
        TextView tvBuyNum = dialogView.findViewById(R.id.tv_buy_num);
        TextView tvGoldeNum = dialogView.findViewById(R.id.tv_golde_num);
        final Button Follow = dialogView.findViewById(R.id.follow_user);
        Button returnHome = dialogView.findViewById(R.id.return_home);
        // The application context is used for Glide, so the load is not tied to this dialog's
        // lifecycle; the head is center-cropped, cut to a circle, skips the memory cache and shows
        // default_head until loaded.
        GlideApp.with(GoldLivingApp.getContext())
                .load(audienceInfoBean.getData().getHeadImage())
                .centerCrop()
                .placeholder(R.drawable.default_head)
                .skipMemoryCache(true)
                .transform(new CropCircleTransformation())
                .into(ivHeadImage);
        // Sex "SECRECY" hides the icon but keeps its space (INVISIBLE); "MAN" shows boy; any other
        // value shows sex_m.
        if (audienceInfoBean.getData().getSex().equals("SECRECY")) {
            ivSex.setVisibility(View.INVISIBLE);
        } else if (audienceInfoBean.getData().getSex().equals("MAN")) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.drawable.boy);
        } else {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageResource(R.drawable.sex_m);
        }
        tvName.setText(audienceInfoBean.getData().getUserName());
        // Numbers become text by concatenating ""; the fan count written here is parsed back with
        // Integer.parseInt by the follow handler below.
        tvLivingId.setText(audienceInfoBean.getData().getLivingRoomId() + "");
        tvSignatrue.setText(audienceInfoBean.getData().getSignature());
        tvFollowNum.setText(audienceInfoBean.getData().getAttention() + "");
        tvGolderNum.setText(audienceInfoBean.getData().getFans() + "");
        tvBuyNum.setText(audienceInfoBean.getData().getSendGold() + "");
        tvGoldeNum.setText(audienceInfoBean.getData().getGold() + "");
        tvLevel.setText(audienceInfoBean.getData().getLevel() + "");
        ivLevel.setImageResource(LevelUtils.getLevelBackground(audienceInfoBean.getData().getLevel()));
        // The follow button's label holds the follow state: isAttented 0 gives "关注" (follow),
        // anything else "取消关注" (unfollow). The follow handler later reads this label, not the
        // bean, to decide which request to make.
        if (audienceInfoBean.getData().getIsAttented() == 0) {
            Follow.setText("关注");
        } else {
            Follow.setText("取消关注");
        }

        /**
         * 判断是否显示关注取消关注按钮
         */
        if (userId == audienceInfoBean.getData().getUserId()) {
            // On one's own profile report, manage and follow are hidden; otherwise all three are
            // shown. The manage button is decided again just below, so its visibility here is only
            // a starting value.
            tvReport.setVisibility(View.INVISIBLE);
            tvManage.setVisibility(View.INVISIBLE);
            Follow.setVisibility(View.GONE);
        } else {
            Follow.setVisibility(View.VISIBLE);
            tvReport.setVisibility(View.VISIBLE);
            tvManage.setVisibility(View.VISIBLE);
        }
        /**
         * 判断是否显示管理按钮
         */
        if (audienceInfoBean.getData().getThisisLivingManager() == 1) {
            // The manage button needs all three: the viewer manages this room (ThisisLivingManager
            // 1), the shown user is not a manager (IsLivingManager 0), and the shown user's id
            // differs from roomId. A manager viewing non-manager user 42 in room 7 sees it;
            // viewing user 7 does not.
            if (audienceInfoBean.getData().getIsLivingManager() == 0 && audienceInfoBean.getData().getUserId() != roomId) {
                tvManage.setVisibility(View.VISIBLE);
            } else {
                tvManage.setVisibility(View.GONE);
            }

        } else {
            tvManage.setVisibility(View.GONE);
        }
        /**
         * 判断是否是商户或者官方
         */
        if ("OFFICIAL".equals(audienceInfoBean.getData().getType())) {
            // Account type adds a one-character badge: "OFFICIAL" shows "官", "MERCHANTS" shows
            // "商", and any other type, null included, hides it; putting the constant first keeps a
            // null type from throwing.
            tvUserType.setVisibility(View.VISIBLE);
            tvUserType.setText("官");
        } else if ("MERCHANTS".equals(audienceInfoBean.getData().getType())) {
            tvUserType.setVisibility(View.VISIBLE);
            tvUserType.setText("商");
        } else {
            tvUserType.setVisibility(View.INVISIBLE);
        }
        // The dialog is shown before its handlers are set; taps are handled on the main thread
        // after this call returns, so none are missed.
        dialog.show();
        Log.e("htt", "22222222222222222222222222222222");
        // Going to the user's profile mutes the player rather than stopping it, posts
        // LiveToOtherActivity on EventBus, launches the profile screen, then dismisses this dialog
        // and hides ivDisconnectAnchor.
        returnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayer.setVolume(0, 0);
                EventBus.getDefault().post(new LiveToOtherActivity());
                Intent intent;
                // When the app's recorded device brand equals one specific value, the profile is
                // reached through EmptyActivity with extras naming the dialog type and target
                // screen; every other device opens MineShowActivity directly.
                if ("Coolpad".equals(GoldLivingApp.getAppInstance().brand)) {
                    intent = new Intent(mvpView.getActivity(), EmptyActivity.class);
                    intent.putExtra("type", "coolpadDialog");
                    intent.putExtra("activity", "ActPersonalProfile");
                } else {
                    intent = new Intent(mvpView.getActivity(), MineShowActivity.class);
                }
                // Both routes get the same extras: source "live", the current stream path, the
                // shown user's name and id, the id cast to long so the receiver must read it with
                // getLongExtra. "source" is put twice with the same value, leaving one entry.
                intent.putExtra("source", "live");
                intent.putExtra("mVideoPath", mVideoPath);
                intent.putExtra("username", audienceInfoBean.getData().getUserName());
                intent.putExtra("userid", (long) audienceInfoBean.getData().getUserId());
                intent.putExtra("types", "liveRoom");
                intent.putExtra("source", "live");
                mvpView.startActivity(intent);
                dialog.dismiss();
                ivDisconnectAnchor.setVisibility(View.INVISIBLE);
            }
        });
        // The manage tap passes the shown user's id to the view's queryGagUserList.
        tvManage.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                mvpView.queryGagUserList(audienceInfoBean.getData().getUserId());
            }
        });
        // Re-checks that the shown user is not the viewer, then acts on the label: "关注" asks the
        // view to follow and to show the fan count one higher (10 becomes "11"); otherwise it asks
        // to unfollow, resets the label to "关注" and lowers the count locally (10 becomes "9").
        // Counts change before any server answer; following oneself gets the "不能关注自己" (cannot
        // follow yourself) notice.
        Follow.setOnClickListener(new OnClickEvent(500) {
            @Override
            public void singleClick(View v) {
                if (userId != audienceInfoBean.getData().getUserId()) {
                    if (Follow.getText().toString().equals("关注")) {
                        mvpView.addFollow("关注");
                        mvpView.updateInfo(Follow, tvGolderNum, Integer.parseInt(tvGolderNum.getText().toString()) + 1 + "");
                    } else {
                        mvpView.addFollow("取消关注");
                        Follow.setText("关注");
                        tvGolderNum.setText((Integer.parseInt(tvGolderNum.getText().toString()) - 1) + "");
                    }
                } else {
                    mvpView.t("不能关注自己");
                }

            }
        });
    }

    /**
     * The message content is used as the red packet remark.
     */
    @Override
    public void receiveRedPackageMsg(RedPackageMessage message) {
        String redPackageId = message.getRedPackageId();
        String remark = message.getContent();
        mvpView.showRedPackage(redPackageId, remark);
    }

    /**
     * Shows the report dialog and gives each of its six buttons a fixed reason from title in
     * order, report_01 "淫秽色情" (obscene content) through report_06 "违法信息" (illegal content). A tap
     * sends the reason text, not an index, to the view's reportUser and leaves the dialog open;
     * cancel only dismisses.
     */
    @Override
    public void showReportDialog(View view, final Dialog reportDialog) {
        reportDialog.show();
        Button report_01 = view.findViewById(R.id.report_01);
        Button report_02 = view.findViewById(R.id.report_02);
        Button report_03 = view.findViewById(R.id.report_03);
        Button report_04 = view.findViewById(R.id.report_04);
        Button report_05 = view.findViewById(R.id.report_05);
        Button report_06 = view.findViewById(R.id.report_06);
        Button cancel = view.findViewById(R.id.cancel);
        final String[] title = {"淫秽色情", "垃圾广告", "欺诈骗钱", "人身攻击", "有害信息", "违法信息"};
        report_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mvpView.reportUser(title[0]);
            }
        });
        report_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mvpView.reportUser(title[1]);
            }
        });
        report_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mvpView.reportUser(title[2]);
            }
        });
        report_04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mvpView.reportUser(title[3]);
            }
        });
        report_05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mvpView.reportUser(title[4]);
            }
        });
        report_06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mvpView.reportUser(title[5]);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportDialog.dismiss();
            }
        });
    }

    /**
     * Reports with the chosen reason text: errCode 0 calls reportUserSuccess, another code shows
     * the server's errMsg, and OnError passes its message through unchanged.
     */
    @Override
    public void reportUser(String token, String content, long actorId, long livingId) {
        ApiClient.retrofit().create(ApiService.class).reportUser(token, content, actorId, livingId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ReportUserBean>() {
                    @Override
                    public void onSuccess(ReportUserBean reportUserBean) {
                        if (reportUserBean != null && reportUserBean.getErrCode() == 0) {
                            mvpView.reportUserSuccess();
                        } else if (reportUserBean != null) {
                            mvpView.onError(reportUserBean.getErrMsg());
                        }
                    }

                    @Override
                    public void OnError(String message) {
                        mvpView.onError(message);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String message) {

                    }
                });
    }

    /**
     * Same result handling and the same reportUserSuccess callback as reportUser, but for the live
     * stream, with arguments in the order title, roomId, userId.
     */
    @Override
    public void reportLiving(String token, String title, long roomId, long userId) {
        ApiClient.retrofit().create(ApiService.class).reportLiving(token, title, roomId, userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ReportUserBean>() {
                    @Override
                    public void onSuccess(ReportUserBean reportUserBean) {
                        if (reportUserBean != null && reportUserBean.getErrCode() == 0) {
                            mvpView.reportUserSuccess();
                        } else if (reportUserBean != null) {
                            mvpView.onError(reportUserBean.getErrMsg());
                        }
                    }

                    @Override
                    public void OnError(String message) {
                        mvpView.onError(message);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String message) {

                    }
                });
    }

    /**
     * value says whether the user is already gagged: true labels the gag button "解除禁言" (lift gag)
     * and its tap calls removeGag; false labels it "禁言" (gag) and calls gagUser. The label flips
     * right after the tap, before any server reply. Block calls blockUser and cancel dismisses.
     */
    @Override
    public void showManageDilog(View view, final Dialog manageDialog, final boolean value) {
        manageDialog.show();
        final Button btnAddGag = view.findViewById(R.id.btn_gag);
        Button btnAddBalck = view.findViewById(R.id.btn_block);
        Button cancel_manager = view.findViewById(R.id.cancel);
        if (value) {
            btnAddGag.setText("解除禁言");
        } else {
            btnAddGag.setText("禁言");
        }
        btnAddGag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (value) {
                    mvpView.removeGag();
                    btnAddGag.setText("禁言");
                } else {
                    mvpView.gagUser();
                    btnAddGag.setText("解除禁言");
                }

            }
        });

        btnAddBalck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mvpView.blockUser();
            }
        });
        cancel_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manageDialog.dismiss();
            }
        });
    }

    /**
     * Gags gagedId in room liveId, sending the id as a string. Only errCode 0 leads to the view's
     * SendGagMsg with the same id; every failure is silent.
     */
    @Override
    public void addGagUser(String token, final long gagedId, String liveId) {
        ApiClient.retrofit().create(ApiService.class).gagUser(token, gagedId + "", liveId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<GagUserBean>() {
                    @Override
                    public void onSuccess(GagUserBean gagUserBean) {
                        if (gagUserBean != null && gagUserBean.getErrCode() == 0) {
                            mvpView.SendGagMsg(String.valueOf(gagedId));
                        }
                    }

                    @Override
                    public void OnError(String message) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String message) {

                    }
                });
    }

    /**
     * Mirror of addGagUser: on errCode 0 the view's sendRemoveGagMsg gets the id as a string, and
     * failures produce no call.
     */
    @Override
    public void removeGagUser(String token, final long gagedId, String liveId) {
        ApiClient.retrofit().create(ApiService.class).removeGagUser(token, gagedId + "", liveId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<GagUserBean>() {
                    @Override
                    public void onSuccess(GagUserBean gagUserBean) {
                        if (gagUserBean != null && gagUserBean.getErrCode() == 0) {
                            mvpView.sendRemoveGagMsg(String.valueOf(gagedId));
                        }
                    }

                    @Override
                    public void OnError(String message) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String message) {

                    }
                });
    }

    /**
     * Blocks blockedUserId in livingId with the id sent as a string; only errCode 0 reaches
     * sendBlockMsg, and everything else is silent.
     */
    @Override
    public void addBlockUser(String token, final long blockedUserId, String livingId) {
        ApiClient.retrofit().create(ApiService.class).blockUser(token, blockedUserId + "", livingId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BlockUserBean>() {
                    @Override
                    public void onSuccess(BlockUserBean blockUserBean) {
                        if (blockUserBean != null && blockUserBean.getErrCode() == 0) {
                            mvpView.sendBlockMsg(String.valueOf(blockedUserId));
                        }
                    }

                    @Override
                    public void OnError(String message) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String message) {

                    }
                });
    }

    /**
     * Fills the unopened red packet dialog with the anchor's round head image, name and
     * description, and makes the grab image ask the view to grab redPackageId. The dialog is shown
     * only while the activity is not finishing, since showing a dialog for a finishing activity
     * can fail on its window token; any exception is printed and swallowed.
     */
    @Override
    public void showRedDialog(View view, final Dialog redDialog, final String redPackageId, String headImage, String anchorName, String desContent) {
        try {
            ImageView ivAnchorImage = view.findViewById(R.id.iv_anchor_image);
            TextView tvAnchorName = view.findViewById(R.id.tv_anchor_name);
            TextView tvRedDes = view.findViewById(R.id.tv_red_des);
            ImageView ivGrabRed = view.findViewById(R.id.iv_grabRed);
            GlideApp.with(GoldLivingApp.getContext())
                    .load(headImage)
                    .centerCrop()
                    .placeholder(R.drawable.default_head)
                    .skipMemoryCache(true)
                    .transform(new CropCircleTransformation())
                    .into(ivAnchorImage);
            tvAnchorName.setText(anchorName);
            tvRedDes.setText(desContent);
            ivGrabRed.setOnClickListener(new OnClickEvent(500) {
                @Override
                public void singleClick(View v) {
                    mvpView.grabRed(redPackageId);
                }
            });
            if (!mvpView.getActivity().isFinishing()) {
                redDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * errCode 0 passes redPackageId and the returned data to grabedRed; a non-zero code passes
     * them as well and then shows errMsg, so grabedRed runs in both cases with whatever data the
     * body carries.
     */
    @Override
    public void grabRed(String token, long userId, final long redPackageId) {
        ApiClient.retrofit().create(ApiService.class).grabRed(token, userId, redPackageId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<GrabRedBean>() {
                    @Override
                    public void onSuccess(GrabRedBean grabRedBean) {
                        if (grabRedBean != null && grabRedBean.getErrCode() == 0) {
                            mvpView.grabedRed(redPackageId, grabRedBean.getData());
                        } else if (grabRedBean != null) {
                           mvpView.grabedRed(redPackageId, grabRedBean.getData());
                            mvpView.onError(grabRedBean.getErrMsg());
                        }
                    }

                    @Override
                    public void OnError(String message) {
                        mvpView.onError(message);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String message) {

                    }
                });
    }

    /**
     * Shows the opened red packet: anchor head and name, the amount as goldNum plus "金币" (gold)
     * and on its own, a link to the packet's grab list and a share button, then plays the gold
     * animation in a second dialog. The work is posted through a new main-looper Handler on each
     * call so both dialogs are touched on the UI thread.
     */
    @Override
    public void grabRedSuc(final View goldView, final Dialog goldDialog, final long redPackageId, final View redView, final Dialog redDialog, final String headImage, final String anchorName, final String goldNum) {
        final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };

        handler.post(new Runnable() {
            @Override
            public void run() {
                redDialog.show();
                ImageView ivAnchorImage = redView.findViewById(R.id.iv_anchor_image);
                TextView tvAnchorName = redView.findViewById(R.id.tv_anchor_name);
                TextView tvRedDes = redView.findViewById(R.id.tv_red_des);
                TextView tvGrabRedGold = redView.findViewById(R.id.tv_grabRed_gold);
                TextView findGoldList = redView.findViewById(R.id.tv_find_gold_list);
                TextView shareRed = redView.findViewById(R.id.iv_share_red);
                GlideApp.with(GoldLivingApp.getContext())
                        .load(headImage)
                        .centerCrop()
                        .placeholder(R.drawable.default_head)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .transform(new CropCircleTransformation())
                        .into(ivAnchorImage);
                tvAnchorName.setText(anchorName);
                tvRedDes.setText(goldNum + "金币");
                tvGrabRedGold.setText(goldNum);
                findGoldList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mvpView.findRedList(redPackageId);
                    }
                });
                shareRed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Share first asks the view to prepare share content with the anchor name,
                        // then opens the view's shareLiveDialog.
                        mvpView.grabGoldBeanShare(anchorName);
                        mvpView.shareLiveDialog.show();
                    }
                });
                ImageView ivGoldGif = goldView.findViewById(R.id.iv_gold_gif);
                // Both listener callbacks return false, which lets Glide place the result or error
                // into the target as usual; unlike showGoldGif no loop count is set here.
                Glide.with(goldView)
                        .load(R.drawable.goldgif)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(ivGoldGif);
                // The gold dialog is shown after the red packet dialog; tapping the animation
                // closes it, checking first that it is still showing.
                goldDialog.show();
                ivGoldGif.setOnClickListener(new OnClickEvent(500) {
                    @Override
                    public void singleClick(View v) {
                        if (goldDialog != null && goldDialog.isShowing()) {
                            goldDialog.dismiss();
                        }
                    }
                });
            }

        });
    }

    /**
     * Loads goldgif into the dialog's image on the main thread and shows the dialog.
     */
    @Override
    public void showGoldGif(final View view, final Dialog dialog) {
        final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };

        handler.post(new Runnable() {
            @Override
            public void run() {
                ImageView ivGoldGif = view.findViewById(R.id.iv_gold_gif);
                Glide.with(view.getContext())
                        .load(R.drawable.goldgif)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // A loop count of 1 plays the animated GIF once instead of
                                // repeating; a non-GIF drawable is left as it is, and returning
                                // false still lets Glide set it on the view.
                                if (resource instanceof GifDrawable) {
                                    ((GifDrawable) resource).setLoopCount(1);
                                }
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(ivGoldGif);
                dialog.show();
            }

        });
    }

    /**
     * Shows the failed-grab dialog on the main thread; confirm only closes it, while the list link
     * first asks the view for redPackageId's grab list and then closes it.
     */
    @Override
    public void grabRedFal(final long redPackageId, final View view, final Dialog dialog) {
        final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        handler.post(new Runnable() {
            @Override
            public void run() {
                dialog.show();
                Button btnConfirm = view.findViewById(R.id.btn_confirm);
                TextView tvFindList = view.findViewById(R.id.tv_find_list);
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                tvFindList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mvpView.findRedList(redPackageId);
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Ends the stream record for userId in livingId: success hands the bean to the view's endLive,
     * a non-zero code shows errMsg, and OnError passes its message through.
     */
    @Override
    public void endLive(String token, final long userId, long livingId) {
        ApiClient.retrofit().create(ApiService.class).endLive(token, userId, livingId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<EndLiveBean>() {
                    @Override
                    public void onSuccess(EndLiveBean endLiveBean) {
                        if (endLiveBean != null && endLiveBean.getErrCode() == 0) {
                            mvpView.endLive(endLiveBean);
                        } else if (endLiveBean != null) {
                            mvpView.onError(endLiveBean.getErrMsg());
                        }
                    }

                    @Override
                    public void OnError(String message) {
                        mvpView.onError(message);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String message) {

                    }
                });
    }

    /**
     * Requests a danmu for userId; the text is not sent to the server but kept for the callback,
     * where errCode 0 shows it together with the returned data converted to a string. Any other
     * outcome, a null body included, shows "error".
     */
    @Override
    public void addDanmu(String token, long userId, String content) {
        ApiClient.retrofit().create(ApiService.class).addDanmu(token, userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<AddDanmuBean>() {
                    @Override
                    public void onSuccess(AddDanmuBean addDanmuBean) {
                        if (addDanmuBean != null && addDanmuBean.getErrCode() == 0) {
                            mvpView.showDanmuMsg(String.valueOf(addDanmuBean.getData()), content);
                        } else {
                            mvpView.onError("error");
                        }
                    }

                    @Override
                    public void OnError(String message) {
                        mvpView.onError("error");
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String message) {

                    }
                });
    }

    /**
     * Sends a click for anchorId from userId in the room; success passes the returned data to
     * addClick and a non-zero code shows errMsg, while failures are silent.
     */
    @Override
    public void addClickNum(String token, long anchorId, long userId, long livingroomId) {
        ApiClient.retrofit().create(ApiService.class).addClickNum(token, anchorId, userId, livingroomId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<AddClickBean>() {
                    @Override
                    public void onSuccess(AddClickBean addClickBean) {
                        if (addClickBean != null && addClickBean.getErrCode() == 0) {
                            mvpView.addClick(addClickBean.getData());
                        } else if (addClickBean != null) {
                            mvpView.onError(addClickBean.getErrMsg());
                        }
                    }

                    @Override
                    public void OnError(String message) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String message) {

                    }
                });
    }

    /**
     * Sends a follow request with string ids. errCode 0 calls addFollowSuccess with anchorId,
     * errCode 2 shows errMsg, and any other code or failure produces no call to the view.
     */
    @Override
    public void addFollow(String token, final String anchorId, String userId) {
        ApiClient.retrofit().create(ApiService.class).addFollow(token, anchorId, userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<AddFollowBean>() {
                    @Override
                    public void onSuccess(AddFollowBean addFollowBean) {
                        if (addFollowBean != null && addFollowBean.getErrCode() == 0) {
                            mvpView.addFollowSuccess(anchorId);
                        } else if (addFollowBean != null && addFollowBean.getErrCode() == 2) {
                            mvpView.onError(addFollowBean.getErrMsg());
                        }
                    }

                    @Override
                    public void OnError(String message) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String message) {

                    }
                });
    }

    /**
     * Applies for RTC for userId in livingId; only errCode 0 reaches applyRTCSuccess, which gets
     * the whole bean.
     */
    @Override
    public void applyRTC(String token, long userId, long livingId) {
        ApiClient.retrofit().create(ApiService.class).applyRTC(token, userId, livingId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ApplyRTCBean>() {
                    @Override
                    public void onSuccess(ApplyRTCBean applyRTCBean) {
                        if (applyRTCBean != null && applyRTCBean.getErrCode() == 0) {
                            mvpView.applyRTCSuccess(applyRTCBean);
                        }
                    }

                    @Override
                    public void OnError(String message) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String message) {

                    }
                });
    }

    /**
     * Posts a LivingMsgEvent of type 12 with the "coverLive" tag as soon as it is called, before
     * the user answers, then wires the join dialog: cancel only dismisses, confirm dismisses and
     * then calls the view's confirmRTC.
     */
    @Override
    public void confirmRTC(View view, final Dialog joinRTCDialog) {
        EventBus.getDefault().post(new LivingMsgEvent(12, "aaaa", "12", 12L, false, "coverLive"));
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnConfirm = view.findViewById(R.id.btn_confirm);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinRTCDialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinRTCDialog.dismiss();
                mvpView.confirmRTC();
            }
        });
    }

    /**
     * Pages through a red packet's details, passing page and pageSize straight to the query;
     * errCode 0 calls showRedDesList, a non-zero code shows errMsg.
     */
    @Override
    public void getRedDes(String token, long id, int page, int pageSize) {
        ApiClient.retrofit().create(ApiService.class).queryRed(token, id, page, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<RedDesBean>() {
                    @Override
                    public void onSuccess(RedDesBean redDesBean) {
                        if (redDesBean != null && redDesBean.getErrCode() == 0) {
                            mvpView.showRedDesList(redDesBean);
                        } else if (redDesBean != null) {
                            mvpView.onError(redDesBean.getErrMsg());
                        }
                    }

                    @Override
                    public void OnError(String message) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String message) {

                    }
                });
    }

    /**
     * Renders one RedDesBean into the details dialog: back and close both dismiss, the head is a
     * centered circular image, and the record line depends on status. The dialog is not shown
     * here; the data goes on to showRefreshRedDes at the end.
     */
    @Override
    public void showRedDesDialod(final RedDesBean redDesBean, final Dialog redDesDialog, View view) {
        ImageView ivBack = view.findViewById(R.id.iv_back);
        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        TextView tvRedName = view.findViewById(R.id.tv_red_name);
        ImageView ivAnchorHead = view.findViewById(R.id.anchor_head);
        TextView tvRedDes = view.findViewById(R.id.tv_red_des);
        TextView tvRedRecord = view.findViewById(R.id.tv_red_record);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redDesDialog.dismiss();
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redDesDialog.dismiss();
            }
        });
        GlideApp.with(GoldLivingApp.getContext())
                .load(redDesBean.getData().getHeadImage())
                .placeholder(R.drawable.default_head)
                .fitCenter()
                .transform(new CropCircleTransformation())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(ivAnchorHead);
        tvRedDes.setText(redDesBean.getData().getContent());
        tvRedName.setText(redDesBean.getData().getName());
        // Status 0 reads "已领取" (grabbed so far), 1 "已领完" (all grabbed), 2 "已过期，已领取" (expired);
        // each is followed by grabbed/total count and grabbed/total gold. With 3 of 10 taken and
        // 50 of 200 gold: "该红包已领取3/10个，共50/200金币". Any other status leaves the previous text.
        if (redDesBean.getData().getStatus() == 0) {
            tvRedRecord.setText("该红包已领取" + redDesBean.getData().getGetCount() + "/" + redDesBean.getData().getTotal() + "个，共" + redDesBean.getData().getGetPrice() + "/" + redDesBean.getData().getTotalPrice() + "金币");
        } else if (redDesBean.getData().getStatus() == 1) {
            tvRedRecord.setText("该红包已领完" + redDesBean.getData().getGetCount() + "/" + redDesBean.getData().getTotal() + "个，共" + redDesBean.getData().getGetPrice() + "/" + redDesBean.getData().getTotalPrice() + "金币");
        } else if (redDesBean.getData().getStatus() == 2) {
            tvRedRecord.setText("该红包已过期，已领取" + redDesBean.getData().getGetCount() + "/" + redDesBean.getData().getTotal() + "个，共" + redDesBean.getData().getGetPrice() + "/" + redDesBean.getData().getTotalPrice() + "金币");
        }
        mvpView.showRefreshRedDes(redDesBean.getData());
    }

    /**
     * Sets up the gift panel and the quantity picker: hides the panel, builds GiftPanelControl
     * over the pager, indicator and container, lays out giftControl, and binds the quantity
     * popup's presets and custom entry. The chosen quantity exists only as tvGiftNum's text.
     */
    @Override
    public void initGiftView(final List<GiftListBean.DataBean> giftList, List<GiftModel> giftModelList, GiftControl giftControl, AutoLinearLayout llGiftControlLayout, RelativeLayout giftPanelLayout, ViewPager vpGiftPanelVpager, RecyclerView gpGiftPanelIndicator, LinearLayout llGiftPanelContainer, final TextView tvGiftNum, LinearLayout rl_gift_number, View inflate, final PopupWindow popGiftNumber) {
        giftPanelLayout.setVisibility(View.GONE);
        final TextView giftnumberDefineTv = inflate.findViewById(R.id.giftnumber_define_tv);
        RelativeLayout giftnumber1314Rl = inflate.findViewById(R.id.giftnumber_1314_rl);
        RelativeLayout giftnumber521Rl = inflate.findViewById(R.id.giftnumber_521_rl);
        RelativeLayout giftnumber88Rl = inflate.findViewById(R.id.giftnumber_88_rl);
        RelativeLayout giftnumber66Rl = inflate.findViewById(R.id.giftnumber_66_rl);
        RelativeLayout giftnumber1Rl = inflate.findViewById(R.id.giftnumber_1_rl);
        // One GiftDialogFrament per initGiftView call, shared by the custom row that shows it and
        // the listener that reads its result.
        final GiftDialogFrament giftDialogFrament = new GiftDialogFrament();
        GiftPanelControl giftPanelControl = new GiftPanelControl(mvpView.mContext, vpGiftPanelVpager, gpGiftPanelIndicator, llGiftPanelContainer);
        giftPanelControl.init(giftModelList);
        giftPanelControl.setGiftListener(new GiftPanelControl.GiftListener() {
            @Override
            public void getGiftInfo(String data, String giftId, String giftName) {
                // The panel reports the chosen gift through giftId, which is matched against each
                // gift's name, not its numeric id; each match posts a LivingMsgEvent of type 10
                // with the GIF URL, gift id, type and the "coverLive" tag. The view hears of the
                // selection whether or not any gift matched.
                for (int i = 0; i < giftList.size(); i++) {
                    if (giftList.get(i).getName().equals(giftId)) {
                        int giftid = giftList.get(i).getGiftId();
                        EventBus.getDefault().post(new LivingMsgEvent(10, giftList.get(i).getGifUrl(), String.valueOf(giftList.get(i).getGiftId()), giftList.get(i).getType(), false, "coverLive"));
                    }
                }
                mvpView.getSelectGiftMsg(data, giftId, giftName);

            }
        });
        giftControl.setGiftLayout(false, llGiftControlLayout, 2);
        rl_gift_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the picker first resets the count to "1". The popup is placed at the
                // bottom, at the count view's x position with a 50 dp offset; screen height and y
                // position are measured only for the log.
                tvGiftNum.setText("1");
                int[] positions = new int[2];
                int height = 0;
               WindowManager wm = (WindowManager) mvpView.mContext.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                height = dm.heightPixels;
                tvGiftNum.getLocationOnScreen(positions);
                Log.i("lo", "onClick: " + positions[1] + "ggggggggg" + height);
                popGiftNumber.showAtLocation(tvGiftNum, Gravity.BOTTOM, positions[0], DimenUtils.dp2px(50));
            }
        });

        // The preset rows set the count to 1314, 521, 88, 66 or 1 and close the popup.
        giftnumber1314Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvGiftNum.setText("1314");
                popGiftNumber.dismiss();
            }
        });
        giftnumber521Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvGiftNum.setText("521");
                popGiftNumber.dismiss();
            }
        });
        giftnumber88Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvGiftNum.setText("88");
                popGiftNumber.dismiss();
            }
        });
        giftnumber66Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvGiftNum.setText("66");
                popGiftNumber.dismiss();
            }
        });
        giftnumber1Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvGiftNum.setText("1");
                popGiftNumber.dismiss();
            }
        });
        // The custom row opens GiftDialogFrament through the activity's framework fragment manager
        // and closes the popup.
        giftnumberDefineTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                giftDialogFrament.show(mvpView.getActivity().getFragmentManager(), "GiftDialogFrament");
                popGiftNumber.dismiss();
            }
        });
        giftDialogFrament.setGiftListener(new GiftDialogFrament.GiftListener() {
            @Override
            public void giftNum(String num) {
                // If the dialog returns its own placeholder "请输入金豆数量" (enter an amount of gold
                // beans) the count falls back to "1"; any other value, "" or null included, is
                // written as is.
                if (!TextUtils.isEmpty(num) && num.equals("请输入金豆数量")) {
                    tvGiftNum.setText("1");
                } else {
                    tvGiftNum.setText(num);
                }
                giftDialogFrament.dismiss();
            }
        });
    }

    /**
     * Hands one received gift to giftControl.loadGift. An empty giftCnt shows nothing and "0"
     * returns early; "3" gives a GiftModel with count 3, named "送了一个" (sent a) plus desc, stamped
     * with the current time. The count is parsed before the try, so a non-numeric value such as
     * "3x" throws NumberFormatException to the caller.
     */
    @Override
    public void showSmallGift(GiftControl giftControl, String giftCnt, String sendGiftId, String desc, String giftPic, String name, String senderId, String portraitUri) {
        if (!TextUtils.isEmpty(giftCnt)) {
            int giftCount = Integer.parseInt(giftCnt);
            if (giftCount == 0) {
                return;
            }

            try {
                GiftModel giftModel = new GiftModel();
                giftModel.setGiftId(sendGiftId)
                        .setGiftName("送了一个" + desc)
                        .setGiftCount(giftCount)
                        .setGiftPic(giftPic)
                        .setSendUserId(senderId)
                        .setSendUserName(name)
                        .setSendUserPic(portraitUri)
                        .setSendGiftTime(System.currentTimeMillis());
                giftControl.loadGift(giftModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches the gift catalogue; only errCode 0 reaches the view, and every failure is silent.
     */
    @Override
    public void getGiftList(String token) {
        ApiClient.retrofit().create(ApiService.class).getGiftList(token)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<GiftListBean>() {
                    @Override
                    public void onSuccess(GiftListBean giftListBean) {
                        if (giftListBean != null && giftListBean.getErrCode() == 0) {
                            mvpView.getGiftList(giftListBean);
                        }
                    }

                    @Override
                    public void OnError(String message) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String message) {

                    }
                });
    }

    /**
     * Sends goldNum as a gift to anchorId: errCode 0 gives sendGiftSuc, errCode 1 gives "error",
     * and other codes are silent.
     */
    @Override
    public void sendGift(String token, long userId, long anchorId, long livingId, String goldNum) {
        ApiClient.retrofit().create(ApiService.class).sendGift(token, userId, anchorId, livingId, goldNum)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<SendGiftBean>() {
                    @Override
                    public void onSuccess(SendGiftBean sendGiftBean) {
                        if (sendGiftBean != null && sendGiftBean.getErrCode() == 0) {
                            mvpView.sendGiftSuc(sendGiftBean);
                        } else if (sendGiftBean != null && sendGiftBean.getErrCode() == 1) {
                            mvpView.onError("error");
                        }
                    }

                    @Override
                    public void OnError(String message) {
                        if (!TextUtils.isEmpty(message)) {
                            // An OnError message equal to this exact parse failure text, where
                            // data arrived as a string instead of an object, is reported as
                            // "error" like errCode 1; any other non-empty message becomes the
                            // generic connection message, and an empty one is ignored.
                            if (message.equals("java.lang.IllegalStateException: Expected BEGIN_OBJECT but was STRING at line 1 column 38 path $.data")) {
                                mvpView.onError("error");
                            } else {
                                mvpView.onError("无法连接服务，请稍后重试");
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String message) {

                    }
                });
    }

    /**
     * Decides on the main thread what an end-of-live notice means: status 1 stops playback, posts
     * endLiveBean as a sticky event, closes the live dialog, finishes the activity and opens
     * WatchLiveEndActivity with anchorId; any other status resumes playing mVideoPath. Exceptions,
     * a null data field included, are printed and swallowed.
     */
    @Override
    public void endLiveShow(final PLVideoTextureView mVideoView, final String mVideoPath, final String anchorId, final EndLiveBean endLiveBean, final GLPlayer mPlayer) {
        final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.i("end", "runddddddd: " + endLiveBean.getData().getStatus());
                    if (endLiveBean.getData().getStatus() == 1) {
                        Log.i("end", "run: " + endLiveBean.getData().getStatus());
                        Intent intent1 = new Intent(mvpView.getActivity(), WatchLiveEndActivity.class);
                        intent1.putExtra("anchorId", anchorId);
                        mPlayer.stopMedia(mVideoView);
                        // A sticky post stays on EventBus, so a subscriber registering after this
                        // moment still receives endLiveBean. The next step casts the activity to
                        // RootActivity; any other activity type throws there, and the catch leaves
                        // playback stopped without leaving the screen.
                        EventBus.getDefault().postSticky(endLiveBean);
                        ((RootActivity) mvpView.getActivity()).colseLiveDialog();
                        mvpView.getActivity().finish();
                        mvpView.getActivity().startActivity(intent1);
                    } else {
                        mPlayer.playMedia(mVideoView, mVideoPath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });

    }

    /**
     * Shares the stream by code: 101 SinaShare, 102 and 103 the static shareToWXSession with 1 and
     * 2 and the tag "liv", 104 QQ, 105 QZ. An unknown code shares nothing but the listener is
     * still set. Completion shows "分享成功" (shared) and calls the view's shareLiving; error and
     * cancel only show a notice.
     */
    @Override
    public void shareLiving(int platform, Context context, String sharedTitle, String sharedContent, String sharedIcon, String sharedUrl) {
        MobShareUtil mobShareUtil = new MobShareUtil(context, sharedTitle, sharedContent, sharedIcon, sharedUrl);
        switch (platform) {
            case 101:
                mobShareUtil.SinaShare();
                break;
            case 102:
                MobShareUtil.shareToWXSession(context, sharedIcon, sharedTitle, sharedUrl, sharedContent,1,"liv");
                break;
            case 103:
                MobShareUtil.shareToWXSession(context, sharedIcon, sharedTitle, sharedUrl, sharedContent,2,"liv");
                break;
            case 104:
                mobShareUtil.QQ();
                break;
            case 105:
                mobShareUtil.QZ();
                break;
        }
        mobShareUtil.setOnSharedListener(new MobShareUtil.OnSharedListener() {
            @Override
            public void onShareComplete() {
                mvpView.t("分享成功");
                mvpView.shareLiving();
            }

            @Override
            public void onShareError() {
                mvpView.t("分享失败");
            }

            @Override
            public void onShareCancel() {
                Log.i("share", "onShareCancel: ");
                mvpView.t("分享取消");
            }
        });
    }

    /**
     * Fetches the share link for userId; only errCode 0 passes its data to the view's share.
     */
    @Override
    public void getShareUrl(String token, long userId) {
        ApiClient.retrofit().create(ApiService.class)
                .getShareUrl(token, userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ShareUrlBean>() {
                    @Override
                    public void onSuccess(ShareUrlBean shareUrlBean) {
                        if (shareUrlBean != null && shareUrlBean.getErrCode() == 0) {
                            mvpView.share(shareUrlBean.getData());
                        }
                    }

                    @Override
                    public void OnError(String message) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String message) {

                    }
                });
    }

    /**
     * Reports experience for userId and ignores the response; no callback touches the view.
     */
    @Override
    public void addExperienceValue(String token, long userId) {
        ApiClient.retrofit().create(ApiService.class).addExperienceValue(token, userId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<AddExperienceBean>() {
                    @Override
                    public void onSuccess(AddExperienceBean addExperienceBean) {

                    }

                    @Override
                    public void OnError(String message) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String message) {

                    }
                });
    }

    /**
     * Maps the share sheet's icons to the codes shareLiving switches on: share_sina 101,
     * share_wechat 102, share_friend 103, share_qq 104, share_zqone 105. Each tap only calls the
     * view's shareLivingType with its code.
     */
    @Override
    public void shareView(View view) {
        ImageView shareQQ = (ImageView) view.findViewById(R.id.share_qq);
        ImageView shareZQOne = (ImageView) view.findViewById(R.id.share_zqone);
        ImageView shareWechat = (ImageView) view.findViewById(R.id.share_wechat);
        ImageView shareFriend = (ImageView) view.findViewById(R.id.share_friend);
        ImageView shareSina = (ImageView) view.findViewById(R.id.share_sina);
        shareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mvpView.shareLivingType(104);
            }
        });
        shareZQOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mvpView.shareLivingType(105);
            }
        });
        shareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mvpView.shareLivingType(102);
            }
        });
        shareFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mvpView.shareLivingType(103);
            }
        });
        shareSina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mvpView.shareLivingType(101);
            }
        });
    }

    /**
     * Loads the room's gagged ids and checks whether anchorId is among them. When currentUserId
     * differs from anchorId the flag goes to managerAudience; when they are equal it goes to
     * queryGag. An empty list means not gagged, and failures produce no call.
     */
    @Override
    public void getGagUsers(String token, String livingId, long anchorId, long currentUserId) {
        ApiClient.retrofit().create(ApiService.class).queryGagUser(token, livingId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<RoomGagerBean>() {
                    @Override
                    public void onSuccess(RoomGagerBean roomGagerBean) {
                        if (roomGagerBean != null && roomGagerBean.getErrCode() == 0) {
                            List<Integer> mGagedUsers = roomGagerBean.getData();
                            if (mGagedUsers.size() != 0) {
                                boolean isGagered = false;
                                for (int i = 0; i < roomGagerBean.getData().size(); i++) {
                                    // The Integer from the list is unboxed and widened to long, so
                                    // it matches by value: with ids [5, 9] and anchorId 9 the flag
                                    // becomes true. The loop continues after a match, which does
                                    // not change the result.
                                    if (anchorId == mGagedUsers.get(i)) {
                                        isGagered = true;
                                    }
                                }
                                if (currentUserId != anchorId) {
                                    mvpView.managerAudience(isGagered);
                                } else {
                                    mvpView.queryGag(isGagered);
                                }
                            } else {
                                if (currentUserId != anchorId) {
                                    mvpView.managerAudience(false);
                                } else {
                                    mvpView.queryGag(false);
                                }
                            }

                        }
                    }

                    @Override
                    public void OnError(String message) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String message) {

                    }
                });
    }

    /**
     * Shows the guide pointing at textView after the window's next layout pass, when the view has
     * a size and position on screen. The listener removes itself on its first call, so one
     * showGuide call builds one guide.
     */
    @Override
    public void showGuide(final TextView textView) {
        mvpView.getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists from API 16 (JELLY_BEAN); older versions use
                // the deprecated removeGlobalOnLayoutListener, hence the SuppressWarnings.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mvpView.getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mvpView.getActivity().getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                GuideBuilder builder = new GuideBuilder();
                builder
                        .setTargetView(textView)
                        .setAlpha(150)
                        .setHighTargetCorner(200)
                        .setHighTargetPadding(1)
                        .setOverlayTarget(false)
                        .setOutsideTouchable(false);
                builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                builder.addComponent(new MutiComponent());
                Guide guide = builder.createGuide();
                guide.setShouldCheckLocInWindow(true);
                guide.show(mvpView.getActivity());
            }
        });
    }

    /**
     * Fetches the gold the user has sent in this room: errCode 0 hands its data to
     * getSendGoldBeanSuc, and every other outcome (bad code, null body, OnError or onNetError)
     * calls getSendGoldBeanFat with 1.0.
     */
    @Override
    public void getSendGoldCount(String token, long userId, long livingroomId) {
        ApiClient.retrofit().create(ApiService.class).getSendGoldCount(token, userId, livingroomId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<SendGoldBean>() {
                    @Override
                    public void onSuccess(SendGoldBean sendGoldBean) {
                        if (sendGoldBean != null && sendGoldBean.getErrCode() == 0) {
                            mvpView.getSendGoldBeanSuc(sendGoldBean.getData());
                        } else {
                            mvpView.getSendGoldBeanFat(1.0);
                        }

                    }

                    @Override
                    public void OnError(String message) {
                        mvpView.getSendGoldBeanFat(1.0);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String message) {
                        mvpView.getSendGoldBeanFat(1.0);
                    }
                });
    }

    @Override
    public void queryGager(String token, String livingId) {

    }

    /**
     * Unlike the other requests this takes the token and user id from UiUtils rather than from
     * parameters, and hands bean.data to the view without checking errCode.
     */
    @Override
    public void isSeeLive(long livingId) {
        ApiClient.retrofit().create(ApiService.class).isSeeLive(UiUtils.getToken(), UiUtils.getUserId(), livingId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<IsSeeLiveBean>() {
                    @Override
                    public void onSuccess(IsSeeLiveBean bean) {
                        mvpView.isSeeLive(bean.data);
                    }

                    @Override
                    public void OnError(String message) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String message) {

                    }
                });
    }

    public void getOrderList(String token, String userId, int type, int pageSize) {
        ApiClient.retrofit().create(com.li.newhuangjinbo.micvedio.api.ApiService.class).getActorGoods(token, userId, type, pageSize)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<GoodsBean>() {
                    @Override
                    public void onSuccess(GoodsBean bean) {
                        if (bean != null && bean.getErrCode() == 0 ) {
                            if (null != bean.getData() && bean.getData().size() > 0) {
                                mvpView.haveGoods(bean.getData().size());
                            } else {
                                mvpView.haveGoods(0);
                            }

                        } else {
                            mvpView.haveGoods(0);
                        }
                    }

                    @Override
                    public void OnError(String message) {
                        mvpView.haveGoods(0);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onNetError(String message) {
                        mvpView.haveGoods(0);
                    }
                });
    }

}
