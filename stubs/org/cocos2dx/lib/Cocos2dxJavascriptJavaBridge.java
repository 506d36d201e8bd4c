/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxJavascriptJavaBridge, which is not rebuilt here.
 * There is no JavaScript engine: evalString writes the script it was handed to android.util.Log,
 * so that a caller sees what would have run.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
