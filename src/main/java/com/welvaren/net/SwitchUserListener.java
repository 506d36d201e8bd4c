/*
 * Handles the result of the account-switch dialog with the same steps as AuthorizeListener. The
 * progress indicator is dismissed and the event logged first. A successful result replaces the
 * session and stored common parameters, then passes a filtered Bundle on, subject to the same
 * real-name gate. Errors reset the login state before reaching the wrapped listener.
 */
package com.welvaren.net;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

/**
 * 切换账号监听
 */
class SwitchUserListener implements WelvarenDialogListener {

    /**
     * SDK object whose progress indicator, session and login state these callbacks change.
     */
    final Welvaren welvaren;
    final Activity activity;
    final WelvarenDialogListener listener;

    SwitchUserListener(Welvaren welvaren, Activity activity,
                       WelvarenDialogListener listener) {
        this.welvaren = welvaren;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCancel() {
        welvaren.dismissProgress(activity);
        SdkLogger.log(Welvaren.TAG, "switchUser onCancel");
        SdkLogger.log(Welvaren.TAG);
        // With a null listener, cancel only dismisses the progress indicator and logs.
        if (listener != null)
            listener.onCancel();
    }

    @Override
    public void onComplete(Bundle values) {
        welvaren.dismissProgress(activity);
        // The old account's session is dropped before the new account's common parameters are
        // stored.
        welvaren.clearSession(activity);
        SdkLogger.log(Welvaren.TAG, "switchUser onComplete");
        Bundle commonVal = new Bundle();
        // A fixed sdk_version parameter is appended to the common string from the dialog result.
        commonVal.putString("common", values.getString("common") + "&sdk_version=" + "3.7.30.1");
        Welvaren.storeCommonParams(welvaren, activity, commonVal);
        SdkLogger.log(Welvaren.TAG);
        // The caller gets a fresh Bundle holding only these fields, not the original values.
        Bundle val = new Bundle();
        val.putString("access_token", values.getString("access_token"));
        val.putString("username", values.getString("username"));
        val.putString("timestamp", values.getString("timestamp"));
        val.putString("signStr", values.getString("signStr"));
        val.putString("suid", values.getString("suid"));
        val.putString("targetServerId", values.getString("targetServerId"));
        val.putString("comeFrom", values.getString("comeFrom"));
        val.putString("verifyToken", values.getString("verifyToken"));
        // Absent keys read as false and 0, which lets the result through the gate below.
        boolean isBanShu = values.getBoolean("isBanShu");
        int stat = values.getInt("realNameLoginStat");
        val.putInt("realNameLoginStat", stat);
        val.putBoolean("isBanShu", isBanShu);
        boolean isLoginBackAfterRealName = values.getBoolean("isLoginBackAfterRealName");
        val.putBoolean("isLoginBackAfterRealName", isLoginBackAfterRealName);
        // The switch is refused when isLoginBackAfterRealName or isBanShu is true and stat differs
        // from 7. For example, stat 3 with isBanShu true shows the toast and reports an error.
        if (isLoginBackAfterRealName || isBanShu) {
            if (stat != 7) {
                //不让登录
                Toast.makeText(Welvaren.appContext, "当前账号受防沉迷限制，登录失败。" , Toast.LENGTH_SHORT)
                        .show();
                // A refused switch reaches the listener as an error.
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
        SdkLogger.log(Welvaren.TAG, "switchUser onError, " + e.getMessage()
                + ", case by " + e.getCause());
        SdkLogger.log(Welvaren.TAG);
        // Failures reset the login through the application context, then report to the listener.
        welvaren.resetLogin(Welvaren.appContext);
        if (listener != null)
            listener.onError(e);
    }

    @Override
    public void onWelvarenException(WelvarenException e) {
        welvaren.dismissProgress(activity);
        SdkLogger.log(Welvaren.TAG, "switchUser onWelvarenException ,"
                + e.getMessage() + ", case by " + e.getCause());
        SdkLogger.log(Welvaren.TAG);
        welvaren.resetLogin(Welvaren.appContext);
        if (listener != null)
            listener.onWelvarenException(e);
    }
}
