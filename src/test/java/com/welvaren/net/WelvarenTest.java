/*
 * Runs sign-in and account switch through the login AlertDialog, typing a name and pressing its
 * buttons, and checks what a recording listener heard and what session string SharedPreferences
 * holds. Some tests build AuthorizeListener and SwitchUserListener directly to feed them bundles
 * the dialog cannot produce.
 */
package com.welvaren.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class WelvarenTest {
    private final Welvaren welvaren = Welvaren.getInstance();
    private Activity activity;
    private Recorder recorder;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        recorder = new Recorder();
    }

    @Test
    public void authorizePassesOnTheCopiedKeysAndStoresTheSession() {
        welvaren.authorize(activity, recorder);
        assertSignedIn();
    }

    @Test
    public void switchUserPassesOnTheCopiedKeysAndStoresTheSession() {
        welvaren.switchUser(activity, recorder);
        assertSignedIn();
    }

    @Test
    public void realNameGateBlocksUnlessStatIs7() {
        // Both listeners go through the same cases, and the test expects the same result from
        // each.
        WelvarenDialogListener[] listeners = bothListeners();
        for (int i = 0; i < listeners.length; i++) {
            recorder.event = null;
            Bundle values = new Bundle();
            // isBanShu true ends in onError plus a toast rather than onComplete.
            values.putBoolean("isBanShu", true);
            listeners[i].onComplete(values);
            assertEquals("error", recorder.event);
            // One toast per listener, so the count is 1 after the first pass and 2 after the
            // second.
            assertEquals(i + 1, ShadowToast.shownToastCount());
            assertEquals("当前账号受防沉迷限制，登录失败。", ShadowToast.getTextOfLatestToast());

            values.putBoolean("isBanShu", false);
            values.putBoolean("isLoginBackAfterRealName", true);
            // With the ban cleared and the real-name return flagged with stat 7, onComplete is
            // reached and the stat is passed on unchanged.
            values.putInt("realNameLoginStat", 7);
            listeners[i].onComplete(values);
            assertEquals("complete", recorder.event);
            assertEquals(7, recorder.values.getInt("realNameLoginStat"));
        }
    }

    @Test
    public void cancelReachesTheListenerAndANullSwitchUserListenerIsAllowedOnEveryCallback() {
        welvaren.authorize(activity, recorder);
        // The first dialog shown is the progress indicator, since showProgress runs before the
        // login dialog opens.
        Dialog progress = ShadowDialog.getShownDialogs().get(0);
        press("", AlertDialog.BUTTON_NEGATIVE);
        assertEquals("cancel", recorder.event);
        assertFalse(progress.isShowing());

        // With a null listener, Cancel and OK with an empty name still close the dialog without
        // throwing.
        welvaren.switchUser(activity, null);
        press("", AlertDialog.BUTTON_NEGATIVE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        welvaren.switchUser(activity, null);
        press("", AlertDialog.BUTTON_POSITIVE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The exception path is run with a null listener too, where passing means no exception.
        new SwitchUserListener(welvaren, activity, null)
                .onWelvarenException(new WelvarenException("offline", null));
    }

    @Test
    public void emptyNameReachesOnErrorSignedOut() {
        welvaren.authorize(activity, recorder);
        // A first sign-in stores a session, so the failed one below has something to remove.
        press("tom", AlertDialog.BUTTON_POSITIVE);
        assertNotNull(session());

        welvaren.authorize(activity, recorder);
        press("", AlertDialog.BUTTON_POSITIVE);
        assertEquals("error", recorder.event);
        assertNull(session());
    }

    @Test
    public void welvarenExceptionResetsTheLoginBeforeTheListenerHears() {
        for (WelvarenDialogListener listener : bothListeners()) {
            recorder.event = null;
            Bundle common = new Bundle();
            common.putString("common", "username=tom");
            // A session is stored before each pass so the check below can tell it was removed.
            Welvaren.storeCommonParams(welvaren, activity, common);
            listener.onWelvarenException(new WelvarenException("offline", null));
            assertEquals("exception", recorder.event);
            // The recorder read the preferences inside its callback; null there shows the login
            // was reset before the listener was told.
            assertNull(recorder.sessionWhenCalled);
        }
    }

    private void assertSignedIn() {
        Dialog progress = ShadowDialog.getShownDialogs().get(0);
        press("tom", AlertDialog.BUTTON_POSITIVE);
        assertEquals("complete", recorder.event);
        // Exactly these eleven keys: common from the login dialog is not passed on, and eight keys
        // it never sets appear beside username, access_token and timestamp.
        assertEquals(new HashSet<>(Arrays.asList("access_token", "username", "timestamp", "signStr",
                "suid", "targetServerId", "comeFrom", "verifyToken", "realNameLoginStat", "isBanShu",
                "isLoginBackAfterRealName")), recorder.values.keySet());
        assertEquals("tom", recorder.values.getString("username"));
        // The stored session ends with an sdk_version pair that the login dialog's common string
        // does not contain.
        assertTrue(session().endsWith("&sdk_version=3.7.30.1"));
        assertFalse(progress.isShowing());
    }

    private WelvarenDialogListener[] bothListeners() {
        // Listeners built here skip showProgress, which is what normally sets appContext, so it is
        // set by hand.
        Welvaren.appContext = activity.getApplicationContext();
        return new WelvarenDialogListener[] {new AuthorizeListener(welvaren, activity, recorder),
                new SwitchUserListener(welvaren, activity, recorder)};
    }

    private void press(String name, int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(name);
        dialog.getButton(button).performClick();
        // Idling the main looper runs anything the click posted there before the asserts read the
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String session() {
        return activity.getSharedPreferences(Welvaren.PREFS, Context.MODE_PRIVATE).getString("common", null);
    }

    private class Recorder implements WelvarenDialogListener {
        String event;
        Bundle values;
        /**
         * Captured inside onWelvarenException, to show what the preferences held at the moment the
         * listener was told.
         */
        String sessionWhenCalled;

        @Override
        public void onComplete(Bundle values) {
            event = "complete";
            this.values = values;
        }

        @Override
        public void onCancel() {
            event = "cancel";
        }

        @Override
        public void onError(DialogError e) {
            event = "error";
        }

        @Override
        public void onWelvarenException(WelvarenException e) {
            event = "exception";
            sessionWhenCalled = session();
        }
    }
}
