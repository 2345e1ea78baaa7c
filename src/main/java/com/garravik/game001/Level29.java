// Placeholder screen: Level29's content is not part of this project; like Level4, it only shows its name.
package com.garravik.game001;

public class Level29 extends Level4 {
}
