package com.garravik.game001;

/**
 * Checkpoint screen of levels 31 on, reached after Level30; like CheckPoint4, it continues at its
 * first level.
 */
public class CheckPoint6 extends CheckPoint4 {

	@Override
	Class<?> getFirstLevelClass() {
		return Level31.class;
	}
}
