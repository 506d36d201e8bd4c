/*
 * Stand-in for the FN channel SDK's FNBack, which can't be had here: the answer to one invoke.
 */
package com.ssjj.fnsdk.lib.sdk;

public interface FNBack {
    void onBack(int code, String msg, FNParam param);
}
