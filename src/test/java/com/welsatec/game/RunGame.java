/*
 * Runs the game once under Robolectric with log output streamed to standard output. It starts
 * CityRacingActivity and prints each shown dialog and whether it is still open. It then plays the
 * engine with a settings request, a level start, a shop visit, a purchase and a more-games
 * request. It asserts nothing, so it fails only if a call throws.
 */
package com.welsatec.game;

import android.app.Dialog;

import com.welsatec.util.JniProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** 启动游戏（mvn -q test -Dtest=RunGame）：打开 CityRacingActivity，再扮演原生引擎调用几次 JniProxy */
@RunWith(RobolectricTestRunner.class)
public class RunGame {
	@Test
	public void run() {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(CityRacingActivity.class).setup();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			System.out.println("对话框: " + dialog.getClass().getSimpleName() + (dialog.isShowing() ? " 显示中" : ""));
		}
		JniProxy.OnGameRequest(12);
		JniProxy.OnEventRecord("1", "startLevel");
		JniProxy.OnEventRecord("entershop");
		JniProxy.OnStartIap(1);
		// With the stub's default unpaid state, the purchase leaves the SDK's failure toast, which
		// is printed here.
		System.out.println("提示: " + ShadowToast.getTextOfLatestToast());
		JniProxy.OnGameRequest(2);
	}
}
