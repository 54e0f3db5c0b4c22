// 替身：CK SDK 按名字查资源 id，用 CKSDK.init 得到的 Activity。
package com.ck.sdk.utils;

import android.app.Activity;

import com.ck.sdk.CKSDK;

public class UniR {
	public static int getViewID(String name) {
		return getId(name, "id");
	}

	public static int getLayoutId(String name) {
		return getId(name, "layout");
	}

	public static int getDrawableId(String name) {
		return getId(name, "drawable");
	}

	public static int getStringId(String name) {
		return getId(name, "string");
	}

	private static int getId(String name, String type) {
		Activity activity = CKSDK.getInstance().getContext();
		return activity.getResources().getIdentifier(name, type, activity.getPackageName());
	}
}
