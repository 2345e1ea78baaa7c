// Stand-in for QuitPopAd, the outside ad service's quit dialog, which is not rebuilt: a plain
// dialog whose confirm button finishes the activity.
package com.soltabex.wpaad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class QuitPopAd {

	private static QuitPopAd quitPopAd;

	public static QuitPopAd getInstance() {
		if (quitPopAd == null)
			quitPopAd = new QuitPopAd();
		return quitPopAd;
	}

	public void show(final Context context) {
		new AlertDialog.Builder(context)
				.setMessage("确定退出游戏吗？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						((Activity) context).finish();
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}
}
