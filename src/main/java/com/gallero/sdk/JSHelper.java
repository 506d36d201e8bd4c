/*
 * Delivers SDK results from Java to the Cocos2d-x JavaScript side. Each onXxx method names a
 * function on cc.sdkCallback and passes its data string. callSDKCallback builds a script that
 * calls that function with the data as one single-quoted argument, then runs it on the GL thread.
 * init stores the activity in a static field.
 */
package com.gallero.sdk;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class JSHelper {
    private static Cocos2dxActivity appActivity;

    /**
     * funcName is placed into the script unescaped, so it must be a plain member name; only data
     * is escaped.
     */
    protected static void callSDKCallback(final String funcName, final String data) {
        Log.d("SDK", "callSDKCallback:" + funcName + " data:" + data);
        // 在GL线程中执行脚本
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // 转义后放入单引号字符串字面量
                String escaped = String.valueOf(data).replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r");
                String script = "cc.sdkCallback." + funcName + "('" + escaped + "')";
                Log.d("SDK", script);
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }

    public static void init(Cocos2dxActivity activity) {
        appActivity = activity;
    }

    public static void onInitResult(String data) {
        callSDKCallback("onInitResult", data);
    }

    public static void onLoginResult(String data) {
        callSDKCallback("onLoginResult", data);
    }

    public static void onLogoutResult(String data) {
        callSDKCallback("onLogoutResult", data);
    }

    public static void onPayResult(String data) {
        callSDKCallback("onPayResult", data);
    }

    public static void onRealNameResult(String data) {
        callSDKCallback("onRealNameResult", data);
    }

    public static void onRewardVideoResult(String data) {
        callSDKCallback("onRewardVideoResult", data);
    }

    public static void onSetSDKInfo(String data) {
        callSDKCallback("onSetSDKInfo", data);
    }

    public static void onSwitchUserResult(String data) {
        callSDKCallback("onSwitchUserResult", data);
    }
    public static void restartGame(String data) {
        callSDKCallback("restartGame", data);
    }
}
