// Stand-in for TuSDK's TuSDKFilterEngine: the GPU beauty/filter/sticker engine, with no GPU work. It keeps the
// orientations, camera facing, live sticker and scene effects it is given and passes frames through unchanged.
// switchFilter reports the new filter to the delegate on the main looper with the beauty arguments the app
// adjusts (smoothing, mixied, whitening, eyeSize, chinSize; each 0 until set); runOnDrawEnd runs on the main
// looper, as after a drawn frame.
package org.lasque.tusdk.api.video.preproc.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import org.lasque.tusdk.core.seles.SelesParameters;
import org.lasque.tusdk.core.seles.tusdk.FilterWrap;
import org.lasque.tusdk.core.struct.TuSdkSize;
import org.lasque.tusdk.core.type.ColorFormatType;
import org.lasque.tusdk.core.utils.hardware.CameraConfigs;
import org.lasque.tusdk.core.utils.hardware.InterfaceOrientation;
import org.lasque.tusdk.core.utils.image.ImageOrientation;
import org.lasque.tusdk.modules.view.widget.sticker.StickerGroup;
import org.lasque.tusdk.video.editor.TuSDKMediaSceneEffectData;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

public class TuSDKFilterEngine {
    public interface TuSDKFilterEngineDelegate {
        void onFilterChanged(FilterWrap filter);

        void onPreviewScreenShot(Bitmap bitmap);

        void onPictureDataCompleted(IntBuffer data, TuSdkSize size);
    }

    private static final String[] FILTER_ARGS = {"smoothing", "mixied", "whitening", "eyeSize", "chinSize"};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final boolean realTime;
    private final List<TuSDKMediaSceneEffectData> mediaEffects = new ArrayList<>();
    private TuSDKFilterEngineDelegate delegate;
    private CameraConfigs.CameraFacing cameraFacing = CameraConfigs.CameraFacing.Back;
    private InterfaceOrientation interfaceOrientation = InterfaceOrientation.Portrait;
    private ImageOrientation inputOrientation = ImageOrientation.Up;
    private ImageOrientation outputOrientation = ImageOrientation.Up;
    private ImageOrientation yuvOrientation = ImageOrientation.Up;
    private ColorFormatType yuvFormat = ColorFormatType.NV21;
    private boolean outputOriginalOrientation;
    private boolean liveSticker;
    private boolean outputYuv;
    private boolean surface;
    private int surfaceWidth;
    private int surfaceHeight;
    private boolean destroyed;
    private FilterWrap filter;
    private StickerGroup sticker;

    public TuSDKFilterEngine(Context context, boolean realTime) {
        this.context = context;
        this.realTime = realTime;
    }

    public void setDelegate(TuSDKFilterEngineDelegate delegate) {
        this.delegate = delegate;
    }

    public void onSurfaceCreated() {
        surface = true;
    }

    public void onSurfaceChanged(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    public void onSurfaceDestroy() {
        surface = false;
    }

    /**
     * This only marks the engine destroyed and clears pending main-looper posts. After it,
     * switchFilter refuses, but every other call still just records its value.
     */
    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The texture id comes back as given. TuSDK's engine returns the id of its filtered output.
     */
    public int processFrame(int texId, int width, int height) {
        return texId;
    }

    /**
     * The sample time is ignored, and scene effects added through addMediaEffectData are never
     * drawn, so the texture id is returned untouched.
     */
    public int processFrame(int texId, int width, int height, long sampleTimeUs) {
        return texId;
    }

    /**
     * The frame bytes are dropped, so this stub never calls the delegate's onPreviewScreenShot or
     * onPictureDataCompleted.
     */
    public void snatchFrame(byte[] data) {
    }

    public void runOnDrawEnd(Runnable runnable) {
        handler.post(runnable);
    }

    public boolean switchFilter(String code) {
        if (destroyed || code == null) {
            return false;
        }
        SelesParameters parameters = new SelesParameters();
        for (String key : FILTER_ARGS) {
            parameters.appendFloatArg(key, 0f);
        }
        final FilterWrap wrap = new FilterWrap(code, parameters);
        filter = wrap;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onFilterChanged(wrap);
                }
            }
        });
        return true;
    }

    /**
     * The group is only recorded, and nothing is drawn. The setEnableLiveSticker flag is stored
     * but never checked here.
     */
    public void showGroupSticker(StickerGroup group) {
        sticker = group;
    }

    public void removeAllLiveSticker() {
        sticker = null;
    }

    public void addMediaEffectData(TuSDKMediaSceneEffectData data) {
        if (data != null) {
            mediaEffects.add(data);
        }
    }

    public List<TuSDKMediaSceneEffectData> getAllMediaEffectData() {
        return new ArrayList<>(mediaEffects);
    }

    public void setCameraFacing(CameraConfigs.CameraFacing facing) {
        cameraFacing = facing;
    }

    public CameraConfigs.CameraFacing getCameraFacing() {
        return cameraFacing;
    }

    public void setInterfaceOrientation(InterfaceOrientation orientation) {
        interfaceOrientation = orientation;
    }

    public void setInputImageOrientation(ImageOrientation orientation) {
        inputOrientation = orientation;
    }

    public void setOutputImageOrientation(ImageOrientation orientation) {
        outputOrientation = orientation;
    }

    public void setOutputYUVOrientation(ImageOrientation orientation) {
        yuvOrientation = orientation;
    }

    public void setOutputYUVFormat(ColorFormatType format) {
        yuvFormat = format;
    }

    public void setOutputOriginalImageOrientation(boolean original) {
        outputOriginalOrientation = original;
    }

    public void setEnableLiveSticker(boolean enabled) {
        liveSticker = enabled;
    }

    public void setEnableOutputYUVData(boolean enabled) {
        outputYuv = enabled;
    }
}
