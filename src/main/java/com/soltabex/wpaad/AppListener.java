/*
 * Base listener with empty hooks for ad-close and config callbacks, overridden as needed.
 */
package com.soltabex.wpaad;

public class AppListener{

	protected void onPopAdClose(){};
	
	protected void onQuitAdClose(){};
	
	public void onBannerClose(){}
	
	/**
	 * @param strInfo		获取的参数信息
	 */
	public void onGetConfig(String strInfo){};
	
	public void onOffersClose(){}
}
