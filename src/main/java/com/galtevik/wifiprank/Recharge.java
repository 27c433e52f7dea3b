package com.galtevik.wifiprank;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Starting screen. Tapping the image runs a timed progress dialog and then opens Listwifi.
 */
public class Recharge extends Activity {
	Button bscan;
	ImageView slidingimage;
	public int currentimageindex = 0;
	TimerTask task;
	Timer timer ;
	
	private int progressBarStatus = 0;
	private Handler progressBarHandler = new Handler();
	private long fileSize = 0;
	ImageView img;
	ProgressDialog progressBar;
	private Thread progressThread;

	/**
	 * Loads the banner and interstitial the same way Listwifi does, so both screens request ads on
	 * creation.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge);
		// Look up the AdView as a resource and load a request.
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Create the interstitial.
		interstitial = new InterstitialAd(this);

		interstitial.setAdUnitId(getResources().getString(R.string.admob_intersitialid));

		// Create ad listener
		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {
				displayInterstitial();

			}
		});
		// Load ads into Interstitial Ads
		interstitial.loadAd(adRequest);

		img = findViewById(R.id.imageView2);

		
		img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				startProgressDialog(v);
						Handler mHandler = new Handler();



						Runnable mUpdateResults = new Runnable() {
							public void run() {

							}
						};


						// First run after 700 ms, then every 2000 ms at a fixed rate. The previous tap's
						// timer is cancelled here, the last one in onDestroy.
						int delay = 700; // delay in milliseconds

						int period = 2 * 1000; // repeat every 2 sec.

						if (timer != null) timer.cancel();
						timer = new Timer();

						timer.scheduleAtFixedRate(new TimerTask() {

							public void run() {
								mHandler.post(mUpdateResults);
							}

						}, delay, period);



					}
				

		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (timer != null) timer.cancel();
	}
	
	/**
	 * Progress is written on a background thread and pushed to the dialog through
	 * progressBarHandler, because views may only be touched on the main thread. A run still going
	 * is stopped first, and both counters are reset, so a second tap starts again from 0.
	 */
	public void startProgressDialog(View view) {
		if (progressThread != null) {
			progressThread.interrupt();
			try {
				progressThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		progressBar = new ProgressDialog(view.getContext());
		progressBar.setCancelable(true);
		progressBar.setMessage(getResources().getString(R.string.wait_text)+" "+ getResources().getString(R.string.wait_text1) + "...");
		progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressBar.setProgress(0);
		progressBar.setMax(100);
		progressBar.show();
		progressBarStatus = 0;
		fileSize = 0;
		// Start lengthy operation in a background thread
		progressThread = new Thread(new Runnable() {
			public void run() {

				// Each pass advances 2 percent and then sleeps 1 s, so reaching 100 takes about 50
				// s. The loop only ends when fileDownloadStatus returns 100.
				while (progressBarStatus < 100) {

					// process some tasks
					progressBarStatus = fileDownloadStatus();


					try {
						// Sleep for 1000 milliseconds.
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						return; // a new tap stopped this run
					}
					// Update the progress bar
					progressBarHandler.post(new Runnable() {
						public void run() {
							progressBar.setProgress(progressBarStatus);
						}
					});
				}

				// ok, file is downloaded,
				if (progressBarStatus >= 100) {

					// sleep 2 seconds, so that you can see the 100%
					try {
						// Listwifi is started after a 2 s pause, and the dialog is dismissed
						// afterward. If a new tap interrupts the sleep, this run stops here.
						Thread.sleep(2000);

						startActivity(new Intent(Recharge.this, Listwifi.class));
					} catch (InterruptedException e) {
						return;
					}

					// close the progress bar dialog
					progressBar.dismiss();
				}
			}
		});
		progressThread.start();
	}
	
	// Interstitial Ads
	private InterstitialAd interstitial;

	// Invoke displayInterstitial() when you are ready to display an
	// interstitial.
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
	
	// file download simulator... a really simple
	public int fileDownloadStatus() {
		while (fileSize <= 1000000) {
			fileSize++;

			if (fileSize == 20000) {
				return 2;
			} else if (fileSize == 40000) {
				return 4;
			} else if (fileSize == 60000) {
				return 6;
			} else if (fileSize == 80000) {
				return 8;
			} else if (fileSize == 100000) {
				return 10;
			} else if (fileSize == 120000) {
				return 12;
			} else if (fileSize == 140000) {
				return 14;
			} else if (fileSize == 160000) {
				return 16;
			} else if (fileSize == 180000) {
				return 18;
			} else if (fileSize == 200000) {
				return 20;
			}else if (fileSize == 220000) {
				return 22;
			} 	else if (fileSize == 240000) {
				return 24;
			}  else if (fileSize == 260000) {
				return 26;
			} 
			else if (fileSize == 280000) {
				return 28;
			} else if (fileSize == 300000) {
				return 30;
			}else if (fileSize == 320000) {
				return 32;
			}else if (fileSize == 340000) {
				return 34;
			}	else if (fileSize == 360000) {
				return 36;
			}	else if (fileSize == 380000) {
				return 38;
			}else if (fileSize == 400000) {
				return 40;
			}	else if (fileSize == 420000) {
				return 42;
			}	else if (fileSize == 440000) {
				return 44;
			}	else if (fileSize == 460000) {
				return 46;
			}	else if (fileSize == 480000) {
				return 48;
			}	else if (fileSize == 500000) {
				return 50;
			}	else if (fileSize == 520000) {
				return 52;
			}	else if (fileSize == 540000) {
				return 54;
			}	else if (fileSize == 560000) {
				return 56;
			}	else if (fileSize == 580000) {
				return 58;
			}	else if (fileSize == 600000) {
				return 60;
			}	else if (fileSize == 620000) {
				return 62;
			}	else if (fileSize == 640000) {
				return 64;
			}	else if (fileSize == 660000) {
				return 66;
			}	else if (fileSize == 680000) {
				return 68;
			}	else if (fileSize == 700000) {
				return 70;
			}	else if (fileSize == 720000) {
				return 72;
			}	else if (fileSize == 740000) {
				return 74;
			}	else if (fileSize == 760000) {
				return 76;
			}	else if (fileSize == 780000) {
				return 78;
			}	else if (fileSize == 800000) {
				return 80;
			}	else if (fileSize == 820000) {
				return 82;
			}	else if (fileSize == 840000) {
				return 84;
			}	else if (fileSize == 860000) {
				return 86;
			}	else if (fileSize == 880000) {
				return 88;
			}	else if (fileSize == 900000) {
				return 90;
			}	else if (fileSize == 920000) {
				return 92;
			}	else if (fileSize == 940000) {
				return 94;
			}	else if (fileSize == 960000) {
				return 96;
			}	else if (fileSize == 980000) {
				return 98;
			}	else if (fileSize == 1000000) {
				return 100;
			}
		}
		return 100;
	}
}
