/*
 * Wires two images to listeners inherited from Level: the cross image gets onclickLosePoints and
 * the tick image gets onclickWinLevel. The class keeps no game state of its own.
 */
package com.garravik.game001;

import android.os.Bundle;
import android.widget.ImageView;

public class Level30 extends Level {

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	}
	
	@Override
	public void prepareLevel() {
		ImageView imageCross = (ImageView) findViewById(R.id.level30_imagen_cross);
		ImageView imageTick = (ImageView) findViewById(R.id.level30_imagen_tick);

		imageCross.setOnClickListener(onclickLosePoints);
		imageTick.setOnClickListener(onclickWinLevel);

	}

	@Override
	int getContentView() {		
		return R.layout.level30;
	}

	@Override
	float getPointsLevel() {		
		return 10f;
	}

	@Override
	Class<?> getNextLevelClass() {		
		// The next stage returned is CheckPoint6 rather than another Level class.
		return CheckPoint6.class;
	}

	@Override
	Class<?> getLastCheckPointClass() {			
		return CheckPoint5.class;
	}

	@Override
	String getInstruction() {		
		return "别点击X";
	}

	@Override
	String getHint() {		
		return "点击那勾.";
	}
	
	
	
	@Override
	boolean isFromFullVersion() {		
		return false;
	}

}
