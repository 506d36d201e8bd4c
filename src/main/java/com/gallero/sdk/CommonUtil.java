/*
 * Static helpers that each call FNSDK.invoke with a command name and an anonymous FNBack. The
 * callback reads named values from the returned FNParam. Each method returns at once, and values
 * arrive only later through onBack. The code and msg arguments of onBack are not examined.
 */
package com.gallero.sdk;

import com.ssjj.fnsdk.lib.sdk.FNBack;
import com.ssjj.fnsdk.lib.sdk.FNParam;
import com.ssjj.fnsdk.lib.sdk.FNSDK;

public class CommonUtil {
    public static void getDeviceInfo() {
        // An empty FNParam is sent, and the reply is read for device fields such as deviceId,
        // oaid, osVersion and phoneBrand.
        FNSDK.invoke("getDeviceInfo",new FNParam(), new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam param){
                param.get("deviceId");
                param.get("deviceName");
                param.get("deviceType");
                param.get("networkName");
                param.get("operatorName");
                param.get("appVersion");
                param.get("sdkVersion");
                param.get("osVersion");
                param.get("packageName");
                param.get("oaid");
                param.get("deviceIdRaw");
                param.get("mnqTag");
                param.get("appName");
                param.get("phoneBrand");

            }
        });
    }
    public static void getFNInfo() {
        FNParam params = new FNParam();
        // mnqTag and keyx go out as empty strings, and the same two keys are read from the reply.
        params.put("mnqTag","");
        params.put("keyx","");
        FNSDK.invoke("getFNInfo",params, new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam param){
                param.get("mnqTag");
                param.get("keyx");

            }
        });
    }
    public static void getPlatformInfo() {
        // Reads platform and channel identifiers from the reply: fngid, fnpid, fnptag, channelFN,
        // and the raw forms of fnpid and fnptag.
        FNSDK.invoke("getPlatformInfo",new FNParam(), new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam param){
                param.get("fngid");
                param.get("fnpid");
                param.get("fnpidraw");
                param.get("fnptag");
                param.get("fnptagraw");
                param.get("channelFN");

            }
        });
    }
}
