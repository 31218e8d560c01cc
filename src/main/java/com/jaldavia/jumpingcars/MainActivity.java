/*
 * Android host for the game. It runs Game fullscreen inside a RelativeLayout and serves ad
 * requests with an interstitial. onCreate requests the first ad. showAds can be called from the
 * game's render thread, so it only posts a message. The Handler, bound to the thread that
 * constructs the activity, then shows or reloads the ad there.
 */
package com.jaldavia.jumpingcars;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AndroidApplication implements IActivityRequestHandler {
    // Create ad
    private InterstitialAd interstitial;
    private AdRequest adRequest;
    private final int SHOW_ADS = 1;
	private final int LOAD_ADS = 0;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout layout = new RelativeLayout(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);		
        
        // Do the stuff that initialize() would do for you
        // Initialize libGDX
        View gameView = initializeForView(new Game(this), false);

        layout.addView(gameView);
        setContentView(layout);
       
        // Setup the interstitial ad
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_AD_UNIT_ID");

        // Request an ad
        loadAds();
    }
    
    public void loadAds(){
        adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }
    
    public void displayInterstitial() {
        // If no ad has finished loading, the request is dropped rather than queued.
        if (interstitial.isLoaded()) {
        	interstitial.show();
        }
    }

    protected Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Only the codes 1 and 0 are acted on; other messages are ignored.
            switch (msg.what) {          
                case SHOW_ADS:
                    displayInterstitial();
                    break;
                case LOAD_ADS:
                    loadAds();
                    break;
            }
        }
    };
    
    @Override
    public void showAds(boolean show) {
        handler.sendEmptyMessage(show ? SHOW_ADS : LOAD_ADS);
    }
}
