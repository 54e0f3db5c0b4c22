/*
 * Robolectric tests of what starting CityRacingActivity shows. The health advice dialog appears
 * first, with the user agreement dialog shown above it. The agreement closes only after its
 * checkbox is ticked, whether through the agree button, the agreement text or back. Because
 * onCreate also registers the game with JniProxy, a test can call the proxy directly.
 */
package com.welsatec.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;

import com.ck.sdk.utils.UniR;
import com.ck.sdk.widget.HealthAdviceDialog;
import com.ck.sdk.widget.UserAgreementDialog;
import com.welsatec.util.JniProxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CityRacingActivityTest {
	private Activity activity;

	@Before
	public void start() {
		// setup runs the full create, start and resume sequence, so both dialogs are already
		// showing when each test begins.
		activity = Robolectric.buildActivity(CityRacingActivity.class).setup().get();
	}

	@Test
	public void startShowsAgreementOverHealthAdviceWithSdkSetUp() {
		Dialog first = ShadowDialog.getShownDialogs().get(0);
		assertTrue(first instanceof HealthAdviceDialog && first.isShowing());
		Dialog top = ShadowDialog.getLatestDialog();
		assertTrue(top instanceof UserAgreementDialog && top.isShowing());
		// Request 12 makes the game report its settings to the engine stub; the channel value 100
		// comes from the CK parameters loaded at start.
		JniProxy.OnGameRequest(12);
		assertTrue(JniProxyTest.logs("g").contains("ckchannel=100"));
	}

	@Test
	public void agreementClosesOnlyOnceTicked() {
		Dialog agreement = ShadowDialog.getLatestDialog();
		agreement.findViewById(UniR.getViewID("btnAgree")).performClick();
		// While the box is unticked, the button only shows this toast, and the text click and back
		// press below also leave the dialog open.
		assertEquals("请同意用户协议", ShadowToast.getTextOfLatestToast());
		agreement.findViewById(UniR.getViewID("tvAgreementContent")).performClick();
		agreement.onBackPressed();
		assertTrue(agreement.isShowing());
		((CheckBox) agreement.findViewById(UniR.getViewID("cbGetAgreement"))).setChecked(true);
		agreement.findViewById(UniR.getViewID("btnAgree")).performClick();
		assertFalse(agreement.isShowing());
	}

	@Test
	public void agreementTextOrBackClosesItOnceTicked() {
		// Pass 0 closes the dialog through the agreement text and pass 1 through back; each pass
		// uses a new dialog because the previous one is dismissed.
		for (int i = 0; i < 2; i++) {
			UserAgreementDialog agreement = new UserAgreementDialog(activity);
			agreement.show();
			((CheckBox) agreement.findViewById(UniR.getViewID("cbGetAgreement"))).setChecked(true);
			if (i == 0) {
				agreement.findViewById(UniR.getViewID("tvAgreementContent")).performClick();
			} else {
				agreement.onBackPressed();
			}
			assertFalse(agreement.isShowing());
		}
	}

	@Test
	public void healthAdviceButtonClosesIt() {
		// Index 0 is the health advice dialog, since it is shown before the agreement.
		Dialog advice = ShadowDialog.getShownDialogs().get(0);
		advice.findViewById(UniR.getViewID("btnAgree")).performClick();
		assertFalse(advice.isShowing());
	}
}
