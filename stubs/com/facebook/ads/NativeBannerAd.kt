// Stand-in for the Audience Network ads SDK, which is not served here. Loading a native banner ad
// hands the listener the ad with plain text fields, or an error when no placement id is given. Its
// views are plain Android views, and nothing is shown or tracked.
package com.facebook.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

interface Ad

class AdError(val errorMessage: String)

interface NativeAdListener {
    fun onAdClicked(ad: Ad)

    fun onAdLoaded(ad: Ad)

    fun onError(ad: Ad, error: AdError)

    fun onLoggingImpression(ad: Ad)

    fun onMediaDownloaded(ad: Ad)
}

object AudienceNetworkAds {
    @JvmStatic
    fun initialize(context: Context) {
    }
}

class NativeBannerAd(context: Context, private val placementId: String) : Ad {
    val advertiserName = "Advertiser"
    val adSocialContext = "A sample native banner ad"
    val sponsoredTranslation = "Sponsored"
    val adCallToAction = "Learn more"

    fun hasCallToAction() = true

    fun buildLoadAdConfig() = NativeAdLoadConfigBuilder()

    /**
     * Calls the listener before loadAd returns, unlike the Audience Network SDK, which loads over
     * the network and calls back later.
     */
    fun loadAd(config: NativeLoadAdConfig) {
        if (placementId.isEmpty()) {
            config.listener.onError(this, AdError("No placement id"))
        } else {
            config.listener.onAdLoaded(this)
        }
    }

    fun unregisterView() {
    }

    fun registerViewForInteraction(view: View, mediaView: MediaView, clickableViews: List<View>) {
    }

    class NativeAdLoadConfigBuilder internal constructor() {
        private var listener: NativeAdListener? = null

        fun withAdListener(listener: NativeAdListener) = apply { this.listener = listener }

        fun build() = NativeLoadAdConfig(checkNotNull(listener))
    }

    class NativeLoadAdConfig internal constructor(internal val listener: NativeAdListener)
}

class NativeAdLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

class MediaView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

class AdOptionsView(context: Context, ad: NativeBannerAd, layout: NativeAdLayout) : View(context) {
    // It shows nothing, so it takes no room (a plain View would fill its parent's free height).
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = setMeasuredDimension(0, 0)
}
