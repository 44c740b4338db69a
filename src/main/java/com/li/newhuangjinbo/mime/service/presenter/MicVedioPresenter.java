/*
 * Lifecycle shell for an IMicVedioView. onCreate builds a DataManager and a CompositeSubscription,
 * attachView stores the view, and onStop logs the subscription state and then cancels whatever was
 * added. The class defines no request method, so nothing is added to the composite from here.
 */
package com.li.newhuangjinbo.mime.service.presenter;

import android.content.Context;
import android.content.Intent;

import com.li.newhuangjinbo.mime.service.entity.DeletePublishBean;
import com.li.newhuangjinbo.mime.service.entity.MicVedioBean;
import com.li.newhuangjinbo.mime.service.manager.DataManager;
import com.li.newhuangjinbo.mime.service.view.BaseView;
import com.li.newhuangjinbo.mime.service.view.Baseadapter;
import com.li.newhuangjinbo.mime.service.view.IMicVedioView;
import com.li.newhuangjinbo.util.LogUtil;

import rx.subscriptions.CompositeSubscription;

public class MicVedioPresenter  implements Presenter{
    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    private  final Context mContext;

    private CompositeSubscription compositeSubscription;
    private DataManager dataManager ;
    IMicVedioView mIMicVedioView;
    MicVedioBean mMicVedioBean;
    private DeletePublishBean  mDeletePublishBean;

    public MicVedioPresenter(Context context) {
        this.mContext=context;



    }


    @Override
    public void onCreate() {
        dataManager = new DataManager(mContext);
        this.compositeSubscription = new CompositeSubscription();


    }

    @Override
    public void onStart() {

    }


    @Override
    public void pause() {

    }

    @Override
    public void onStop() {

        LogUtil.e("TAGD","compositeSubscription==null====???"+(compositeSubscription==null));
        LogUtil.e("TAGD","compositeSubscription.hasSubscriptions()===="+compositeSubscription.hasSubscriptions());
        // Unsubscribes only when onCreate created the composite and it holds something to cancel.
        if (this.compositeSubscription != null&&this.compositeSubscription.hasSubscriptions()) {
            this.compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(BaseView baseView) {
        // The cast requires the view to implement IMicVedioView; any other BaseView throws
        // ClassCastException.
        mIMicVedioView= (IMicVedioView) baseView;
    }

    @Override
    public void attachAdapter(Baseadapter baseAdapter) {

    }


}
