/*
 * Hosts the album screen, where a TabLayout switches a FrameLayout between a video picker on tab 0
 * and a photo picker on tab 1. onResume prepares both children. updateFragment adds each one when
 * needed and swaps visibility with hide and show in one transaction. A permission grant is
 * forwarded to the video picker, and the cancel button or bkTip's leave option finishes the host
 * activity.
 */
package com.li.newhuangjinbo.shortvideo;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.li.newhuangjinbo.R;
import com.li.newhuangjinbo.base.BaseFragment;
import com.li.newhuangjinbo.base.BasePresenter;

public class ShortAlbumFragment extends BaseFragment {

    @BindView(R.id.short_album_lay)
    TabLayout shortAlbumLay;
    @BindView(R.id.short_album_contain)
    FrameLayout shortAlbumContain;
    SelectVideoFragment videoFragment;
    SelectPhotoFragment photoFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_short_album;
    }

    @Override
    protected void setData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both child fragments are created, or taken from the child manager after recreation, on the
        // first resume only. Later resumes keep the existing instances and the current tab.
        if (videoFragment==null){
            videoFragment=(SelectVideoFragment) getChildFragmentManager().findFragmentByTag("video");
            photoFragment=(SelectPhotoFragment) getChildFragmentManager().findFragmentByTag("photo");
            if (videoFragment==null) videoFragment=new SelectVideoFragment();
            if (photoFragment==null) photoFragment=new SelectPhotoFragment();
            updateFragment(0);
            // If tab 0 is already selected, select() does not call onTabSelected, so the explicit
            // updateFragment(0) above is what shows the video picker in that case.
            shortAlbumLay.getTabAt(0).select();
        }


    }

    @OnClick(R.id.home_short_video_cancel)
    public void click(){
        getActivity().finish();
    }

    @Override
    protected void addListeners() {
        shortAlbumLay.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Id 0 shows the video picker and any other value shows the photo picker. The tags "video" and
     * "photo" given on add are the ones onResume looks up after recreation, so the two must match.
     * onPause and onResume are called directly on the children because hide and show do not
     * trigger those callbacks.
     */
    private void updateFragment(int id){
        android.support.v4.app.FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (id == 0) {
            if (photoFragment.isAdded()) {
                photoFragment.onPause(); // 暂停当前tab
                fragmentTransaction.hide(photoFragment);
            }
            if (!videoFragment.isAdded()) { // 先判断是否被add过
                fragmentTransaction.add(R.id.short_album_contain, videoFragment, "video"); // 隐藏当前的fragment，add下一个到Activity中
            }
            videoFragment.onResume(); // 启动目标tab的onResume()
            fragmentTransaction.show(videoFragment); // 显示目标tab
        }else{

            if (videoFragment.isAdded()) {
                videoFragment.onPause(); // 暂停当前tab

                fragmentTransaction.hide(videoFragment);
            }

            if (!photoFragment.isAdded()) { // 先判断是否被add过
                fragmentTransaction.add(R.id.short_album_contain, photoFragment, "photo"); // 隐藏当前的fragment，add下一个到Activity中
            }

            fragmentTransaction.show(photoFragment); // 显示目标tab
        }

        // commit is asynchronous: the hide, add and show take effect together when the child
        // manager runs the transaction.
        fragmentTransaction.commit();
    }


    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * Only a granted first result is passed on, and only to videoFragment, which then loads its
     * list.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults == null || grantResults.length == 0) return;
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            videoFragment.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }

    /**
     * Asks for confirmation before leaving: "离开" finishes the host activity and "留下" only closes
     * the dialog.
     */
    public void bkTip(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("离开会删除你选择的视频或照片，您确定要离开？");
        builder.setPositiveButton("离开", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();
            }
        });

        builder.setNegativeButton("留下", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }
}
