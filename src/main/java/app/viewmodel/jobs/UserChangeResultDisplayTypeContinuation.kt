package app.viewmodel.jobs

import com.takusemba.pokeroddscalculator.feature.base.UserViewModel
import app.poker.UserSettings
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the result display type for the view model, as the settings dialog launches it.
 */
class UserChangeResultDisplayTypeContinuation(
    private val viewModel: UserViewModel,
    private val resultDisplayType: UserSettings.ResultDisplayType,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.changeResultDisplayType(resultDisplayType)
}

/**
 * Saves the display type to the settings store only; mutableState is not updated here.
 */
private val changeResultDisplayType: suspend UserViewModel.(resultDisplayType: UserSettings.ResultDisplayType) -> Unit =
    {
        userRepository.userPrefs.changeResultDisplayType(it)
    }
