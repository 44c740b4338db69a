/*
 * Holds one ViewCallBack for a presenter: add attaches it, remove sets it back to null, and
 * subclasses implement getData.
 */
package com.li.newhuangjinbo.store.adapter;

import com.li.newhuangjinbo.store.iview.ViewCallBack;

public  abstract class Basepresenter{

    protected ViewCallBack mViewCallBack;

    protected abstract void getData();


    public void add(ViewCallBack mViewCallBack){
        this.mViewCallBack = mViewCallBack;
    }

    public void remove(){
        mViewCallBack = null;
    }
}
