// Stand-in for the Play Billing client (billing-ktx 4.x API), which is not served here. It connects
// at once, returns details for the subscription products asked for, and answers unpaid: it holds no
// purchase, and a purchase flow ends without one (USER_CANCELED). Only a test's own call, adding to
// BillingClient.givenPurchases, gives it a purchase.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

class BillingClient private constructor(private val purchasesUpdatedListener: PurchasesUpdatedListener) {

    var isReady = false
        private set

    /**
     * This stub connects at once and reports OK before returning; the Play Billing library binds
     * to Google Play asynchronously and can report a failure or a disconnect.
     */
    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun endConnection() {
        isReady = false
    }

    fun isFeatureSupported(feature: String): BillingResult = result()

    fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) {
        listener.onQueryPurchasesResponse(result(), if (isReady) givenPurchases.toMutableList() else mutableListOf())
    }

    /**
     * This stub ignores params and shows no purchase screen. It calls the listener before
     * returning, with USER_CANCELED and no purchases unless a test added some. The library instead
     * launches Google Play's flow and reports the outcome later.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val purchases = givenPurchases.toMutableList()
        if (purchases.isEmpty()) {
            purchasesUpdatedListener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
        } else {
            purchasesUpdatedListener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), purchases)
        }
        return result()
    }

    internal fun result() =
        BillingResult(if (isReady) BillingResponseCode.OK else BillingResponseCode.SERVICE_DISCONNECTED)

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun enablePendingPurchases() = this

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        fun build() = BillingClient(checkNotNull(listener))
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_ALREADY_OWNED = 7
    }

    object SkuType {
        const val SUBS = "subs"
    }

    object FeatureType {
        const val SUBSCRIPTIONS = "subscriptions"
    }

    companion object {
        /** Purchases a test gives the store; the app never adds to it. */
        @JvmField
        val givenPurchases = CopyOnWriteArrayList<Purchase>()

        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}

class BillingResult(val responseCode: Int, val debugMessage: String = "")

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    fun onBillingServiceDisconnected()
}

interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>)
}

/** A purchase as the store signs it: its JSON and the signature of that JSON. */
class Purchase(val originalJson: String, val signature: String) {
    private val json = JSONObject(originalJson)
    val skus = arrayListOf(json.optString("productId"))
    val orderId: String = json.optString("orderId")
    val purchaseToken: String = json.optString("purchaseToken")
    val purchaseTime = json.optLong("purchaseTime")
    val purchaseState = json.optInt("purchaseState", PurchaseState.PURCHASED)

    object PurchaseState {
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

class SkuDetails(val sku: String, val price: String)

class SkuDetailsParams private constructor(val skusList: List<String>) {
    class Builder internal constructor() {
        private var skus = emptyList<String>()

        fun setType(type: String) = this

        fun setSkusList(skus: List<String>) = apply { this.skus = skus }

        fun build() = SkuDetailsParams(skus)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

/**
 * Every product asked for gets the fixed price "$1.99" here; the library returns the prices set in
 * the store.
 */
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    SkuDetailsResult(result(), if (isReady) params.skusList.map { SkuDetails(it, "$1.99") } else null)

class AcknowledgePurchaseParams private constructor() {
    class Builder internal constructor() {
        fun setPurchaseToken(purchaseToken: String) = this

        fun build() = AcknowledgePurchaseParams()
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult = result()

class BillingFlowParams private constructor() {
    class Builder internal constructor() {
        fun setSubscriptionUpdateParams(params: SubscriptionUpdateParams) = this

        fun setSkuDetails(skuDetails: SkuDetails) = this

        fun build() = BillingFlowParams()
    }

    class SubscriptionUpdateParams private constructor() {
        class Builder internal constructor() {
            fun setOldSkuPurchaseToken(purchaseToken: String) = this

            fun setReplaceSkusProrationMode(mode: Int) = this

            fun build() = SubscriptionUpdateParams()
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    object ProrationMode {
        const val IMMEDIATE_WITH_TIME_PRORATION = 1
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
