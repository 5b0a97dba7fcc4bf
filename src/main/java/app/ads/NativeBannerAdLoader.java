package app.ads;

import android.app.Application;

import app.poker.Ad;
import app.poker.DeckError;

import b8.h_2;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

public final class NativeBannerAdLoader implements AdLoader {
  public final Application application;
  public final String placementId;

  @Override
  public Object loadAd(b8.d_2<? super Ad> continuation) {
    // The listener below resumes this continuation on load or on error.
    h_2 safeContinuation = new h_2(e7.a_2.o(continuation));
    NativeBannerAd bannerAd = new NativeBannerAd(this.application, this.placementId);
    bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener((NativeAdListener)(new NativeAdListener() {
      @Override
      public void onAdClicked(com.facebook.ads.Ad ad) {
        x3.e_2.i(ad, "ad");
      }

      @Override
      public void onAdLoaded(com.facebook.ads.Ad ad) {
        x3.e_2.i(ad, "ad");
        // A loaded ad of any other type is reported as a DeckError failure.
        if (ad instanceof NativeBannerAd) {
          safeContinuation.resumeWith(new NativeBannerAdResult((NativeBannerAd)ad));
        } else {
          safeContinuation.resumeWith(o7.g_2.i(new DeckError("ad is not NativeBannerAd")));
        }
      }

      @Override
      public void onError(com.facebook.ads.Ad ad, AdError error) {
        x3.e_2.i(ad, "ad");
        x3.e_2.i(error, "error");
        b8.d_2 target = safeContinuation;
        String errorMessage = error.getErrorMessage();
        x3.e_2.h(errorMessage, "error.errorMessage");
        // The SDK error message becomes the DeckError text.
        target.resumeWith(o7.g_2.i(new DeckError(errorMessage)));
      }

      @Override
      public void onLoggingImpression(com.facebook.ads.Ad ad) {
        x3.e_2.i(ad, "ad");
      }

      @Override
      public void onMediaDownloaded(com.facebook.ads.Ad ad) {
        x3.e_2.i(ad, "ad");
      }
    })).build());
    // If a callback already ran, its value is returned directly. Otherwise the caller suspends
    // until onAdLoaded or onError resumes it. The click, impression and media callbacks only check
    // their argument and never resume.
    Object result = safeContinuation.a();
    if (result == c8.a_2.COROUTINE_SUSPENDED) {
      x3.e_2.i(continuation, "frame");
    }

    return result;
  }

  public NativeBannerAdLoader(Application application, String placementId) {
    super();
    this.application = application;
    this.placementId = placementId;
  }
}
