/*
 * Shows a screen with a banner ad and an interstitial ad that appears as soon as it finishes
 * loading, and lets the user rate the app by tapping an image. The tap opens a dialog whose
 * positive button first tries the store app link, then the web store page, and shows a toast only
 * when neither opens. MyStartActivity turns a missing-handler failure into false so each attempt
 * in that chain can be tested in turn.
 */
package com.galtevik.wifiprank;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Listwifi extends Activity   {
	ImageView img;
	/**
	 * Called when the activity is first created.
	 */
	@Override	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listwifi);
		// Look up the AdView as a resource and load a request.
				
				AdView mAdView = findViewById(R.id.adView);
				 img = findViewById(R.id.imageView3);


				// One request object is built here and reused for both the banner and the
				// interstitial load.
				AdRequest adRequest = new AdRequest.Builder().build();
				mAdView.loadAd(adRequest);

				// Create the interstitial.
		interstitial = new InterstitialAd(this);
		
		interstitial.setAdUnitId(getResources().getString(R.string.admob_intersitialid));

		
		// Create ad listener
		interstitial.setAdListener(new AdListener() {
			// Runs when the interstitial load succeeds and shows the ad at once, so it appears
			// without any user action.
			public void onAdLoaded() {
				displayInterstitial();
				
			}
		});
		// Load ads into Interstitial Ads
		interstitial.loadAd(adRequest);
		
		
		
		img.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View view) {
				
				openAlert(view);
				
			}
		});
		
	}
	
	/**
	 * Returns false instead of throwing when no installed activity can handle the intent, which
	 * lets the caller try another target.
	 */
	private boolean MyStartActivity(Intent aIntent) {
		try
		{
			startActivity(aIntent);
			return true;
		}
		catch (ActivityNotFoundException e)
		{
			return false;
		}
	}
	
	private void openAlert(View view) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		// set title
		alertDialogBuilder.setTitle(this.getTitle() +" تقييم التطبيق ");

		// set dialog message
		alertDialogBuilder.setMessage(getResources().getString(R.string.rat));

		alertDialogBuilder.setPositiveButton("نعم",
				new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        Intent intent = new Intent( Intent.ACTION_VIEW );
                        intent.setData( Uri.parse( "market://details?id=com.galtevik.wifiprank" ) );
                        // The same intent is reused, and only its data is replaced before the
                        // second attempt.
                        if( !MyStartActivity( intent ) ) {
                            intent.setData( Uri.parse( "https://play.google.com/store/apps/details?id=com.galtevik.wifiprank" ) );
                            if( !MyStartActivity( intent ) ) {
                                // Reached only when both the app link and the web link fail to
                                // start an activity.
                                Toast.makeText( getApplicationContext(), "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT ).show();
                           }
                        }
                    }
                });
		

	
		
		AlertDialog alertDialog = alertDialogBuilder.create();

		// طباعة الرسالة
		alertDialog.show();
	}
	
	// Interstitial Ads
	private InterstitialAd interstitial;
		
	// Invoke displayInterstitial() when you are ready to display an interstitial.
    public void displayInterstitial() {
      // Guard so that a call made before loading has finished does nothing.
      if (interstitial.isLoaded()) {
        interstitial.show();
      }
    }

	
	
}
