package app.repository

import app.billing.BillingService

/**
 * Gives the billing view model its data source.
 */
class BillingRepository(val source: BillingService)
