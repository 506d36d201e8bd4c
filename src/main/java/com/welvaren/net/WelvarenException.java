/*
 * An error of the SDK.
 */
package com.welvaren.net;

public class WelvarenException extends Exception {
    public WelvarenException(String message, Throwable cause) {
        super(message, cause);
    }
}
