/*
 * Loads the game's sound effects and looping theme music from internal data files, and gives one
 * method per clip to play or stop it. The constructor must run before any other call, because it
 * fills the static Sound and Music fields that every play and stop method reads. Each play call on
 * an effect starts a new instance, so repeated calls can overlap. The theme is streamed and loops
 * until stopped, and dispose frees every clip.
 */
package com.jaldavia.jumpingcars;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class PlaySounds {
    /**
     * These static handles stay null until a PlaySounds is constructed, so an earlier play call
     * fails. Each one holds a native audio resource that only dispose releases.
     */
    public static Sound soundTire;
    public static Sound soundBreaking;
    public static Sound soundFlower;
    public static Sound soundJump;
    public static Sound soundSplash;
    public static Sound soundLanding;
    public static Sound soundPuddle;
    public static Sound soundExplosion;
    public static Sound soundTurbo;
    public static Sound soundBush;
    public static Sound soundBump;
    public static Sound soundFailingBreaks;
    public static Sound soundEngineStart;
    public static Music musicTheme;
    
    /**
     * Gdx.audio needs a running libGDX application. Sound clips are loaded whole into memory,
     * while the theme is opened as streamed Music.
     */
    public PlaySounds(){
        soundTire=Gdx.audio.newSound(Gdx.files.internal("data/tire.mp3"));
        soundBreaking=Gdx.audio.newSound(Gdx.files.internal("data/breaking.mp3"));
        soundJump=Gdx.audio.newSound(Gdx.files.internal("data/jump.mp3"));
        soundSplash=Gdx.audio.newSound(Gdx.files.internal("data/splash.mp3"));
        soundLanding=Gdx.audio.newSound(Gdx.files.internal("data/landing.mp3"));
        soundBush=Gdx.audio.newSound(Gdx.files.internal("data/bush.mp3"));
        soundBump=Gdx.audio.newSound(Gdx.files.internal("data/bump.mp3"));
        soundPuddle=Gdx.audio.newSound(Gdx.files.internal("data/puddle.mp3"));
        soundExplosion=Gdx.audio.newSound(Gdx.files.internal("data/explosion.mp3"));
        soundTurbo=Gdx.audio.newSound(Gdx.files.internal("data/turbo.mp3"));
        soundFlower=Gdx.audio.newSound(Gdx.files.internal("data/flower.mp3"));
        soundFailingBreaks=Gdx.audio.newSound(Gdx.files.internal("data/failingbreaks.mp3"));
        soundEngineStart=Gdx.audio.newSound(Gdx.files.internal("data/enginestart.mp3"));
            
        musicTheme=Gdx.audio.newMusic(Gdx.files.internal("data/theme.mp3"));
    }

    public void playTire() {
    	// Plays at 70% volume; the methods that pass no argument play at full volume.
    	soundTire.play(0.7f);
    }

    public void playBreaking() {
    	soundBreaking.play(0.7f);
    }

    public void playJump() {
    	soundJump.play();
    }

    public void playSplash() {
    	soundSplash.play();
    }

    public void playLanding() {
    	soundLanding.play();
    }

    public void playPuddle() {
    	soundPuddle.play();
    }

    public void playFlower() {
    	soundFlower.play();
    }

    public void playExplosion() {
    	soundExplosion.play();
    }

    public void playTurbo() {
    	soundTurbo.play();
    }

    public void playBump() {
    	soundBump.play();
    }

    public void playBush() {
    	soundBush.play();
    }

    public void playFailingBreaks() {
    	soundFailingBreaks.play();
    }

    public void playEngineStart() {
    	soundEngineStart.play();
    }

    public void stopTurbo() {
    	// Sound.stop with no id halts every running instance of the turbo clip, since playTurbo
    	// does not keep the ids that play returns.
    	soundTurbo.stop();
    }

    public void playTheme() {
    	// Looping is switched on after playback starts, so the theme repeats until stopTheme is
    	// called.
    	musicTheme.play();
    	musicTheme.setLooping(true);
    }

    public void stopTheme() {
    	musicTheme.stop();
    }
    
    /**
     * Releases all thirteen sounds and the theme. The static fields still point at the disposed
     * objects afterwards, so no play or stop method may run until a new PlaySounds is built.
     */
    public void dispose() {
    	soundTire.dispose();
    	musicTheme.dispose();
    	soundLanding.dispose();
    	soundJump.dispose();
    	soundBreaking.dispose();
    	soundExplosion.dispose();
    	soundTurbo.dispose();
    	soundPuddle.dispose();
    	soundBush.dispose();
    	soundBump.dispose();
    	soundSplash.dispose();
    	soundFailingBreaks.dispose();
    	soundEngineStart.dispose();
    	soundFlower.dispose();
    }

}
