/*
 * Moves a house image up or down according to the phone's roll, read from the orientation sensor.
 * onSensorChanged stores the latest roll. A Timer started by scheduleTimer posts a step every 50
 * ms that shifts the house's bottom margin according to roll. onResume registers the sensor
 * listener and starts the timer, and onPause undoes both, so they run only between those two
 * calls. Tapping the coin stops the timer and calls goToNextLevel; pressing the house calls
 * perderPuntos.
 */
package com.garravik.game001;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

public class Level32 extends Level implements SensorEventListener  {
	private ImageView imageViewCoin, imageViewHouse; 
    /**
     * Set in onCreate, which runs before the onResume and onPause calls that use it.
     */
    private SensorManager sensorManager;  
    /**
     * The roll, values[2] of the orientation sensor, in degrees.
     */
    float roll;
    Timer timer;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }
    
	@Override
	public void prepareLevel() {
		imageViewCoin = (ImageView) findViewById(R.id.level32_image_coin);
		imageViewHouse = (ImageView) findViewById(R.id.level32_image_house);

		imageViewCoin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Cancelling here stops further ticks at once. onPause later finds the field still
				// set and cancels again, which a Timer allows with no effect.
				timer.cancel();
				timer.purge();
				
				goToNextLevel();
				
				
			}
		});
		
		
		imageViewHouse.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
	                // Only the press calls perderPuntos. Move, up and outside events are consumed
	                // with no effect, and returning true keeps the rest of the gesture on the
	                // house.
	                case MotionEvent.ACTION_DOWN:               
	                    perderPuntos();
	                    
	     
	                    break;
	                
	                case MotionEvent.ACTION_MOVE:
	                	break;
	                case MotionEvent.ACTION_UP:
	                	break;
	                case MotionEvent.ACTION_OUTSIDE:
	                		            }
				return true;
			}
		});
		
	}
	
	@Override
	int getContentView() {		
		return R.layout.level32;
	}
	
	
	/**
	 * Ticks every 50 ms on the Timer's own thread, and posts the margin change to the UI thread.
	 * Rising 10 per tick is 200 px per second, and falling 15 per tick is 300, stopped at 0. The
	 * rise has no upper limit.
	 */
	void scheduleTimer() {
		// Each call creates a new Timer and replaces the field. Pairing this with onPause's cancel
		// keeps a single timer ticking, rather than two timers stepping the house at double speed.
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {

				Runnable setHouseParams = new Runnable() {
					@Override
					public void run() {
						// Example: with roll -80 and bottomMargin 40, a step gives 50. With roll
						// -30 it gives 25, and from 10 it would give -5, which is clamped to 0. A
						// roll of exactly -70 counts as falling.
						FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)imageViewHouse.getLayoutParams();
						
						// the house rises while the phone is held upside down, otherwise it falls back
						if (roll < -70 ) { 
							params.bottomMargin+=10;
						}
						else {
							params.bottomMargin-=15;
							if (params.bottomMargin < 0) {
								params.bottomMargin = 0;
							}
						}
	                	imageViewHouse.setLayoutParams(params);
					}
				};
				imageViewHouse.post(setHouseParams);
			}
		}, 0, 50);
	}

	@Override
	float getPointsLevel() {		
		return 10f;
	}

	@Override
	Class<?> getNextLevelClass() {		
		return Level33.class;
	}

	@Override
	Class<?> getLastCheckPointClass() {	
		return CheckPoint6.class;
	}

	@Override
	String getInstruction() {		
		return "找出硬币";
	}

	@Override
	String getHint() {		
		return "把手机颠倒过来，硬币就出来了，然后点击它.";
	}
	
	@Override
	protected void onResume() {
	    super.onResume(); 	    
	    // SENSOR_DELAY_GAME requests frequent updates, so roll stays current between the 50 ms
	    // steps.
	    sensorManager.registerListener(this,
		        sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
		        SensorManager.SENSOR_DELAY_GAME);

	   scheduleTimer();
	}
	
	@Override
	protected void onPause() {
	    super.onPause(); 
	    sensorManager.unregisterListener(this);
	    // The null check covers a pause before any timer exists. Setting null afterwards records
	    // that no timer runs until the next onResume.
	    if (timer != null) {
		    timer.cancel();
			timer.purge();
			timer = null;	    	
	    }
	    
	}
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	public void onSensorChanged(SensorEvent event) {
		
		// Only orientation events update roll; events from any other sensor type are ignored.
		switch (event.sensor.getType()) {
		case Sensor.TYPE_ORIENTATION:
			roll = event.values[2];
			
			break;
		}
	}

	@Override
	boolean isFromFullVersion() {		
		return false;
	}


}
