/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxActivity, which is not rebuilt here: a plain
 * android.app.Activity for the game's activity to extend.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
