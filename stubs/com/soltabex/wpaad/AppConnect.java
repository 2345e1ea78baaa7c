// Stand-in for AppConnect, the SDK of the outside ad and offer-wall service, which is not rebuilt:
// it keeps a points balance, and its ads are plain placeholders.
package com.soltabex.wpaad;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppConnect {

	private static AppConnect appConnect;

	/**
	 * The balance starts at 0, as an unpaid store answers; only tests give it points.
	 */
	int points;

	public static AppConnect getInstance(String appId, String channel, Context context) {
		return getInstance(context);
	}

	public static AppConnect getInstance(Context context) {
		if (appConnect == null)
			appConnect = new AppConnect();
		return appConnect;
	}

	public void getPoints(UpdatePointsNotifier notifier) {
		notifier.getUpdatePoints("积分", points);
	}

	public void spendPoints(int amount, UpdatePointsNotifier notifier) {
		if (amount > points) {
			notifier.getUpdatePointsFailed("积分不足");
			return;
		}
		points -= amount;
		notifier.getUpdatePoints("积分", points);
	}

	public boolean hasPopAd(Context context) {
		return true;
	}

	public LinearLayout getPopAdView(Context context) {
		LinearLayout layout = new LinearLayout(context);
		layout.addView(placeholder(context, "广告"));
		return layout;
	}

	public void showBannerAd(Context context, LinearLayout layout) {
		layout.addView(placeholder(context, "横幅广告"));
	}

	private static TextView placeholder(Context context, String word) {
		TextView ad = new TextView(context);
		ad.setText(word);
		ad.setTextColor(Color.WHITE);
		ad.setBackgroundColor(Color.DKGRAY);
		ad.setPadding(40, 20, 40, 20);
		return ad;
	}

	// The service's own screens (offer wall, more apps, uninstall ad) are not rebuilt.

	public void initPopAd(Context context) {
	}

	public void initUninstallAd(Context context) {
	}

	public void setOffersCloseListener(AppListener listener) {
	}

	public void showOffers(Context context) {
	}

	public void showMore(Context context) {
	}

	public void showPopAd(Context context) {
	}
}
