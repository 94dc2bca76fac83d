package next.level.bimari;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Arrays;

/**
 * Hosts a ViewPager under a banner ad and shows an interstitial as soon as one loads.
 */
public class secondpager extends Activity{
	
	ViewPager viewPager;
	PagerAdapter adapter;
	String[] rank;
	String[] country;
	int[] flag;
	Animation animFadein;
	private InterstitialAd interstitial;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.viewpager_main);
		///// START ADD
		
		try {
			// Banner setting
			AdView mAdView = new AdView(this);
			// Any exception from the ad setup is swallowed, so the pager below is still set up
			// when the ad layout or SDK fails.
			mAdView.setAdSize(AdSize.SMART_BANNER);
			mAdView.setAdUnitId(Rnkconst.BANNER_AD_PUB_ID);
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
			layout.addView(mAdView);
			// Create an ad request.
			AdRequest adRequest = new AdRequest.Builder().build();

			// Start loading the ad in the background.
			mAdView.loadAd(adRequest);

			// Prepare the Interstitial Ad Activity
			interstitial = new InterstitialAd(this);
			// Insert the Ad Unit ID
			interstitial.setAdUnitId(Rnkconst.INTRESTITIAL_AD_PUB_ID);
			interstitial.loadAd(adRequest);
			// Prepare an Interstitial Ad Listener
			interstitial.setAdListener(new AdListener() {
				// Runs when the loadAd request above finishes, so the interstitial appears over
				// the pager without any user action.
				public void onAdLoaded() {
					// Show the interstitial as soon as it is loaded
					if (interstitial.isLoaded()) {
						interstitial.show();
					}
				}

				public void onAdFailedToLoad(int errorcode) {

				}
			});

		} catch (Exception ex) {
		}

		/////// END ADD
	    // Get ViewPager from layout
	    viewPager = (ViewPager) findViewById(R.id.pager);
	    // One page per category: its rank, its title and a flag
	    rank = getResources().getStringArray(R.array.rank);
	    country = getResources().getStringArray(R.array.country);
	    flag = new int[country.length];
	    Arrays.fill(flag, R.drawable.flag);
	    // Set Adapter PagerAdapter and glue it together
	    adapter = new ViewPagerAdapter(secondpager.this, rank, country, flag);
	    // The adapter receives rank, country and flag exactly as they stand in this class at this
	    // point.
	    viewPager.setAdapter(adapter);
        
	}
	
	@Override
	public void onBackPressed() {
		// finish() closes this activity before the default back handling.
		finish();
		super.onBackPressed();
	}

}
