package com.garravik.game001;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.soltabex.wpaad.WpaAd;

/**
 * The launcher: it sets up the ad wrapper and starts Level3, the first level here. Level3 also
 * sends a player back here when its points run out.
 */
public class main extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WpaAd.getInstance().initWpa(this);
		showButton(this, "开始", Level3.class);
	}

	@Override
	public void onBackPressed() {
		WpaAd.getInstance().showPressOneceMoreAd();
	}

	/**
	 * Fills the screen with one button that starts the given level; the checkpoints use it too.
	 */
	static void showButton(final Activity activity, String word, final Class<?> level) {
		Button button = new Button(activity);
		button.setText(word);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.startActivity(new Intent(activity, level));
			}
		});
		activity.setContentView(button);
	}
}
