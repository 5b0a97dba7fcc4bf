/*
 * Turns the callback-based Facebook native banner load into a Kotlin suspend call. loadAd wraps
 * the caller's continuation in a SafeContinuation, starts the load with a listener, and the
 * listener resumes that continuation. A load resumes it with a NativeBannerAdResult, while an
 * error or a non-banner ad resumes it with a DeckError failure. getOrThrow then returns the
 * outcome if a callback already ran, or the suspension marker if none has.
 */
package app.ads;

import android.app.Application;

import app.poker.Ad;
import app.poker.DeckError;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

public final class NativeBannerAdLoader implements AdLoader {
  public final Application application;
  public final String placementId;

  @Override
  public Object loadAd(Continuation<? super Ad> continuation) {
    // intercepted lets the later resumption be dispatched through the caller's coroutine
    // dispatcher rather than on the SDK's callback thread.
    SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
    NativeBannerAd bannerAd = new NativeBannerAd(this.application, this.placementId);
    bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
      @Override
      public void onAdClicked(com.facebook.ads.Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
      }

      @Override
      public void onAdLoaded(com.facebook.ads.Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        if (ad instanceof NativeBannerAd) {
          safeContinuation.resumeWith(new NativeBannerAdResult((NativeBannerAd)ad));
        } else {
          safeContinuation.resumeWith(ResultKt.createFailure(new DeckError("ad is not NativeBannerAd")));
        }
      }

      @Override
      public void onError(com.facebook.ads.Ad ad, AdError error) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(error, "error");
        String errorMessage = error.getErrorMessage();
        Intrinsics.checkNotNullExpressionValue(errorMessage, "error.errorMessage");
        safeContinuation.resumeWith(ResultKt.createFailure(new DeckError(errorMessage)));
      }

      @Override
      public void onLoggingImpression(com.facebook.ads.Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
      }

      @Override
      public void onMediaDownloaded(com.facebook.ads.Ad ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
      }
    }).build());
    // If a callback fired before this point, the ad or the failure comes back directly; otherwise
    // COROUTINE_SUSPENDED tells the caller to wait for resumeWith.
    Object result = safeContinuation.getOrThrow();
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      Intrinsics.checkNotNullParameter(continuation, "frame");
    }

    return result;
  }

  public NativeBannerAdLoader(Application application, String placementId) {
    super();
    this.application = application;
    this.placementId = placementId;
  }
}
