package com.takusemba.pokeroddscalculator

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts MainActivity through the real App, as the launcher does. Robolectric creates no manifest
 * content provider (robolectric#8461), so the platform's step of creating the app's
 * InitializationProvider is taken here: the manifest's startup initializers run (once a process).
 */
fun startApp(): ActivityController<MainActivity> {
    // Must come before the activity is built, so the initializers have run when MainActivity
    // starts.
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.takusemba.pokeroddscalculator.androidx-startup")
    // setup() takes the activity through create, start and resume; idling then runs work already
    // posted to the main looper.
    return Robolectric.buildActivity(MainActivity::class.java).setup().also { idleMain() }
}

fun launchApp(): MainActivity = startApp().get()

fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until the condition holds; work on other threads posts its results there. */
fun awaitUntil(condition: () -> Boolean) {
    // Ten seconds of wall-clock time; past that the check fails the test.
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // The pause gives other threads time to post before the looper is drained again.
        Thread.sleep(10)
        idleMain()
    }
}

/** The destination the nav host shows now. */
val MainActivity.currentScreen: Fragment?
    get() = (supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

/** Taps a view as a user would. */
fun View.tap() {
    // Some click effects are only posted; idling runs them before the caller looks.
    performClick()
    idleMain()
}
