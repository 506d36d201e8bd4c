/*
 * What the update service calls while it checks for and brings a forced update.
 */
package com.welvaren.net;

interface ForceUpdateCallback {
    void hideDialog();

    void onUpdateFinished(int isForce, UpdateInfo info);

    void showUpdateMessage(int status, String msg, boolean disconnected);

    void setProgress(Integer progress);

    void onNetworkError();
}
