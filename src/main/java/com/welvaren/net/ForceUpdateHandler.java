/*
 * Connects update callbacks to the force-update dialog held by the Welvaren singleton. Progress and
 * messages go to that dialog, and both a finished update and a disconnection end the app through
 * exitApp.
 */
package com.welvaren.net;

import android.content.Context;

/**
 * 强更新的回调处理
 *
 */
final class ForceUpdateHandler implements ForceUpdateCallback {
	
	/**
	 * Context passed to exitApp and used to build the update message.
	 */
	final Context context;
	
	ForceUpdateHandler(Context c) {
		context = c;
	}

	@Override
	public void hideDialog() {
		Welvaren.getInstance().getForceUpdateDialog().hide();
	}

	@Override
	public void onUpdateFinished(int isForce, UpdateInfo info) {
		Welvaren.getInstance().getForceUpdateDialog().dismiss();
		Welvaren.exitApp(context);
	}

	@Override
	public void showUpdateMessage(int status, final String msg, boolean disconnected) {
		if (disconnected) {
			Welvaren.exitApp(context);
		} else {
			// show runs with mode 2 first, and the message built from status is set afterwards.
			Welvaren.getInstance().getForceUpdateDialog().show(msg, 2, status);
			Welvaren.getInstance().getForceUpdateDialog().setMessage(Welvaren.buildUpdateMessage(context, status));
		}
	}

	@Override
	public void setProgress(Integer progress) {
		Welvaren.getInstance().getForceUpdateDialog().setProgress(progress);
	}

	@Override
	public void onNetworkError() {
		Welvaren.getInstance().getForceUpdateDialog().show(
				"当前<font color=#E0B684>网络未连接</font>，请退出<font color=#E0B684>检查</font>您的网络链接设置。<font color=#E0B684>启用</font>网络后进入游戏重试", 1, 0);
	}
}
