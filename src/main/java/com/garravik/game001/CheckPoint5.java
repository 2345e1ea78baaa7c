package com.garravik.game001;

/**
 * Checkpoint screen of levels 26 to 30; like CheckPoint4, it continues at its first level.
 */
public class CheckPoint5 extends CheckPoint4 {

	@Override
	Class<?> getFirstLevelClass() {
		return Level26.class;
	}
}
