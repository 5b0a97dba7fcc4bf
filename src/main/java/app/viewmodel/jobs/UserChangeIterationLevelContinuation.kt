package app.viewmodel.jobs

import com.takusemba.pokeroddscalculator.feature.base.UserViewModel
import app.poker.UserSettings
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the iteration level for the view model, as the settings dialog launches it.
 */
class UserChangeIterationLevelContinuation(
    private val viewModel: UserViewModel,
    private val level: UserSettings.IterationLevel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.changeIterationLevel(level)
}

/**
 * Saves the level to the settings store only; mutableState is not updated here.
 */
private val changeIterationLevel: suspend UserViewModel.(level: UserSettings.IterationLevel) -> Unit =
    {
        userRepository.userPrefs.changeIterationLevel(it)
    }
