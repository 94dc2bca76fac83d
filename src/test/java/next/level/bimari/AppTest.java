/*
 * Drives the app end to end under Robolectric, starting from the launcher intent and following the
 * intents that each tap records. Helpers launch the pager screen, tap a category page to reach its
 * list, and pop the next recorded start, which each test then builds into the next activity by
 * hand. The ad classes resolve to the stubs, so an interstitial appears as a plain dialog that
 * ShadowDialog can see, and a load completes only when the main looper is idled. Constant.arr_data
 * is static, so a test that reads it first opens a category to set it.
 */
package next.level.bimari;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs on the JVM with Robolectric's Android framework, so activities go through real lifecycle
 * calls without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/** Starts the app as its launcher does: the manifest's launch intent for the package. */
	private secondpager launch() {
		// Resolving the launch intent also checks that the manifest makes secondpager the launcher
		// activity.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("next.level.bimari");
		assertEquals(secondpager.class.getName(), intent.getComponent().getClassName());
		// setup() takes the activity through create, start and resume and makes it visible, so its
		// views and ads exist before any assertion.
		return Robolectric.buildActivity(secondpager.class, intent).setup().get();
	}

	/** Taps the page of category p and opens the ThirdActivity that the tap starts. */
	private ThirdActivity openCategory(int p) {
		secondpager pager = launch();
		ViewPager viewPager = (ViewPager) pager.findViewById(R.id.pager);
		// Jumping without scrolling, then idling the looper, lets the pager lay out and
		// instantiate the page at p and its neighbours.
		viewPager.setCurrentItem(p, false);
		ShadowLooper.idleMainLooper();
		// The pager's children are not ordered by position, so the page is found by its title; for
		// p 4 that is "Category 5".
		for (int i = 0; i < viewPager.getChildCount(); i++) {
			View page = viewPager.getChildAt(i);
			if (("Category " + (p + 1)).equals(((TextView) page.findViewById(R.id.country)).getText().toString())) {
				page.performClick();
			}
		}
		// If no title matched, nothing was started, so this is null and the next line fails the
		// test with an exception.
		Intent started = shadowOf(pager).getNextStartedActivity();
		assertEquals(ThirdActivity.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(ThirdActivity.class, started).setup().get();
	}

	/**
	 * Each call removes one recorded start from the queue and gives null when none is left.
	 */
	private Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void startShowsOnePagePerCategoryWithBannerAndInterstitial() {
		secondpager activity = launch();
		ViewPager viewPager = (ViewPager) activity.findViewById(R.id.pager);
		// Forty-six categories, so 46 is the first position past the end, which a later test uses.
		assertEquals(46, viewPager.getAdapter().getCount());
		// At start the pager is on position 0, and its page is the first child added.
		View page = viewPager.getChildAt(0);
		assertEquals("1", ((TextView) page.findViewById(R.id.rank)).getText().toString());
		assertEquals("Category 1", ((TextView) page.findViewById(R.id.country)).getText().toString());
		assertNotNull(((ImageView) page.findViewById(R.id.flag)).getDrawable());
		// The banner view is added at runtime as the first child of the adView container.
		assertTrue(((ViewGroup) activity.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
		// With the stub, a showing dialog means the screen called show() on its interstitial.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void tapOnPageBrowsesThatCategory() {
		// pos is zero-based while the resource names are one-based: pos 4 gives the data5a titles
		// in the list and the data5b texts in Constant.arr_data.
		ThirdActivity third = openCategory(4);
		assertEquals(4, third.getIntent().getIntExtra("pos", -1));
		ListView list = (ListView) third.findViewById(R.id.list);
		assertArrayEquals(third.getResources().getStringArray(R.array.data5a), items(list));
		assertArrayEquals(third.getResources().getStringArray(R.array.data5b), Constant.arr_data);
		assertTrue(((ViewGroup) third.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void missingPosCountsAsFirstAndUnknownPosGivesEmptyList() {
		// Built with no extras, the activity falls back to the first category, data1a and data1b.
		ThirdActivity third = Robolectric.buildActivity(ThirdActivity.class).setup().get();
		assertArrayEquals(third.getResources().getStringArray(R.array.data1a), items((ListView) third.findViewById(R.id.list)));
		assertArrayEquals(third.getResources().getStringArray(R.array.data1b), Constant.arr_data);
		// One past the last category gives an empty list rather than an exception.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdActivity.class).putExtra("pos", 46);
		third = Robolectric.buildActivity(ThirdActivity.class, intent).setup().get();
		assertEquals(0, ((ListView) third.findViewById(R.id.list)).getCount());
	}

	@Test
	public void tapOnEntryOpensItsText() {
		ThirdActivity third = openCategory(0);
		ListView list = (ListView) third.findViewById(R.id.list);
		// Tapping the second row sends post 1, which picks the second text of category 1.
		shadowOf(list).performItemClick(1);
		Intent started = nextStarted(third);
		assertEquals(fourthactivity.class.getName(), started.getComponent().getClassName());
		assertEquals(1, started.getIntExtra("post", -1));
		fourthactivity fourth = Robolectric.buildActivity(fourthactivity.class, started).setup().get();
		assertEquals("Text 1.2", ((TextView) fourth.findViewById(R.id.text)).getText().toString());
	}

	@Test
	public void tapOnEntryWithInterstitialReadyShowsOnlyTheAd() throws Exception {
		ThirdActivity third = openCategory(0);
		// Reflection is needed because the field is private; the name must match ThirdActivity's
		// field.
		Field field = ThirdActivity.class.getDeclaredField("interstitial");
		field.setAccessible(true);
		InterstitialAd interstitial = (InterstitialAd) field.get(third);
		// An empty listener replaces the one ThirdActivity set, so the load below only marks the
		// ad as loaded.
		interstitial.setAdListener(new AdListener() {
		});
		interstitial.loadAd(new AdRequest.Builder().build());
		// The stub posts the load's completion to the main looper, so idling it makes isLoaded()
		// true.
		ShadowLooper.idleMainLooper();
		// Remembering the latest dialog lets the check below tell a newly shown ad apart from the
		// start-up one.
		Dialog before = ShadowDialog.getLatestDialog();
		shadowOf((ListView) third.findViewById(R.id.list)).performItemClick(0);
		assertNull(nextStarted(third));
		assertTrue(ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
		// The stub's show() clears loaded, so the ad is shown once per load.
		assertFalse(interstitial.isLoaded());
		// Ad setup that threw before the interstitial was made: a tap still opens the entry.
		field.set(third, null);
		shadowOf((ListView) third.findViewById(R.id.list)).performItemClick(0);
		assertEquals(fourthactivity.class.getName(), nextStarted(third).getComponent().getClassName());
	}

	@Test
	public void rateOpensStorePageAndFallsBackToWeb() {
		ThirdActivity third = openCategory(0);
		third.findViewById(R.id.rate_app).performClick();
		// Robolectric does not check for handlers by default, so the store intent is recorded as
		// started.
		Intent store = nextStarted(third);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Uri.parse("market://details?id=next.level.bimari"), store.getData());

		Uri web = Uri.parse("http://play.google.com/store/apps/details?id=next.level.bimari");
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// Only the web address now has a handler, and with activity checks on, the store intent
		// finds none; the rate button must then fall back to the web address, as asserted below.
		shadowOf(third.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		third.findViewById(R.id.rate_app).performClick();
		assertEquals(web, nextStarted(third).getData());
	}

	@Test
	public void giftOpensGiftScreen() {
		ThirdActivity third = openCategory(0);
		third.findViewById(R.id.gift_app).performClick();
		Intent started = nextStarted(third);
		assertEquals(GiftActivity.class.getName(), started.getComponent().getClassName());
		GiftActivity gift = Robolectric.buildActivity(GiftActivity.class, started).setup().get();
		assertEquals(gift.getString(R.string.gift_text), ((TextView) gift.findViewById(R.id.text)).getText().toString());
	}

	@Test
	public void backFinishesBothScreens() {
		secondpager pager = launch();
		pager.onBackPressed();
		assertTrue(pager.isFinishing());
		// Built with no extras, as a second screen on its own.
		ThirdActivity third = Robolectric.buildActivity(ThirdActivity.class).setup().get();
		third.onBackPressed();
		assertTrue(third.isFinishing());
	}

	/**
	 * Reads the rows back through the list's adapter; the cast assumes every item is a String.
	 */
	private static String[] items(ListView list) {
		String[] items = new String[list.getCount()];
		for (int i = 0; i < items.length; i++) {
			items[i] = (String) list.getItemAtPosition(i);
		}
		return items;
	}
}
