// Placeholder screen: Level4's content is not part of this project, so it only shows its name.
package com.garravik.game001;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class Level4 extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView name = new TextView(this);
		name.setText(getClass().getSimpleName());
		setContentView(name);
	}
}
