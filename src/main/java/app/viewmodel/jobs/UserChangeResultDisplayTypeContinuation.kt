package app.viewmodel.jobs

import com.takusemba.pokeroddscalculator.feature.base.UserViewModel
import app.poker.UserSettings

/**
 * Saves the display type to the settings store only; mutableState is not updated here.
 */
private val changeResultDisplayType: suspend UserViewModel.(resultDisplayType: UserSettings.ResultDisplayType) -> Unit =
    {
        userRepository.settingsStore.saveResultDisplayType(it)
    }
