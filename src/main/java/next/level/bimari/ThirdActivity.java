/*
 * Shows one category's entries in a list, with a banner ad and an interstitial ad. The category is
 * chosen by the integer "pos" extra. onCreate first sets up both ads inside a try block that
 * swallows any failure. It then loads two string arrays for the category: one fills the list, and
 * the other goes into the static Constant.arr_data, where other code can read it. Tapping a row
 * either shows a ready interstitial or opens fourthactivity with the row index, and topBtn and
 * goToPlaystore open Play Store pages, falling back to the web page when no app handles market
 * links.
 */
package next.level.bimari;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

@TargetApi(Build.VERSION_CODES.CUPCAKE)
public class ThirdActivity extends Activity implements View.OnClickListener {
	/**
	 * Starts empty, so a pos outside 0 to 45 leaves the list with no rows.
	 */
	String[] arr_data = {};
	int arr_pos = 0;

	ListAdapter1 adp;

	
	/**
	 * Stays null when anything in the ad setup throws before it is created, such as a missing
	 * adView container; the row click handler checks for that null.
	 */
	private InterstitialAd interstitial;


	/**
	 * Runs ad setup, then category loading, then list wiring, in that order; a failure in ad setup
	 * never stops the later steps.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);

		// Must come before the findViewById calls below, because they search this layout.
		setContentView(R.layout.second);

		// Any exception from ad setup is swallowed, so the list still loads without ads.
		try {
			// Banner setting
			AdView mAdView = new AdView(this);
			mAdView.setAdSize(AdSize.SMART_BANNER);
			mAdView.setAdUnitId(Rnkconst.BANNER_AD_PUB_ID);
			// The banner is created in code and added into the RelativeLayout whose id is adView.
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
			// One request object is used for both the banner and the interstitial loads, and the
			// listener is attached after the interstitial load has started.
			interstitial.loadAd(adRequest);
			// Prepare an Interstitial Ad Listener
			interstitial.setAdListener(new AdListener() {
				public void onAdLoaded() {
					// Show the interstitial as soon as it is loaded
					if (interstitial.isLoaded()) {
						interstitial.show();
					}
				}

				// Load failures are ignored; the interstitial then never reports loaded, so every
				// row tap opens its item directly.
				public void onAdFailedToLoad(int errorcode) {

				}
			});

		} catch (Exception ex) {
		}

			
			

		// receive other item selection
		int pos = getIntent().getIntExtra("pos", 0);
		// Maps pos n to the arrays data(n+1)a and data(n+1)b; for example, pos 2 loads data3a for
		// the list and data3b into Constant.arr_data. pos defaults to 0 when the extra is missing.
		// A value outside 0 to 45 matches no branch, so arr_data stays empty and Constant.arr_data
		// keeps whatever it held before.
		if (pos == 0) {
			arr_data = getResources().getStringArray(R.array.data1a);
			// Stored in a static field, so it persists after this activity finishes and is visible
			// to other classes.
			Constant.arr_data = getResources().getStringArray(R.array.data1b);
		} else if (pos == 1) {
			arr_data = getResources().getStringArray(R.array.data2a);
			Constant.arr_data = getResources().getStringArray(R.array.data2b);
		} else if (pos == 2) {
			arr_data = getResources().getStringArray(R.array.data3a);
			Constant.arr_data = getResources().getStringArray(R.array.data3b);
		} else if (pos == 3) {
			arr_data = getResources().getStringArray(R.array.data4a);
			Constant.arr_data = getResources().getStringArray(R.array.data4b);
		} else if (pos == 4) {
			arr_data = getResources().getStringArray(R.array.data5a);
			Constant.arr_data = getResources().getStringArray(R.array.data5b);
		} else if (pos == 5) {
			arr_data = getResources().getStringArray(R.array.data6a);
			Constant.arr_data = getResources().getStringArray(R.array.data6b);
		} else if (pos == 6) {
			arr_data = getResources().getStringArray(R.array.data7a);
			Constant.arr_data = getResources().getStringArray(R.array.data7b);
		} else if (pos == 7) {
			arr_data = getResources().getStringArray(R.array.data8a);
			Constant.arr_data = getResources().getStringArray(R.array.data8b);
		} else if (pos == 8) {
			arr_data = getResources().getStringArray(R.array.data9a);
			Constant.arr_data = getResources().getStringArray(R.array.data9b);
		} else if (pos == 9) {
			arr_data = getResources().getStringArray(R.array.data10a);
			Constant.arr_data = getResources().getStringArray(R.array.data10b);
		} else if (pos == 10) {
			arr_data = getResources().getStringArray(R.array.data11a);
			Constant.arr_data = getResources().getStringArray(R.array.data11b);
		} else if (pos == 11) {
			arr_data = getResources().getStringArray(R.array.data12a);
			Constant.arr_data = getResources().getStringArray(R.array.data12b);
		} else if (pos == 12) {
			arr_data = getResources().getStringArray(R.array.data13a);
			Constant.arr_data = getResources().getStringArray(R.array.data13b);
		} else if (pos == 13) {
			arr_data = getResources().getStringArray(R.array.data14a);
			Constant.arr_data = getResources().getStringArray(R.array.data14b);
		} else if (pos == 14) {
			arr_data = getResources().getStringArray(R.array.data15a);
			Constant.arr_data = getResources().getStringArray(R.array.data15b);
		} else if (pos == 15) {
			arr_data = getResources().getStringArray(R.array.data16a);
			Constant.arr_data = getResources().getStringArray(R.array.data16b);
		} else if (pos == 16) {
			arr_data = getResources().getStringArray(R.array.data17a);
			Constant.arr_data = getResources().getStringArray(R.array.data17b);
		} else if (pos == 17) {
			arr_data = getResources().getStringArray(R.array.data18a);
			Constant.arr_data = getResources().getStringArray(R.array.data18b);
		} else if (pos == 18) {
			arr_data = getResources().getStringArray(R.array.data19a);
			Constant.arr_data = getResources().getStringArray(R.array.data19b);
		} else if (pos == 19) {
			arr_data = getResources().getStringArray(R.array.data20a);
			Constant.arr_data = getResources().getStringArray(R.array.data20b);
		} else if (pos == 20) {
			arr_data = getResources().getStringArray(R.array.data21a);
			Constant.arr_data = getResources().getStringArray(R.array.data21b);
		} else if (pos == 21) {
			arr_data = getResources().getStringArray(R.array.data22a);
			Constant.arr_data = getResources().getStringArray(R.array.data22b);
		} else if (pos == 22) {
			arr_data = getResources().getStringArray(R.array.data23a);
			Constant.arr_data = getResources().getStringArray(R.array.data23b);
		} else if (pos == 23) {
			arr_data = getResources().getStringArray(R.array.data24a);
			Constant.arr_data = getResources().getStringArray(R.array.data24b);
		} else if (pos == 24) {
			arr_data = getResources().getStringArray(R.array.data25a);
			Constant.arr_data = getResources().getStringArray(R.array.data25b);
		} else if (pos == 25) {
			arr_data = getResources().getStringArray(R.array.data26a);
			Constant.arr_data = getResources().getStringArray(R.array.data26b);
		} else if (pos == 26) {
			arr_data = getResources().getStringArray(R.array.data27a);
			Constant.arr_data = getResources().getStringArray(R.array.data27b);
		} else if (pos == 27) {
			arr_data = getResources().getStringArray(R.array.data28a);
			Constant.arr_data = getResources().getStringArray(R.array.data28b);
		} else if (pos == 28) {
			arr_data = getResources().getStringArray(R.array.data29a);
			Constant.arr_data = getResources().getStringArray(R.array.data29b);
		} else if (pos == 29) {
			arr_data = getResources().getStringArray(R.array.data30a);
			Constant.arr_data = getResources().getStringArray(R.array.data30b);
		} else if (pos == 30) {
			arr_data = getResources().getStringArray(R.array.data31a);
			Constant.arr_data = getResources().getStringArray(R.array.data31b);
		} else if (pos == 31) {
			arr_data = getResources().getStringArray(R.array.data32a);
			Constant.arr_data = getResources().getStringArray(R.array.data32b);
		} else if (pos == 32) {
			arr_data = getResources().getStringArray(R.array.data33a);
			Constant.arr_data = getResources().getStringArray(R.array.data33b);
		} else if (pos == 33) {
			arr_data = getResources().getStringArray(R.array.data34a);
			Constant.arr_data = getResources().getStringArray(R.array.data34b);
		} else if (pos == 34) {
			arr_data = getResources().getStringArray(R.array.data35a);
			Constant.arr_data = getResources().getStringArray(R.array.data35b);
		} else if (pos == 35) {
			arr_data = getResources().getStringArray(R.array.data36a);
			Constant.arr_data = getResources().getStringArray(R.array.data36b);
		} else if (pos == 36) {
			arr_data = getResources().getStringArray(R.array.data37a);
			Constant.arr_data = getResources().getStringArray(R.array.data37b);
		} else if (pos == 37) {
			arr_data = getResources().getStringArray(R.array.data38a);
			Constant.arr_data = getResources().getStringArray(R.array.data38b);
		} else if (pos == 38) {
			arr_data = getResources().getStringArray(R.array.data39a);
			Constant.arr_data = getResources().getStringArray(R.array.data39b);
		} else if (pos == 39) {
			arr_data = getResources().getStringArray(R.array.data40a);
			Constant.arr_data = getResources().getStringArray(R.array.data40b);
		} else if (pos == 40) {
			arr_data = getResources().getStringArray(R.array.data41a);
			Constant.arr_data = getResources().getStringArray(R.array.data41b);
		} else if (pos == 41) {
			arr_data = getResources().getStringArray(R.array.data42a);
			Constant.arr_data = getResources().getStringArray(R.array.data42b);
		} else if (pos == 42) {
			arr_data = getResources().getStringArray(R.array.data43a);
			Constant.arr_data = getResources().getStringArray(R.array.data43b);
		} else if (pos == 43) {
			arr_data = getResources().getStringArray(R.array.data44a);
			Constant.arr_data = getResources().getStringArray(R.array.data44b);
		} else if (pos == 44) {
			arr_data = getResources().getStringArray(R.array.data45a);
			Constant.arr_data = getResources().getStringArray(R.array.data45b);
		} else if (pos == 45) {
			arr_data = getResources().getStringArray(R.array.data46a);
			Constant.arr_data = getResources().getStringArray(R.array.data46b);
		}



		// Built after the branch so that the adapter receives the chosen array, not the empty
		// initial one.
		adp = new ListAdapter1(ThirdActivity.this, arr_data);
		ListView list = (ListView) findViewById(R.id.list);
		list.setAdapter(adp);

	

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int post, long id) {

				// A tap while an interstitial is ready only shows the ad and does not open the
				// item. The user has to tap again after closing it. If ad setup failed, there is
				// no interstitial and the tap opens the item.
				if (interstitial != null && interstitial.isLoaded()) {
					interstitial.show();
				} else {
					Intent i = new Intent(ThirdActivity.this,
							fourthactivity.class);

					// post is the zero-based row position, so tapping the third row sends 2 under
					// the key "post".
					i.putExtra("post", post);
					startActivity(i);
				}

			}
		});
	}

	/**
	 * Returns true only when an active network exists and reports itself connected;
	 * getActiveNetworkInfo returns null when there is none, which counts as offline.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
			return true;

		} else {
			return false;
		}
	}

	

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		// finish ends the activity, and super.onBackPressed then applies the default back
		// handling.
		finish();
		super.onBackPressed();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}


	private void goToPlaystore(String appname, final String packagename) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				ThirdActivity.this);
		// set title
		alertDialogBuilder.setTitle(appname);
		// With cancel disabled, Back or a tap outside the dialog cannot dismiss it; only Yes or No
		// closes it.
		alertDialogBuilder.setCancelable(false);

		// set dialog message

		alertDialogBuilder
				.setMessage(
						"Are you sure, you want to open " + appname
								+ " in Play Store?")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// close the dialog and open the app's store page
								dialog.dismiss();
								try {
									startActivity(new Intent(
											Intent.ACTION_VIEW,
											Uri.parse("market://details?id="
													+ packagename)));
								} catch (ActivityNotFoundException anfe) {
									// Reached when no app handles market: links; the same id is
									// then opened as a web URL.
									startActivity(new Intent(
											Intent.ACTION_VIEW,
											Uri.parse("http://play.google.com/store/apps/details?id="
													+ packagename)));
								}

							}
						})

				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					// No does nothing extra, since the dialog closes by itself after a button
					// press.
					public void onClick(DialogInterface dialog, int id) {
					}
				});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}

	/**
	 * Handles the rate_app and gift_app views; each of the two switches acts on a single id, so
	 * one view triggers at most one action.
	 */
	public void topBtn(View v) {
		switch (v.getId()) {
		case R.id.rate_app:
			try {
				// Opens this app's own store page through the market scheme.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id="
								+ this.getPackageName())));
			} catch (ActivityNotFoundException anfe) {
				// Web fallback used when no app can handle the market URI.
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id="
								+ this.getPackageName())));
			}
			break;

		default:
			break;
		}

		switch (v.getId()) {
		case R.id.gift_app:
			// Starts GiftActivity on top of this screen, which stays in the back stack.
			startActivity(new Intent(ThirdActivity.this, GiftActivity.class));
			break;

		default:
			break;
		}

	}

}
