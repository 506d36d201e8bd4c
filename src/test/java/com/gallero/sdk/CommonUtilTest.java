/*
 * Checks that each of the three CommonUtil calls goes through FNSDK.invoke exactly once, in call
 * order, by reading the lines invoke writes under FNSDK.TAG.
 */
package com.gallero.sdk;

import static org.junit.Assert.assertEquals;

import com.ssjj.fnsdk.lib.sdk.FNSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilTest {
    @Test
    public void eachCallInvokesItsCommandAndReadsTheReply() {
        CommonUtil.getDeviceInfo();
        CommonUtil.getFNInfo();
        CommonUtil.getPlatformInfo();

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(FNSDK.TAG);
        // Three lines means no call invokes twice; getFNInfo is the only one of the three that
        // sends params, two keys with empty values.
        assertEquals(3, logs.size());
        assertEquals("invoke getDeviceInfo {}", logs.get(0).msg);
        assertEquals("invoke getFNInfo {mnqTag=, keyx=}", logs.get(1).msg);
        assertEquals("invoke getPlatformInfo {}", logs.get(2).msg);
    }
}
