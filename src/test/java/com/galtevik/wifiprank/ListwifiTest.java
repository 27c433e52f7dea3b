/*
 * Robolectric tests for the Listwifi screen: it must show its banner and rating views, put up the
 * interstitial once the ad's one-second load completes on the main looper, and open the rating
 * dialog from imageView3. The dialog's positive button is expected to open the market link, or the
 * web link if only a browser resolves, or a toast if nothing resolves. openRating and pressYes
 * drive the dialog, and pressYes idles the main looper so the work behind the button runs before
 * each check.
 */
package com.galtevik.wifiprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListwifiTest {
	/**
	 * Must equal the web URI the activity starts, because the browser is registered for exactly
	 * this intent.
	 */
	private static final String WEB = "https://play.google.com/store/apps/details?id=com.galtevik.wifiprank";

	@Test
	public void secondScreenShowsItsViewsAndInterstitial() {
		Listwifi activity = Robolectric.buildActivity(Listwifi.class).setup().get();
		assertNotNull(activity.findViewById(R.id.adView));
		assertNotNull(activity.findViewById(R.id.imageView3));

		// The ad load posts its completion one second ahead on the main looper, so the clock must
		// move that far before the interstitial can be shown.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void rateDialogOpensTheMarket() {
		Listwifi activity = Robolectric.buildActivity(Listwifi.class).setup().get();
		AlertDialog dialog = openRating(activity);
		assertEquals(activity.getTitle() + " تقييم التطبيق ", shadowOf(dialog).getTitle().toString());
		assertEquals(activity.getString(R.string.rat), shadowOf(dialog).getMessage().toString());

		pressYes(dialog);
		assertEquals(Uri.parse("market://details?id=com.galtevik.wifiprank"),
				shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void rateFallsBackToWebLinkThenToast() {
		Listwifi activity = Robolectric.buildActivity(Listwifi.class).setup().get();
		// With activity checking on, starting an intent that no activity resolves throws instead
		// of being recorded.
		shadowOf(activity.getApplication()).checkActivities(true);

		pressYes(openRating(activity));
		// Neither link resolves yet, so the expected outcome is the toast.
		assertEquals("Could not open Android market, please install the market app.", ShadowToast.getTextOfLatestToast());

		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// Only the web URI now resolves; the market URI still fails.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), browser);
		pressYes(openRating(activity));
		assertEquals(Uri.parse(WEB), shadowOf(activity).getNextStartedActivity().getData());
	}

	private static AlertDialog openRating(Listwifi activity) {
		activity.findViewById(R.id.imageView3).performClick();
		// Relies on the click showing the dialog at once, so the latest one is the rating dialog.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void pressYes(AlertDialog dialog) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
