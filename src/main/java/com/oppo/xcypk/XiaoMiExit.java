/*
 * Hands the game's exit request to the CK SDK singleton and passes the listener through unchanged.
 */
package com.oppo.xcypk;

import android.app.Activity;

import com.ck.sdk.CKSDK;
import com.ck.sdk.interfaces.ExitIAPListener;

public class XiaoMiExit {
	public static void exit(Activity activity, ExitIAPListener listener) {
		CKSDK.getInstance().exit(activity, listener);
	}
}
