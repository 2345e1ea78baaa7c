/*
 * Offers three images as answers. Tapping the one with id level3_imagen_foco calls goToNextLevel,
 * and tapping either of the other two calls perderPuntos. The views are local to prepareLevel, so
 * only their listeners keep them in use.
 */
package com.garravik.game001;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Level3 extends Level  {

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

	}
	
	@Override
	public void prepareLevel() {
		ImageView imagenFoco = (ImageView) findViewById(R.id.level3_imagen_foco);
		ImageView imagenMicroondas = (ImageView) findViewById(R.id.level3_imagen_microondas);
		ImageView imagenTetera = (ImageView) findViewById(R.id.level3_imagen_tetera);

		
		imagenFoco.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				goToNextLevel();				
			}
		});
		
		imagenMicroondas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				perderPuntos();
			}
		});
		
		imagenTetera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				perderPuntos();
			}
		});
		
		
	}


	@Override
	int getContentView() {		
		return R.layout.level3;
	}

	@Override
	float getPointsLevel() {		
		return 10f;
	}

	@Override
	Class<?> getNextLevelClass() {		
		return Level4.class;
	}

	@Override
	Class<?> getLastCheckPointClass() {		
		// For this level the checkpoint class returned is main rather than a CheckPoint class.
		return main.class;
	}

	@Override
	String getInstruction() {		
		return "哪个最冷?";
	}

	@Override
	String getHint() {		
		return "灯泡最冷.";
	}

	@Override
	boolean isFromFullVersion() {
		return false;
	}
	

			
}
