/*
 * Starts the game. It builds the WelsatecGame and gives it the system vibrator and the saved
 * state. It then registers the game with JniProxy so that native calls reach it, and finally shows
 * the health advice dialog with the user agreement dialog above it.
 */
package com.welsatec.game;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;

import com.ck.sdk.widget.HealthAdviceDialog;
import com.ck.sdk.widget.UserAgreementDialog;
import com.welsatec.util.JniProxy;

public class CityRacingActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WelsatecGame game = new WelsatecGame(this);
		game.SetVibrator((Vibrator) getSystemService(Context.VIBRATOR_SERVICE));
		game.OnCreate(savedInstanceState);
		// This must run before any native call, because JniProxy's static methods use the listener
		// stored here without a null check.
		JniProxy.Init(this, game);
		// 健康游戏忠告，用户协议在其上
		new HealthAdviceDialog(this).show();
		new UserAgreementDialog(this).show();
	}
}
