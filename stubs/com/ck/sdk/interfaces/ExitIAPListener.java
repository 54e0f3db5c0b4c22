// 替身：CK SDK 的退出监听接口。
package com.ck.sdk.interfaces;

public interface ExitIAPListener {
	void onCancle();

	void onFinish();

	void showExit();
}
