/*
 * Plays the native engine. It calls JniProxy with request codes and events, then checks what
 * reached the stubs through log tags, started intents, toasts, dialogs and the vibrator. start
 * builds a fresh CityRacingActivity for each test and resets the shared CK singletons: it clears
 * the server config and makes payments fail. This reset is needed because those singletons outlive
 * a single test. logs collects the messages for one tag, including "g", where the engine stub
 * records what the game sends it.
 */
package com.welsatec.game;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.EditText;

import com.ck.sdk.CKSDK;
import com.ck.sdk.plugin.CKPay;
import com.ck.sdk.utils.UniR;
import com.welsatec.util.JniProxy;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

/** 扮演原生引擎：经 JniProxy 调用游戏 */
@RunWith(RobolectricTestRunner.class)
public class JniProxyTest {
	private Activity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(CityRacingActivity.class).setup().get();
		CKSDK.getInstance().setGamePersonalCfg(null);
		CKPay.getInstance().setPaid(false);
	}

	/**
	 * Package-visible so that CityRacingActivityTest can read the same log tags.
	 */
	static List<String> logs(String tag) {
		List<String> msgs = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			msgs.add(item.msg);
		}
		return msgs;
	}

	/**
	 * Runs the tasks queued on the main looper, so that work posted by a dialog button has
	 * finished before the asserts.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void gameStartTellsSettingsAndChannel() throws Exception {
		// With no server config and the default parameters, the game sends only the clear marker,
		// the channel and the CK channel.
		JniProxy.OnGameRequest(12);
		assertEquals(asList("clear=1", "channel=CKALL", "ckchannel=100"), logs("g"));

		// Each key gets its index as its value, for example f1 gets "2". The expected list is
		// therefore clear=1, then porsche911=0 through bigbtn=9 in this order, then the two
		// channel lines.
		String[] keys = {"porsche911", "benz_sls", "f1", "lamborghini", "ferrari", "gift_1mao", "keng", "fontsize", "texttype", "bigbtn"};
		JSONObject cfg = new JSONObject();
		List<String> told = new ArrayList<>(asList("clear=1"));
		for (int i = 0; i < keys.length; i++) {
			cfg.put(keys[i], String.valueOf(i));
			told.add(keys[i] + "=" + i);
		}
		// With CK_EGAME set to true, the reported channel changes from CKALL to CKCT, and a
		// CK_CHANNELID of 101 is reported as ckchannel=101.
		told.addAll(asList("channel=CKCT", "ckchannel=101"));
		CKSDK.getInstance().setGamePersonalCfg(cfg);
		CKSDK.getInstance().getSDKParams().putString("CK_CHANNELID", "101");
		CKSDK.getInstance().getSDKParams().putString("CK_EGAME", "true");
		// Drops the first call's lines so that the comparison sees only the second report.
		ShadowLog.clear();
		JniProxy.OnGameRequest(12);
		assertEquals(told, logs("g"));
	}

	@Test
	public void rateMoreGamesVibrateAndHotline() {
		ShadowActivity shadow = shadowOf(activity);
		// Request codes used here: 1 opens the store page, 2 asks the SDK for more games, 3
		// vibrates for 200 ms and 5 starts a call to the hotline.
		JniProxy.OnGameRequest(1);
		Intent rate = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.oppo.xcypk", rate.getDataString());
		JniProxy.OnGameRequest(2);
		assertEquals(asList("moreGame"), logs("CKSDK"));
		JniProxy.OnGameRequest(3);
		assertEquals(200, shadowOf((Vibrator) activity.getSystemService(Activity.VIBRATOR_SERVICE)).getMilliseconds());
		JniProxy.OnGameRequest(5);
		Intent call = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000000000", call.getDataString());
	}

	@Test
	public void failedRateAndHotlineAreLogged() {
		// checkActivities makes Robolectric throw ActivityNotFoundException for intents that no
		// activity resolves, so both failure paths run.
		shadowOf(activity.getApplication()).checkActivities(true);
		// The request still returns true when opening fails; only the logs under JniProxy and
		// CityRacing record the failure.
		assertTrue(JniProxy.OnGameRequest(1));
		assertEquals("Failed to open market", ShadowLog.getLogsForTag("JniProxy").get(0).msg);
		assertTrue(JniProxy.OnGameRequest(5));
		assertEquals("Failed to invoke call", ShadowLog.getLogsForTag("CityRacing").get(0).msg);
	}

	@Test
	public void inputDialogsHandTextToEngine() {
		// Requests and titles are paired by index: 25 opens the gift dialog, 24 input_message and
		// 26 rename.
		int[] requests = {25, 24, 26};
		String[] titles = {"gift", "input_message", "rename"};
		AlertDialog dialog = null;
		for (int i = 0; i < requests.length; i++) {
			JniProxy.OnGameRequest(requests[i]);
			dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(activity.getString(UniR.getStringId(titles[i])), shadowOf(dialog).getTitle().toString());
		}
		((EditText) dialog.findViewById(UniR.getViewID("editText_prompt"))).setText("车神");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(asList("input 车神 2"), logs("g"));

		// Accepting this dialog with nothing typed adds no line to the engine log, so the count
		// stays at 1.
		JniProxy.OnGameRequest(24);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(1, logs("g").size());
	}

	@Test
	public void iapLimitShowsToast() {
		// Request 27 shows only the purchase-limit toast.
		JniProxy.OnGameRequest(27);
		assertEquals("已达到购买上限", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void eventsReachCKUserAndUmeng() {
		JniProxy.OnEventRecord("entershop");
		JniProxy.OnEventRecord("leaveshop");
		JniProxy.OnEventRecord("buycar");
		JniProxy.OnEventRecord("3", "startLevel");
		JniProxy.OnEventRecord("3", "finishLevel");
		JniProxy.OnEventRecord("4", "failLevel");
		JniProxy.OnEventRecord("5", "drift");
		JniProxy.OnEventRecordBegin("race");
		JniProxy.OnEventRecordEnd("race");
		// Shop and level events go to CKUser with the level number turned into level_N, so "3"
		// gives level_3; finishLevel passes true and failLevel false. Level events also go to
		// Umeng's game agent. buycar, the two-argument drift event and the begin/end pair go to
		// MobclickAgent, so "5" with drift is logged as onEvent 5 drift.
		assertEquals(asList("toStore", "exitStore", "toLevel level_3", "exitLevel level_3 true", "exitLevel level_4 false"), logs("CKUser"));
		assertEquals(asList("onEvent buycar", "startLevel level_3", "finishLevel level_3", "failLevel level_4",
				"onEvent 5 drift", "onEventBegin race", "onEventEnd race"), logs("Umeng"));
	}

	@Test
	public void openUrlViewsIt() {
		// OpenURL is called on a new game object rather than through JniProxy, and it starts the
		// view intent from the given activity.
		new WelsatecGame(activity).OpenURL("http://www.example.com/");
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.example.com/", view.getDataString());
	}

	@Test
	public void exitAsksFirstThenEndsTheGame() {
		// Request 0 opens a confirmation dialog; its negative button leaves the activity running.
		JniProxy.OnGameRequest(0);
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出游戏", shadowOf(exit).getMessage().toString());
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(activity.isFinishing());

		JniProxy.OnGameRequest(0);
		// A security manager that refuses System.exit turns the exit into a catchable exception
		// carrying the status. The empty checkPermission lets every other permission check pass.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
			fail();
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Removed in finally so that later tests and the runner are not blocked from exiting.
			System.setSecurityManager(null);
		}
		// Both the finish and the SDK release happened before System.exit was reached, because the
		// exception cut off the rest.
		assertTrue(activity.isFinishing());
		assertEquals(asList("release"), logs("CKSDK"));
	}

	@Test
	public void unpaidPurchaseShowsSdkMessage() {
		// The stub's unpaid result reaches SmsIAPListener, which toasts the SDK message and tells
		// the engine nothing.
		JniProxy.OnStartIap(3);
		assertEquals("支付失败：没有计费服务", ShadowToast.getTextOfLatestToast());
		assertTrue(logs("g").isEmpty());
	}

	@Test
	public void paidPurchaseTellsEngine() {
		CKPay.getInstance().setPaid(true);
		JniProxy.OnStartIap(3);
		assertEquals(asList("iap=3"), logs("g"));
	}

	@Test
	public void rewardReachesEngine() {
		// The reward listener registered by the game passes reward type 2 on to the engine as
		// crystal=2.
		CKPay.getInstance().grantReward(2);
		assertEquals(asList("crystal=2"), logs("g"));
	}
}
