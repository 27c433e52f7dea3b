/*
 * Robolectric tests for the Recharge start screen. The interstitial must stay hidden until its
 * load completes a second later on the main looper. A tap on imageView2 runs a progress dialog
 * that fills to 100 and then starts Listwifi. A run cancelled partway must not also start
 * Listwifi, and destroying the activity must leave no extra timer threads.
 */
package com.galtevik.wifiprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
	@Test
	public void startScreenShowsInterstitialOnlyOnceLoaded() {
		Recharge activity = Robolectric.buildActivity(Recharge.class).setup().get();
		assertNotNull(activity.findViewById(R.id.adView));
		assertNotNull(activity.findViewById(R.id.imageView2));

		// Called before the load completes, so nothing may be shown yet.
		activity.displayInterstitial();
		assertNull(ShadowDialog.getLatestDialog());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void tapRunsProgressToHundredThenOpensListwifi() throws InterruptedException {
		// Baseline count of timer threads, compared again after destroy.
		long timers = timerThreads();
		ActivityController<Recharge> controller = Robolectric.buildActivity(Recharge.class).setup();
		Recharge activity = controller.get();
		// A user cancels the first run partway and taps again: the new run is the only one left.
		activity.findViewById(R.id.imageView2).performClick();
		// Lets the first run advance on its own thread before it is cancelled.
		Thread.sleep(3000);
		ShadowDialog.getLatestDialog().cancel();
		activity.findViewById(R.id.imageView2).performClick();

		// The second tap's dialog, since it is the latest one shown.
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(100, dialog.getMax());
		assertEquals(activity.getString(R.string.wait_text) + " " + activity.getString(R.string.wait_text1) + "...",
				shadowOf(dialog).getMessage().toString());

		// The run sleeps about 52 s on its own thread; its updates reach the dialog through the main looper.
		for (int i = 0; i < 700 && dialog.isShowing(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(dialog.isShowing());
		assertEquals(100, dialog.getProgress());
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Listwifi.class.getName(), started.getComponent().getClassName());
		Thread.sleep(3000);
		// A further start here would come from the cancelled first run.
		assertNull(shadowOf(activity).getNextStartedActivity());

		controller.destroy();
		// Polls up to about 2 s for timer threads to end after destroy.
		for (int i = 0; i < 20 && timerThreads() > timers; i++) {
			Thread.sleep(100);
		}
		assertEquals(timers, timerThreads());
	}

	private static long timerThreads() {
		// Counts live threads whose names start with "Timer-", the default prefix of
		// java.util.Timer threads.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
	}
}
