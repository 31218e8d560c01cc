/*
 * Shows floating point popups and the running score total, and draws text from a letter sheet.
 * launchScore adds to the total and fills the first idle slot of a 25-slot pool, plus a second
 * slot in turbo mode. tick animates each active slot: it grows, drifts, spins and steps through
 * five frames. render draws the active slots, then the "SCORE" heading and the number.
 */
package com.jaldavia.jumpingcars;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Scores {
	/**
	 * Each glyph's column in the letter sheet is its index within one of these strings, and its
	 * row is the string's index; lowercase input is uppercased first.
	 */
	private final String chars[] = {"ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789",".,!?:;\"'+-=/\\< "};
	/**
	 * These per-slot arrays are all sized 25 in the constructor and share one index; a slot is
	 * active while its timer is above zero.
	 */
	int[] scoreTimers;
	float[] scoreScales;
	int[] scoreFrame;
	Sprite[] spriteScores;
	float scoreRotation[];
	int[] scoreTypes;
	/**
	 * Each constant is a row of the popup sheet, and the switch in launchScore maps all but
	 * SCORE_X10 to its point value.
	 */
	public final int SCORE_25=0;
	public final int SCORE_10=1;
	public final int SCORE_5=2;
	public final int SCORE_1=3;
	public final int SCORE_3=4;
	public final int SCORE_X10=5;
	TextureRegion[][] regionScores;
	TextureRegion[][] regionLetters;
	int timer=0;
	int score=0;
	
	public Scores() {
		scoreScales=new float[25];
		scoreFrame=new int[25];
		scoreTimers=new int[25];
		scoreTypes=new int[25];
		scoreRotation=new float[25];
		spriteScores=new Sprite[25];
		regionScores=SpriteMaster.loadTextureRegionAndSplit("data/scores.png",55,40);
		regionLetters=SpriteMaster.loadTextureRegionAndSplit("data/letters2.png",26,36);
		for (int x=0;x<25;x++) {
			// Every slot gets its own sprite up front, so launching a popup only swaps its region;
			// the origin at half the 55x40 cell makes it scale and rotate about its centre.
			spriteScores[x]=SpriteMaster.createSprite(regionScores[0][0]);
			spriteScores[x].setOrigin(27,20);
		}
		
	}
	
	public void render(SpriteBatch p) {
		for (int x=0;x<25;x++) {
			if (scoreTimers[x]>0) {
			spriteScores[x].draw(p);
			}
		}
		// The heading is centred on x=335 at 26px per glyph: 335-13*5 gives 270.
		writeText("SCORE",335-(26/2)*5,20,p);
		// The number is centred the same way, so for a score of 150 (3 digits) x is 335-39, which
		// is 296.
		writeText(""+score,335-((""+score).length()*26/2),60,p);
	}
	
	public void tick() {
		timer++;
		for (int q=0;q<25;q++) {
		if (scoreTimers[q]>0) {
			scoreTimers[q]--;
			spriteScores[q].setScale(scoreScales[q]);
			// Over a 100-tick life the scale grows from .45 by .005 per tick, ending near .95.
			scoreScales[q]=scoreScales[q]+.005f;
			spriteScores[q].setScale(scoreScales[q]);
			// The animation frame advances at 25, 20, 15, 10 and 5 ticks left, moving through
			// columns 1 to 5 of the popup's row.
			if (scoreTimers[q]==25) {
				spriteScores[q].setRegion(regionScores[scoreTypes[q]][1]);
			}
			if (scoreTimers[q]==20) {
				spriteScores[q].setRegion(regionScores[scoreTypes[q]][2]);
			}
			if (scoreTimers[q]==15) {
				spriteScores[q].setRegion(regionScores[scoreTypes[q]][3]);
			}
			if (scoreTimers[q]==10) {
				spriteScores[q].setRegion(regionScores[scoreTypes[q]][4]);
			}
			if (scoreTimers[q]==5) {
				spriteScores[q].setRegion(regionScores[scoreTypes[q]][5]);
			}
			spriteScores[q].setY(spriteScores[q].getY()-1.5f);
			// The random rate set at launch both tilts the sprite each tick and moves it sideways
			// by three times that rate.
			spriteScores[q].setX(spriteScores[q].getX()+scoreRotation[q]*3);
			spriteScores[q].setRotation(spriteScores[q].getRotation()+scoreRotation[q]);
			
		}
		}
	}
	
	public void writeText(String text, int x, int y,SpriteBatch p) {
		text=text.toUpperCase();
		for (int q=0;q<text.length();q++) {
			char c = text.charAt(q);
			for (int d=0;d<chars.length;d++) {
				
				int r = chars[d].indexOf(c);
				if (r>=0) {
					// punctuation glyphs sit slightly higher
					int ysub=0;
					if (d>0) { ysub=3; }
					// x uses the character index q, so a character found in neither string still
					// leaves a 26px gap.
					p.draw(this.regionLetters[r][d],x+q*26,y-ysub);
				}
			}
		}
		
		
		
	}
	
	public void launchScore(float startx, float starty, int scoreType,boolean turbo) {
		// This takes the first idle slot only; if all 25 are busy no popup appears, but the score
		// below is still added.
		for (int q=0;q<25;q++) {
			if (scoreTimers[q]==0) {
				
			scoreScales[q]=.45f;
			spriteScores[q].setPosition(startx+59, starty+54);
			scoreTypes[q]=scoreType;
			scoreTimers[q]=100;
			spriteScores[q].setRegion(regionScores[scoreTypes[q]][0]);
			// The spin rate is random in [-0.3, 0.3) degrees per tick.
			scoreRotation[q]=(float)(0+Math.random()*.6f-.3f);
			spriteScores[q].setRotation(0);
			break;
				
			}
		}
		
		// Turbo puts an extra X10 popup in a different free slot, since the first one's timer is
		// already 100.
		if (turbo) {
		for (int q=0;q<25;q++) {
			if (scoreTimers[q]==0) {
				
			scoreScales[q]=.45f;
			spriteScores[q].setPosition(startx+59, starty+54);
			scoreTypes[q]=SCORE_X10;
			scoreTimers[q]=100;
			spriteScores[q].setRegion(regionScores[scoreTypes[q]][0]);
			scoreRotation[q]=(float)(0+Math.random()*.6f-.3f);
			spriteScores[q].setRotation(0);
				break;
			}
		}
		}
	
		int multiply=1;
		// Turbo multiplies the points by ten: SCORE_5 gives 50. SCORE_X10 has no case, so it adds
		// nothing.
		if (turbo) { multiply=10; }
		switch(scoreType) {
			case SCORE_25: { score+=(25*multiply); break; }
			case SCORE_10: { score+=(10*multiply); break; }
			case SCORE_5: { score+=(5*multiply); break; }
			case SCORE_1: { score+=(1*multiply); break; }
			case SCORE_3: { score+=(3*multiply); break; }
		}
	}
	
	public int getScore() {
		return(score);
	}
	
	public void dispose() {
		scoreScales=null;
		scoreTimers=null;
		scoreTypes=null;
		this.spriteScores=null;
		SpriteMaster.disposeRegion(this.regionScores);
		SpriteMaster.disposeRegion(this.regionLetters);
	}
}
