/*
 * Wraps a caller's WelvarenDialogListener for the authorize dialog. Every callback first dismisses
 * the Welvaren progress indicator and logs, then hands off to the wrapped listener. On success it
 * clears the session, stores the common parameters and copies a fixed set of login fields into a
 * new Bundle. That Bundle is passed on unless the real-name check blocks the login. Both failure
 * callbacks also reset the login before passing the error on.
 */
package com.welvaren.net;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

/**
 * 授权监听
 */
class AuthorizeListener implements WelvarenDialogListener {

    /**
     * Shared SDK object; each callback uses it for progress, session and login state.
     */
    final Welvaren welvaren;
    final Activity activity;
    final WelvarenDialogListener listener;

    AuthorizeListener(Welvaren welvaren, Activity activity,
                      WelvarenDialogListener listener) {
        this.welvaren = welvaren;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCancel() {
        welvaren.dismissProgress(activity);
        SdkLogger.log(Welvaren.TAG, "authorize onCancel");
        SdkLogger.log(Welvaren.TAG);
        listener.onCancel();
    }

    @Override
    public void onComplete(Bundle values) {
        welvaren.dismissProgress(activity);
        // The previous session is cleared before anything from this result is stored.
        welvaren.clearSession(activity);
        SdkLogger.log(Welvaren.TAG, "authorize onComplete");
        DebugUtil.debug(Welvaren.TAG, "authorize onComplete");
        Bundle commonVal = new Bundle();
        // The returned common string has a fixed sdk_version query parameter appended before it is
        // stored.
        commonVal.putString("common", values.getString("common") + "&sdk_version=" + "3.7.30.1");
        Welvaren.storeCommonParams(welvaren, activity, commonVal);
        SdkLogger.log(Welvaren.TAG);
        // Only the keys copied below reach the caller, and other keys in values are dropped. A
        // missing string key is copied as null.
        Bundle val = new Bundle();
        val.putString("access_token", values.getString("access_token"));
        val.putString("username", values.getString("username"));
        val.putString("timestamp", values.getString("timestamp"));
        val.putString("signStr", values.getString("signStr"));
        val.putString("suid", values.getString("suid"));
        val.putString("targetServerId", values.getString("targetServerId"));
        val.putString("comeFrom", values.getString("comeFrom"));
        val.putString("verifyToken", values.getString("verifyToken"));
        // getBoolean and getInt return false and 0 for absent keys, so a result without these keys
        // skips the check and is passed on.
        boolean isBanShu = values.getBoolean("isBanShu");
        int stat = values.getInt("realNameLoginStat");
        val.putInt("realNameLoginStat", stat);
        val.putBoolean("isBanShu", isBanShu);
        boolean isLoginBackAfterRealName = values.getBoolean("isLoginBackAfterRealName");
        val.putBoolean("isLoginBackAfterRealName", isLoginBackAfterRealName);
        // A login is blocked only when either flag is set and stat is not 7. For example, isBanShu
        // true with stat 0 shows the toast and reports an error, while isBanShu true with stat 7
        // passes val on.
        if (isLoginBackAfterRealName || isBanShu) {
            if (stat != 7) {
                //不让登录
                Toast.makeText(Welvaren.appContext, "当前账号受防沉迷限制，登录失败。" , Toast.LENGTH_SHORT)
                        .show();
                // A blocked login reaches the caller as an error.
                if (listener != null)
                    listener.onError(new DialogError("当前账号受防沉迷限制，登录失败。", null));
                return;
            } else {
                if (listener != null)
                    listener.onComplete(val);
            }
        } else {
            if (listener != null)
                listener.onComplete(val);
        }
    }

    @Override
    public void onError(DialogError e) {
        welvaren.dismissProgress(activity);
        SdkLogger.log(Welvaren.TAG, "authorize onError, " + e.getMessage()
                + ", case by " + e.getCause());
        SdkLogger.log(Welvaren.TAG);
        // Login state is reset with the application context on every failure, before the caller is
        // told.
        welvaren.resetLogin(Welvaren.appContext);
        listener.onError(e);
    }

    @Override
    public void onWelvarenException(WelvarenException e) {
        welvaren.dismissProgress(activity);
        SdkLogger.log(Welvaren.TAG, "authorize onWelvarenException ,"
                + e.getMessage() + ", case by " + e.getCause());
        SdkLogger.log(Welvaren.TAG);
        welvaren.resetLogin(Welvaren.appContext);
        listener.onWelvarenException(e);
    }
}
