package com.garravik.game001;

import android.app.Activity;
import android.os.Bundle;

/**
 * Checkpoint screen of levels 21 to 25: a player comes back here when a level's points run out,
 * and its one button continues at the checkpoint's first level.
 */
public class CheckPoint4 extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		main.showButton(this, "继续", getFirstLevelClass());
	}

	Class<?> getFirstLevelClass() {
		return Level21.class;
	}
}
