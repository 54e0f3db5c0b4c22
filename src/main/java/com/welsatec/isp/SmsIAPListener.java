/*
 * Starts CK purchases and handles their results. A paid result passes the item number to the
 * native engine as an "iap" console value, for example item 3 gives iap=3. A failed result shows
 * the SDK's message as a short toast on the activity given to the constructor.
 */
package com.welsatec.isp;

import android.app.Activity;
import android.widget.Toast;

import com.ck.sdk.interfaces.IAPListener;
import com.ck.sdk.plugin.CKPay;
import com.welsatec.util.g;

/**
 * CK SDK 的支付监听：发起支付，支付成功通知引擎
 */
public class SmsIAPListener implements IAPListener {
	private Activity mActivity;

	public SmsIAPListener(Activity activity) {
		this.mActivity = activity;
	}

	/**
	 * The activity passed here is the one CKPay receives; mActivity is used only to host failure
	 * toasts.
	 */
	public void StartIap(Activity activity, int name) {
		CKPay.getInstance().pay(activity, name);
	}

	@Override
	public void onPayResult(int name, boolean paid, String msg) {
		if (paid) {
			g.OnConsole("iap", String.valueOf(name));
		} else {
			Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
		}
	}
}
