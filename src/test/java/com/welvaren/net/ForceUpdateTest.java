/*
 * Drives forceUpdate online and offline and calls the update handler directly, reading the
 * dialog's message text and the visibility of its progress panel, and checking whether the
 * activity finished and the process was killed.
 */
package com.welvaren.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class ForceUpdateTest {
    /**
     * Welvaren is one shared object, so each test calls forceUpdate first to put its own dialog in
     * place before reading it.
     */
    private final Welvaren welvaren = Welvaren.getInstance();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void onlineTheUpdateShowsItsProgressThenExits() {
        // Online, the check runs at once: a status 1 message, progress in steps up to 100, then
        // the finished update, which the asserts below expect to close the dialog and exit.
        welvaren.forceUpdate(activity);
        ForceUpdateDialog dialog = welvaren.getForceUpdateDialog();
        assertEquals(Welvaren.buildUpdateMessage(activity, 1), message(dialog));
        assertEquals(View.VISIBLE, progressPanel(dialog));
        assertEquals(100, dialog.getProgress());
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertTrue(killed());
    }

    @Test
    public void offlineTheNetworkErrorShowsAloneAndTheAppStays() {
        // A null active network makes the update check call onNetworkError instead.
        goOffline();
        welvaren.forceUpdate(activity);
        ForceUpdateDialog dialog = welvaren.getForceUpdateDialog();
        assertTrue(dialog.isShowing());
        assertEquals("当前网络未连接，请退出检查您的网络链接设置。启用网络后进入游戏重试", message(dialog));
        // The network error uses mode 1, so the progress bar and its number are hidden.
        assertEquals(View.GONE, progressPanel(dialog));
        assertFalse(activity.isFinishing());
        assertFalse(killed());
    }

    @Test
    public void handlerShowsTheStatusMessageHidesAndExitsWhenDisconnected() {
        goOffline();
        welvaren.forceUpdate(activity);
        ForceUpdateDialog dialog = welvaren.getForceUpdateDialog();
        // A second handler on the same activity still writes to the dialog that forceUpdate
        // stored, as the asserts on dialog show.
        ForceUpdateHandler handler = new ForceUpdateHandler(activity);

        handler.showUpdateMessage(0, "发现新版本", false);
        // With status 0 the dialog shows the checking text, whatever msg was passed.
        assertEquals(Welvaren.buildUpdateMessage(activity, 0), message(dialog));
        assertEquals(View.VISIBLE, progressPanel(dialog));
        handler.hideDialog();
        assertFalse(dialog.isShowing());
        assertFalse(killed());

        // Disconnected true ends the app, while false above left it running.
        handler.showUpdateMessage(0, "发现新版本", true);
        assertTrue(activity.isFinishing());
        assertTrue(killed());
    }

    private void goOffline() {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    private static boolean killed() {
        // ShadowProcess records killProcess, so the test runner survives and can ask afterward.
        return ShadowProcess.wasKilled(Process.myPid());
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static int progressPanel(Dialog dialog) {
        return ((View) dialog.findViewById(android.R.id.progress).getParent()).getVisibility();
    }
}
