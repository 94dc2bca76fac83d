/*
 * Keeps both ad unit ids as compile-time constants, so callers copy the values in when they are
 * compiled.
 */
package next.level.bimari;

/**
 * Ad unit ids of the banner and the interstitial.
 */
public class Rnkconst {
	public static final String BANNER_AD_PUB_ID = "ca-app-pub-3940256099942544/6300978111";
	public static final String INTRESTITIAL_AD_PUB_ID = "ca-app-pub-3940256099942544/1033173712";
}
