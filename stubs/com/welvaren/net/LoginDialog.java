/*
 * Stand-in for the sign-in page of the Welvaren account server, which can't be had here: one
 * account-name field with OK and Cancel. OK with a name answers onComplete with username, a new
 * access_token, timestamp and common; OK with the field empty answers onError; Cancel answers
 * onCancel.
 */
package com.welvaren.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import java.util.UUID;

class LoginDialog {

    static AlertDialog show(Activity activity, final WelvarenDialogListener listener) {
        final EditText name = new EditText(activity);
        name.setId(android.R.id.edit);
        name.setHint("账号");
        return new AlertDialog.Builder(activity).setTitle("登录").setView(name).setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String username = name.getText().toString();
                        if (username.isEmpty()) {
                            listener.onError(new DialogError("账号不能为空", null));
                            return;
                        }
                        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                        Bundle values = new Bundle();
                        values.putString("username", username);
                        values.putString("access_token", UUID.randomUUID().toString());
                        values.putString("timestamp", timestamp);
                        values.putString("common", "username=" + username + "&timestamp=" + timestamp);
                        listener.onComplete(values);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .show();
    }
}
