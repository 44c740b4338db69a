/*
 * Owns two TuSDK filter engines, one built for preview and one for saving. Each engine is created
 * lazily by its setup method and released by its destroy method. Alongside them it keeps an
 * ordered list of effect segments: segments are appended as effects are applied, and the newest
 * one can be read or undone. getSceneEffectList turns the whole list, in order, into fresh scene
 * effect data objects.
 */
package com.li.newhuangjinbo.qiniu.tusdk;

import android.content.Context;

import org.lasque.tusdk.api.video.preproc.filter.TuSDKFilterEngine;
import org.lasque.tusdk.video.editor.TuSDKMediaSceneEffectData;
import org.lasque.tusdk.video.editor.TuSDKTimeRange;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑页的 TuSDK 场景特效：一个预览用、一个保存用的滤镜引擎，以及用户按住特效记下的各段（MagicModel）
 */
public class TuSDKManager {
    private final Context mContext;
    private TuSDKFilterEngine mPreviewFilterEngine;
    private TuSDKFilterEngine mSaveFilterEngine;
    private final List<MagicModel> mMagicModelList = new ArrayList<>();

    /**
     * Pairs an effect code with the time range it covers. Both fields are final, so a segment is
     * changed by removing it and adding a new one.
     */
    public static class MagicModel {
        private final String mMagicCode;
        private final TuSDKTimeRange mTimeRange;

        public MagicModel(String magicCode, TuSDKTimeRange timeRange) {
            mMagicCode = magicCode;
            mTimeRange = timeRange;
        }

        public String getMagicCode() {
            return mMagicCode;
        }

        public TuSDKTimeRange getTimeRange() {
            return mTimeRange;
        }
    }

    public TuSDKManager(Context context) {
        mContext = context;
    }

    public void setupPreviewFilterEngine() {
        // A second setup call keeps the existing engine. After destroy the field is null, so the
        // getter returns null until setup runs again.
        if (mPreviewFilterEngine == null) {
            // The boolean is the only difference between the two engines: true here, false for the
            // save engine.
            mPreviewFilterEngine = new TuSDKFilterEngine(mContext, true);
        }
    }

    public TuSDKFilterEngine getPreviewFilterEngine() {
        return mPreviewFilterEngine;
    }

    public void destroyPreviewFilterEngine() {
        if (mPreviewFilterEngine != null) {
            mPreviewFilterEngine.destroy();
            mPreviewFilterEngine = null;
        }
    }

    public void setupSaveFilterEngine() {
        if (mSaveFilterEngine == null) {
            mSaveFilterEngine = new TuSDKFilterEngine(mContext, false);
        }
    }

    public TuSDKFilterEngine getSaveFilterEngine() {
        return mSaveFilterEngine;
    }

    public void destroySaveFilterEngine() {
        if (mSaveFilterEngine != null) {
            mSaveFilterEngine.destroy();
            mSaveFilterEngine = null;
        }
    }

    /** 一个从 startTime 秒开始的场景特效 */
    public TuSDKMediaSceneEffectData getSceneEffectData(String effectCode, float startTime) {
        TuSDKMediaSceneEffectData data = new TuSDKMediaSceneEffectData(effectCode);
        // Start and end are both startTime, so the range is empty, e.g. makeRange(2.5, 2.5).
        data.setAtTimeRange(TuSDKTimeRange.makeRange(startTime, startTime));
        return data;
    }

    /** 记下的每段特效各成一个场景特效，供引擎重建时加回 */
    public List<TuSDKMediaSceneEffectData> getSceneEffectList() {
        List<TuSDKMediaSceneEffectData> list = new ArrayList<>();
        for (MagicModel model : mMagicModelList) {
            TuSDKMediaSceneEffectData data = new TuSDKMediaSceneEffectData(model.getMagicCode());
            data.setAtTimeRange(model.getTimeRange());
            list.add(data);
        }
        return list;
    }

    public void addMagicModel(MagicModel model) {
        mMagicModelList.add(model);
    }

    public MagicModel getLastMagicModel() {
        // Returns null on an empty list instead of throwing.
        return mMagicModelList.isEmpty() ? null : mMagicModelList.get(mMagicModelList.size() - 1);
    }

    public void removeLastMagicModel() {
        if (!mMagicModelList.isEmpty()) {
            // Removes by the last index, so the newest segment goes first. Does nothing when the
            // list is empty.
            mMagicModelList.remove(mMagicModelList.size() - 1);
        }
    }

    public void reset() {
        // Clears only the segments. The engines stay alive and must still be destroyed through
        // their own methods.
        mMagicModelList.clear();
    }
}
