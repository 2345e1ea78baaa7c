/*
 * Runs three weighing questions in a row on the same two ball images. counter selects the
 * question, and updateQuestion rewrites both labels, both images and both click listeners for it.
 * nextQuestionListener raises counter and calls updateQuestion again. The third question also
 * gives both balls pressBallsListener, which counts fingers held down across them and calls
 * goToNextLevel when two are down at once.
 */
package com.garravik.game001;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Level31 extends Level {
	ImageView imageBall1, imageBall2;
	TextView option1, option2;
	/**
	 * Starts at 1 and is raised only by nextQuestionListener. Values outside 1 to 3 match no case
	 * in updateQuestion, which then leaves the views unchanged.
	 */
	int counter = 1;
	/**
	 * Both balls share this count through the one pressBallsListener, so one finger on each ball
	 * counts as 2.
	 */
	int pressedBalls = 0;
	
	View.OnClickListener nextQuestionListener = new View.OnClickListener() {
			
		@Override
		public void onClick(View v) {
			counter++;
			updateQuestion();
			
		}
	};
	
	View.OnTouchListener pressBallsListener = new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
            
            // getAction() is not masked here, so the value carries the pointer index.
            // ACTION_POINTER_DOWN matches only index 0, and ACTION_POINTER_2_DOWN a second pointer
            // at index 1, which is why both are listed.
            case MotionEvent.ACTION_POINTER_DOWN: 
            case MotionEvent.ACTION_POINTER_2_DOWN: 
            case MotionEvent.ACTION_DOWN:
            	pressedBalls++;
            	
            	// The first press gives 1 and waits. The second gives 2 and calls goToNextLevel. A
            	// third finger gives 3, reaches default and calls perderPuntos.
            	switch(pressedBalls){
            		case 1:
            		    break;
            		  
            		case 2:
                        goToNextLevel();
            		  break;
            		  
            		default :
                        perderPuntos();
            	} 
                break;
                
                
            case MotionEvent.ACTION_POINTER_UP: 
            case MotionEvent.ACTION_POINTER_2_UP: 
            case MotionEvent.ACTION_UP: 
            	pressedBalls--;
            	
            	// After a release, the remaining count decides the outcome. 1 or 0 is ignored; 2
            	// means three fingers had been down and calls goToNextLevel; any other value calls
            	// perderPuntos.
            	switch(pressedBalls){
            		case 1:
            		case 0:
            		    break;
            		  
            		case 2:
                        goToNextLevel();
            		  break;
            		  
            		default :
                        perderPuntos();
            	}
                break;

         }
            
		// Returning false leaves the event to the view's own handling, so the click listeners set
		// for the same question can still fire on release.
		return false;
		}
	};
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	}
	
	@Override
	public void prepareLevel() {
		
		imageBall1 = (ImageView) findViewById(R.id.level31_ball1);
		imageBall2 = (ImageView) findViewById(R.id.level31_ball2);
		
		option1 = (TextView) findViewById(R.id.level31_option1);
		option2 = (TextView) findViewById(R.id.level31_option2);
		
		option1.setTypeface(tf);
		option2.setTypeface(tf);
		
		updateQuestion();
		
	}
	
	
	void updateQuestion(){
		switch(counter){
      		case 1:
				// Question 1 is 11 against 22, so imageBall2 is the heavier ball and moves on to
				// the next question.
				option1.setText("11Kg");
				option2.setText("22Kg");
				imageBall1.setImageResource(R.drawable.level31_ball1);
				imageBall2.setImageResource(R.drawable.level31_ball1);
				imageBall1.setOnClickListener(onclickLosePoints);
				imageBall2.setOnClickListener(nextQuestionListener);
      		    break;
      		  
      		case 2:
				// Question 2 is 30-12 = 18 against 8x2 = 16, so imageBall1 is the heavier ball and
				// advances.
				option1.setText("(30-12)Kg");
				option2.setText("(8x2)Kg");
				imageBall1.setImageResource(R.drawable.level31_ball2);
				imageBall2.setImageResource(R.drawable.level31_ball2);
				imageBall1.setOnClickListener(nextQuestionListener);
				imageBall2.setOnClickListener(onclickLosePoints);
      		  break;
      		  
      		case 3:
				// Question 3 is 84/2 and 6*7, both 42, so a single-ball click calls
				// onclickLosePoints. Only holding both balls together, through pressBallsListener,
				// passes.
				option1.setText("(84/2)Kg");
				option2.setText("(6*7)Kg");
				imageBall1.setImageResource(R.drawable.level31_ball1);
				imageBall2.setImageResource(R.drawable.level31_ball2);
				imageBall1.setOnClickListener(onclickLosePoints);
				imageBall2.setOnClickListener(onclickLosePoints);
				imageBall1.setOnTouchListener(pressBallsListener);
				imageBall2.setOnTouchListener(pressBallsListener);
				
      		break;
		} 
		
	}

	@Override
	int getContentView() {		
		return R.layout.level31;
	}

	@Override
	float getPointsLevel() {		
		return 10f;
	}

	@Override
	Class<?> getNextLevelClass() {		
		return Level32.class;
	}

	@Override
	Class<?> getLastCheckPointClass() {		
		return CheckPoint6.class;
	}

	@Override
	String getInstruction() {		
		return "哪个球最重?";
	}

	@Override
	String getHint() {		
		return "先点右的球, 再到左的, 然后两个球同时点.";
	}

	@Override
	boolean isFromFullVersion() {		
		return false;
	}

}
