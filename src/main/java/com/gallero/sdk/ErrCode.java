/*
 * Integer result codes in two sets: general codes 0 to 6, and video codes 1 to 4.
 */
package com.gallero.sdk;

public class ErrCode {
    public final static int CODE_SUCCESS = 0; // 成功
    public final static int CODE_FAIL = 1; // 失败
    public final static int CODE_CANCEL = 2; // 取消
    public final static int CODE_UNKNOWN = 3; // 未知
    public final static int CODE_CLOSE = 4; // 返回、关闭界面
    public final static int CODE_LOGOUT = 5; // 注销、退出游戏
    public final static int CODE_SWITCH_USER = 6; // 切换账号

    //视频接口返回码
    public final static int CODE_VIDEO_CLOSE = 1; //视频关闭
    /**
     * The video codes reuse general values, so 2 is both CODE_CANCEL and CODE_VIDEO_FAIL. A code
     * has to be read together with the call that returned it.
     */
    public final static int CODE_VIDEO_FAIL = 2; //视频失败
    public final static int CODE_VIDEO_SHOW = 3; //视频展示
    public final static int CODE_VIDEO_NOTSUPPORT = 4; //不支持
}
