package app.billing

import android.app.Activity
import app.poker.AccountTier
import app.poker.Receipt
import app.poker.Subscription
import kotlinx.coroutines.flow.Flow

/**
 * The billing data source as the repositories see it (PlayStoreBilling is the Play Store one).
 */
interface BillingService {
    /** The tier the purchases give, once billing has checked them. */
    suspend fun getPremiumState(): Flow<AccountTier>

    /**
     * The subscriptions on offer; launchBillingFlow takes one of these.
     */
    suspend fun getAvailableSkus(): Flow<List<Subscription>>

    suspend fun getPurchaseRecords(): Flow<Receipt>

    /**
     * Counterpart of startDataSourceConnections below.
     */
    suspend fun endDataSourceConnections()

    suspend fun startDataSourceConnections()

    /** A receipt makes the purchase an upgrade or downgrade of that subscription. */
    suspend fun launchBillingFlow(activity: Activity, subscription: Subscription, receipt: Receipt?)
}

// The DI graph's name for the Play Store billing service.
typealias BillingServiceImpl = PlayStoreBilling
