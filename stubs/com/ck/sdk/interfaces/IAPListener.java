// 替身：CK SDK 的监听接口（支付结果）。
package com.ck.sdk.interfaces;

public interface IAPListener {
	void onPayResult(int name, boolean paid, String msg);
}
