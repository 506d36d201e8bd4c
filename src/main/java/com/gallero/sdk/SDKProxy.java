/*
 * Contract for an SDK implementation driven by a host activity. init hands over the activity, and
 * the other methods match Activity lifecycle and callback hooks that the activity can forward,
 * plus an exit dialog.
 */
package com.gallero.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface SDKProxy {
    /**
     * Only init receives the Activity; the remaining hooks carry just the event's own arguments.
     */
    public void init(Activity activity);

    public void onCreate(Bundle savedInstanceState);

    public void onStart();

    public void onResume();

    public void onPause();

    public void onStop();

    public void onDestroy();

    public void onAttachedToWindow();

    public void onRestart();

    public void onConfigurationChanged(Configuration newConfig);

    public void onNewIntent(Intent intent);

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    public void onBackPressed();

    public void showExitDialog();

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
