/*
 * Stand-in for the FN channel SDK's FNSDK, which can't be had here. invoke logs the command and its
 * params, then answers the back at once with code 0 and a reply that holds the params it was sent;
 * for getDeviceInfo the reply also tells what android.os.Build knows of this device.
 */
package com.ssjj.fnsdk.lib.sdk;

import android.os.Build;
import android.util.Log;

public class FNSDK {
    public static final String TAG = "FNSDK";

    public static void invoke(String cmd, FNParam param, FNBack back) {
        Log.i(TAG, "invoke " + cmd + " " + param.values);
        FNParam reply = new FNParam();
        reply.values.putAll(param.values);
        if ("getDeviceInfo".equals(cmd)) {
            reply.put("deviceName", Build.MODEL);
            reply.put("deviceType", Build.DEVICE);
            reply.put("osVersion", Build.VERSION.RELEASE);
            reply.put("phoneBrand", Build.BRAND);
        }
        back.onBack(0, "", reply);
    }
}
