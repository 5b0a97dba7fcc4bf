package com.takusemba.pokeroddscalculator.feature.plan

import android.os.Bundle
import android.view.View
import app.plan.ui.BaseCelebrationFragment
import app.plan.ui.CelebrationClickListener
import app.plan.ui.PlanNavigator
import com.takusemba.pokeroddscalculator.R
import com.takusemba.pokeroddscalculator.databinding.FragmentCelebrationBinding
import javax.inject.Inject

/**
 * Thanks the user after a new subscription; both the up button and Done leave the plan screen.
 */
class CelebrationFragment : BaseCelebrationFragment(R.layout.fragment_celebration) {

    /**
     * Set by injection; reading it before then throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var planNavigator: PlanNavigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentCelebrationBinding.bind(view)
        // One listener class serves both controls; the int tells it which was tapped, 0 for the up
        // button and 1 for Done.
        binding.topAppbar.setNavigationOnClickListener(CelebrationClickListener(this, 0))
        binding.done.setOnClickListener(CelebrationClickListener(this, 1))
    }
}
