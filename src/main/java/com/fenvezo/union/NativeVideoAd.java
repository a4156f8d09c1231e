/*
 * The public entry point for native video ads. The constructor starts a NativeVideoLoader that
 * receives this object, and results come back through ListenerProxy, which reposts each callback
 * to the main looper before calling the app's NativeVideoAdListener. voiceOn and autoPlay are
 * package-visible flags that the app sets.
 */
package com.fenvezo.union;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class NativeVideoAd {
    Handler handler = new Handler(Looper.getMainLooper());
    ListenerProxy listenerProxy;

    NativeVideoAdListener listener;
    boolean voiceOn = false;
    boolean autoPlay = false;
    private int layoutType;


    public NativeVideoAd(Context context, VideoLayoutType layoutType, String slotId, String appId, API param) {
        this.layoutType = layoutType.getValue();

        // The loader is not kept; it receives this object, so setAutoPlay, setVoiceOn and
        // setListener may be called after construction.
        new NativeVideoLoader(context, this, slotId, appId, this.layoutType, param);
    }

    public ListenerProxy getListener() {
        // Before setListener is called, each call returns a new proxy. Its callbacks still read
        // the listener field when they run, so they are dropped while no listener is set.
        return listenerProxy == null ? new ListenerProxy(): listenerProxy;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setListener(NativeVideoAdListener listener) {
        this.listener = listener;
        listenerProxy = new ListenerProxy();
    }

    public void setVoiceOn(boolean voiceOn) {
        this.voiceOn = voiceOn;
    }

    public class ListenerProxy {

        private void dispatch(final int type, final String msg, final ArrayList<NativeVideoResponse> adArrayList) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The check happens when the runnable runs on the main thread, not when it is
                    // posted, so a listener set in between still receives the callback.
                    if (listener == null) return;
                    switch (type) {
                        // Type 1 delivers the ad list and type 2 the error message; any other
                        // value does nothing.
                        case 1:
                            listener.onAdReady(adArrayList);
                            break;
                        case 2:
                            listener.onAdFailed(msg);
                    }
                }
            });
        }

        public void onAdFailed(String errorMsg) {
            dispatch(2, errorMsg, null);
        }

        public void onAdReady(ArrayList<NativeVideoResponse> adArrayList) {
            dispatch(1, "", adArrayList);
        }
    }
}
