/*
 * Holds the static state of a UC game SDK login plugin: configuration read from a developer-info
 * table, flags for init and login progress, and the runtime fields sent when fetching an access
 * token. initSDK checks the configuration and converts it into a ParamInfo and SDKParams. It then
 * registers eventReceiver and starts SDK initialization. The receiver's init-success event sets
 * the inited flag that login depends on, and a login-success event stores the session id and calls
 * getAccessToken. getAccessToken posts the r_ fields through UserWrapper and, when the response
 * parses, fills in the user id, prefix and type. Results reach the caller only through
 * UserWrapper.onActionResult, sent to the interface registered by setUserInterface.
 */
package com.peltetra.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCLogLevel;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.peltetra.Util.SdkHttpListener;

import java.util.Hashtable;

public class UCWrapper {
	
	private static final String LOG_TAG = "UCWrapper";
	/**
	 * Taken from the "UCSeverId" key in initSDK and returned by getServerId; it is null until
	 * initSDK has run.
	 */
	private static String mUCSeverId;
	private static boolean mIsDebug = false;
	
	public static String UCApiKey;
	/**
	 * Set to "nosandbox" or "sandbox" in initSDK; getAccessToken copies it into r_customData
	 * before each token request.
	 */
	public static String debugornot;
	/**
	 * Set to true only by the init-success event or by setIsInited; login refuses to start while
	 * it is false.
	 */
	private static boolean mIsInited = false;
	/**
	 * Set to true on the first initSDK call that gets past the mIsInited check, and cleared only
	 * through setIsIniting; until then, later initSDK calls return false at once.
	 */
	private static boolean isIniting =false;
	/**
	 * Written together with sIsLogined in getAccessToken; isLogined() returns sIsLogined, not this
	 * field.
	 */
	private static boolean isLogined = false;
	private static boolean sIsLogined = false;
	/**
	 * True while a login is pending. It is cleared on the SDK's login-failure event, at the start
	 * of getAccessToken, and through setLoging.
	 */
	private static boolean sIsloging = false;
	private static boolean isLocalSwitch = false;
	
	public static SDKParams sdkParams;
	
	/**
	 * Null until a token response parses, so getUserIDWithPrefix before that returns the prefix
	 * followed by the text "null".
	 */
	public static String sUid;
	private static String gameAccountTitle = "";
	/**
	 * Set by the activity onCreate callback; the other lifecycle callbacks only add an extra log
	 * line once it is true.
	 */
	public static boolean mRepeatCreate = false;
	private static boolean isAuthing = false;
	
	private static final String PLUGIN_VERSION 				= "2.1.4_3.5.3.1";//插件版本
	private static final String SDK_VERSION                 = "3.5.3.1";    /*SDK 版本*/ 
	private static       String userIDPrefix 				="";
	private static       String userType 				="";
	
	
	/*2.登录相关参数*/        
	private static final String SDK_SERVER_NAME				 			= "uc";
	
	/**
	 * Target of every onActionResult call in this class; UserUC's constructor sets it before
	 * calling initSDK, so init events have a receiver.
	 */
	private static InterfaceUser mUserInterface = null;
	/**
	 * The activity passed to initSDK. The onCreate callback casts it back to Activity, and
	 * getAccessToken hands it to UserWrapper.
	 */
	private static Context mContext = null;
	
	/*===================2.SDK 请求接口相关===================*/ 
	
	public static String getSDKServerName(){
		return SDK_SERVER_NAME;
	}

	public static String getUserIDWithPrefix(){
		// Plain concatenation: prefix "uc_" with id "123" gives "uc_123".
		return getUserIDPrefix()+getUserID();
	}
	
	public static String getUserIDPrefix(){
		return userIDPrefix;
	}
	
	public static void setUserIDPrefix(String theUserIDPrefix){
		userIDPrefix = theUserIDPrefix;
	}
	
	public static String getLoginUserType(){
		return userType;
	}
	/**
	 * @param loging  是否正在点击登录按钮，还未有返回
	 */
	public static void setLoging(boolean loging) {
		sIsloging = loging;
	}
	/**
	 * @return 是否正在点击登录按钮，还未有返回
	 */
	public static boolean isLoging() {
		return sIsloging;
	}
	
	
	
	/*===================3.运行时参数===================*/ 
	
	private static String r_sdkserver_name					=SDK_SERVER_NAME;
	/**移动终端sdk客户端生成的唯一session标志，官方sdk可根据这个标志获取用户相关信息*/
	public static String r_token							="";
	/**
	 * Apart from r_token and r_customData, none of these private r_ fields is assigned in this
	 * class. The token request therefore always sends their initial values: "" for each, and "1"
	 * for r_userType.
	 */
	private static String r_refresh_token					="";
	/**当前登录的用户id*/
	private static String r_pid								="";
	/**用户昵称*/
	private static String r_nickname						="";
	/**用户类型*/
	private static String r_userType						="1"; 
	/**该字段为控制调试或者发布线上版本的字段*/
	private static String r_customData						="";
	/**当前登录的时间*/
	private static String r_login_time						="";
	/**签名*/
	private static String r_sign							="";
	/**「平台SDK透传参数」*/
	private static String r_platform_sdk_data				="";
	private static String r_ext1							="";
	private static String r_ext2							="";
	private static String r_ext3							="";
	
	/*===================6.SDK 内部工具方法===================*/ 
	
	
	public static String getPluginId() { 
		return "000255";
	}
	
	public static String getPluginVersion() {
		return PLUGIN_VERSION;
	}

	public static String getSDKVersion() {
		return SDK_VERSION;
	}

	public static String getUserID() {
		return sUid;
	}

	public static void setLocalSwitch(boolean isLocalSwitch) {
		UCWrapper.isLocalSwitch  = isLocalSwitch;
		
	}

	/**
	 * Returns true at once if init already succeeded and false if an earlier call is still marked
	 * in progress. Otherwise it starts initialization and returns mIsInited, which stays false
	 * until the SDK delivers the init-success event. The real outcome arrives as code 0 or 1
	 * through onActionResult.
	 */
	public static boolean initSDK(final Activity activity, Hashtable<String, String> developerInfo,
			ILoginCallback initListener) throws AliLackActivityException{
		/*用户信息初始化*/
		if(mIsInited)
			return true;
		if(isIniting){
			return false;
		}
		isIniting = true;
		mContext = activity;
		// Installed before the configuration is checked, so the lifecycle callbacks are active
		// even when the keys below are missing.
		setActivityCallback();
		
		//设置相关厂商的SDK参数
		UCApiKey = developerInfo.get("UCApiKey");
		mUCSeverId = developerInfo.get("UCSeverId");
		final String mUCCpID = developerInfo.get("UCCpID");
		final String mUCGameID = developerInfo.get("UCGameID");
		final String mUCLogLevel = developerInfo.get("UCLogLevel");
		gameAccountTitle = developerInfo.get("gameAccountTitle");
		final String mUCDebugMode = developerInfo.get("UCDebugMode");
		Log.d(LOG_TAG,"uc ----> cpID => "+mUCCpID+", gameID => "+mUCGameID+"why"+"=>"+mUCDebugMode);
		//发布游戏数据参数
		final String mUCRechargeHistory = developerInfo.get("UCRechargeHistory");  
		final String mUCSwitchAccount = developerInfo.get("UCSwitchAccount");
		final String mUCLoginUI = developerInfo.get("UCLoginUI");  
		final String mUCOrientation = developerInfo.get("UCOrientation");
		// UCCpID, UCGameID and UCSeverId must be non-empty; the other seven keys only need to be
		// non-null. If any check fails, no SDK call is made and only log lines record it; nothing
		// is reported to mUserInterface.
		if (mUCCpID != null && !mUCCpID.equals("") && mUCGameID != null && !mUCGameID.equals("") && mUCLogLevel != null
				&& mUCDebugMode != null && mUCRechargeHistory != null && mUCSwitchAccount != null && mUCLoginUI != null &&  mUCOrientation != null && mUCSeverId != null && !mUCSeverId.equals("")) {
			
			// Only the exact string "false" selects "nosandbox"; any other value, including
			// "False", selects "sandbox".
			if(mUCDebugMode.equals("false"))
				debugornot="nosandbox";
			else
				debugornot="sandbox";

			// Any value other than exactly "DEBUG" or "WARN" keeps ERROR.
			UCLogLevel logLevel = UCLogLevel.ERROR ; 
			if ("DEBUG".equals(mUCLogLevel)) {
				logLevel = UCLogLevel.DEBUG;
				System.out.println("-----------ucloglevel debug-----------");
			}
	
			if ("WARN".equals(mUCLogLevel)) {
				logLevel = UCLogLevel.WARN;
				System.out.println("-----------ucloglevel warning-----------");
			}
			
			boolean isUCDebugMode = mUCDebugMode.equals("true");
			if (isUCDebugMode) {
				// getAccessToken later replaces r_customData with debugornot, so this value lasts
				// only until the first token request.
				r_customData = "sandbox";
				System.out.println("-----------isUCDebugMode true-----------");
			}
			
			boolean isUCRechargeHistory = true;
			// Only the exact value "unsupported" turns the option off; any other string, including
			// an empty one, leaves it on.
			if (mUCRechargeHistory.equals("unsupported")) {
				isUCRechargeHistory = false;
				System.out.println("-----------UCRechargeHistory unsupported-----------");
			}
			
			boolean isUCSwitchAccount = true;
			if (mUCSwitchAccount.equals("unsupported")) {
				isUCSwitchAccount = false;
				System.out.println("-----------UCSwitchAccount unsupported-----------");
			}

			// Landscape unless the value is exactly "portrait".
			UCOrientation ucOrientation = UCOrientation.LANDSCAPE; 
			if ("portrait".equals(mUCOrientation)) {
				ucOrientation = UCOrientation.PORTRAIT;
				System.out.println("-----------ucOrientation PORTRAIT-----------");
			}
			
			/**
			 * 部分在SDK中的参数要申明为int的
			 */
			int ucGameId = Integer.parseInt(mUCGameID); 
			int ucServerId = Integer.parseInt(mUCSeverId);
			int ucCpid = Integer.parseInt(mUCCpID);

			ParamInfo paramInfo = new ParamInfo();
			paramInfo.setServerId(ucServerId);
			paramInfo.setCpId(ucCpid);
			paramInfo.setGameId(ucGameId);
			paramInfo.setEnablePayHistory(isUCRechargeHistory);
			paramInfo.setEnableUserChange(isUCSwitchAccount);
			
			paramInfo.setOrientation(ucOrientation);  		//屏幕方向，默认横屏 UCOrientation.LANDSCAPE
			/**
			 * 唤醒参数获取，取自启动 Intent 的 URI 串
			 */
			Intent intent = activity.getIntent();
			// getDataString returns null when the activity was started without a data URI, so
			// pullup_info may be null.
			String pullupInfo = intent.getDataString();
			
			
			sdkParams =  new SDKParams();
			// Boolean.valueOf returns true only for "true" in any letter case; any other string
			// gives false.
			sdkParams.put("debugMode", Boolean.valueOf(mUCDebugMode));
			sdkParams.put("gameParams", paramInfo);
			sdkParams.put("pullup_info",pullupInfo);//这个参数实现一个 SDK 唤醒功能
			// An AliLackActivityException from this call is only printed.
			try {
				UCGameSdk.defaultSdk().initSdk(activity, sdkParams);
			} catch (AliLackActivityException e) {
				e.printStackTrace();
			}
			//注册eventReceiver
			UCGameSdk.defaultSdk().registerSDKEventReceiver(eventReceiver);
			// This call runs after eventReceiver is registered, so its init-success or failure
			// event reaches the receiver; an AliLackActivityException here propagates out of
			// initSDK.
			UCGameSdk.defaultSdk().initSdk(activity, sdkParams);

		} else {
			Log.e("UcWrapper", "DeveloperInfo something is null.");
			Log.d("UcWrapper", "initParams: "+developerInfo.keySet().toString());
		}
		return mIsInited;
	}

	public static boolean isInited() {
		return mIsInited;
	}

	public static boolean isLogined() {
		return sIsLogined;
	}
	
	public static String getServerId(){
		return mUCSeverId;
	}
	
	public static boolean networkReachable(Context context) {
        // Returns false when there is no active network or when the lookup throws, for example
        // without the network-state permission.
        boolean bisConnFlag = false;
        try {
        	ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        	
        	NetworkInfo network = conManager.getActiveNetworkInfo();
        	if (network != null) {
        		bisConnFlag = network.isAvailable();
        	}
		} catch(Exception e) {
			Log.e("getActiveNetworkInfo", e.getMessage());
			e.printStackTrace();
		}
        return bisConnFlag;
    }

	public static void setIsDebug(boolean isDebug) {
		mIsDebug = isDebug;
	}

	public static void setIsInited(boolean isInited) {
		UCWrapper.mIsInited = isInited;
	}

	public static void setIsIniting(boolean isIniting) {
		UCWrapper.isIniting = isIniting;
	}
	
	public static void setLogined(boolean isLogined) {
		UCWrapper.sIsLogined = isLogined;
	}

	public static void setUserInterface(InterfaceUser userInterface) {
		mUserInterface = userInterface;
	}

	/**
	 * @description：
	 * 用户登录
	 * @param activity
	 * @param loginCallback
	 * @throws AliLackActivityException
	 * @throws AliNotInitException
	 */
	public static void userLogin(Activity activity, ILoginCallback loginCallback) throws AliLackActivityException, AliNotInitException {
		// The SDK gets a null listener, so the login outcome arrives through eventReceiver's login
		// events and not through loginCallback.
		UCGameSdk.defaultSdk().login(activity,null);
	}
	
	/*===================3.Activity监听接口===================*/
	protected static void setActivityCallback(){
		// Registers one callback object with PluginWrapper; most hooks only log, and the ones with
		// side effects are onCreate and onDestroy.
		PluginWrapper.setActivityCallback(new IActivityCallback() {
			
			@Override
			public void onWindowFocusChanged(boolean hasFocus) {
				
			}
			
			@Override
			public void onStop() {
				Log.d(LOG_TAG, "onStop is invoke!");
				if(mRepeatCreate){
					Log.i(LOG_TAG, "onStop is repeat activity");
				}
			}
			
			@Override
			public void onStart() {
				Log.d(LOG_TAG, "onStart invoke!");
				if(mRepeatCreate){
					Log.i(LOG_TAG, "OnStart is repeat activity!");
				}
			}
			
			@Override
			public void onSaveInstanceState(Bundle bundle) {
				
			}
			
			@Override
			public void onResume() {

			}
			
			@Override
			public void onRestart() {
				Log.d(LOG_TAG, "onRestartis invoke!");
				if(mRepeatCreate){
					Log.i(LOG_TAG, "onRestart is repeat activity!");
				}
			}
			
			@Override
			public void onPause() {
				Log.d(LOG_TAG, "onPause is invoke!");
				if(mRepeatCreate){
					Log.i(LOG_TAG,"AppActivity:onPause is repeat activity!");
				}

			}
			
			@Override
			public void onNewIntent(Intent intent) {
				Log.d(LOG_TAG, "onNewIntent is invoke!");
				if(mRepeatCreate){
					Log.i(LOG_TAG, "onNewIntent is repeat activity");
				}

			}
			
			@Override
			public void onDestroy() {
				Log.d(LOG_TAG, "onDestory is invoke!");
				// After this, SDK events no longer reach this class, so init, login and logout
				// state stops updating.
				UCGameSdk.defaultSdk().unregisterSDKEventReceiver(eventReceiver);
				if(mRepeatCreate){
					Log.i(LOG_TAG, "onDestory is repeat activity!");
				}

			}
			
			@Override
			public void onCreate(Bundle savedInstanceState) {
				Log.d(LOG_TAG, "onCreate invoke!");
				// Marks the repeat case, then finishes the activity stored by initSDK; the cast
				// depends on mContext holding that Activity.
				mRepeatCreate = true;
				((Activity) mContext).finish();

			}
			
			@Override
			public void onConfigurationChanged(Configuration newConfig) {
				
			}
			
			@Override
			public void onBackPressed() {
				
			}
			
			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				Log.d(LOG_TAG, "onActivityResult is invoke!");
				if(mRepeatCreate){
					Log.i(LOG_TAG, "onActivityResult is repeat activity!");
				}

			}
		});
	}	
	 /**
	   * SDK事件接收通道 *开发者根据游戏情况重写相应的接收方法 *这个方法接收SDK发回的各种通知。
	   */ 
	  private static SDKEventReceiver eventReceiver = new SDKEventReceiver() {
		  //初始化成功	
		  
		  @Subscribe(event = 1)
		  private void onInitSucc() {
			  // The only place outside setIsInited that sets mIsInited to true; it then reports
			  // code 0 with an empty message.
			  mIsInited = true;
			  Log.d(LOG_TAG,"success");
			  UserWrapper.onActionResult(mUserInterface, 0,"");
		  } 
		  //初始化失败
		  
		  @Subscribe(event = 2)
		  private void onInitFailed(String msg) { 
			  Log.d(LOG_TAG,"initfail"+msg);
			  // Leaves mIsInited false and isIniting true, so a later initSDK call returns false
			  // without retrying.
			  UserWrapper.onActionResult(mUserInterface, 1,"");
		  } 
		  
		  //登陆成功
		  @Subscribe(event = 4)
		  private void onLoginSucc(String sid) {
			  Log.d(LOG_TAG,"loginsuccess");
			  // The SDK session id becomes r_token, which getAccessToken sends to the server to
			  // finish the login.
			  r_token = sid ;
			  getAccessToken();
		  } 
		  //登陆失败
		  @Subscribe(event = 5) 
		  private void onLoginFailed(String msg) { 
			  Log.d(LOG_TAG,"logininfail"+msg);
			  // Clears the pending flag so that exit goes to the SDK exit dialog again; code 5 is
			  // the same code the token-request failures use.
			  sIsloging = false;
			  UserWrapper.onActionResult(mUserInterface, 5, msg);
		  } 
		  //登出成功
		  @Subscribe(event = 13) 
		  private void onLogoutSucc() { 
			  Log.d(LOG_TAG,"logoutsuccess");
			  UserWrapper.onActionResult(mUserInterface, 15,"");
		  } 
		  //登出失败
		  @Subscribe(event = 14) 
		  private void onLogoutFailed() { 
			  Log.d(LOG_TAG,"logoutfaile");
			  UserWrapper.onActionResult(mUserInterface, 16,"");
		  } 
		  //退出成功
		  @Subscribe(event = 15)
		  private void onExitSucc() {
			  Log.d(LOG_TAG,"exitfaile");
			  UserWrapper.onActionResult(mUserInterface, 12,"");
		  }
	  
		  //订单创建成功
		  @Subscribe(event = 7) 
		  private void onCreateOrderSucc(OrderInfo orderInfo) {
			  // Order events are only logged; the builder's text is not passed on, and nothing is
			  // reported to mUserInterface.
			  if (orderInfo != null) { 
				  Log.d(LOG_TAG, "paysuccess");
				  StringBuilder sb = new StringBuilder(); 
				  sb.append(String.format("'orderId':'%s'", orderInfo.getOrderId()));
				  sb.append(String.format("'orderAmount':'%s'", orderInfo.getOrderAmount()));
				  sb.append(String.format("'payWay':'%s'", orderInfo.getPayWay()));
				  sb.append(String.format("'payWayName':'%s'", orderInfo.getPayWayName()));
			  } 
			 
		  } 
		  //支付确认界面，用户选择退出按钮 
		  @Subscribe(event = 8) 
		  private void onPayUserExit(OrderInfo orderInfo) {
			  if (orderInfo != null) {
				  Log.d(LOG_TAG, "payexit");
				  StringBuilder sb = new StringBuilder();
				  sb.append(String.format("'orderId':'%s'", orderInfo.getOrderId()));
				  sb.append(String.format("'orderAmount':'%s'", orderInfo.getOrderAmount()));
				  sb.append(String.format("'payWay':'%s'", orderInfo.getPayWay()));
				  sb.append(String.format("'payWayName':'%s'", orderInfo.getPayWayName()));
			  }
		  } 

	  }; 
	
	/*===================UC SDK 特殊方法1：获取去SDK返回token===================*/
	/**
	 * 1.根据SDK的userinfo组装参数获取token
	 */
	public static void getAccessToken(){
		//配置SDK参数debug配置
		r_customData			=debugornot;
		// Cleared before the request is sent, so exit no longer treats login as pending while the
		// token request runs.
		sIsloging = false;
		// 向自己的服务器校验当前用户的登录情况,构建网络请求
		Hashtable<String, String> getAccessTokenParams = UserWrapper.getAccessTokenInfo(r_sdkserver_name,r_token,r_refresh_token,r_pid,r_nickname,r_userType,r_customData,r_login_time,r_sign,r_platform_sdk_data,
				r_ext1,r_ext2,r_ext3);
		System.out.println("getAccessTokenParams:"+getAccessTokenParams.keySet().toString());
		//异步发送
		UserWrapper.getAccessToken(mContext, getAccessTokenParams, new SdkHttpListener() {

			@Override
			public void onResponse(String response) {
				
				System.out.println("getAccessToken response:"+response);
				
				// A null result from the parser is handled as a failed login.
				LoginCallbackDataInfo info = UserWrapper.handlerLoginDataFromServer(response);
				// 解析登录的数据以供客户端使用
				if(info!=null){
					System.out.println("info"+info);
					isLogined = true;
					// The prefix, type, id and flags are stored before the result is reported, so
					// a listener calling getUserID or isLogined sees the new values.
					userIDPrefix = info.pid_prefix;
					userType = info.user_type;
					sUid = info.pid;
					sIsLogined = true;
					UserWrapper.onActionResult(mUserInterface, 2, info.toString());
				}else{
					isLogined = false;
					sIsLogined = false;
					// A parse failure and a transport error both report code 5, the same code as
					// the SDK login-failure event.
					UserWrapper.onActionResult(mUserInterface, 5, "getAccessToken error");
				}
			}

			@Override
			public void onError() {
				isLogined = false;
				sIsLogined = false;
				UserWrapper.onActionResult(mUserInterface, 5, "getAccessToken other error");
			}});
	}
}
