/*
 * Checks that a JSHelper callback reaches the script bridge through runOnGLThread, which posts to
 * the main looper, with its string argument escaped for a single-quoted JavaScript literal.
 */
package com.gallero.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JSHelperTest {
    @Test
    public void onXxxEvaluatesTheCallbackWithEscapedDataOnTheGLThread() {
        JSHelper.init(Robolectric.buildActivity(Cocos2dxActivity.class).setup().get());
        JSHelper.onLoginResult("a\\b'c\nd\re");
        // Nothing is evaluated yet, because the script runs only when the posted task does.
        assertTrue(ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        // Each backslash, single quote, newline and carriage return in the input comes out as a
        // two-character backslash escape inside the quotes.
        assertEquals("cc.sdkCallback.onLoginResult('a\\\\b\\'c\\nd\\re')",
                ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).get(0).msg);
    }
}
