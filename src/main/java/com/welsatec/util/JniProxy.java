/*
 * Static bridge that the native engine calls into. Init stores an activity and an OnJniListener,
 * and nine methods pass their arguments straight to that listener; OnGameRequest also returns the
 * listener's answer. RateGame and GetCKChannel act directly instead: one opens the store page for
 * this package, and the other reads the CK channel id from the SDK parameters. Init must be called
 * first, because until then every forwarding method and RateGame dereference null fields.
 */
package com.welsatec.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.ck.sdk.CKSDK;

/**
 * 原生引擎调用的静态入口，转交给启动时登记的 OnJniListener
 */
public class JniProxy {
	private static final String TAG = "JniProxy";
	/**
	 * These fields are static, so a later Init call replaces the activity and listener for every
	 * caller.
	 */
	private static Activity mActivity;
	private static OnJniListener mListener;

	public static void Init(Activity activity, OnJniListener listener) {
		mActivity = activity;
		mListener = listener;
	}

	public static boolean OnGameRequest(int message) {
		return mListener.onGameRequest(message);
	}

	public static void OnEventRecord(String eventType) {
		mListener.onEventRecord(eventType);
	}

	public static void OnEventRecord(String levelNum, String eventType) {
		mListener.onEventRecord(levelNum, eventType);
	}

	public static void OnEventRecordBegin(String eventType) {
		mListener.onEventRecordBegin(eventType);
	}

	public static void OnEventRecordEnd(String eventType) {
		mListener.onEventRecordEnd(eventType);
	}

	public static void OnStartIap(int name) {
		mListener.onStartIap(name);
	}

	public static void OnInterstitialAd() {
		mListener.onInterstitialAd();
	}

	public static void OnSubmitAchievement(String aid, float value) {
		mListener.onSubmitAchievement(aid, value);
	}

	public static void OnSubmitLeaderBoard(String lid, int value) {
		mListener.onSubmitLeaderBoard(lid, value);
	}

	// 打开本应用的商店页面评价
	public static void RateGame() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mActivity.getPackageName()));
		try {
			mActivity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Log.e(TAG, "Failed to open market", e);
		}
	}

	public static String GetCKChannel() {
		// Bundle.getString gives null when CK_CHANNELID is absent from the parameters.
		return CKSDK.getInstance().getSDKParams().getString("CK_CHANNELID");
	}
}
