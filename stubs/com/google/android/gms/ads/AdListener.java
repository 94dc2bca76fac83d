// Stand-in for the ad SDK's AdListener: no ad service is rebuilt here.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's open, close and click callbacks.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
