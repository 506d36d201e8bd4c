/*
 * Debug log lines through android.util.Log.
 */
package com.welvaren.net;

import android.util.Log;

class DebugUtil {
    static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
