package com.soltabex.wpaad;

/**
 * WpaAd implements this to cache the points total and to turn failures into a toast.
 */
public interface UpdatePointsNotifier {
	
	/**
	 * 更新积分数量的回调接口
	 * @param currencyName 返回的虚拟货币名称
	 * @param pointTotal 返回的当前虚拟货币总额
	 */
	public void getUpdatePoints(String currencyName, int pointTotal);
	
	/**
	 * 更新积分数量失败的回调接口
	 * @param error 返回的错误消息
	 */
	
	public void getUpdatePointsFailed(String error);

}
