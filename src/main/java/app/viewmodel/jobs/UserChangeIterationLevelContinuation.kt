package app.viewmodel.jobs

import com.takusemba.pokeroddscalculator.feature.base.UserViewModel
import app.poker.UserSettings

/**
 * Saves the level to the settings store only; mutableState is not updated here.
 */
private val changeIterationLevel: suspend UserViewModel.(level: UserSettings.IterationLevel) -> Unit =
    {
        userRepository.settingsStore.saveIterationLevel(it)
    }
