// Stand-in for the QQ open SDK (com.tencent.tauth.Tencent), written for this project: sharing to QQ
// goes through the QQ app's own protocol, which can't be had here. Every share ends with an error
// on the listener; nothing reports success on its own. The shares asked for are kept (sharesAsked).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public class Tencent {
    public static final int ERROR_UNAVAILABLE = -6;

    private static final List<Bundle> asked = new ArrayList<>();

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        asked.add(params);
        unavailable(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        asked.add(params);
        unavailable(listener);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        asked.add(params);
        unavailable(listener);
    }

    /** The params of every share asked for, oldest first. */
    public static List<Bundle> sharesAsked() {
        return asked;
    }

    /** No QQ request is ever started, so no result of one comes back. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private static void unavailable(IUiListener listener) {
        if (listener != null) listener.onError(new UiError(ERROR_UNAVAILABLE, "QQ is not available", null));
    }
}
