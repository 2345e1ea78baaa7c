/*
 * Robolectric tests that start each level through its lifecycle, tap or touch its views, and check
 * the point count shown and which screen it starts next. Small helpers build activities, read the
 * next started intent, send clicks and touch events, and advance the main looper's clock so that
 * posted work runs.
 */
package com.garravik.game001;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/**
 * Each level started as Android starts it and played as a player plays it.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

	/**
	 * setup() runs create, start and resume and makes the window visible, so the layout is
	 * attached before any tap.
	 */
	static <T extends Activity> T start(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	static void assertStarted(Class<?> next, Activity from) {
		// getNextStartedActivity takes the intent off the shadow's queue, so each check sees the
		// next start only once.
		assertEquals(next.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}

	static void assertPoints(String points, Activity level) {
		assertEquals(points, ((TextView) level.findViewById(R.id.level_points)).getText().toString());
		// Also checks that no screen was started, so a wrong answer cost a point without ending
		// the level.
		assertNull(shadowOf(level).getNextStartedActivity());
	}

	static void tap(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	static void touch(Activity screen, int id, int action, float x, float y) {
		// The event goes straight to the view, with x and y in that view's coordinates and both
		// times 0.
		screen.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	static void idleFor(long millis) {
		// Advances the paused main looper by the given time and runs every message due by then;
		// idleFor(0) runs only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void level3TheBulbIsTheColdest() {
		Level3 level = start(Level3.class);
		tap(level, R.id.level3_imagen_microondas);
		tap(level, R.id.level3_imagen_tetera);
		// Two wrong taps take the starting 10 points down to 8.
		assertPoints("8", level);
		tap(level, R.id.level3_imagen_foco);
		assertStarted(Level4.class, level);
		assertTrue(level.isFinishing());
	}

	@Test
	public void level21BananasDraggedWhollyInsideTheMonkey() {
		Level21 level = start(Level21.class);
		// The check reads the last layout, so each spot is moved to, laid out, then moved to again.
		touch(level, R.id.level21_bananas, MotionEvent.ACTION_DOWN, 0, 0);
		for (float[] spot : new float[][] {{40, 0}, {40, 0}, {170, 80}}) {
			touch(level, R.id.level21_bananas, MotionEvent.ACTION_MOVE, spot[0], spot[1]);
			idleFor(100);
		}
		// The loop's last move read the layout from (40, 0), so no level has started yet.
		assertNull(shadowOf(level).getNextStartedActivity());
		touch(level, R.id.level21_bananas, MotionEvent.ACTION_MOVE, 170, 80);
		assertStarted(Level22.class, level);
	}

	@Test
	public void level24CountsSevenWorms() {
		Level24 level = start(Level24.class);
		TextView count = level.findViewById(R.id.level24_count);
		tap(level, R.id.level24_minus);
		// The looper runs the posted count updates before the text is read; minus at 0 leaves the
		// count at 0.
		idleFor(0);
		assertEquals("0", count.getText().toString());
		tap(level, R.id.level24_button_done);
		// Submitting 0 is wrong and costs one point.
		assertPoints("9", level);
		for (int i = 0; i < 7; i++) {
			tap(level, R.id.level24_plus);
		}
		idleFor(0);
		// Seven plus taps give 7, the answer that starts Level25.
		assertEquals("7", count.getText().toString());
		tap(level, R.id.level24_button_done);
		assertStarted(Level25.class, level);
	}

	@Test
	public void level27TheRightSkill() {
		Level27 level = start(Level27.class);
		tap(level, R.id.level27_wrong_skill3);
		assertPoints("9", level);
		tap(level, R.id.level27_the_skill);
		assertStarted(Level28.class, level);
	}

	@Test
	public void level28TheWholeAppleFiveTimes() {
		Level28 level = start(Level28.class);
		tap(level, R.id.level28_image_apple_piece2);
		for (int i = 0; i < 4; i++) {
			tap(level, R.id.level28_image_apple);
		}
		// After the piece and four taps on the whole apple, one point is gone and no level has
		// started; only the fifth tap on the whole apple wins.
		assertPoints("9", level);
		tap(level, R.id.level28_image_apple);
		assertStarted(Level29.class, level);
	}

	@Test
	public void level30TheTickLeadsToCheckPoint6() {
		Level30 level = start(Level30.class);
		tap(level, R.id.level30_imagen_cross);
		assertPoints("9", level);
		tap(level, R.id.level30_imagen_tick);
		assertStarted(CheckPoint6.class, level);

		CheckPoint6 checkPoint = start(CheckPoint6.class);
		((FrameLayout) checkPoint.findViewById(android.R.id.content)).getChildAt(0).performClick();
		assertStarted(Level31.class, checkPoint);
	}

	@Test
	public void level31TheHeavierBallThenBothTogether() {
		Level31 level = start(Level31.class);
		tap(level, R.id.level31_ball1);
		assertPoints("9", level);
		tap(level, R.id.level31_ball2);
		tap(level, R.id.level31_ball1);
		// Tapping ball2 and then ball1 rewrites the first option's text, which is checked here as
		// an exact string.
		assertEquals("(84/2)Kg", ((TextView) level.findViewById(R.id.level31_option1)).getText().toString());
		touch(level, R.id.level31_ball1, MotionEvent.ACTION_DOWN, 0, 0);
		// Both balls are pressed one after the other, with no lift between them, and this starts
		// Level32.
		touch(level, R.id.level31_ball2, MotionEvent.ACTION_DOWN, 0, 0);
		assertStarted(Level32.class, level);
	}

	@Test
	public void level32TheHouseRisesUpsideDownAndShowsTheCoin() throws Exception {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		// The orientation sensor is added before the level starts, so it is already there when the
		// level comes up.
		Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		shadowOf(sensors).addSensor(orientation);
		Level32 level = start(Level32.class);
		View house = level.findViewById(R.id.level32_image_house);

		touch(level, R.id.level32_image_house, MotionEvent.ACTION_DOWN, 0, 0);
		assertPoints("9", level);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(orientation).setValues(new float[] {0, 0, -80}).build());
		// Lets 300 ms of real time pass, then runs what is due on the main looper.
		Thread.sleep(300);
		idleFor(0);
		// A positive bottom margin shows that the tilt moved the house up.
		assertTrue(((FrameLayout.LayoutParams) house.getLayoutParams()).bottomMargin > 0);
		tap(level, R.id.level32_image_coin);
		assertStarted(Level33.class, level);
	}

	@Test
	public void pointsRunOutBackToTheLastCheckPoint() {
		Level3 level3 = start(Level3.class);
		for (int i = 0; i < 10; i++) {
			// Ten mistakes use up Level3's 10 points; its last checkpoint is the launcher, main.
			tap(level3, R.id.level3_imagen_tetera);
		}
		assertStarted(main.class, level3);
		Level27 level27 = start(Level27.class);
		for (int i = 0; i < 10; i++) {
			tap(level27, R.id.level27_wrong_skill1);
		}
		assertStarted(CheckPoint5.class, level27);
		// isFinishing confirms that the level called finish() after starting the checkpoint.
		assertTrue(level27.isFinishing());

		CheckPoint5 checkPoint = start(CheckPoint5.class);
		((FrameLayout) checkPoint.findViewById(android.R.id.content)).getChildAt(0).performClick();
		// CheckPoint5 only overrides the first level, so its button starts Level26.
		assertStarted(Level26.class, checkPoint);
	}

	@Test
	public void everyHintControlShowsItsHint() {
		for (Class<? extends Level> screen : Arrays.asList(Level3.class, Level21.class,
				Level24.class, Level27.class, Level28.class, Level30.class, Level31.class, Level32.class)) {
			ActivityController<? extends Level> controller = Robolectric.buildActivity(screen).setup();
			tap(controller.get(), R.id.level_hint);
			// The toast must hold exactly the level's own getHint() text.
			assertEquals(controller.get().getHint(), ShadowToast.getTextOfLatestToast());
			controller.pause();
		}
	}
}
