/*
 * Singleton wrapper around AppConnect that shows ads and turns the user's points into rewards.
 * Most public methods post a message code to a Handler, and handleMessage builds banners, pop-up
 * dialogs and toasts. initWpa must run first, because it sets the activity, the AppConnect
 * instance and the handler. Point totals arrive asynchronously through the UpdatePointsNotifier
 * callbacks and are cached in points, which spendJiFen reads. Positive message codes carry the
 * number of 50-point units spent.
 */
package com.soltabex.wpaad;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

public class WpaAd implements UpdatePointsNotifier,Handler.Callback{

	/**
	 * Created lazily on the first getInstance call.
	 */
	private static WpaAd wapsAd;
	
	private Activity myactivity;
	private AppConnect appConnect;
	
	private Handler handler;
	private LinearLayout layoutBanner;
	/**
	 * Last total delivered by getUpdatePoints; it stays 0 until the first callback arrives.
	 */
	private int points;
	
	private boolean first = true;
	private boolean firstBanner = true;
	private boolean isReady;
	private boolean isPreferencePointsOK;
	private boolean isFirstBanner;
	private boolean isFirstShow = true;
	private boolean hasShowFull;
	
	/**
	 * Counts pop-ups shown by the repeating timer.
	 */
	private int poptimes;
	private long temptime;
	private long lastTime;
	/**
	 * Starting at 0 means the first back press always shows the ad rather than exiting.
	 */
	private long exitTime = 0;
	
	private int hasShowTimes;
	
	public static WpaAd getInstance(){
		
		if(wapsAd == null)
			wapsAd = new WpaAd();
		return wapsAd;
	}
	
	public void initWpa(Activity activity){
		myactivity = activity;
		appConnect = AppConnect.getInstance("YOUR_APP_ID","WAPS",activity);
		appConnect.initPopAd(myactivity);
		// The request is asynchronous; the result lands in getUpdatePoints or
		// getUpdatePointsFailed.
		appConnect.getPoints(this);
		AppConnect.getInstance(myactivity).initUninstallAd(myactivity);
		appConnect.setOffersCloseListener(new AppListener(){
			@Override
			public void onOffersClose() {}
		});
		// Handler(Callback) binds to the calling thread's looper, so initWpa must run on the UI
		// thread for handleMessage to touch views.
		handler = new Handler(this);
		// Starts the 60-second window checked by showWpaPopAd60S.
		lastTime = System.currentTimeMillis();
	}
	
	public AppConnect getAppcConnect(){
		return appConnect;
	}
	
	public void showAppOffer() {
		if (appConnect != null) {
			// The refresh is asynchronous, so the -8 toast shows the cached total unless the
			// callback arrives first.
			appConnect.getPoints(this);
			handler.sendEmptyMessage(-8);
		}
	}
	
	public void showTipAd(){
	}
	
	public void showMyPop() {
		handler.sendEmptyMessage(-3);
	}
	
	//因为未处理，现简单处理
	public void setLastTime(long time) {
	}
	
	public void showQuitPopAd() {
		handler.sendEmptyMessage(-15);		
	}

	public void showPressOneceMoreAd(){
		// A first press at time T shows a pop ad and stores T. A second press at T+1500 finishes
		// the activity and ends the process, while one at T+2500 shows the ad again.
		if((System.currentTimeMillis()-exitTime) > 2000){
			exitTime = System.currentTimeMillis();
			handler.sendEmptyMessage(-5);
		}else{
		   myactivity.finish();
		   System.exit(0);
		}

	}
	
	public void showTimerWpaPopAd() {
		// The flag keeps the timer from being scheduled more than once per instance.
		if (first) {
			first = false;
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// Runs at 3 and 6 minutes, showing a pop ad each time. At 9 minutes poptimes
					// is 2, so nothing is shown or rescheduled.
					if (poptimes < 2) {
						handler.sendEmptyMessage(-3);
						handler.postDelayed(this, 1000 * 60 * 3);
						poptimes += 1;
					}
				}
			}, 1000 * 60 * 3);
		}
	}
	
	public boolean isReady(){
		// Each call flips the flag and returns the new value: true, false, true, and so on.
		isReady = !isReady;
		return isReady;
	}
	
	public void showJiFenDialog() {
	}
	
	public boolean isPreferencePointsOK() {
		return isPreferencePointsOK;
	}
	
	//兑换积分50点为一个点，兑换时是自动取得整点，剩余点数会在下次取得整点后进行兑换
	public int spendJiFen() {
		int i =0;
		// This refresh is asynchronous, so the check below uses the total cached from an earlier
		// callback.
		appConnect.getPoints(this);
		if (points >= 50) {
			// With 130 points, i is 2, 100 points are spent, and the remaining 30 wait for a later
			// call; under 50 points the method returns 0.
			i = points / 50;
			appConnect.spendPoints(i * 50,this);
			// i is at least 1 here, so the message always falls to the default branch of
			// handleMessage.
			handler.sendEmptyMessage(i);
		}
		return i;
	}
	
	public void addJiFenButton(){
		
	}

	
	public boolean isJiFenUpTo() {
		return false;
	}
	
	//banner延迟15秒后显示
	public void showWpaBannerTop(){
		// Message -13 builds a top banner after 15000 ms; -12 does the same at the bottom.
		handler.sendEmptyMessageDelayed(-13, 15000);
	}
	
	public void showWpaBannerBottom(){
		handler.sendEmptyMessageDelayed(-12, 15000);
	}
	
	public void hideWpaBanner(){
		// Only the most recent banner is hidden, since each show replaces the layoutBanner
		// reference.
		handler.sendEmptyMessage(-14);
	}
	
	public void showWpaPopAd() {
		handler.sendEmptyMessage(-3);
	}
	
	public void showWpaPopAd60S() {
		long newTime = System.currentTimeMillis();
		// With lastTime at 0 s, a call at 59 s does nothing, and a call at 60 s shows the ad and
		// resets the window.
		if ((newTime - lastTime) >= 60*1000) {
			handler.sendEmptyMessage(-3);
			lastTime = newTime;
		}
	}
	
	public void showWpaQuitPopAd() {
		handler.sendEmptyMessage(-11);
	}
	
	public void showWpaMiniAdTop() {

	}	
	
	public void showWpaMoreAd() {
		if(appConnect != null){
			appConnect.showMore(myactivity);
		}
	}
	
	public void doToastBtn() {
		// Shows the image toast after 3.5 seconds.
		handler.sendEmptyMessageDelayed(-10, 3500);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Negative codes are actions, 0 does nothing, and positive codes report how many 50-point
		// units were spent.
		switch (msg.what) {
		case -15:
			QuitPopAd.getInstance().show(myactivity);
			break;
		case -14:
			if(layoutBanner != null){
				layoutBanner.setVisibility(View.INVISIBLE);
			}
			break;
		case -13:
			// A new full-screen overlay is added on each call, and its gravity pins the banner to
			// the top.
			layoutBanner = new LinearLayout(myactivity);
			layoutBanner.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP);
			LayoutParams bannertop = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			AppConnect.getInstance(myactivity).showBannerAd(myactivity, layoutBanner);
			myactivity.addContentView(layoutBanner, bannertop);
			break;
		case -12:
			layoutBanner = new LinearLayout(myactivity);
			layoutBanner.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
			LayoutParams bannerbottom = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			AppConnect.getInstance(myactivity).showBannerAd(myactivity, layoutBanner);
			myactivity.addContentView(layoutBanner, bannerbottom);
			break; 	
		case -11:
			QuitPopAd.getInstance().show(myactivity);
			break;
		case -10:
			Toast toast = new Toast(myactivity);
			toast.setGravity(Gravity.RIGHT | Gravity.BOTTOM, 0, 0);
			Bitmap bitmap = null;
			
			AssetManager am = myactivity.getResources().getAssets();
			InputStream is = null;

			// If opening the asset fails, bitmap stays null and the toast shows an empty
			// ImageView.
			try {
				is = am.open("myplay.png");
				bitmap = BitmapFactory.decodeStream(is);
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			ImageView view = new ImageView(myactivity);
			view.setImageBitmap(bitmap);
			toast.setView(view);
			toast.show();
			break; 
		case -9:
			appConnect.showPopAd(myactivity);
			break;		
		case -8:
			appConnect.showOffers(myactivity);
			Toast.makeText(myactivity, "您当前积分为" + points, Toast.LENGTH_LONG)
					.show();
			Toast.makeText(myactivity, "返回游戏后将自动为您兑换~~", Toast.LENGTH_LONG)
					.show();
			break;
		case -7:
			if (appConnect != null) {
				appConnect.showPopAd(myactivity);
			}
			break;
		case -6:
			Toast.makeText(myactivity, "已经消耗50积分，换取了500个金币",
					Toast.LENGTH_LONG).show();
			break;
		case -5:
			// Unlike -3, the pop view is added straight into the activity's content instead of a
			// dialog.
			if (AppConnect.getInstance(myactivity).hasPopAd(myactivity)) {
				LinearLayout pop_layout = AppConnect.getInstance(myactivity)
						.getPopAdView(myactivity);
				if (pop_layout != null) {
					pop_layout.setPadding(5, 0, 5, 0);
					pop_layout.setGravity(Gravity.CENTER);
					LayoutParams rl = new LayoutParams(
							LayoutParams.FILL_PARENT,
							LayoutParams.FILL_PARENT);
					myactivity.addContentView(pop_layout, rl);
				}
			}
			break;
		case -4:
			Toast.makeText(myactivity, "所有关卡已解锁！", Toast.LENGTH_LONG).show();
			break;
		case -3:
			if (AppConnect.getInstance(myactivity).hasPopAd(myactivity)) {
				LinearLayout pop_layout = AppConnect.getInstance(myactivity).getPopAdView(myactivity);
						if (pop_layout != null) {
							pop_layout.setPadding(5, 0, 5, 0);
							pop_layout.setGravity(Gravity.CENTER);
							final Dialog dialog = new Dialog(myactivity,android.R.style.Theme_Translucent_NoTitleBar);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.getWindow().setFlags(
												WindowManager.LayoutParams.FLAG_FULLSCREEN,
												WindowManager.LayoutParams.FLAG_FULLSCREEN);
							dialog.setContentView(pop_layout);
							// On an odd millisecond the dialog ignores the back key and closes
							// only when the ad view is tapped. On an even one it keeps the default
							// cancelable behaviour.
							if(System.currentTimeMillis()%2 == 1){
								dialog.setCancelable(false);
								pop_layout.setOnClickListener(new OnClickListener(){
									@Override
									public void onClick(View view) {
										dialog.dismiss();
									}						
								});
							}
							dialog.show();
						} 
			}
			break;
		case -2:
			Toast.makeText(myactivity, "获取积分失败，请检查网络是否开启，或重试！",
					Toast.LENGTH_LONG).show();
			break;
		case 0:
			break;
		default:
			// For msg.what 2, this reports 100 points used and 1600 coins earned.
			Toast.makeText(myactivity,"已使用" + msg.what * 50 + "积分，赚取了" + msg.what * 800 + "个金币", Toast.LENGTH_LONG)
					.show();
			Toast.makeText(myactivity, "请刷新商店~~~~", Toast.LENGTH_LONG)
					.show();
			break;
		}
		return true;
	}

	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		points = pointTotal;
	}

	@Override
	public void getUpdatePointsFailed(String error) {
		// Posts the failure toast through the handler.
		handler.sendEmptyMessage(-2);
	}
	
}
