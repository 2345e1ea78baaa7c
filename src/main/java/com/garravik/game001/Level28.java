/*
 * Counts taps on a whole-apple image and advances on the fifth tap. Taps on any of the four piece
 * images call perderPuntos instead. count is a field kept across taps, and nothing in this class
 * resets it.
 */
package com.garravik.game001;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.Vector;

public class Level28 extends Level{
	Vector<ImageView> applePieces = new Vector<ImageView>();
	ImageView imageViewApple;
	int count = 0;

	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	}
	
	
	@Override
	void prepareLevel() {
		applePieces.add((ImageView) findViewById(R.id.level28_image_apple_piece1));
		applePieces.add((ImageView) findViewById(R.id.level28_image_apple_piece2));
		applePieces.add((ImageView) findViewById(R.id.level28_image_apple_piece3));
		applePieces.add((ImageView) findViewById(R.id.level28_image_apple_piece4));
		imageViewApple = (ImageView) findViewById(R.id.level28_image_apple);
		
		imageViewApple.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The increment comes before the test, so the first tap gives 1 and the fifth
				// gives 5, which calls goToNextLevel. Later taps give 6, 7 and so on and fail the
				// equality, so this path reaches goToNextLevel just once.
				count++;
				
				if (count == 5) {
					goToNextLevel();
				}
				
			}
		});
		
		// Piece taps leave count untouched, so a wrong tap neither resets nor advances progress.
		for (ImageView applePiece : applePieces) {
			applePiece.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					perderPuntos();

				}
			});
		}
	}

	@Override
	int getContentView() {			
		return R.layout.level28; 
	}

	@Override
	float getPointsLevel() {		
		return 10; 
	}

	@Override
	Class<?> getNextLevelClass() {		
		return Level29.class; 
	}

	@Override
	Class<?> getLastCheckPointClass() {		
        return CheckPoint5.class; 
	}

	@Override
	String getInstruction() {		
		return "拾起5个苹果"; 
	}

	@Override
	String getHint() {		
		return "点击那完整的苹果5次."; 
	}

	@Override
	boolean isFromFullVersion() {		
		return false; 
	}

}
