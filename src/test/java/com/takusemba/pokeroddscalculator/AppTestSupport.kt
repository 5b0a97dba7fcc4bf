package com.takusemba.pokeroddscalculator

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts MainActivity through the real App, as the launcher does. */
fun launchApp(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idleMain() }

fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until the condition holds; work on other threads posts its results there. */
fun awaitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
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
    performClick()
    idleMain()
}
