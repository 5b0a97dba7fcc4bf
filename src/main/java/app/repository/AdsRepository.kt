package app.repository

import app.ads.AdLoader

/**
 * Gives the ads view model its ad source.
 */
class AdsRepository(val source: AdLoader)
