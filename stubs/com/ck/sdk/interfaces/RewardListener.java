// 替身：CK SDK 的奖励监听接口。
package com.ck.sdk.interfaces;

public interface RewardListener {
	void onReward(int type);
}
