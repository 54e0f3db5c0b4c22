// 替身：友盟游戏统计 SDK，只记日志。
package com.umeng.analytics.game;

import android.util.Log;

public class UMGameAgent {
	private static final String TAG = "Umeng";

	public static void startLevel(String level) {
		Log.i(TAG, "startLevel " + level);
	}

	public static void finishLevel(String level) {
		Log.i(TAG, "finishLevel " + level);
	}

	public static void failLevel(String level) {
		Log.i(TAG, "failLevel " + level);
	}
}
