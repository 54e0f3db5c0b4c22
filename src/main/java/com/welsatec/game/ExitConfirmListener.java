/*
 * Handles the exit dialog's confirm button. It releases the SDK, finishes the game activity
 * reached through the stored exit listener, and then ends the process.
 */
package com.welsatec.game;

import android.content.DialogInterface;

import com.ck.sdk.CKSDK;

class ExitConfirmListener implements DialogInterface.OnClickListener {
	final GameExitListener exitListener;

	ExitConfirmListener(GameExitListener exitListener) {
		this.exitListener = exitListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		CKSDK.getInstance().release();
		this.exitListener.game.mActivity.finish();
		System.exit(0);
	}
}
