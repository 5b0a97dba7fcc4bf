/*
 * Supplies helpers to build NavOptions and find a NavController from a Fragment, a lifecycleScope
 * that creates one shared scope per lifecycle, and two routines that run a callback over an
 * array's indices, passing it an argument list that ends with the index as a Double and the array
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // LifecycleCoroutineScopeImpl is internal to lifecycle-runtime-ktx

package navigation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.mInternalScopeRef
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import t2.d_2
import t2.f_2
import t2.g_2
import t2.h_2
import t2.n_2

import o.e_2
import o2.a_2

/**
 * Runs the caller's block on a fresh NavOptionsBuilder, then copies its fields onto the builder's
 * NavOptions.Builder; a non-null popUpToRoute wins over popUpToId when both are set.
 */
fun navOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions {
    val builder = NavOptionsBuilder()
    builder.optionsBuilder()

    return builder.builder
        .setLaunchSingleTop(builder.launchSingleTop)
        .setRestoreState(builder.restoreState).apply {
            if (builder.popUpToRoute != null) {
                setPopUpTo(
                    builder.popUpToRoute,
                    builder.popUpToInclusive,
                    builder.popUpToSaveState
                )
            } else {
                setPopUpTo(
                    builder.popUpToId,
                    builder.popUpToInclusive,
                    builder.popUpToSaveState
                )
            }
        }.build()
}

/**
 * Walks up from this fragment through its parents, returning the first NavHostFragment found as
 * the fragment itself or as its parent manager's primary navigation fragment; only when that chain
 * ends does it fall back to the view, or a dialog fragment's decor view, and it throws
 * IllegalStateException when neither yields a controller.
 */
fun Fragment.findNavController(): NavController {
    var currentFragment: Fragment? = this

    while (currentFragment != null) {
        if (currentFragment is NavHostFragment) {
            return currentFragment.navController
        }

        val primaryNavFragment = currentFragment.parentFragmentManager
            .primaryNavigationFragment
        if (primaryNavFragment is NavHostFragment) {
            return primaryNavFragment.navController
        }

        currentFragment = currentFragment.parentFragment
    }

    // Try looking for one associated with the view instead, if applicable
    val parentView = view ?: run {
        (this as? DialogFragment)?.dialog?.window?.decorView
    }

    if (parentView != null) {
        return Navigation.findNavController(parentView)
    }

    throw IllegalStateException("Fragment $this does not have a NavController set")
}

val LifecycleOwner.lifecycleScope: LifecycleCoroutineScope
    get() {
        val lifecycle = this@lifecycleScope.lifecycle
        // Get-or-create without locks: compareAndSet publishes a new scope only if the slot is
        // still null; if another thread won, the loop rereads and returns that scope, and only the
        // winning instance reaches register below.
        var newScope: LifecycleCoroutineScopeImpl
        do {
            val existing = lifecycle.mInternalScopeRef.get() as LifecycleCoroutineScopeImpl?
            if (existing !== null) {
                return existing
            }
            newScope = LifecycleCoroutineScopeImpl(
                lifecycle,
                SupervisorJob() + Dispatchers.Main.immediate
            )
        } while (!lifecycle.mInternalScopeRef.compareAndSet(null, newScope))
        newScope.register()
        return newScope
    }

/**
 * Calls [callback] with (element, index, array) for every present element and stores its
 * results at the same indices. Stops early once a result's boolean equals [stopOn];
 * when [keepOnly] is set, only results whose boolean equals it are stored.
 */
fun applyCallbackToArray(
    array: d_2,
    env: e_2,
    callback: h_2,
    stopOn: Boolean?,
    keepOnly: Boolean?
): d_2 {
    // Results are keyed by source index, so skipped or filtered entries leave gaps. On an early
    // stop the triggering result is not stored, and a null keepOnly stores every result.
    val result = d_2()
    val indices = array.A()
    while (indices.hasNext()) {
        val index = indices.next()
        if (array.E(index)) {
            val value = callback.a(env, listOf<n_2>(array.y(index), g_2(index.toDouble()), array))
            if (value.i() == stopOn) {
                return result
            }
            if (keepOnly != null && value.i() != keepOnly) {
                continue
            }
            result.D(index, value)
        }
    }
    return result
}

/**
 * Folds [array] with the callback given as first argument, optionally starting from the
 * initial value given as second argument; walks forward when [fromStart] is true, else backward.
 */
fun reduceArray(array: d_2, env: e_2, args: List<n_2>, fromStart: Boolean): n_2 {
    a_2.L("reduce", 1, args)
    a_2.N("reduce", 2, args)
    val callback = env.r(args[0])
    if (callback !is h_2) {
        throw IllegalArgumentException("Callback should be a method")
    }
    val initialValue: n_2?
    if (args.size == 2) {
        initialValue = env.r(args[1])
        if (initialValue is f_2) {
            throw IllegalArgumentException("Failed to parse initial value")
        }
    } else {
        // Without an initial value the element at the starting index seeds the accumulator, so a
        // zero length is rejected up front.
        if (array.x() == 0) {
            throw IllegalStateException("Empty array with no initial value error")
        }
        initialValue = null
    }
    val length = array.x()
    // Example, backward over length 3 with no initial value: index starts at 2, last is 0, step is
    // -1; array.y(2) seeds the accumulator, then indices 1 and 0 run, and at index -1 the test (0
    // - (-1)) * -1 = -1 ends the loop.
    var index = if (fromStart) 0 else length - 1
    val last = if (fromStart) length - 1 else 0
    val step = if (fromStart) 1 else -1
    var accumulator: n_2
    if (initialValue == null) {
        accumulator = array.y(index)
        index += step
    } else {
        accumulator = initialValue
    }
    // The product stays non-negative until index passes last in the walking direction, so one test
    // serves both directions.
    while ((last - index) * step >= 0) {
        if (array.E(index)) {
            accumulator = callback.a(env, listOf<n_2>(accumulator, array.y(index), g_2(index.toDouble()), array))
            if (accumulator is f_2) {
                throw IllegalStateException("Reduce operation failed")
            }
        }
        index += step
    }
    return accumulator
}
