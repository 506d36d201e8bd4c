/*
 * Stand-in for the Welvaren update server, which can't be had here. With no network connection it
 * calls onNetworkError; otherwise it reports a new version being downloaded (status 1), its
 * progress up to 100, then the finished update.
 */
package com.welvaren.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class UpdateService {

    static void check(Context context, ForceUpdateCallback callback) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            callback.onNetworkError();
            return;
        }
        callback.showUpdateMessage(1, "发现新版本", false);
        for (int progress = 10; progress <= 100; progress += 10) {
            callback.setProgress(progress);
        }
        callback.onUpdateFinished(1, new UpdateInfo());
    }
}
