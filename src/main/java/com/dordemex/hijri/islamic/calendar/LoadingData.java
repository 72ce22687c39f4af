/*
 * Shows a splash layout for a fixed delay while an interstitial ad loads in parallel, then opens
 * MainActivity and closes itself. Ad initialisation, the ad request and the timer all start in
 * onCreate without waiting on one another, and only the delayed runnable checks whether the ad has
 * arrived.
 */
package com.dordemex.hijri.islamic.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class LoadingData extends AppCompatActivity {
    /**
     * Delay in milliseconds before the runnable fires, so the ad has 8 seconds to finish loading
     * if it is to be shown.
     */
    private static int SPLASH_TIME_OUT = 8000;
    private  InterstitialAd interstitialAd;
    private Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_data);

        // The completion callback is empty, so nothing waits for initialisation and the ad request
        // below goes out at once.
        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

        interstitialAd=new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("").build();
        interstitialAd.loadAd(adRequest);


        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // MainActivity is started before the ad is shown, and finish runs last so the
                // splash leaves the back stack.
                Intent intent = new Intent(LoadingData.this,MainActivity.class);
                startActivity(intent);
                // If the ad has not loaded by the end of the delay, it is skipped and only
                // MainActivity opens.
                if(interstitialAd!=null && interstitialAd.isLoaded())
                {
                    interstitialAd.show();
                }
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    // Leaving the splash before the timer fires cancels it, so nothing opens afterwards.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
