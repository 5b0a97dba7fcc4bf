/*
 * Deletes the preset range at the given index in the view model's state through the preset range
 * store. On success it records that range as restorablePresetRange. A failure goes to the error
 * handler and leaves the state unchanged.
 */
package app.viewmodel.jobs

import com.takusemba.pokeroddscalculator.feature.base.UserViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the preset range at the index for the view model, as the range sheet launches it.
 */
class UserDeletePresetRangeContinuation(
    private val index: Int,
    private val viewModel: UserViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deletePresetRange(index)
}

/**
 * An index at or past the end of presetRanges returns without calling the store.
 */
private val deletePresetRange: suspend UserViewModel.(index: Int) -> Unit = deletePresetRange@{ index ->
    if (index >= mutableState.value.presetRanges.size) return@deletePresetRange
    val presetRange = mutableState.value.presetRanges[index]
    val result = runCatching { userRepository.presetRangeStore.deletePresetRange(presetRange) }
    result.exceptionOrNull()
        ?.let(errorHandler::handleError)
    if (result.isSuccess) {
        mutableState.value = mutableState.value.copy(restorablePresetRange = presetRange)
    }
}
