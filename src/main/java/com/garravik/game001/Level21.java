/*
 * Lets the player drag one image by finger, and advances the level once that image lies fully
 * inside another image. The touch listener records the finger's raw screen position and the view's
 * four margins on press. On each move it rewrites the margins from that starting point, then asks
 * monkeyReachBananas whether the dragged view's bounds now sit inside the target's. prepareLevel
 * fetches the three views and attaches the listener, so it must run before any touch can arrive.
 * The remaining overrides return fixed layout, score, level-link and text values.
 */
package com.garravik.game001;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class Level21 extends Level{
	ImageView imageButtonBananas;
	ImageView imageButtonBridge;
	ImageView imageButtonMonkey;
	
	
	/**
	 * One listener instance keeps the drag's start state in its own fields. Each ACTION_DOWN
	 * overwrites those fields, so every drag is measured from its own press point.
	 */
	View.OnTouchListener dragDropMethod = 
		
		new View.OnTouchListener (){
	    	int startMarginRight;
	    	int startMarginBottom;
	    	int startMarginTop;
	    	int startMarginLeft;
	    	float yStart;
	    	float xStart;
	    	
	    	boolean passed = false;

	        @Override
	        public boolean onTouch(View view, MotionEvent event) {

	        	// The cast assumes the dragged view's parent is a FrameLayout; any other parent
	        	// type makes it throw ClassCastException.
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

	                    // Offsets are start minus current, so a finger moving right by 30 px gives
	                    // difX = -30. With a start left margin of 100, that yields leftMargin 130
	                    // and a right margin 30 smaller, which shifts the view right by the same
	                    // distance. Working from the press-time margins, rather than adding a
	                    // delta per event, keeps rounding from piling up.
	                    float difX = xStart - newX;
	                    float difY = yStart - newY;

	                    int bottomMargin = params.bottomMargin;
	                    int leftMargin = params.leftMargin;
	                    int rightMargin = params.rightMargin;
	                    int topMargin = params.topMargin;

	                    // An axis that has not moved keeps its current margins instead of being
	                    // rewritten.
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
	                    
	                    // advance only once, the first time the bananas land inside the target
	                    if (passed == false) {
		                    if (monkeyReachBananas()) {
		                    	passed = true;
		                    	goToNextLevel();
		                    }
	                    }
	                }
	                break;
	            }
	            // Returning true for every event, including ACTION_DOWN, keeps the following
	            // ACTION_MOVE events coming to this view. Returning false on the press would end
	            // the drag before it starts.
	            return true;
	        }
		};

	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	}
	
	
	@Override
	void prepareLevel() {
		imageButtonBananas = (ImageView) findViewById(R.id.level21_bananas);	
		imageButtonBananas.setOnTouchListener(dragDropMethod);
		// bringToFront moves the bananas to the top of their parent's drawing order, so they stay
		// visible while dragged across the other images.
		imageButtonBananas.bringToFront();  
						
		imageButtonBridge = (ImageView) findViewById(R.id.level21_bridge);
		imageButtonMonkey = (ImageView) findViewById(R.id.level21_monkey);
	}
	
	
	/**
	 * The edges come from the last completed layout, in parent coordinates, so the comparison only
	 * means something while both images share one parent. Rect.contains(Rect) is true only when
	 * the bananas' rect lies entirely inside or equals the monkey's, so a partial overlap does not
	 * count.
	 */
	boolean monkeyReachBananas(){		
		Rect areaMonkey = new Rect(imageButtonMonkey.getLeft(),imageButtonMonkey.getTop(),imageButtonMonkey.getRight(),imageButtonMonkey.getBottom());
		Rect areaBananas = new Rect(imageButtonBananas.getLeft(),imageButtonBananas.getTop(),imageButtonBananas.getRight(),imageButtonBananas.getBottom());
		return (areaMonkey.contains(areaBananas));
	}
	
	
	
	@Override
	int getContentView() {			
		return R.layout.level21; 
	}

	@Override
	float getPointsLevel() {		
		return 10; 
	}

	@Override
	Class<?> getNextLevelClass() {		
		return Level22.class; 
	}

	@Override
	Class<?> getLastCheckPointClass() {		
		return CheckPoint4.class; 
	}

	@Override
	String getInstruction() {		
		return "狮子饿了"; 
	}

	@Override
	String getHint() {		
		return "拖香蕉到狮子的口."; 
	}

	@Override
	boolean isFromFullVersion() {		
		return false; 
	}

}
