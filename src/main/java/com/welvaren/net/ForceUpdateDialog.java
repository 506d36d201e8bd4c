/*
 * The forced-update dialog: msg is shown as HTML, mode 1 shows that message alone and mode 2 the
 * update under way with its progress.
 */
package com.welvaren.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.Html;
import android.view.View;

class ForceUpdateDialog extends ProgressDialog {

    ForceUpdateDialog(Context context) {
        super(context);
        setProgressStyle(STYLE_HORIZONTAL);
        setCancelable(false);
    }

    void show(String msg, int mode, int status) {
        setMessage(Html.fromHtml(msg));
        show();
        // 进度条及其数字在同一个父布局中
        ((View) findViewById(android.R.id.progress).getParent())
                .setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
    }
}
