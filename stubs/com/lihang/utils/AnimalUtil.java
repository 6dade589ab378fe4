// Stand-in for ShadowLayout's AnimalUtil (com.lihang.utils), written for this project: the fade
// that ScrollViewIndicator runs on itself.
package com.lihang.utils;

import android.view.View;

public class AnimalUtil {
    public static void cancleAnimate(View view) {
        view.animate().cancel();
        view.setAlpha(1f);
    }

    /** Fades view from alpha {@code from} to {@code to} over duration ms, after delay ms. */
    public static void alphaHide(View view, long duration, float from, float to, long delay) {
        view.setAlpha(from);
        view.animate().alpha(to).setDuration(duration).setStartDelay(delay);
    }
}
