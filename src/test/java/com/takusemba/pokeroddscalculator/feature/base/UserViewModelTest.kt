package com.takusemba.pokeroddscalculator.feature.base

import com.takusemba.pokeroddscalculator.awaitUntil
import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.billing.BillingServiceImpl
import app.local.SpotStoreImpl
import app.local.TableStoreImpl
import app.plan.PlanStoreImpl
import app.poker.Board
import app.poker.Spot
import app.poker.UserSettings
import app.repository.UserRepository
import app.settings.ViewClickListener
import app.spots.SpotViewHolder
import app.viewmodel.jobs.ErrorReporter
import app.viewmodel.jobs.UserChangeIterationLevelContinuation
import app.viewmodel.jobs.UserChangeResultDisplayTypeContinuation
import com.takusemba.pokeroddscalculator.R
import com.takusemba.pokeroddscalculator.data.db.AppDatabase
import com.takusemba.pokeroddscalculator.databinding.SpotItemBinding
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class UserViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val database = Room.databaseBuilder(app, AppDatabase::class.java, "test.db").build()

    // Built as DaggerAppComponent builds it.
    private val viewModel = UserViewModel(
        UserRepository(BillingServiceImpl(app), PlanStoreImpl(app), SpotStoreImpl(database.spotDao()), TableStoreImpl(database.presetRangeDao())),
        ErrorReporter(app),
    )

    @After
    fun close() = database.close()

    @Test
    fun savedSettingsComeBackThroughTheState() {
        viewModel.viewModelScope.launch(block = UserChangeResultDisplayTypeContinuation(viewModel, UserSettings.ResultDisplayType.EQUITY))
        viewModel.viewModelScope.launch(block = UserChangeIterationLevelContinuation(viewModel, UserSettings.IterationLevel.TRIPLE))
        val saved = UserSettings(UserSettings.ResultDisplayType.EQUITY, UserSettings.IterationLevel.TRIPLE)
        awaitUntil { viewModel.state.value.userSettings == saved }
    }

    @Test
    fun undoRestoresTheDeletedSpot() {
        val spot = Spot("s1", "title", "", Board(), emptyList())
        viewModel.saveSpot(spot)
        awaitUntil { viewModel.state.value.spots == listOf(spot) }
        viewModel.removeSpot(spot)
        // Undo comes after the snackbar shows, once the delete has finished.
        awaitUntil { viewModel.state.value.spots.isEmpty() && viewModel.state.value.restorableSpot != null }
        // The snackbar's Undo action, as SpotMenuClickListener sets it on the spot's row.
        val row = SpotItemBinding.inflate(LayoutInflater.from(ContextThemeWrapper(app, R.style.Theme_App)))
        ViewClickListener(SpotViewHolder(row, null, null, viewModel, null)).onClick(row.root)
        awaitUntil { viewModel.state.value.spots == listOf(spot) }
    }
}
