// 替身：CK 用户统计（商店、关卡），只记日志。
package com.ck.sdk.plugin;

import android.util.Log;

public class CKUser {
	private static final String TAG = "CKUser";
	private static CKUser instance;

	public static CKUser getInstance() {
		if (instance == null) {
			instance = new CKUser();
		}
		return instance;
	}

	public void toStore() {
		Log.i(TAG, "toStore");
	}

	public void exitStore() {
		Log.i(TAG, "exitStore");
	}

	public void toLevel(String level) {
		Log.i(TAG, "toLevel " + level);
	}

	public void exitLevel(String level, boolean success) {
		Log.i(TAG, "exitLevel " + level + " " + success);
	}
}
