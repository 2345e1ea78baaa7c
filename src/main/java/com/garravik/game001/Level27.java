/*
 * Presents five text choices with one correct answer. Tapping the view with id level27_the_skill
 * calls goToNextLevel. Tapping any of the four views collected in wrongSkills calls perderPuntos.
 */
package com.garravik.game001;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.Vector;

public class Level27 extends Level{
	Vector<TextView> wrongSkills = new Vector<TextView>();
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	}
	
	
	@Override
	public void prepareLevel() {
		
		wrongSkills.add((TextView) findViewById(R.id.level27_wrong_skill1));
		wrongSkills.add((TextView) findViewById(R.id.level27_wrong_skill2));
		wrongSkills.add((TextView) findViewById(R.id.level27_wrong_skill3));
		wrongSkills.add((TextView) findViewById(R.id.level27_wrong_skill4));
		
		// Each wrong option gets its own listener instance, and all of them have the same effect.
		// Adding one more lookup to wrongSkills is enough to make another view a wrong answer.
		for (TextView textViewWrongSkill : wrongSkills) {
			textViewWrongSkill.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					perderPuntos();
					
				}
			});
		}
		
		TextView theSkill = (TextView) findViewById(R.id.level27_the_skill);
		theSkill.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				goToNextLevel();
				
			}
		});
	}

	@Override
	int getContentView() {			
		return R.layout.level27; 
	}

	@Override
	float getPointsLevel() {		
		return 10; 
	}

	@Override
	Class<?> getNextLevelClass() {		
		return Level28.class; 
	}

	@Override
	Class<?> getLastCheckPointClass() {		
        return CheckPoint5.class; 
	}

	@Override
	String getInstruction() {		
		return "选择right技能"; 
	}

	@Override
	String getHint() {		
		return "right不仅有正确的意思，还有右边的意思"; 
	}

	@Override
	boolean isFromFullVersion() {		
		return false; 
	}

}
