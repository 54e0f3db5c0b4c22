package com.welsatec.game;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener{
	final WelsatecGameClosure8 exitListener;

	ExitCancelListener(WelsatecGameClosure8 exitListener){
		this.exitListener = exitListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
