// Stand-in for PLDroidRTCStreaming's RTCMediaStreamingManager: camera capture, RTMP push and co-host conferences,
// with no camera, encoder or network. It keeps the settings it is given and reports to the app's listeners on the
// main looper in the order a session goes: startCapture gives the preview choices, the preview surface, READY and
// TORCH_INFO (no torch) and the conference READY; startStreaming (with a publish URL) gives CONNECTING and
// STREAMING; stopStreaming gives SHUTDOWN. Conferences are held in this process: the managers that started one in
// the same room see each other join and leave, get a free remote window attached, and can kick each other out.
package com.qiniu.pili.droid.rtcstreaming;

import android.content.Context;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MicrophoneStreamingSetting;
import com.qiniu.pili.droid.streaming.StreamStatusCallback;
import com.qiniu.pili.droid.streaming.StreamingPreviewCallback;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.qiniu.pili.droid.streaming.SurfaceTextureCallback;
import com.qiniu.pili.droid.streaming.WatermarkSetting;
import com.qiniu.pili.droid.streaming.microphone.AudioMixer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RTCMediaStreamingManager {
    /** onStartConferenceFailed: capture is not running, or the user, room or token is empty. */
    public static final int ERROR_NOT_READY = -1;

    // Conferences of this process by room name; dropped when another application (a new test) uses them.
    private static final Map<String, List<RTCMediaStreamingManager>> rooms = new HashMap<>();
    private static Context roomsOwner;

    private final Context context;
    private final GLSurfaceView preview;
    private final AVCodecType codecType;
    private final List<RTCVideoWindow> remoteWindows = new ArrayList<>();
    private CameraStreamingSetting cameraSetting;
    private MicrophoneStreamingSetting microphoneSetting;
    private StreamingProfile profile;
    private RTCConferenceOptions conferenceOptions;
    private CameraStreamingSetting.CAMERA_FACING_ID facing;
    private CameraStreamingSetting.VIDEO_FILTER_TYPE videoFilterType;
    private boolean encodingMirror;
    private boolean previewMirror;
    private boolean debugLogging;
    private boolean mixedFrameCallbackEnabled;
    private boolean audioLevelMonitorEnabled;
    private boolean prepared;
    private boolean capturing;
    private boolean streaming;
    private boolean destroyed;
    private String conferenceUser;
    private String conferenceRoom;
    private AudioMixer audioMixer;
    private SurfaceTextureCallback surfaceTextureCallback;
    private StreamingPreviewCallback previewCallback;
    private RTCConferenceStateChangedListener conferenceStateListener;
    private RTCRemoteWindowEventListener remoteWindowListener;
    private RTCUserEventListener userEventListener;
    private StreamingStateChangedListener streamingStateListener;
    private StreamStatusCallback streamStatusCallback;
    private StreamingSessionListener sessionListener;
    private RTCFrameMixedCallback mixedFrameCallback;

    public RTCMediaStreamingManager(Context context, GLSurfaceView preview, AVCodecType codecType) {
        this.context = context.getApplicationContext();
        this.preview = preview;
        this.codecType = codecType;
    }

    public boolean prepare(CameraStreamingSetting camera, MicrophoneStreamingSetting microphone) {
        return prepare(camera, microphone, null, null);
    }

    /** A null profile prepares capture and conferences only; startStreaming then refuses. */
    public synchronized boolean prepare(CameraStreamingSetting camera, MicrophoneStreamingSetting microphone,
                                        WatermarkSetting watermark, StreamingProfile profile) {
        // The watermark argument is ignored and the other settings are only kept, with no camera
        // or encoder set up. Prepare reports success for any input here.
        cameraSetting = camera;
        microphoneSetting = microphone;
        this.profile = profile;
        facing = camera == null ? CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK : camera.getCameraFacingId();
        prepared = true;
        state(StreamingState.PREPARING, null);
        return true;
    }

    public synchronized boolean startCapture() {
        if (!prepared || capturing) {
            return capturing;
        }
        capturing = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (sessionListener != null) {
                    // The selectors get empty lists and their return values are ignored. The
                    // library passes the camera's supported preview sizes and frame-rate ranges
                    // and uses the one chosen.
                    sessionListener.onPreviewSizeSelected(Collections.<Camera.Size>emptyList());
                    sessionListener.onPreviewFpsSelected(Collections.<int[]>emptyList());
                }
                if (surfaceTextureCallback != null) {
                    surfaceTextureCallback.onSurfaceCreated();
                    surfaceTextureCallback.onSurfaceChanged(preview.getWidth(), preview.getHeight());
                }
            }
        });
        state(StreamingState.READY, null);
        state(StreamingState.TORCH_INFO, Boolean.FALSE);
        conferenceState(RTCConferenceState.READY);
        return true;
    }

    public synchronized void stopCapture() {
        if (!capturing) {
            return;
        }
        capturing = false;
        post(new Runnable() {
            @Override
            public void run() {
                if (surfaceTextureCallback != null) {
                    surfaceTextureCallback.onSurfaceDestroyed();
                }
            }
        });
    }

    /** Refused (false) without capture or without a profile holding a publish URL. */
    public synchronized boolean startStreaming() {
        if (!capturing || profile == null || profile.getPublishUrl() == null) {
            return false;
        }
        if (streaming) {
            return true;
        }
        streaming = true;
        state(StreamingState.CONNECTING, null);
        state(StreamingState.STREAMING, null);
        post(new Runnable() {
            @Override
            public void run() {
                if (streamStatusCallback != null) {
                    // One status with default figures is posted for each start. The library keeps
                    // reporting live figures while the push runs.
                    streamStatusCallback.notifyStreamStatusChanged(new StreamingProfile.StreamStatus());
                }
            }
        });
        return true;
    }

    public synchronized boolean stopStreaming() {
        if (!streaming) {
            return false;
        }
        streaming = false;
        state(StreamingState.SHUTDOWN, null);
        return true;
    }

    public boolean startConference(String userId, String roomName, String roomToken, final RTCStartConferenceCallback callback) {
        synchronized (rooms) {
            // Any non-empty token is accepted with no check against a server, unlike the library,
            // which joins the room through its RTC service.
            if (!capturing || TextUtils.isEmpty(userId) || TextUtils.isEmpty(roomName) || TextUtils.isEmpty(roomToken)) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onStartConferenceFailed(ERROR_NOT_READY);
                    }
                });
                return false;
            }
            if (roomsOwner != context) {
                rooms.clear();
                roomsOwner = context;
            }
            leaveConference();
            conferenceUser = userId;
            conferenceRoom = roomName;
            List<RTCMediaStreamingManager> members = rooms.get(roomName);
            if (members == null) {
                members = new ArrayList<>();
                rooms.put(roomName, members);
            }
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onStartConferenceSuccess();
                }
            });
            conferenceState(RTCConferenceState.VIDEO_PUBLISH_SUCCESS);
            conferenceState(RTCConferenceState.AUDIO_PUBLISH_SUCCESS);
            for (RTCMediaStreamingManager other : members) {
                userJoined(other.conferenceUser);
                other.userJoined(userId);
            }
            members.add(this);
            return true;
        }
    }

    public boolean stopConference() {
        synchronized (rooms) {
            return leaveConference();
        }
    }

    /** Tells the user's manager it was kicked out; it leaves the conference. */
    public boolean kickoutUser(String userId) {
        synchronized (rooms) {
            List<RTCMediaStreamingManager> members = conferenceRoom == null ? null : rooms.get(conferenceRoom);
            if (members == null) {
                return false;
            }
            for (RTCMediaStreamingManager other : new ArrayList<>(members)) {
                if (other != this && other.conferenceUser.equals(userId)) {
                    other.conferenceState(RTCConferenceState.USER_KICKOUT_BY_HOST);
                    other.leaveConference();
                    return true;
                }
            }
            return false;
        }
    }

    private boolean leaveConference() {
        List<RTCMediaStreamingManager> members = conferenceRoom == null ? null : rooms.get(conferenceRoom);
        if (members == null || !members.remove(this)) {
            conferenceRoom = null;
            return false;
        }
        for (RTCMediaStreamingManager other : members) {
            other.userLeft(conferenceUser);
        }
        for (RTCVideoWindow window : remoteWindows) {
            if (window.getUserId() != null) {
                userLeft(window.getUserId());
            }
        }
        if (members.isEmpty()) {
            rooms.remove(conferenceRoom);
        }
        conferenceRoom = null;
        return true;
    }

    private void userJoined(final String userId) {
        RTCVideoWindow free = null;
        for (RTCVideoWindow window : remoteWindows) {
            if (window.getUserId() == null) {
                free = window;
                break;
            }
        }
        final RTCVideoWindow window = free;
        if (window != null) {
            window.attach(userId);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (userEventListener != null) {
                    userEventListener.onUserJoinConference(userId);
                }
                if (window != null && remoteWindowListener != null) {
                    remoteWindowListener.onRemoteWindowAttached(window, userId);
                }
            }
        });
    }

    private void userLeft(final String userId) {
        RTCVideoWindow held = null;
        for (RTCVideoWindow window : remoteWindows) {
            if (userId.equals(window.getUserId())) {
                held = window;
            }
        }
        final RTCVideoWindow window = held;
        if (window != null) {
            window.attach(null);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (window != null && remoteWindowListener != null) {
                    remoteWindowListener.onRemoteWindowDetached(window, userId);
                }
                if (userEventListener != null) {
                    userEventListener.onUserLeaveConference(userId);
                }
            }
        });
    }

    public void addRemoteWindow(RTCVideoWindow window) {
        window.attach(null);
        remoteWindows.add(window);
    }

    /** Nothing is drawn, so there is nothing to swap. */
    public void switchRenderView(GLSurfaceView from, GLSurfaceView to) {
    }

    /**
     * Only the stored facing changes and CAMERA_SWITCHED is posted. No camera is reopened, and the
     * call returns true for any id.
     */
    public boolean switchCamera(CameraStreamingSetting.CAMERA_FACING_ID id) {
        facing = id;
        state(StreamingState.CAMERA_SWITCHED, null);
        return true;
    }

    /** There is no torch (TORCH_INFO said so). */
    public boolean turnLightOn() {
        return false;
    }

    public boolean turnLightOff() {
        return false;
    }

    public AudioMixer getAudioMixer() {
        if (audioMixer == null) {
            audioMixer = new AudioMixer();
        }
        return audioMixer;
    }

    public void destroy() {
        stopConference();
        stopStreaming();
        stopCapture();
        prepared = false;
        destroyed = true;
    }

    private void state(final StreamingState state, final Object extra) {
        post(new Runnable() {
            @Override
            public void run() {
                if (streamingStateListener != null) {
                    streamingStateListener.onStateChanged(state, extra);
                }
            }
        });
    }

    private void conferenceState(final RTCConferenceState state) {
        post(new Runnable() {
            @Override
            public void run() {
                if (conferenceStateListener != null) {
                    conferenceStateListener.onConferenceStateChanged(state, 0);
                }
            }
        });
    }

    /** Callbacks still queued when the manager is destroyed are dropped. */
    private void post(final Runnable r) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    r.run();
                }
            }
        });
    }

    public void setConferenceOptions(RTCConferenceOptions options) {
        conferenceOptions = options;
    }

    /**
     * The mirror, filter, logging, mixed-frame and audio-level settings are stored and read by
     * nothing here. The mixed frame callback is never invoked, although the library delivers mixed
     * frames when it is enabled.
     */
    public void setEncodingMirror(boolean mirror) {
        encodingMirror = mirror;
    }

    public void setPreviewMirror(boolean mirror) {
        previewMirror = mirror;
    }

    public void setDebugLoggingEnabled(boolean enabled) {
        debugLogging = enabled;
    }

    public void setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE type) {
        videoFilterType = type;
    }

    public void setMixedFrameCallbackEnabled(boolean enabled) {
        mixedFrameCallbackEnabled = enabled;
    }

    public void setAudioLevelMonitorEnabled(boolean enabled) {
        audioLevelMonitorEnabled = enabled;
    }

    public void setMixedFrameCallback(RTCFrameMixedCallback callback) {
        mixedFrameCallback = callback;
    }

    public void setSurfaceTextureCallback(SurfaceTextureCallback callback) {
        surfaceTextureCallback = callback;
    }

    public void setStreamingPreviewCallback(StreamingPreviewCallback callback) {
        previewCallback = callback;
    }

    public void setConferenceStateListener(RTCConferenceStateChangedListener listener) {
        conferenceStateListener = listener;
    }

    public void setRemoteWindowEventListener(RTCRemoteWindowEventListener listener) {
        remoteWindowListener = listener;
    }

    public void setUserEventListener(RTCUserEventListener listener) {
        userEventListener = listener;
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        streamingStateListener = listener;
    }

    public void setStreamStatusCallback(StreamStatusCallback callback) {
        streamStatusCallback = callback;
    }

    public void setStreamingSessionListener(StreamingSessionListener listener) {
        sessionListener = listener;
    }
}
