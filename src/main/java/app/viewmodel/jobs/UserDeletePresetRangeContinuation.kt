package app.viewmodel.jobs

import com.takusemba.pokeroddscalculator.feature.base.UserViewModel

private val deletePresetRange: suspend UserViewModel.(index: Int) -> Unit = deletePresetRange@{ index ->
    if (index >= mutableState.value.presetRanges.size) return@deletePresetRange
    val presetRange = mutableState.value.presetRanges[index]
    val result = runCatching { userRepository.presetRangeStore.deletePresetRange(presetRange) }
    result.exceptionOrNull()
        ?.let(errorHandler::handle)
    // The deleted range is kept as restorablePresetRange only when the store deletion succeeded.
    if (result.isSuccess) {
        mutableState.value = mutableState.value.copy(restorablePresetRange = presetRange)
    }
}
