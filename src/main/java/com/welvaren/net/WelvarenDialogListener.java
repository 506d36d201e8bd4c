/*
 * What a caller implements to hear the result of the sign-in or account-switch dialog.
 */
package com.welvaren.net;

import android.os.Bundle;

public interface WelvarenDialogListener {
    void onComplete(Bundle values);

    void onCancel();

    void onError(DialogError e);

    void onWelvarenException(WelvarenException e);
}
