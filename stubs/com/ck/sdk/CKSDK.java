// 替身：CK 渠道 SDK（渠道参数、计费、登录、退出）。参数读自 assets/ck_developer_config.properties；
// 这里没有 CK 服务器，游戏配置为 null，除非测试扮演服务器给出。
package com.ck.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.ck.sdk.interfaces.ExitIAPListener;
import com.ck.sdk.interfaces.IAPListener;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class CKSDK {
	private static final String TAG = "CKSDK";
	private static CKSDK instance;
	private Activity context;
	private Bundle params;
	private IAPListener listener;
	private JSONObject gamePersonalCfg;

	public static CKSDK getInstance() {
		if (instance == null) {
			instance = new CKSDK();
		}
		return instance;
	}

	public void init(Activity activity) {
		context = activity;
		params = new Bundle();
		Properties props = new Properties();
		try (InputStream in = activity.getAssets().open("ck_developer_config.properties")) {
			props.load(in);
		} catch (IOException e) {
			Log.e(TAG, "ck_developer_config.properties", e);
		}
		for (String key : props.stringPropertyNames()) {
			params.putString(key, props.getProperty(key));
		}
	}

	public Activity getContext() {
		return context;
	}

	public Bundle getSDKParams() {
		return params;
	}

	public boolean isEgamePlatform() {
		return "true".equals(params.getString("CK_EGAME"));
	}

	public void setSDKListener(IAPListener listener) {
		this.listener = listener;
	}

	public IAPListener getSDKListener() {
		return listener;
	}

	public JSONObject getGamePersonalCfg() {
		return gamePersonalCfg;
	}

	// 仅供扮演 CK 服务器的测试
	public void setGamePersonalCfg(JSONObject cfg) {
		gamePersonalCfg = cfg;
	}

	public void moreGame() {
		Log.i(TAG, "moreGame");
	}

	public void release() {
		Log.i(TAG, "release");
	}

	// 没有自己的退出界面，由游戏弹出
	public void exit(Activity activity, ExitIAPListener exitListener) {
		exitListener.showExit();
	}
}
