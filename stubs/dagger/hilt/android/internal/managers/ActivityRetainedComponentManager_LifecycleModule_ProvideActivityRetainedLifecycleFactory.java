// Stand-in for the factory that later hilt-android releases generate for the retained-lifecycle
// binding. hilt-android 2.40.5 (the release whose view-model factory DaggerAppComponent calls)
// names it ActivityRetainedComponentManager_Lifecycle_Factory; this hands the call on to it.
package dagger.hilt.android.internal.managers;

import dagger.hilt.android.ActivityRetainedLifecycle;

public final class ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory {

    private ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory() {}

    public static ActivityRetainedLifecycle provideActivityRetainedLifecycle() {
        return ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
    }
}
