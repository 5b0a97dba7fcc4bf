/*
 * Connects to Google Play Billing, loads subscription product details and the user's owned
 * subscriptions, and publishes them as flows of available plans, account tier and receipts.
 * startDataSourceConnections must run first, because it builds the client that every other method
 * uses. The client reports back through onBillingSetupFinished and onPurchasesUpdated, which
 * launch queries on IO coroutines. Purchases that are not pending must pass an RSA signature check
 * against APP_KEY and then be acknowledged; each acknowledged purchase sets the tier to PREMIUM
 * and emits its Receipt, and if no purchase passes the check the tier becomes FREE. The SkuDetails
 * cached by the last query are what launchBillingFlow needs to start a purchase or a plan change.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.util.Base64

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.querySkuDetails

import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

import timber.log.Timber

import app.poker.AccountTier
import app.poker.Receipt
import app.poker.Subscription

/**
 * Base64 of the X.509-encoded RSA public key that processPurchases checks every non-pending
 * purchase's signature against.
 */
private const val APP_KEY = "YOUR_BASE64_ENCODED_PUBLIC_KEY"

class PlayStoreBilling(val appContext: Context) : BillingService,
    PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Assigned only in startDataSourceConnections, so calling any other member that touches it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var playStoreBillingClient: BillingClient
    /**
     * Stays null until the first processPurchases result, so collectors of getPremiumState receive
     * nothing until a tier is known.
     */
    private val premiumState = MutableStateFlow<AccountTier?>(null)
    /**
     * Holds only the most recent receipt, so when one batch yields several acknowledged purchases,
     * a later collector sees only the last.
     */
    private val purchaseRecords = MutableStateFlow<Receipt?>(null)
    /**
     * Exposed without filtering, so collectors first receive the empty list until querySkuDetails
     * emits.
     */
    private val availableSkus = MutableStateFlow<List<Subscription>>(emptyList())
    /**
     * Filled on an IO coroutine while launchBillingFlow may read it from another thread; the
     * copy-on-write list lets those reads iterate without locking.
     */
    private val skuDetailsList: CopyOnWriteArrayList<SkuDetails> = CopyOnWriteArrayList()

    override suspend fun getPremiumState(): Flow<AccountTier> = premiumState.filterNotNull()

    override suspend fun getAvailableSkus(): Flow<List<Subscription>> = availableSkus

    override suspend fun getPurchaseRecords(): Flow<Receipt> = purchaseRecords.filterNotNull()

    override suspend fun endDataSourceConnections() {
        // Requires startDataSourceConnections to have built the client.
        playStoreBillingClient.endConnection()
        Timber.d("endDataSourceConnections")
    }

    override suspend fun startDataSourceConnections() {
        Timber.d("startDataSourceConnections")
        // A new client is built on each call, with this object as the purchase listener; pending
        // purchases are allowed through to processPurchases, which skips them.
        playStoreBillingClient = BillingClient.newBuilder(appContext).enablePendingPurchases()
            .setListener(this).build()
        connectToPlayBillingService()
    }

    override fun onBillingServiceDisconnected() {
        Timber.d("onBillingServiceDisconnected")
        // Reconnects right away; connectToPlayBillingService starts a connection only if the
        // client is not already ready.
        connectToPlayBillingService()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Only OK triggers queries; for any other code the flows keep whatever values they already
        // hold.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Timber.d("onBillingSetupFinished successfully")
                // Product details are loaded before purchases inside one coroutine, so the two
                // steps run in that order. The scope has its own Job and is not cancelled by any
                // method here.
                CoroutineScope(Job() + Dispatchers.IO).launch {
                    querySkuDetails()
                    queryPurchases()
                }
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                Timber.d(billingResult.debugMessage)
            }
            else -> {
                Timber.d(billingResult.debugMessage)
            }
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult, purchases: MutableList<Purchase>?
    ) {
        val responseCode = billingResult.responseCode
        // Called after a purchase flow. ITEM_ALREADY_OWNED re-queries owned subscriptions so the
        // tier reflects the existing one. Other codes, such as a user cancel, are only logged.
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                CoroutineScope(Job() + Dispatchers.IO).launch {
                    // A null list becomes an empty set, which makes processPurchases emit FREE.
                    processPurchases(purchases.orEmpty().toSet())
                }
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Timber.d(billingResult.debugMessage)
                CoroutineScope(Job() + Dispatchers.IO).launch {
                    queryPurchases()
                }
            }
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                connectToPlayBillingService()
            }
            else -> {
                Timber.i(billingResult.debugMessage)
            }
        }
    }

    private suspend fun querySkuDetails() {
        // Asks for subscription details of the ids in Subscription.skus only.
        val skuDetailsParam = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.SUBS).setSkusList(Subscription.skus)
        Timber.d("querySkuDetails for subs")
        val skuDetailsResult = playStoreBillingClient.querySkuDetails(skuDetailsParam.build())

        val billingResult = skuDetailsResult.billingResult
        // Cleared before the result is checked, so a failed query leaves the cache empty and
        // launchBillingFlow does nothing until a later query succeeds.
        skuDetailsList.clear()
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            skuDetailsResult.skuDetailsList?.let { skuDetailsList.addAll(it) }
        } else {
            Timber.d(billingResult.debugMessage)
        }
        val availableSkusDetails: MutableList<Subscription> = mutableListOf()
        for (skuDetails in skuDetailsList) {
            val sku = skuDetails.sku
            val price = skuDetails.price
            // Ids outside these three cases are left out of availableSkus but stay in
            // skuDetailsList. For example, if Play returns the monthly id and one unknown id, one
            // MonthlySubscription is emitted.
            val subscription: Subscription? = when (sku) {
                "v1_premium_plan_three_months" -> {
                    Subscription.ThreeMonthsSubscription("v1_premium_plan_three_months", price)
                }
                "v1_premium_plan_monthly" -> {
                    Subscription.MonthlySubscription("v1_premium_plan_monthly", price)
                }
                "v1_premium_plan_yearly" -> {
                    Subscription.YearlySubscription("v1_premium_plan_yearly", price)
                }
                else -> null
            }
            subscription?.let { availableSkusDetails.add(it) }
        }
        // Emitted even when empty, replacing any earlier list.
        availableSkus.emit(availableSkusDetails)
        Timber.d("querySkuDetails availableSkusDetails content $skuDetailsList")
    }

    override suspend fun launchBillingFlow(activity: Activity, subscription: Subscription, receipt: Receipt?) {
        // When the subscription's id is not in the cache, the method returns without starting
        // anything.
        val skuDetails = skuDetailsList.find { it.sku == subscription.sku() }
        skuDetails?.let {
            // The purchase token of the currently owned plan; when it is present, the flow becomes
            // a plan change that replaces that purchase with immediate time proration.
            val originalSkuBu = receipt?.purchaseToken
            val builder = BillingFlowParams.newBuilder()
            if (originalSkuBu != null) {
                builder.setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldSkuPurchaseToken(originalSkuBu)
                        .setReplaceSkusProrationMode(BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION)
                        .build()
                )
            }
            builder.setSkuDetails(it)
            // The returned result is not used; the outcome arrives later in onPurchasesUpdated.
            playStoreBillingClient.launchBillingFlow(activity, builder.build())
        }
    }

    private suspend fun queryPurchases() {
        val newBatch = HashSet<Purchase>()

        Timber.d("queryPurchases called")
        // Check if support
        val featureResult = playStoreBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        // Only OK leads to a purchase query; other codes leave newBatch empty.
        val isSubscriptionSupported = when (featureResult.responseCode) {
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> connectToPlayBillingService()
            BillingClient.BillingResponseCode.OK -> true
            else -> {
                Timber.w("isSubscriptionSupported() error: ${featureResult.debugMessage}")
                false
            }
        }
        if (isSubscriptionSupported) {
            // Bridges the callback API into this coroutine. The callback's BillingResult is
            // discarded, so only the returned list counts.
            val purchasesList = suspendCoroutine<List<Purchase>> { continuation ->
                playStoreBillingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { _, purchases ->
                    continuation.resume(purchases)
                }
            }
            newBatch.addAll(purchasesList)
        }
        // An empty batch still goes through processPurchases, which sets the tier to FREE.
        processPurchases(newBatch)
    }

    private suspend fun processPurchases(purchases: Set<Purchase>) {
        Timber.d("processPurchases called")
        val validPurchases = HashSet<Purchase>(purchases.size)
        Timber.d("processPurchases newBatch content $purchases")
        // Example: a batch with one pending purchase and one validly signed purchase acknowledges
        // only the signed one; a batch of pending purchases alone ends with FREE.
        for (purchase in purchases) {
            val isPendingPurchase =
                purchase.purchaseState == Purchase.PurchaseState.PENDING

            if (!isPendingPurchase) {
                if (purchase.verifyPurchase(APP_KEY)) {
                    validPurchases.add(purchase)
                }
            } else {
                Timber.d("Received a pending purchase of SKU: ${purchase.skus}")
            }
        }
        Timber.d("processPurchases non-consumables content $validPurchases")
        // The set is never null here, so this acts as an emptiness check.
        if (!validPurchases.isNullOrEmpty()) {
            acknowledgeNonConsumablePurchases(validPurchases)
        } else {
            premiumState.emit(AccountTier.FREE)
        }
    }

    private suspend fun acknowledgeNonConsumablePurchases(newBatch: Set<Purchase>) {
        // Acknowledges purchases one at a time. Only an OK result grants the entitlement, so if
        // every acknowledgement fails, premiumState keeps its previous value, which may still be
        // null.
        newBatch.forEach {
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(it.purchaseToken).build()
            val acknowledgePurchaseResult = playStoreBillingClient.acknowledgePurchase(
                acknowledgePurchaseParams
            )
            if (acknowledgePurchaseResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // disburse non consumable entitlements
                disburseNonConsumableEntitlement(it)
            } else {
                Timber.d(
                    "acknowledgeNonConsumablePurchases response is ${acknowledgePurchaseResult.debugMessage}"
                )
            }
        }
    }

    private suspend fun disburseNonConsumableEntitlement(purchase: Purchase) {
        // Emitted once per acknowledged purchase; repeated PREMIUM values do not reach collectors
        // again because StateFlow skips equal values.
        premiumState.emit(AccountTier.PREMIUM)
        purchaseRecords.emit(
            Receipt(
                purchase.skus, purchase.orderId, purchase.purchaseToken, purchase.purchaseTime
            )
        )
        Timber.d("disburseNonConsumableEntitlement content $purchase")
    }

    /**
     * Returns true when a connection attempt was started and false when the client was already
     * ready. The attempt is asynchronous, and its outcome arrives in onBillingSetupFinished.
     */
    private fun connectToPlayBillingService(): Boolean {
        Timber.d("connectToPlayBillingService")
        if (!playStoreBillingClient.isReady) {
            playStoreBillingClient.startConnection(this)
            return true
        }
        return false
    }

}

// Checks the purchase's signature against the app's Play public key.
private fun Purchase.verifyPurchase(base64PublicKey: String): Boolean {
    // originalJson holds the exact bytes that Play signed, so it must be verified unchanged.
    val signedData = originalJson
    val signatureBase64 = this.signature
    if (signedData.isEmpty() || base64PublicKey.isEmpty() || signatureBase64.isEmpty()) {
        Timber.w("IABUtil/Security", "Purchase verification failed: missing data.")
        return false
    }
    // The key is decoded and parsed again for each purchase checked.
    val key = generatePublicKey(base64PublicKey)
    return verifySignature(key, signedData, signatureBase64)
}

/**
 * Decodes Base64 into an X.509 SubjectPublicKeyInfo for RSA. A missing RSA provider is wrapped in
 * RuntimeException. A malformed key is logged and rethrown as IOException, which verifyPurchase
 * does not catch.
 */
private fun generatePublicKey(encodedPublicKey: String): PublicKey {
    try {
        val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
        val keyFactory = KeyFactory.getInstance("RSA")
        return keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))
    } catch (e: NoSuchAlgorithmException) {
        throw RuntimeException(e)
    } catch (e: InvalidKeySpecException) {
        val message = "Invalid key specification: $e"
        Timber.w("IABUtil/Security", message)
        throw IOException(message)
    }
}

/**
 * Returns false for undecodable Base64, a bad key, a signature error or a failed match; only a
 * missing SHA1withRSA provider throws.
 */
private fun verifySignature(publicKey: PublicKey, signedData: String, signature: String): Boolean {
    val signatureBytes: ByteArray
    try {
        signatureBytes = Base64.decode(signature, Base64.DEFAULT)
    } catch (e: IllegalArgumentException) {
        Timber.w("Base64 decoding failed.")
        return false
    }
    try {
        val signatureAlgorithm = Signature.getInstance("SHA1withRSA")
        signatureAlgorithm.initVerify(publicKey)
        // Kotlin's toByteArray encodes as UTF-8, and these bytes must match the signed JSON.
        signatureAlgorithm.update(signedData.toByteArray())
        if (signatureAlgorithm.verify(signatureBytes)) {
            return true
        }
        Timber.w("Signature verification failed...")
    } catch (e: NoSuchAlgorithmException) {
        throw RuntimeException(e)
    } catch (e: InvalidKeyException) {
        Timber.w("Invalid key specification.")
    } catch (e: SignatureException) {
        Timber.w("Signature exception.")
    }
    // Reached after a failed match or a caught key or signature exception.
    return false
}
