/*
 * Bridges numeric game requests and event callbacks to Android UI and SDK calls. OnCreate must run
 * first: it creates the SMS payment listener and initializes the SDK, and onStartIap later uses
 * that listener. onGameRequest maps request codes to actions, from rating and exit to input
 * dialogs whose text comes back through onClick. UI work and analytics calls are posted with
 * runOnUiThread, and level and shop events are routed to both the analytics and user plugins.
 */
package com.welsatec.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ck.sdk.CKSDK;
import com.ck.sdk.interfaces.RewardListener;
import com.ck.sdk.plugin.CKPay;
import com.ck.sdk.plugin.CKUser;
import com.ck.sdk.utils.UniR;
import com.welsatec.isp.SmsIAPListener;
import com.welsatec.util.JniProxy;
import com.welsatec.util.OnJniListener;
import com.welsatec.util.g;
import com.oppo.xcypk.XiaoMiExit;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class WelsatecGame implements OnJniListener,  DialogInterface.OnClickListener
{

	/**
	 * Request codes matched in onGameRequest. SE_LEADERBOARD has no case and falls to default.
	 */
	static private final int SE_EXIT = 0;
	static private final int SE_RATE = 1;
	static private final int SE_MOREGAME = 2;
	static private final int SE_VIBRATOR = 3;
	static private final int SE_LEADERBOARD = 4;
	static private final int SE_GOOGLEPLUS = 5;
	static private final int SE_GAME_START = 12;
	static private final int SE_NOTICE = 24;
	static private final int SE_CHARGE = 25;
	static private final int SE_UPDATE_USERNAME = 26;
	static private final int SE_IAP_LIMIT = 27;
	
	/**
	 * Package-private, so the exit listeners can reach this activity to finish it.
	 */
	Activity mActivity;
	private Vibrator mVibrator;
	private SmsIAPListener mSmsListener;
	
	private static String TAG = "CityRacing";
	
	public WelsatecGame(Activity activity)
	{
		this.mActivity = activity;
	}
	
	private void GameStart()
	{
		g.OnConsole("clear", "1");	//清除已存存档
		JSONObject json = CKSDK.getInstance().getGamePersonalCfg();
		if(json != null)
		{
			// Keys are read in sequence. A missing key throws at that point, so the keys after it
			// are skipped while the earlier ones have already been sent.
			try {
				g.OnConsole("porsche911", json.getString("porsche911"));
				g.OnConsole("benz_sls", json.getString("benz_sls"));
				g.OnConsole("f1", json.getString("f1"));
				g.OnConsole("lamborghini", json.getString("lamborghini"));
				g.OnConsole("ferrari", json.getString("ferrari"));
				g.OnConsole("gift_1mao", json.getString("gift_1mao"));
				g.OnConsole("keng", json.getString("keng"));
				g.OnConsole("fontsize", json.getString("fontsize"));
				g.OnConsole("texttype", json.getString("texttype"));
				g.OnConsole("bigbtn", json.getString("bigbtn"));
			} catch (JSONException e) {
				
			}
		}
		
		if(CKSDK.getInstance().getSDKParams() != null)
		{
			String ck_channel_id = CKSDK.getInstance().getSDKParams().getString("CK_CHANNELID");
			//电信单机
			if(CKSDK.getInstance().isEgamePlatform()){
				g.OnConsole("channel", "CKCT");
			}
			// Channel ids 101 to 104 get no CKALL. Any other id, including null, sets CKALL.
			// Because this runs after the platform check, it overrides CKCT for those ids.
			if (!"101".equals(ck_channel_id) && !"102".equals(ck_channel_id) && !"103".equals(ck_channel_id) && !"104".equals(ck_channel_id)) {
				g.OnConsole("channel", "CKALL");
			}
		}
		
		// Sent on every call, even when the SDK params are null.
		g.OnConsole("ckchannel", JniProxy.GetCKChannel());
	}

	public void ExitGame()
	{
		XiaoMiExit.exit(mActivity, new GameExitListener(this));
		
	}

	public void OnCreate(Bundle bundle)
	{		
		// Must be created before init and before any onStartIap call, which dereferences this
		// field.
		mSmsListener = new SmsIAPListener(mActivity);
		CKSDK.getInstance().setSDKListener(mSmsListener);
		CKSDK.getInstance().init(mActivity);
		CKPay.getInstance().setRewardListener(new RewardListener() {
			
			@Override
			public void onReward(int type) {
				// The reward type number is forwarded as a string under the crystal key.
				g.OnConsole("crystal", String.valueOf(type));
			}
		});
	}

	public void OpenURL(String url)
	{
		Intent it = new Intent(Intent.ACTION_VIEW,Uri.parse(url));  
		mActivity.startActivity(it);  
	}

	
	public void SetVibrator(Vibrator vibrator)
	{
		this.mVibrator = vibrator;
	}
	
	public void ShowInputDialog(final int title)
	{
		// The dialog is built on the UI thread, and its button clicks come back to this object's
		// onClick.
		this.mActivity.runOnUiThread(new Runnable() {
			public void run() {
				// 携带输入框的提示信息Dialog的view
				LayoutInflater inflater = LayoutInflater
						.from(WelsatecGame.this.mActivity);
				View mDialogView = inflater.inflate(
						UniR.getLayoutId("input_view"),
						null);

				AlertDialog.Builder mBuilder = new AlertDialog.Builder(WelsatecGame.this.mActivity);

				mBuilder.setTitle(title);// 设置对话框标题
				mBuilder.setIcon(UniR.getDrawableId("ic_launcher"));// 设置对话框图标
				mBuilder.setView(mDialogView);// 把自定义的对话框视图传递给AlerDialog
				mBuilder.setPositiveButton(UniR.getStringId("confirm"), WelsatecGame.this);
				mBuilder.setNegativeButton(UniR.getStringId("cancel"), WelsatecGame.this);
				// 总是会设置对话框中的“取消”、“确定”按钮的
				AlertDialog mDialog = mBuilder.create();// 创建对话框
				mDialog.show();// 显示对话框
			}
		});
	}
	
	void ShowToastText(final int resid){
		this.mActivity.runOnUiThread(new Runnable() {
            public void run() {
            	Toast.makeText(WelsatecGame.this.mActivity, resid, Toast.LENGTH_SHORT).show();
            }
	    });
	}
	
	void ShowToastText(final String text){
		this.mActivity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(WelsatecGame.this.mActivity, text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		if(which == DialogInterface.BUTTON_POSITIVE){
			// Reads the text field from the shown dialog by id. Empty input is dropped and the
			// negative button does nothing, so only non-empty confirmed text is passed to
			// g.OnInputText with its length; for example, "abc" gives 3.
			String value = ((EditText)((AlertDialog)dialog).findViewById(UniR.getViewID("editText_prompt"))).getText().toString();
			if(value.length() > 0){
				g.OnInputText(value, value.length());	
			}
			
		}
		
	}

	@Override
	public void onEventRecord(final String eventType)
	{
		this.mActivity.runOnUiThread(new Runnable() {
            public void run() {
            	// Shop enter and leave go to the user plugin. Any other name is logged as an
            	// analytics event.
            	if(eventType.equals("entershop")){
            		CKUser.getInstance().toStore();
            	}else if(eventType.equals("leaveshop")){
            		CKUser.getInstance().exitStore();
            	}else{
            		MobclickAgent.onEvent(WelsatecGame.this.mActivity, eventType);
            	}
            }
	    });
	}
	
	@Override
	public void onEventRecord(final String levelNum, final String eventType) {
		this.mActivity.runOnUiThread(new Runnable() {
            public void run() {
            	// Level number n becomes the id level_n for both analytics and the user plugin.
            	// Finish passes true and fail passes false to exitLevel; for example, 3 with
            	// finishLevel gives exitLevel("level_3", true).
            	if (eventType.equals("startLevel")) {
    				UMGameAgent.startLevel("level_" + levelNum);
    				CKUser.getInstance().toLevel("level_" + levelNum);
    			} else if (eventType.equals("finishLevel")) {
    				UMGameAgent.finishLevel("level_" + levelNum);
    				CKUser.getInstance().exitLevel("level_" + levelNum, true);
    			} else if (eventType.equals("failLevel")) {
    				UMGameAgent.failLevel("level_" + levelNum);
    				CKUser.getInstance().exitLevel("level_" + levelNum, false);
    			} else {
    				// Unknown types fall back to a plain event, with levelNum used as the event id
    				// and eventType as its label.
    				MobclickAgent.onEvent(WelsatecGame.this.mActivity, levelNum, eventType);
    			}
            }
	    });
	}


	@Override
	public void onInterstitialAd() 
	{
		
	}

	@Override
	public void onSubmitAchievement(String aid, float value)
	{
		
	}

	@Override
	public void onSubmitLeaderBoard(String lid, int value)
	{
		
	}



	@Override
	public void onEventRecordBegin(final String eventType) 
	{
		this.mActivity.runOnUiThread(new Runnable() {
            public void run() {
            	// Paired with onEventRecordEnd by the same event name.
            	MobclickAgent.onEventBegin(WelsatecGame.this.mActivity, eventType);
            }
	    });	
	}

	@Override
	public void onEventRecordEnd(final String eventType) 
	{
		this.mActivity.runOnUiThread(new Runnable() {
            public void run() {
            	MobclickAgent.onEventEnd(WelsatecGame.this.mActivity, eventType);
            }
	    });	
		
	}
		
	@Override
	public boolean onGameRequest(int message) {
		// Each known code triggers one action and unknown codes are ignored. The method returns
		// true for every code, handled or not.
		switch(message)
		{
		case SE_RATE: //评价
			JniProxy.RateGame();
			break;

		case SE_MOREGAME: //更多游戏
			CKSDK.getInstance().moreGame();
			break;
			
		case SE_EXIT: //退出
			// Exit shows a dialog, so it is posted to the UI thread.
			this.mActivity.runOnUiThread(new Runnable() {  
	               public void run() {
	            	   ExitGame();
	               }
		    });
			break;
		case SE_VIBRATOR: //振动
			// Vibrates for 200 ms. SetVibrator must have been called first, or this throws
			// NullPointerException.
			mVibrator.vibrate(200);
			break;
			
		case SE_GAME_START:
			GameStart();
			break;
			
		case SE_GOOGLEPLUS:
			// Starts a call to a fixed number. Any exception, for example when the call permission
			// is missing, is logged instead of thrown.
			try{
				Intent intent = new Intent(Intent.ACTION_CALL);
				Uri data = Uri.parse("tel:4000000000");
				intent.setData(data);
				mActivity.startActivity(intent);
				}catch(Exception e){
					Log.e(TAG,"Failed to invoke call",e);
				}
			break;
			
		// These three codes reuse the same input dialog with different titles.
		case SE_CHARGE:
			ShowInputDialog(UniR.getStringId("gift"));
			break;
			
		case SE_NOTICE:
			ShowInputDialog(UniR.getStringId("input_message"));
			break;
			
		case SE_UPDATE_USERNAME:
			ShowInputDialog(UniR.getStringId("rename"));
			break;
			
		case SE_IAP_LIMIT:
			ShowToastText(UniR.getStringId("iap_limit"));
			break;
			
		default:
			break;
		}

		return true;
	}
	
	private int mIapName;
	
	public void onStartIap(int name) 
	{
		// 支付
		mIapName = name;
		this.mActivity.runOnUiThread(new Runnable() {
            public void run() {
            	mSmsListener.StartIap(mActivity, mIapName);
            }
	    });		
	}
}
