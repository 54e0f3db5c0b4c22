/*
 * Declares the callbacks that carry the native engine's requests and events, one per JniProxy
 * forwarding method. The boolean returned by onGameRequest goes back to the engine unchanged.
 */
package com.welsatec.util;

/**
 * 原生引擎的请求与事件，由 JniProxy 转交
 */
public interface OnJniListener {
	boolean onGameRequest(int message);

	void onEventRecord(String eventType);

	void onEventRecord(String levelNum, String eventType);

	void onEventRecordBegin(String eventType);

	void onEventRecordEnd(String eventType);

	void onInterstitialAd();

	void onSubmitAchievement(String aid, float value);

	void onSubmitLeaderBoard(String lid, int value);

	void onStartIap(int name);
}
