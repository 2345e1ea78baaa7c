/*
 * Builds entrance animations for an ad view and plays one of them at random. getAnimation creates
 * a zoom, a fade and two horizontal slide-ins, keyed by string ids and sized from the view's
 * layout params. startMiniAdAnimation acts only for MINI_RANDOM: it draws one of the two slides
 * and runs it for two seconds with deceleration.
 */
package com.soltabex.wpaad;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AnimationType {

	public static final int MINI_RANDOM = -2;	
	
    /**
     * 得到广告界面不同动画效果
     * 
     * @param adLayout 整个广告布局的引用
     * @return 动画类型Map
     */
    private static Map getAnimation(View adLayout){
    		// The pivot comes from the layout params, not the measured size, so params must
    		// already be set; a width of 300 gives a pivot x of 150.
    		float centerX = adLayout.getLayoutParams().width / 2.0f;
    		float centerY = adLayout.getLayoutParams().height / 2.0f;
    		
    		Map ani_map = new HashMap();
    		
    		Animation in1 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, centerX, centerY);
    		ani_map.put("1", in1);
    		
    		Animation in5 = new AlphaAnimation(0.0f, 1.0f);
    		ani_map.put("5", in5);
    		
    		// Starts one full layout width to the right and slides left to its own position; "7"
    		// mirrors this from the left.
    		Animation in6 = new TranslateAnimation(adLayout.getLayoutParams().width, 0, 0, 0);
    		ani_map.put("6", in6);
    		
    		Animation in7 = new TranslateAnimation(- adLayout.getLayoutParams().width, 0, 0, 0);
    		ani_map.put("7", in7);
    		
    		return ani_map;
    }
	
    protected void startMiniAdAnimation(int type, View adLayout) {
    	if(MINI_RANDOM == type){
    		Map ani_map = getAnimation(adLayout);
    		List ani_list = new ArrayList();
    		ani_list.add(ani_map.get("6"));
    		ani_list.add(ani_map.get("7"));
    		Random ran = new Random();	        		  
    		if(ani_list.size() != 0){
    			// The list always holds two entries here, so nextInt(2) picks index 0 (slide from
    			// right) or 1 (slide from left).
    			Animation anim = (Animation)ani_list.get(ran.nextInt(ani_list.size()));
    			anim.setDuration(2000);
    			anim.setInterpolator(new DecelerateInterpolator());
    			adLayout.startAnimation(anim);
    		}
    			
    	}
    }
}
