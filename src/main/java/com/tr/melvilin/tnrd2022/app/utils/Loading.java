/*
 * A loading dialog that inflates ui_loading, cannot be dismissed by touching outside, spans the
 * full screen width over a dimmed background, and can show a message in its msgID text view. A
 * message given at construction is stored and then applied in onCreate. setMessage updates the
 * stored value, and also the view if it already exists.
 */
package com.tr.melvilin.tnrd2022.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.tr.melvilin.tnrd2022.R;

/**
 * use
 * var loading = new Loading(activity, "Loading Data ...");
 *
 */
public class Loading extends AlertDialog {
    /**
     * Kept so that text set before onCreate is applied once the view exists.
     */
    private CharSequence message;

    public Loading(Activity activity) {
        this(activity, R.style.LoadingStyle);
    }

    /**
     * Chains through the theme constructor, so this dialog uses LoadingStyle.
     */
    public Loading(Activity activity, CharSequence cMessage) {
        this(activity);
        message = cMessage;
    }

    public Loading(Activity activity, CharSequence cMessage, int theme) {
        this(activity, theme);
        message = cMessage;
    }

    public Loading(Activity activity, int theme) {
        super(activity, theme);
    }

    /**
     * This overload does not apply LoadingStyle and leaves the message null.
     */
    public Loading(Activity activity, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(activity, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_loading);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps the other window settings, so only the width
        // and height change.
        params.copyFrom(getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        getWindow().setDimAmount(0.7f);
        initMessage();
    }

    @Override
    public void setMessage(CharSequence cMessage) {
        message = cMessage;
        TextView msg = findViewById(R.id.msgID);
        // the view only exists once the dialog has been created
        if (msg != null) {
            msg.setText(cMessage);
        }
    }

    private void initMessage() {
        // A null or empty message leaves the layout's own text unchanged.
        if (message != null && message.length() > 0) {
            TextView msg = findViewById(R.id.msgID);
            msg.setText(message);
        }
    }
}
