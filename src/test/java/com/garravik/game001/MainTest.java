/*
 * Resolves the launch intent from the package manager, as the home screen would, and starts that
 * activity. It then checks the start button, the ad wrapper's setup, the level the button starts
 * and what Back adds to the screen.
 */
package com.garravik.game001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import com.soltabex.wpaad.WpaAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the manifest's launcher activity as Android does and shows what its screen holds; the
 * README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void launcherStartsLevel3AndTheAdWrapper() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.garravik.game001");
		Activity main = Robolectric.buildActivity(main.class, launch).setup().get();
		ViewGroup content = main.findViewById(android.R.id.content);
		Button start = (Button) content.getChildAt(0);
		System.out.println("main shows: " + start.getText());

		assertEquals(main.class.getName(), launch.getComponent().getClassName());
		// main's onCreate called initWpa, which must have left WpaAd holding an AppConnect.
		assertNotNull(WpaAd.getInstance().getAppcConnect());
		start.performClick();
		assertEquals(Level3.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		main.onBackPressed();
		shadowOf(main.getMainLooper()).idle();
		// Back does not leave the screen; once the looper runs, showPressOneceMoreAd has added one
		// view beside the start button.
		assertEquals(2, content.getChildCount());
	}
}
