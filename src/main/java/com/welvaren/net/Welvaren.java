/*
 * The SDK object, one for the app. authorize and switchUser open the sign-in dialog behind a
 * progress indicator, and the signed-in session is the common string kept in the app's
 * SharedPreferences. forceUpdate runs the forced update behind its dialog.
 */
package com.welvaren.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;

public class Welvaren {
    static final String TAG = "Welvaren";
    static final String PREFS = "welvaren_session";

    /**
     * The application's context, taken from the activity that the SDK was last used with.
     */
    static Context appContext;

    private static Welvaren instance;

    private ProgressDialog progressDialog;
    private ForceUpdateDialog forceUpdateDialog;

    public static synchronized Welvaren getInstance() {
        if (instance == null) {
            instance = new Welvaren();
        }
        return instance;
    }

    public void authorize(Activity activity, WelvarenDialogListener listener) {
        showProgress(activity);
        LoginDialog.show(activity, new AuthorizeListener(this, activity, listener));
    }

    public void switchUser(Activity activity, WelvarenDialogListener listener) {
        showProgress(activity);
        LoginDialog.show(activity, new SwitchUserListener(this, activity, listener));
    }

    private void showProgress(Activity activity) {
        appContext = activity.getApplicationContext();
        progressDialog = ProgressDialog.show(activity, null, "正在登录，请稍候…");
    }

    void dismissProgress(Activity activity) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    static void storeCommonParams(Welvaren welvaren, Activity activity, Bundle values) {
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("common", values.getString("common")).apply();
    }

    void clearSession(Activity activity) {
        resetLogin(activity);
    }

    void resetLogin(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove("common").apply();
    }

    public void forceUpdate(Activity activity) {
        forceUpdateDialog = new ForceUpdateDialog(activity);
        UpdateService.check(activity, new ForceUpdateHandler(activity));
    }

    ForceUpdateDialog getForceUpdateDialog() {
        return forceUpdateDialog;
    }

    static void exitApp(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        Process.killProcess(Process.myPid());
    }

    /**
     * status 1: 新版本下载中; 其余: 检查更新中
     */
    static String buildUpdateMessage(Context context, int status) {
        return status == 1 ? "发现新版本，正在下载更新，请稍候…" : "正在检查更新，请稍候…";
    }
}
