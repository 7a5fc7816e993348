// Stand-in for the ad service's interstitial, which no registry here serves. No network: loadAd
// tells the listener the ad loaded; show() on a loaded ad stands for an ad that was shown and
// closed by the user, and does nothing when none is loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context)
	{
	}

	/**
	 * The id is dropped here, whereas the library's loadAd throws when none was set.
	 */
	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdListener(AdListener adListener)
	{
		listener = adListener;
	}

	public void loadAd(AdRequest request)
	{
		loaded = true;
		if (listener != null)
			listener.onAdLoaded();
	}

	public void show()
	{
		if (!loaded)
			return;
		loaded = false;
		if (listener != null)
			listener.onAdClosed();
	}
}
