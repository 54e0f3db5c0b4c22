// 替身：CK 计费。总是答未支付；只有测试自己的调用能让它答已支付，或扮演服务器发放奖励。
package com.ck.sdk.plugin;

import android.app.Activity;

import com.ck.sdk.CKSDK;
import com.ck.sdk.interfaces.RewardListener;

public class CKPay {
	private static CKPay instance;
	private RewardListener rewardListener;
	private boolean paid;

	public static CKPay getInstance() {
		if (instance == null) {
			instance = new CKPay();
		}
		return instance;
	}

	public void setRewardListener(RewardListener listener) {
		rewardListener = listener;
	}

	public void pay(Activity activity, int name) {
		CKSDK.getInstance().getSDKListener().onPayResult(name, paid, paid ? "支付成功" : "支付失败：没有计费服务");
	}

	// 仅供测试
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	// 仅供扮演 CK 服务器的测试
	public void grantReward(int type) {
		rewardListener.onReward(type);
	}
}
