/*
 * Wraps a loaded Facebook NativeBannerAd as the app's Ad type, so the binder can recognize and
 * render it.
 */
package app.ads;

import app.poker.Ad;

import com.facebook.ads.NativeBannerAd;

public final class NativeBannerAdResult implements Ad {
  public final NativeBannerAd nativeAd;

  public NativeBannerAdResult(NativeBannerAd nativeAd) {
    super();
    this.nativeAd = nativeAd;
  }
}
