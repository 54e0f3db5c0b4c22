/*
 * Shows a user agreement dialog that closes only once its checkbox is ticked, through the agree
 * button, a tap on the agreement text, or back. show() resizes the window to 85% of screen width
 * and height after the base show, because the attributes are applied to the window that show has
 * created.
 */
package com.ck.sdk.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ck.sdk.utils.LogUtil;
import com.ck.sdk.utils.UniR;

/**
 * 用户协议
 */
public class UserAgreementDialog extends AlertDialog {
    protected static final String TAG = UserAgreementDialog.class.getSimpleName();
    private RelativeLayout rootViewLayout = null;
    private Button btnAgree;
    private Activity mContext;
    private CheckBox cbGetAgreement;

    public UserAgreementDialog(Activity context) {
        super(context);
        this.mContext = context;
        // The dialog is not cancelable, so back and outside touches do nothing by themselves. The
        // checkbox checks below decide when cancel runs.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置layout
        rootViewLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(mContext.getResources().getIdentifier("ck_user_agreement_dialog", "layout", mContext.getPackageName()), null);
        btnAgree = rootViewLayout.findViewById(UniR.getViewID("btnAgree"));
        cbGetAgreement = rootViewLayout.findViewById(UniR.getViewID("cbGetAgreement"));
        TextView tvAgreementContent = rootViewLayout.findViewById(UniR.getViewID("tvAgreementContent"));
        // 用户协议点击监听
        tvAgreementContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.iT(TAG, "rootViewLayout onClick");
                // Tapping the agreement text dismisses the dialog only when the box is already
                // checked. Otherwise the tap is ignored without feedback, unlike the button, which
                // shows a toast.
                if (cbGetAgreement.isChecked()) {
                    cancel();
                }
            }
        });

        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbGetAgreement.isChecked()) {
                    cancel();
                }else{
                    Toast.makeText(mContext, "请同意用户协议", Toast.LENGTH_SHORT).show();
                }
            }
        });
        setContentView(rootViewLayout);
    }

    @Override
    public void onBackPressed() {
        // With cancelable set to false, the base handler does not close the dialog. This check is
        // what lets back dismiss it once the box is ticked.
        super.onBackPressed();
        if (cbGetAgreement.isChecked()) {
            cancel();
        }
    }

    public void show() {
        super.show();
        // This must run after super.show(), once the window exists. For example, on a 1080x1920
        // display it sets the window to 918x1632.
        setAttributes(this, 0.85);
    }

    private void setAttributes(Dialog dialog, double metricsRate) {
        WindowManager m = mContext.getWindowManager();
        Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值

        p.width = (int) (d.getWidth() * metricsRate); // 宽度按比例取屏幕宽度
        p.height = (int) (d.getHeight() * metricsRate); // 高度按比例取屏幕高度
        dialog.getWindow().setAttributes(p);
    }
}
