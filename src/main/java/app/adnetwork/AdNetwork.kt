package app.adnetwork

import app.ads.AdLoader
import app.ads.NativeBannerAdBinder
import app.ads.NativeBannerAdLoader

// The DI graph's names for the Audience Network ad loader and binder.
typealias AdsLoader = AdLoader
/**
 * The loader and the binder both name the native banner classes.
 */
typealias AdsLoaderImpl = NativeBannerAdLoader
typealias AdsFactoryImpl = NativeBannerAdBinder
