/*
 * Handles the exit dialog's cancel button by doing nothing, so the AlertDialog just dismisses
 * itself.
 */
package com.welsatec.game;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener{
	final GameExitListener exitListener;

	ExitCancelListener(GameExitListener exitListener){
		this.exitListener = exitListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
