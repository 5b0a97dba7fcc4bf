package com.takusemba.pokeroddscalculator.feature.settings

import android.os.Bundle
import android.view.View
import app.settings.HiltLicenseBase
import app.settings.ViewClickListener
import com.takusemba.pokeroddscalculator.R
import com.takusemba.pokeroddscalculator.databinding.FragmentLicenseBinding

/**
 * Shows the open-source licences of the libraries the app ships; the text is the layout's.
 */
class LicenseFragment : HiltLicenseBase(R.layout.fragment_license) {

    /**
     * The base class inflated fragment_license, so the view is only bound here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentLicenseBinding.bind(view)
        // The up button is the only control wired.
        binding.topAppbar.setNavigationOnClickListener(ViewClickListener(this))
    }

    companion object
}
