package app.billing

import app.poker.AccountTier
import kotlinx.coroutines.flow.Flow

/**
 * The billing data source as the repositories see it (PlayStoreBilling is the Play Store one).
 */
interface BillingService {
    /** The tier the purchases give, once billing has checked them. */
    suspend fun getPremiumState(): Flow<AccountTier>
}
