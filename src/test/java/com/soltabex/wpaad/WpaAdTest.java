package com.soltabex.wpaad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.garravik.game001.main;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * WpaAd's ads and points as a caller uses them, after main has started and called initWpa.
 */
@RunWith(RobolectricTestRunner.class)
public class WpaAdTest {
	WpaAd wpaAd;
	AppConnect appConnect;
	Activity activity;
	ViewGroup content;

	@Before
	public void startMain() throws Exception {
		// WpaAd keeps its instance in a static field that outlives a test; clearing it lets main's
		// initWpa build a new one.
		Field shared = WpaAd.class.getDeclaredField("wapsAd");
		shared.setAccessible(true);
		shared.set(null, null);
		activity = Robolectric.buildActivity(main.class).setup().get();
		content = activity.findViewById(android.R.id.content);
		wpaAd = WpaAd.getInstance();
		appConnect = wpaAd.getAppcConnect();
		// AppConnect is a static singleton too, so its balance would otherwise carry over between
		// tests.
		appConnect.points = 0;
	}

	void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void spendJiFenSpendsWholeFifties() {
		appConnect.points = 130;
		// 130 points hold two whole fifties: 100 are spent, 30 stay, and 2 is returned.
		assertEquals(2, wpaAd.spendJiFen());
		assertEquals(30, appConnect.points);
		idleFor(0);
		assertTrue(ShadowToast.showedToast("已使用100积分，赚取了1600个金币"));

		appConnect.points = 40;
		// Under fifty, nothing is spent and 0 is returned.
		assertEquals(0, wpaAd.spendJiFen());
		assertEquals(40, appConnect.points);
	}

	@Test
	public void bannersShowAfter15SecondsAndHideTheLatest() {
		wpaAd.showWpaBannerTop();
		idleFor(14999);
		// At 14999 ms only main's button is in the content frame; the banner arrives at exactly
		// 15000 ms.
		assertEquals(1, content.getChildCount());
		idleFor(1);
		assertEquals(2, content.getChildCount());

		wpaAd.showWpaBannerBottom();
		idleFor(15000);
		wpaAd.hideWpaBanner();
		idleFor(0);
		assertEquals(View.VISIBLE, content.getChildAt(1).getVisibility());
		// hideWpaBanner hides only the most recent banner, the bottom one at index 2.
		assertEquals(View.INVISIBLE, content.getChildAt(2).getVisibility());
	}

	@Test
	public void popAdsShowADialog() throws Exception {
		wpaAd.showWpaPopAd();
		wpaAd.showMyPop();
		idleFor(0);
		// Each of the two calls shows its own dialog.
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		// WpaAd reads the real clock, so the last ad's time is moved back instead of waiting.
		wpaAd.showWpaPopAd60S();
		Field lastTime = WpaAd.class.getDeclaredField("lastTime");
		lastTime.setAccessible(true);
		lastTime.set(wpaAd, System.currentTimeMillis() - 60 * 1000);
		wpaAd.showWpaPopAd60S();
		wpaAd.showWpaPopAd60S();
		idleFor(0);
		// The count rises from 2 to 3, so only one of the three timed calls showed a dialog.
		assertEquals(3, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void timerPopAdShowsEveryThreeMinutesAtMostTwice() {
		wpaAd.showTimerWpaPopAd();
		idleFor(3 * 60 * 1000 - 1);
		assertEquals(0, ShadowDialog.getShownDialogs().size());
		idleFor(1);
		// The first timed dialog comes at exactly three minutes.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		idleFor(3 * 60 * 1000);
		idleFor(3 * 60 * 1000);
		// Six more minutes add just one dialog, so the timer stops after two.
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void pointsAreToastedAndFailuresReported() {
		appConnect.points = 70;
		wpaAd.showAppOffer();
		idleFor(0);
		// The toast carries the balance read from AppConnect.
		assertTrue(ShadowToast.showedToast("您当前积分为70"));

		wpaAd.getUpdatePointsFailed("网络错误");
		idleFor(0);
		// The toast text is fixed and does not carry the reason passed in.
		assertEquals("获取积分失败，请检查网络是否开启，或重试！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void toastButtonShowsTheAssetImageAfterADelay() {
		wpaAd.doToastBtn();
		idleFor(3499);
		assertNull(ShadowToast.getLatestToast());
		// The toast appears at exactly 3500 ms, and its view is an image that holds a loaded
		// bitmap.
		idleFor(1);
		ImageView image = (ImageView) ShadowToast.getLatestToast().getView();
		assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
	}

	@Test
	public void quitDialogsConfirmFinishesTheActivity() {
		wpaAd.showWpaQuitPopAd();
		idleFor(0);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idleFor(0);
		assertFalse(dialog.isShowing());
		// Cancel only closes the dialog; the activity keeps running.
		assertFalse(activity.isFinishing());

		wpaAd.showQuitPopAd();
		idleFor(0);
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idleFor(0);
		// Confirming in the quit dialog finishes the activity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void isReadyToggles() {
		assertTrue(wpaAd.isReady());
		assertFalse(wpaAd.isReady());
		// Each call flips the answer, starting from true on a fresh WpaAd.
		assertTrue(wpaAd.isReady());
	}

	@Test
	public void onlyMiniRandomStartsASlide() {
		View ad = new View(activity);
		ad.setLayoutParams(new ViewGroup.LayoutParams(480, 80));
		new AnimationType().startMiniAdAnimation(0, ad);
		// Type 0 starts no animation; only MINI_RANDOM gives a 2000 ms slide.
		assertNull(ad.getAnimation());
		new AnimationType().startMiniAdAnimation(AnimationType.MINI_RANDOM, ad);
		assertTrue(ad.getAnimation() instanceof TranslateAnimation);
		assertEquals(2000, ad.getAnimation().getDuration());
	}

	@Test
	public void appLogWritesOnlyWhileEnabled() {
		AppLog.enableLogging(false);
		AppLog.d("WpaAdTest", "hidden");
		AppLog.enableLogging(true);
		AppLog.d("WpaAdTest", "shown");
		// Only the message logged while logging was on reaches the log.
		assertEquals(1, ShadowLog.getLogsForTag("WpaAdTest").size());
		assertEquals("shown", ShadowLog.getLogsForTag("WpaAdTest").get(0).msg);
	}
}
