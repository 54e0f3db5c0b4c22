/*
 * Receives exit callbacks for a WelsatecGame. showExit builds a confirm dialog whose buttons use
 * the two exit click listeners. onFinish quits directly, using the same release, finish and exit
 * sequence as the confirm button.
 */
package com.welsatec.game;

import android.app.AlertDialog;

import com.ck.sdk.CKSDK;
import com.ck.sdk.interfaces.ExitIAPListener;

class GameExitListener implements ExitIAPListener {
	final WelsatecGame game;

	GameExitListener(WelsatecGame game) {
		this.game = game;
	}

	@Override
	public void onCancle() {
	}

	@Override
	public void onFinish() {
		CKSDK.getInstance().release();
		game.mActivity.finish();
		System.exit(0);
	}

	// 游戏需在游戏界面中弹出退出确认对话框，退出确认对话框根据游戏界面设计。
	// 以下代码为示例代码。
	@Override
	public void showExit() {
		new AlertDialog.Builder(game.mActivity)
				.setMessage("退出游戏")
				.setNegativeButton("取消", new ExitCancelListener(this))
				.setPositiveButton("确定", new ExitConfirmListener(this))
				.create().show();
	}

}
