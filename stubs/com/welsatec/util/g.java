// 替身：游戏的原生引擎（不在此重建）。只记下引擎收到了什么。
package com.welsatec.util;

import android.util.Log;

public class g {
	public static void OnConsole(String key, String value) {
		Log.i("g", key + "=" + value);
	}

	public static void OnInputText(String text, int length) {
		Log.i("g", "input " + text + " " + length);
	}
}
