// Stand-in for the iFlytek speech SDK's SpeechSynthesizer: no voice here; each text is reported spoken at once.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;
    private boolean paused;
    private SynthesizerListener listener;

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer();
    }

    /** Voice, speed and the other settings change nothing when there is no voice. */
    public boolean setParameter(String key, String value) {
        return true;
    }

    /** Begins the text and posts its completion to the main looper. */
    public int startSpeaking(String text, final SynthesizerListener listener) {
        stopSpeaking();
        this.listener = listener;
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                listener.onCompleted(null);
            }
        };
        // Only onSpeakBegin and then onCompleted(null) arrive, and no audio plays; the SDK plays
        // the text and calls onBufferProgress and onSpeakProgress on the way.
        listener.onSpeakBegin();
        handler.post(pending);
        return 0;
    }

    public void pauseSpeaking() {
        if (pending != null && !paused) {
            paused = true;
            handler.removeCallbacks(pending);
            listener.onSpeakPaused();
        }
    }

    public void resumeSpeaking() {
        if (pending != null && paused) {
            paused = false;
            listener.onSpeakResumed();
            handler.post(pending);
        }
    }

    public void stopSpeaking() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
        paused = false;
    }
}
