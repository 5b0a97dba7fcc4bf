package com.takusemba.pokeroddscalculator.feature.table

import app.viewmodel.jobs.UserUiState
import com.takusemba.pokeroddscalculator.feature.base.UserViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The table screen reads the user state under this name.
 */
val UserViewModel.playerStateFlow: StateFlow<UserUiState>
    get() = state
