/*
 * Ties ad refreshing and the billing connection to the activity's start/stop cycle, and resets ads
 * whenever the user's plan turns premium. Ads refresh only when the feature flag is on and the
 * user is free, while billing connects in each onStart and disconnects in each onStop whatever the
 * plan.
 */
package com.takusemba.pokeroddscalculator

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.di.BaseActivity
import app.flags.FeatureFlags
import app.poker.AccountTier
import app.viewmodel.jobs.UserUiState
import com.takusemba.pokeroddscalculator.feature.base.AdsViewModel
import com.takusemba.pokeroddscalculator.feature.base.BillingViewModel
import com.takusemba.pokeroddscalculator.feature.base.UserViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation.lifecycleScope
import kotlinx.coroutines.flow.distinctUntilChanged

class MainActivity : BaseActivity(R.layout.activity_main) {

    @Inject
    lateinit var featureFlags: FeatureFlags

    private val adsViewModel: AdsViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    private val billingViewModel: BillingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Plan changes are followed only while at least STARTED; distinctUntilChanged sits after
        // flowWithLifecycle, so a tier repeated when collection restarts is not acted on again.
        // The collector runs in the scope from navigation.lifecycleScope.
        super.onCreate(savedInstanceState)
        (
            userViewModel
                .state
                .mapToAccountTier()
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        ).distinctUntilChanged()
            .onEach { tier ->
                if (tier == AccountTier.PREMIUM) adsViewModel.reset()
            }
            .launchIn(lifecycleScope)
    }

    override fun onStart() {
        super.onStart()
        if (featureFlags.isAdsEnabled() && userViewModel.isFree()) {
            adsViewModel.startRefreshing()
        }
        billingViewModel.startConnection()
    }

    override fun onStop() {
        super.onStop()
        // Resets ads on every stop while the flag is on, whatever the plan, pairing with the
        // refresh started in onStart.
        if (featureFlags.isAdsEnabled()) {
            adsViewModel.reset()
        }
        billingViewModel.endConnection()
    }

    /**
     * Hand-written map: each UserUiState collected from upstream is forwarded downstream as its
     * userPlan.
     */
    private fun Flow<UserUiState>.mapToAccountTier() = object : Flow<AccountTier> {
        override suspend fun collect(collector: FlowCollector<AccountTier>) = this@mapToAccountTier.collect(
            object : FlowCollector<UserUiState> {
                override suspend fun emit(value: UserUiState) = collector.emit(value.userPlan)
            }
        )
    }
}
