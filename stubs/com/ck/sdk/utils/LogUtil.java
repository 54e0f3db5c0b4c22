// 替身：CK SDK 的日志工具。
package com.ck.sdk.utils;

import android.util.Log;

public class LogUtil {
	public static void iT(String tag, String msg) {
		Log.i(tag, msg);
	}
}
