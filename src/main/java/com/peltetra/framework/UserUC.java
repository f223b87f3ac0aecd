/*
 * Implements InterfaceUser by delegating to UCWrapper's static state and the UCGameSdk singleton.
 * Constructing an instance registers it with UCWrapper and starts SDK initialization from
 * Wrapper.getDeveloperInfo(). Login, logout, account switch, exit, toolbar and role-data calls
 * post their work to the main thread through PluginWrapper.runOnMainThread. Outcomes come back
 * asynchronously from UCWrapper's event receiver as UserWrapper.onActionResult calls. mActivity
 * and mUserInterface are static, so every posted task and result uses the most recently
 * constructed instance.
 */
package com.peltetra.framework;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import java.lang.reflect.Method;
import java.util.Hashtable;

public class UserUC implements InterfaceUser {
	
	// LOG
	private static final String LOG_TAG = "UserUc";
	// Context
	private static Activity mActivity = null;
	private static InterfaceUser mUserInterface = null;
	// UI相关
	private static double placeX = 0;
	private static double placeY = 50;	
	/**
	 * Raw level string from the last setGameUserInfo call whose level parsed; null before that.
	 */
	private static String mLevel;
	// 调试
	private static boolean mDebug = false;	
	
	static private void LogD(String msg) {
		// Logs only after setDebugMode(true); LogE always logs.
		if (mDebug) {
			Log.d(LOG_TAG, msg);
		}
	}
	private void LogE(String msg, Exception e) {
		Log.e(LOG_TAG, msg, e);
		e.printStackTrace();
	}

	/**
	 * 构造函数
	 */
	public UserUC(Context context) throws AliLackActivityException {
		// The context must be an Activity; any other Context throws ClassCastException here.
		mActivity = (Activity)(context);
		// Both registrations happen before configDeveloperInfo, so the init-success or failure
		// event already has this instance as its target.
		mUserInterface = this;
		// 设置接口
		UCWrapper.setUserInterface(this);
		// 对游戏信息进行初始化
        configDeveloperInfo(Wrapper.getDeveloperInfo());
	}
	
	/**
	 * @param developerInfo 开发者信息
     *  
	 */
	private void configDeveloperInfo(Hashtable<String, String> developerInfo) {
		// A null developerInfo throws NullPointerException here, before initSDK is reached.
		LogD("initDeveloperInfo invoked " + developerInfo.keySet().toString());
		//初始化sdk
		try {
			// initSDK's boolean result is not used; completion is known only when the init event
			// reaches UserWrapper.
			UCWrapper.initSDK(mActivity,developerInfo, new ILoginCallback(){

				@Override
				public void onFailed(int error, String message) {
					actionResult(error,message);
				}

				@Override
				public void onSuccessed(int error, String message) {
					actionResult(error,message);					
				}
				
			});
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 退出应用
	 */
	public void exit() {
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				try {
					
					// While a login is pending, exit clears the flag and reports code 6 instead of
					// opening the SDK exit flow; exit success otherwise arrives as the receiver's
					// exit event.
					if (UCWrapper.isLoging()) {
						UCWrapper.setLoging(false);
						actionResult(6,"");
					} else {
						UCGameSdk.defaultSdk().exit(mActivity, null);
					}
					
				} catch (AliLackActivityException e) {
					e.printStackTrace();
				} catch (AliNotInitException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 获取插件ID
	 * @return 返回插件ID
	 */
	@Override
	public String getPluginId() {
		return UCWrapper.getPluginId();
	}
	
	/**
	 * 获取插件版本
	 * @return 返回插件版本
	 */
	@Override
	public String getPluginVersion() {
		return UCWrapper.getPluginVersion();
	}

	/**
	 * 获取SDK版本
	 * @return 返回SDK版本
	 */
	@Override
	public String getSDKVersion() {
		return UCWrapper.getSDKVersion();
	}

	/**
	 * 获取用户ID
	 * @return 用户ID
	 */
	@Override
	public String getUserID() {
		return UCWrapper.getUserID();
	}
	
	/**
	 * 获取角色等级
	 * @return
	 */
	public static String getRoleLevel() {
		return mLevel;
	}
	
	/**
	 * 获取用户ID,有前缀
	 * @return 带前缀的用户ID
	 */
	@Override
	public String getUserIDWithPrefix() {
		return UCWrapper.getUserIDWithPrefix();
	}
	
	/**
	 * 获取前缀
	 * @return 前缀
	 */
	@Override
	public String getUserIDPrefix() {
		return UCWrapper.getUserIDPrefix();
	}

	/**
	 * 获取用户账户类型
	 * @return 用户账户类型
	 */	
	@Override
	public String getLoginUserType(){
		return UCWrapper.getLoginUserType();
	}
	
	
	
	/**
	 * 隐藏工具条
	 */
	public void hideToolBar() {
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {

			}
		});	
		
	}
	
	/**
	 * 是否已登录
	 * @return true为已登录
	 */
	@Override
	public boolean isLogined() {
		return UCWrapper.isLogined();
	}
	
	/**
	 * 插件框架调用，判断该插件是否支持对应函数，根据特定函数执行特定函数
	 * @return true为支持该函数
	 */
	@Override
	public boolean isSupportFunction(String functionName) {
		boolean ret = false;
        // getMethods includes public inherited methods and ignores parameters, so "toString" or
        // any overloaded name also returns true.
        Method[] methods = UserUC.class.getMethods();
        for(int i = 0; i < methods.length; i++) {
            if (methods[i].getName().equals(functionName)) {
            	ret = true;
            	break;
            }
        }
		return ret;
	}
	
	/**
	 * 用户登陆
	 */
	@Override
	public void login() {
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// Login is refused until UCWrapper has seen the init-success event; this reports
				// code 1 and leaves the pending flag unset.
				if(!UCWrapper.isInited()){
					UserWrapper.onActionResult(mUserInterface,1,"initSDK fail!");
					return;
				}
				UCWrapper.setIsDebug(mDebug);
				try {
					
					// Cleared again in UCWrapper.getAccessToken, on an SDK login failure, below or in exit().
					UCWrapper.setLoging(true);
					
					// On success the flow ends in UCWrapper.getAccessToken reporting code 2; an
					// SDK login failure reports code 5 from the receiver.
					UCWrapper.userLogin(mActivity, new ILoginCallback() {

						@Override
						public void onFailed(int errorcode, String message) {
							if(errorcode == 1){
								UserWrapper.onActionResult(mUserInterface, 6, message);
							} else {
								UserWrapper.onActionResult(mUserInterface, 5, message);
							}
						}

						@Override
						public void onSuccessed(int errorcode, String message) {
							UserWrapper.onActionResult(mUserInterface, 2, message);
							
						}
					});
					
				} catch (Exception e) {
					e.printStackTrace();
					// Clears the pending flag set above, so a failed start does not make exit
					// report code 6.
					UCWrapper.setLoging(false);
					UserWrapper.onActionResult(mUserInterface, 5, e.getMessage());
				}
 
			}
		});	
		
	}
	
	/**
	 * 用户登出
	 */
	public void logout() {
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				try {
					// Logout success or failure arrives through the receiver's logout events; only
					// an exception thrown here reports code 8.
					UCGameSdk.defaultSdk().logout(mActivity, null);

				} catch (Exception e) {
					UserWrapper.onActionResult(mUserInterface, 8, e.getMessage());
				} 
			}
		});				
	}
	
	/**
	 * 用户切换登陆
	 */
	public void accountSwitch() {
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				try {
					// The local-switch flag is set before logout, so it is already true when the
					// logout completes.
					UCWrapper.setLocalSwitch(true);
					
					UCGameSdk.defaultSdk().logout(mActivity, null);

				} catch (Exception e) {
					UserWrapper.onActionResult(mUserInterface, 16, e.getMessage());
				} 
			}
		});				
	}
	
	/**
	 * 设置用户是否为调试模式
	 * @param isDebug 为true则是调试模式
	 */
	@Override
	public void setDebugMode(boolean isDebug) {
		mDebug = isDebug;
	}
	
	/**
	 * 显示工具条
	 */
	public void showToolBar(int place) {
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
			}
		});	
	}
	@Override
	public void setGameUserInfo(GameUserInfo userInfo) {
		System.out.println("user info ----- "+userInfo.toString());
		
		final SDKParams gamesdkParams = new SDKParams();
		gamesdkParams.put("roleId", userInfo.gameUserID);
		gamesdkParams.put("roleName", userInfo.gameUserName);
		// Level and registration time must parse as long. A value like "Lv10" throws
		// NumberFormatException on the calling thread before anything is posted and before mLevel
		// changes.
		gamesdkParams.put("roleLevel", Long.parseLong(userInfo.level));
		mLevel = userInfo.level;
		gamesdkParams.put("roleCTime", Long.parseLong(userInfo.registTime));
		gamesdkParams.put("zoneId", userInfo.zoneID);
		gamesdkParams.put("zoneName", userInfo.zoneName);

		// The parameters are built on the calling thread; only the SDK submission runs on the main
		// thread, and its exceptions are logged.
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
		
				try {
					UCGameSdk.defaultSdk().submitRoleData(mActivity, gamesdkParams);
					System.out.println("---------------submit over-----------------");
				} catch (Exception e) {
					LogE("submitExtendData", e);
				}
			}
		});
	}
	
	/**
	 * action动作回调时调用，将结果转发给UserWrapper
	 * @param code
	 * @param msg
	 */
	public void actionResult(int code, String msg) {
		LogD("actionResult( " + code + ", " + msg + ") invoked!");
		
		// Forwards to the static mUserInterface, which is the last constructed UserUC and not
		// necessarily this instance.
		UserWrapper.onActionResult(mUserInterface, code, msg);
	}
	
}
