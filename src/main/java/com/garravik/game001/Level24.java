/*
 * Runs a counting puzzle: seven images can be dragged around, two text buttons raise or lower a
 * counter shown on screen, and a done button checks that counter. The drag listener uses the same
 * press-then-move margin rewriting as a plain drag, with no target test. The plus and minus
 * handlers change count and post updateText, which writes count into textViewCount. The done
 * handler compares count with 7 and calls goToNextLevel on a match or perderPuntos otherwise.
 * prepareLevel wires all of this, so it must run before any input.
 */
package com.garravik.game001;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Vector;

public class Level24 extends Level{
	
	/**
	 * Filled in prepareLevel by seven fixed lookups; used only to attach the drag listener to each
	 * image.
	 */
	Vector<ImageView> worms = new Vector<ImageView>();
	TextView textViewCount;
	int count = 0; 

	/**
	 * Reads count when it runs, not when it is posted, so two quick taps posted back to back both
	 * display the latest value.
	 */
	Runnable updateText = new Runnable(){
	      @Override
	      public void run() {
	    	  textViewCount.setText(count+"");
	      }
	};
	
	/**
	 * All seven worms share this single listener instance, and each press rewrites the start
	 * fields. Example: a finger moved up 20 px gives difY = 20, so topMargin becomes the start
	 * value minus 20 and bottomMargin the start value plus 20.
	 */
	View.OnTouchListener dragDropMethod = 
		
		new View.OnTouchListener (){
	    	int startMarginRight;
	    	int startMarginBottom;
	    	int startMarginTop;
	    	int startMarginLeft;
	    	float yStart;
	    	float xStart;

	        @Override
	        public boolean onTouch(View view, MotionEvent event) {

	        	// Requires each worm's parent to be a FrameLayout, otherwise this cast throws.
	        	FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)view.getLayoutParams();

	            switch (event.getAction()) {
	                case MotionEvent.ACTION_DOWN:
	                	xStart = event.getRawX();
	            		yStart = event.getRawY();
	            		
	            		startMarginLeft = params.leftMargin;
	            		startMarginTop = params.topMargin;
	            		startMarginRight = params.rightMargin;
	            		startMarginBottom = params.bottomMargin;

	                    
	                    break;
	                
	                case MotionEvent.ACTION_MOVE:
	                {
	                	float newX = event.getRawX();
	            		float newY = event.getRawY();

	                    float difX = xStart - newX;
	                    float difY = yStart - newY;

	                    int bottomMargin = params.bottomMargin;
	                    int leftMargin = params.leftMargin;
	                    int rightMargin = params.rightMargin;
	                    int topMargin = params.topMargin;

	                    if (difX != 0)
	                	{
	                    	leftMargin = startMarginLeft - Math.round(difX);
	                        rightMargin = startMarginRight + Math.round(difX);
	                	}

	                    if (difY != 0)
	                	{
	                    	topMargin = startMarginTop - Math.round(difY);
	                        bottomMargin = startMarginBottom + Math.round(difY);
	                	}

	                    params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
	                    view.setLayoutParams(params);
	                }
	                break;
	            }
	            // Returning true even for ACTION_DOWN is what keeps ACTION_MOVE events coming to
	            // the dragged worm.
	            return true;
	        }
		};

	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	}
	
	
	@Override
	void prepareLevel() {
		
		// Hides the inherited instruction view and styles this layout's own instruction text with
		// the same inherited typeface tf instead.
		textViewInstruction.setVisibility(View.GONE);
		TextView textInstruction = (TextView) findViewById(R.id.level24_instructions);
		textInstruction.setTypeface(tf);
		
		worms.add((ImageView) findViewById(R.id.level24_worm1));
		worms.add((ImageView) findViewById(R.id.level24_worm2));
		worms.add((ImageView) findViewById(R.id.level24_worm3));
		worms.add((ImageView) findViewById(R.id.level24_worm4));
		worms.add((ImageView) findViewById(R.id.level24_worm5));
		worms.add((ImageView) findViewById(R.id.level24_worm6));
		worms.add((ImageView) findViewById(R.id.level24_worm7));
		
		
		for (ImageView imageViewWorm : worms) {
			imageViewWorm.setOnTouchListener(dragDropMethod);
		}
		
		textViewCount = (TextView) findViewById(R.id.level24_count);
		
		ImageView buttonDone = (ImageView) findViewById(R.id.level24_button_done); 
		buttonDone.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Only an exact count of 7 passes; 6 or 8 both go to perderPuntos. The count is
				// left as it was, so the player can adjust it and press again.
				if (count == 7) {
					goToNextLevel();
				} else {
					perderPuntos();
				}
				
				
			}
		});
		
		
		TextView textViewMinus = (TextView) findViewById(R.id.level24_minus); 
		TextView textViewPlus = (TextView) findViewById(R.id.level24_plus);
		
		textViewMinus.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The guard keeps the counter at 0 or above, so a tap at 0 changes nothing and
				// posts no update.
				if (count > 0) {
					count--;
					textViewCount.post(updateText);
				}
				
			}
		});
		
		textViewPlus.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// There is no upper limit here, so the counter can pass 7 and must be brought back
				// down with minus.
				count++;
				textViewCount.post(updateText);
				
			}
		});
		
		
	}
	
	@Override
	int getContentView() {			
		return R.layout.level24; 
	}

	@Override
	float getPointsLevel() {		
		return 10; 
	}

	@Override
	Class<?> getNextLevelClass() {		
		return Level25.class; 
	}

	@Override
	Class<?> getLastCheckPointClass() {		
		return CheckPoint4.class; 
	}

	@Override
	String getInstruction() {		
		return "你看见有多少只虫子?"; 
	}

	@Override
	String getHint() {		
		return "有7个，你拖动虫子就能看见了."; 
	}

	@Override
	boolean isFromFullVersion() {		
		return false; 
	}

}
