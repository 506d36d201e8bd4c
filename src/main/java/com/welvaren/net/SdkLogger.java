/*
 * SDK log lines through android.util.Log. The one-argument form closes a logged event.
 */
package com.welvaren.net;

import android.util.Log;

class SdkLogger {
    static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    static void log(String tag) {
        log(tag, "----------");
    }
}
