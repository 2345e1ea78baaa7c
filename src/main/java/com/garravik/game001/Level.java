/*
 * Each level screen loads its subclass's layout, shows the instruction and a point count, and
 * wires the hint control to a long toast before prepareLevel runs. Subclasses attach
 * onclickLosePoints to wrong answers and onclickWinLevel to the right one. A wrong answer lowers
 * the points until the last checkpoint starts, and a win starts the next level; both paths finish
 * this screen.
 */
package com.garravik.game001;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Base of the level screens. A level is worth getPointsLevel() points; each mistake takes one off,
 * and when none are left the player goes back to the level's last checkpoint.
 */
public abstract class Level extends Activity {
	TextView textViewInstruction;
	TextView textViewPoints;
	Typeface tf = Typeface.DEFAULT_BOLD;
	float points;

	View.OnClickListener onclickLosePoints = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			perderPuntos();
		}
	};

	View.OnClickListener onclickWinLevel = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			goToNextLevel();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getContentView());

		textViewInstruction = (TextView) findViewById(R.id.level_instruction);
		textViewInstruction.setTypeface(tf);
		textViewInstruction.setText(getInstruction());

		// Reset from getPointsLevel() on every onCreate and shown truncated to int, so 2.5 would
		// show as 2.
		points = getPointsLevel();
		textViewPoints = (TextView) findViewById(R.id.level_points);
		textViewPoints.setText(String.valueOf((int) points));

		findViewById(R.id.level_hint).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(Level.this, getHint(), Toast.LENGTH_LONG).show();
			}
		});

		// Runs last, so a subclass already finds the views and the points set.
		prepareLevel();
	}

	void goToNextLevel() {
		startActivity(new Intent(this, getNextLevelClass()));
		// finish() takes this level off the back stack, so Back cannot return to it.
		finish();
	}

	void perderPuntos() {
		points--;
		textViewPoints.setText(String.valueOf((int) points));
		// With 10 points, the tenth mistake brings points to 0 and sends the player to the
		// checkpoint.
		if (points <= 0) {
			startActivity(new Intent(this, getLastCheckPointClass()));
			finish();
		}
	}

	abstract void prepareLevel();

	abstract int getContentView();

	abstract float getPointsLevel();

	abstract Class<?> getNextLevelClass();

	abstract Class<?> getLastCheckPointClass();

	abstract String getInstruction();

	abstract String getHint();

	abstract boolean isFromFullVersion();
}
