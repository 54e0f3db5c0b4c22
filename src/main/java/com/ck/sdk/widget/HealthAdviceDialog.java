/*
 * Shows a cancelable dialog whose content is a layout looked up by name at runtime, and tapping
 * its agree button cancels it. The layout is inflated in onCreate, so the button exists only once
 * the dialog is first shown.
 */
package com.ck.sdk.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.ck.sdk.utils.UniR;

public class HealthAdviceDialog extends AlertDialog {
    protected static final String TAG = HealthAdviceDialog.class.getSimpleName();
    private RelativeLayout rootViewLayout = null;
    private Activity mContext;
    private Button btnAgree;

    public HealthAdviceDialog(Activity context) {
        super(context);
        this.mContext = context;
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置layout

        rootViewLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(mContext.getResources().getIdentifier("ck_user_show_health_advice", "layout", mContext.getPackageName()), null);
        btnAgree = rootViewLayout.findViewById(UniR.getViewID("btnAgree"));
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        setContentView(rootViewLayout);
    }
}
