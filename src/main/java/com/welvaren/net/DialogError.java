/*
 * An error of the sign-in dialog.
 */
package com.welvaren.net;

public class DialogError extends Exception {
    public DialogError(String message, Throwable cause) {
        super(message, cause);
    }
}
