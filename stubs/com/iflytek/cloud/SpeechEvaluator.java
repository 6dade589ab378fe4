// Stand-in for iFlytek's speech evaluation engine (com.iflytek.cloud.SpeechEvaluator), written for
// this project: the engine is a device/cloud service that can't be had here. It takes parameters
// and audio, and a finished session ends with an error saying that no evaluation engine is present
// (never with a score).
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;

public class SpeechEvaluator {
    /** The code the session ends with: no evaluation engine on this device. */
    public static final int ERROR_ENGINE_UNAVAILABLE = 21001;

    private final Map<String, String> parameters = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private EvaluatorListener listener;

    private SpeechEvaluator() {
    }

    /**
     * Never calls onInit, which iFlytek's engine uses to report startup.
     */
    public static SpeechEvaluator createEvaluator(Context context, InitListener listener) {
        return new SpeechEvaluator();
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    /**
     * Ignores text and params and raises no speech or volume callbacks, unlike iFlytek.
     */
    public int startEvaluating(String text, String params, EvaluatorListener listener) {
        this.listener = listener;
        return 0;
    }

    public int writeAudio(byte[] buffer, int offset, int length) {
        return listener == null ? ERROR_ENGINE_UNAVAILABLE : 0;
    }

    public void stopEvaluating() {
        final EvaluatorListener l = listener;
        listener = null;
        if (l == null) return;
        main.post(() -> l.onError(new SpeechError(ERROR_ENGINE_UNAVAILABLE, "speech evaluation engine unavailable")));
    }
}
