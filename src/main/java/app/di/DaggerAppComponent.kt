/*
 * Builds the app's object graph for Hilt on four nested levels: one application-wide component,
 * one activity-retained component, one component per activity with a child per fragment, and one
 * per view model. Each level holds Provider fields that its init block fills with a
 * SwitchingProvider and an integer id. Calling get() runs the when-branch for that id, and that
 * branch calls get() on other providers, so objects are built only when first requested.
 * DoubleCheck wrappers cache one instance for the life of their component, SingleCheck caches
 * without locking, and unwrapped providers build a new object on every call. Builders hand the
 * parent components down, so every child reads the same cached instances that its siblings see.
 */
package app.di

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.room.Room
import app.adnetwork.AdsFactoryImpl
import app.adnetwork.AdsLoader
import app.adnetwork.AdsLoaderImpl
import app.ads.AdsFactory
import com.google.firebase.analytics.FirebaseAnalytics as Analytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.analytics.AnalyticsTracker
import app.billing.BillingService
import app.billing.BillingServiceImpl
import app.core.ActivityHelper
import app.core.AppNavigator
import app.viewmodel.jobs.ErrorHandler
import app.viewmodel.jobs.ErrorReporter
import app.data.DataModule
import app.local.SpotStore
import app.local.SpotStoreImpl
import app.local.PresetRangeStore
import app.local.PresetRangeStoreImpl
import app.main.MainModule
import app.module.AppModule
import app.flags.FeatureFlags
import app.plan.PlanStore
import app.plan.PlanStoreImpl
import app.plan.ui.PlanNavigator
import app.poker.PokerStatsRepository
import app.range.RangeSelectionViewModel
import app.repository.AdsRepository
import app.repository.BillingRepository
import app.repository.StatsRepository
import app.repository.UserRepository
import app.spots.SpotNavigator
import app.storage.StorageModule
import app.table.ui.TableNavigator
import app.ui.UiModule
import com.takusemba.pokeroddscalculator.App
import com.takusemba.pokeroddscalculator.MainActivity
import com.takusemba.pokeroddscalculator.R
import com.takusemba.pokeroddscalculator.data.db.AppDatabase
import com.takusemba.pokeroddscalculator.feature.base.AdsViewModel
import com.takusemba.pokeroddscalculator.feature.base.BillingViewModel
import com.takusemba.pokeroddscalculator.feature.base.UserViewModel
import com.takusemba.pokeroddscalculator.feature.plan.CelebrationFragment
import com.takusemba.pokeroddscalculator.feature.plan.PlanFragment
import com.takusemba.pokeroddscalculator.feature.settings.LicenseFragment
import com.takusemba.pokeroddscalculator.feature.settings.SettingsFragment
import com.takusemba.pokeroddscalculator.feature.spots.SpotEditionDialog
import com.takusemba.pokeroddscalculator.feature.spots.SpotsFragment
import com.takusemba.pokeroddscalculator.feature.table.PresetCreationDialog
import com.takusemba.pokeroddscalculator.feature.table.PresetEditionDialog
import com.takusemba.pokeroddscalculator.feature.table.SpotCreationDialog
import com.takusemba.pokeroddscalculator.feature.table.StatsViewModel
import com.takusemba.pokeroddscalculator.feature.table.TableFragment
import com.takusemba.pokeroddscalculator.feature.table.TableViewModel
import com.takusemba.pokeroddscalculator.feature.table.hand.HandSelectionBottomSheet
import com.takusemba.pokeroddscalculator.feature.table.range.RangeSelectionBottomSheet
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.internal.DoubleCheck
import dagger.internal.MapBuilder
import dagger.internal.Preconditions
import dagger.internal.SetBuilder
import dagger.internal.SingleCheck
import java.util.Collections
import java.util.Objects
import javax.inject.Provider
import ui.handselection.HandSelectionViewModel
import ui.handselection.PlayerSelection

/**
 * Holds the application-wide singletons. Every Application object used by the singleton branches
 * comes from contextModule through ApplicationContextModule_ProvideApplicationFactory. Those
 * branches are the ads loader, the placement id, the error reporter, the billing service, the plan
 * store and the Room database.
 */
class DaggerAppComponent(
    val adModule: UiModule,
    val contextModule: ApplicationContextModule,
    val storageModule: StorageModule,
    val billingModule: AppModule,
    val databaseModule: DataModule,
    val appModule: AppModule,
    val preferencesModule: AppModule,
    val analyticsModule: MainModule
) : AppComponent() {
    /**
     * The SwitchingProvider and builder classes below are nested, not inner, so they hold no outer
     * reference. This field is passed to them explicitly so they can reach the provider fields.
     */
    val singletonCImpl: DaggerAppComponent = this

    /**
     * Each lateinit provider is assigned exactly once in init, and reading one earlier throws
     * UninitializedPropertyAccessException. The branches read these fields only when get() runs,
     * not when they are constructed, so the order of assignments in init does not have to follow
     * the dependency order.
     */
    lateinit var featureFlagsProvider: Provider<FeatureFlags>

    lateinit var analyticsProvider: Provider<Analytics>

    lateinit var analyticsTrackerProvider: Provider<AnalyticsTracker>

    lateinit var adsFactoryProvider: Provider<AdsFactory>

    lateinit var placementIdProvider: Provider<String>

    lateinit var adsLoaderProvider: Provider<AdsLoader>

    lateinit var adsRepositoryProvider: Provider<AdsRepository>

    lateinit var errorHandlerProvider: Provider<ErrorHandler>

    lateinit var billingServiceProvider: Provider<BillingService>

    lateinit var billingRepositoryProvider: Provider<BillingRepository>

    lateinit var pokerStatsRepositoryProvider: Provider<PokerStatsRepository>

    lateinit var statsRepositoryProvider: Provider<StatsRepository>

    lateinit var planStoreProvider: Provider<PlanStore>

    lateinit var appDatabaseProvider: Provider<AppDatabase>

    lateinit var spotStoreProvider: Provider<SpotStore>

    lateinit var presetRangeStoreProvider: Provider<PresetRangeStore>

    lateinit var userRepositoryProvider: Provider<UserRepository>

    /**
     * A worked example: the first analyticsTrackerProvider.get() enters DoubleCheck, which calls
     * SwitchingProvider id 1. That branch calls analyticsProvider.get(), which runs id 2 and
     * caches the FirebaseAnalytics object. The finished AnalyticsTracker is then cached too, so
     * later calls from any activity or fragment return the same two objects.
     */
    init {
        this.featureFlagsProvider = DoubleCheck.provider(
            SwitchingProvider<FeatureFlags>(
                singletonCImpl,
                0
            )
        )
        // The id, not the position of the field, selects the branch. This field uses 2 while the
        // tracker field below it uses 1, so any new binding needs an unused id and a matching
        // branch in SwitchingProvider.get().
        this.analyticsProvider = DoubleCheck.provider(
            SwitchingProvider<Analytics>(
                singletonCImpl,
                2
            )
        )
        this.analyticsTrackerProvider = DoubleCheck.provider(
            SwitchingProvider<AnalyticsTracker>(
                singletonCImpl,
                1
            )
        )
        this.adsFactoryProvider = DoubleCheck.provider(
            SwitchingProvider<AdsFactory>(
                singletonCImpl,
                3
            )
        )
        // Caching the string means the resource lookup in branch 6 runs once. The ads loader built
        // by branch 5 then receives this same value.
        this.placementIdProvider = DoubleCheck.provider(
            SwitchingProvider<String>(
                singletonCImpl,
                6
            )
        )
        // Branch 5 needs the Application and the placement id, so the first request here also runs
        // branch 6 if the id has not been read yet.
        this.adsLoaderProvider = DoubleCheck.provider(
            SwitchingProvider<AdsLoader>(
                singletonCImpl,
                5
            )
        )
        // Branch 4 wraps the cached AdsLoader, so AdsViewModel instances built later all share one
        // repository and one loader.
        this.adsRepositoryProvider = DoubleCheck.provider(
            SwitchingProvider<AdsRepository>(
                singletonCImpl,
                4
            )
        )
        this.errorHandlerProvider = DoubleCheck.provider(
            SwitchingProvider<ErrorHandler>(
                singletonCImpl,
                7
            )
        )
        // BillingRepository (branch 8) and UserRepository (branch 12) both read this provider, so
        // both hold the same BillingServiceImpl instance.
        this.billingServiceProvider = DoubleCheck.provider(
            SwitchingProvider<BillingService>(
                singletonCImpl,
                9
            )
        )
        this.billingRepositoryProvider = DoubleCheck.provider(
            SwitchingProvider<BillingRepository>(
                singletonCImpl,
                8
            )
        )
        this.pokerStatsRepositoryProvider = DoubleCheck.provider(
            SwitchingProvider<PokerStatsRepository>(
                singletonCImpl,
                11
            )
        )
        // StatsRepository receives the cached PokerStatsRepository from branch 11, so every
        // StatsViewModel works on that one object.
        this.statsRepositoryProvider = DoubleCheck.provider(
            SwitchingProvider<StatsRepository>(
                singletonCImpl,
                10
            )
        )
        this.planStoreProvider = DoubleCheck.provider(
            SwitchingProvider<PlanStore>(
                singletonCImpl,
                13
            )
        )
        // Both SpotStoreImpl (id 14) and PresetRangeStoreImpl (id 16) take their DAOs from this one
        // cached AppDatabase, so they share a single database instance.
        this.appDatabaseProvider = DoubleCheck.provider(
            SwitchingProvider<AppDatabase>(
                singletonCImpl,
                15
            )
        )
        this.spotStoreProvider = DoubleCheck.provider(
            SwitchingProvider<SpotStore>(
                singletonCImpl,
                14
            )
        )
        this.presetRangeStoreProvider = DoubleCheck.provider(
            SwitchingProvider<PresetRangeStore>(
                singletonCImpl,
                16
            )
        )
        this.userRepositoryProvider = DoubleCheck.provider(
            SwitchingProvider<UserRepository>(
                singletonCImpl,
                12
            )
        )
    }

    /**
     * App receives no injected fields from this component, so the body is empty.
     */
    override fun injectApp(app: App) {}

    /**
     * Supplies no values for this Hilt flag set.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> {
        return Collections.emptySet()
    }

    /**
     * Each call returns a new builder, and every ActivityRetainedCImpl it builds reads this same
     * component's singleton providers.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
        return ActivityRetainedCBuilder(singletonCImpl)
    }

    /**
     * Maps a fixed integer id to one construction branch, so each instance always builds the same
     * kind of object. An id with no branch throws AssertionError carrying that id. Because T is
     * erased at runtime, the as T casts are not checked here: pairing an id with the wrong type
     * parameter fails only where the caller uses the result as its concrete type.
     */
    class SwitchingProvider<T>(
        val singletonCImpl: DaggerAppComponent,
        val id: Int
    ) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            return when (id) {
                0 -> FeatureFlags() as T

                // The tracker reads analyticsProvider through the component, so every
                // AnalyticsTracker wraps the single cached FirebaseAnalytics object.
                1 -> AnalyticsTracker(singletonCImpl.analyticsProvider.get()) as T

                // The Firebase ktx accessor returns the FirebaseAnalytics instance for the default
                // Firebase app, and DoubleCheck keeps that instance for later calls.
                2 -> Firebase.analytics as T

                3 -> AdsFactoryImpl() as T

                4 -> AdsRepository(singletonCImpl.adsLoaderProvider.get()) as T

                // The loader gets the Application, not an Activity, so the cached loader keeps no
                // reference to any activity after that activity is gone.
                5 -> AdsLoaderImpl(
                    ApplicationContextModule_ProvideApplicationFactory
                        .provideApplication(singletonCImpl.contextModule),
                    singletonCImpl.placementIdProvider.get()
                ) as T

                // The string is resolved with the Application's resources at the moment of first
                // use. After that, the DoubleCheck cache keeps that value even if the resource
                // configuration changes later.
                6 -> ApplicationContextModule_ProvideApplicationFactory
                    .provideApplication(singletonCImpl.contextModule)
                    .getString(R.string.placement_id) as T

                // The ErrorReporter is bound as ErrorHandler, and every view model branch in
                // ViewModelCImpl except TableViewModel receives this one cached instance.
                7 -> ErrorReporter(
                    ApplicationContextModule_ProvideApplicationFactory
                        .provideApplication(singletonCImpl.contextModule)
                ) as T

                8 -> BillingRepository(singletonCImpl.billingServiceProvider.get()) as T

                9 -> BillingServiceImpl(
                    ApplicationContextModule_ProvideApplicationFactory
                        .provideApplication(singletonCImpl.contextModule)
                ) as T

                10 -> StatsRepository(singletonCImpl.pokerStatsRepositoryProvider.get()) as T

                11 -> PokerStatsRepository() as T

                // UserRepository pulls four singletons. Building it therefore also builds the
                // billing service, the plan store and the database-backed spot and preset stores if
                // they do not exist yet.
                12 -> UserRepository(
                    singletonCImpl.billingServiceProvider.get(),
                    singletonCImpl.planStoreProvider.get(),
                    singletonCImpl.spotStoreProvider.get(),
                    singletonCImpl.presetRangeStoreProvider.get()
                ) as T

                // PlanStoreImpl is built from the Application only, so it does not depend on the
                // Room database built by branch 15.
                13 -> PlanStoreImpl(
                    ApplicationContextModule_ProvideApplicationFactory
                        .provideApplication(singletonCImpl.contextModule)
                ) as T

                14 -> SpotStoreImpl(singletonCImpl.appDatabaseProvider.get().spotDao()) as T

                // The third argument is the name Room uses for the database file. Changing it
                // would make the app open a different, empty database. DoubleCheck in init makes
                // this build() run once per component.
                15 -> Room.databaseBuilder(
                    ApplicationContextModule_ProvideApplicationFactory
                        .provideApplication(singletonCImpl.contextModule),
                    AppDatabase::class.java,
                    "db-poker-odds-calculator"
                ).build() as T

                16 -> PresetRangeStoreImpl(singletonCImpl.appDatabaseProvider.get().presetRangeDao()) as T

                else -> throw AssertionError(id)
            }
        }
    }

    /**
     * Serves one activity-retained scope. It caches the ActivityRetainedLifecycle and passes both
     * itself and the singleton component to its builders, so activity and view model components
     * can reach upward.
     */
    class ActivityRetainedCImpl(
        val singletonCImpl: DaggerAppComponent
    ) : ActivityRetainedC() {
        val activityRetainedCImpl: ActivityRetainedCImpl = this

        lateinit var activityRetainedLifecycleProvider: Provider<ActivityRetainedLifecycle>

        init {
            // DoubleCheck makes getActivityRetainedLifecycle return the same lifecycle object on
            // every call for this component.
            this.activityRetainedLifecycleProvider = DoubleCheck.provider(
                SwitchingProvider<ActivityRetainedLifecycle>(
                    singletonCImpl,
                    activityRetainedCImpl,
                    0
                )
            )
        }

        /**
         * Every ActivityCImpl built from here shares this retained component and, through it, the
         * singleton providers.
         */
        override fun activityComponentBuilder(): ActivityComponentBuilder {
            return ActivityCBuilder(singletonCImpl, activityRetainedCImpl)
        }

        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
            return activityRetainedLifecycleProvider.get()
        }

        /**
         * There is a single branch, so whatever id it is given, it returns the lifecycle from the
         * Hilt lifecycle module factory.
         */
        class SwitchingProvider<T>(
            singletonCImpl: DaggerAppComponent,
            activityRetainedCImpl: ActivityRetainedCImpl,
            id: Int
        ) : Provider<T> {
            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
                    .provideActivityRetainedLifecycle() as T
            }
        }
    }

    /**
     * ViewModelCBuilder creates one of these once a SavedStateHandle has been supplied. It exposes
     * five view model providers to Hilt through getHiltViewModelMap. It holds references to the
     * singleton and retained components only, so view models cannot receive activity-level
     * objects.
     */
    class ViewModelCImpl(
        val singletonCImpl: DaggerAppComponent,
        val activityRetainedCImpl: ActivityRetainedCImpl,
        savedStateHandle: SavedStateHandle
    ) : ViewModelC() {
        val viewModelCImpl: ViewModelCImpl = this

        var adsViewModelProvider: Provider<AdsViewModel>

        var billingViewModelProvider: Provider<BillingViewModel>

        var statsViewModelProvider: Provider<StatsViewModel>

        var tableViewModelProvider: Provider<TableViewModel>

        var userViewModelProvider: Provider<UserViewModel>

        /**
         * These providers are not wrapped in DoubleCheck, so each get() constructs a new view
         * model. The repositories and ErrorHandler passed in are the shared singletons.
         */
        init {
            this.adsViewModelProvider = SwitchingProvider<AdsViewModel>(
                singletonCImpl,
                activityRetainedCImpl,
                viewModelCImpl,
                0
            )
            this.billingViewModelProvider = SwitchingProvider<BillingViewModel>(
                singletonCImpl,
                activityRetainedCImpl,
                viewModelCImpl,
                1
            )
            this.statsViewModelProvider = SwitchingProvider<StatsViewModel>(
                singletonCImpl,
                activityRetainedCImpl,
                viewModelCImpl,
                2
            )
            this.tableViewModelProvider = SwitchingProvider<TableViewModel>(
                singletonCImpl,
                activityRetainedCImpl,
                viewModelCImpl,
                3
            )
            this.userViewModelProvider = SwitchingProvider<UserViewModel>(
                singletonCImpl,
                activityRetainedCImpl,
                viewModelCImpl,
                4
            )
        }

        @Suppress("UNCHECKED_CAST")
        override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> {
            return MapBuilder.newMapBuilder<String, Provider<ViewModel>>(5)
                .put(
                    "com.takusemba.pokeroddscalculator.feature.base.AdsViewModel",
                    adsViewModelProvider as Provider<ViewModel>
                ).put(
                    "com.takusemba.pokeroddscalculator.feature.base.BillingViewModel",
                    billingViewModelProvider as Provider<ViewModel>
                ).put(
                    "com.takusemba.pokeroddscalculator.feature.table.StatsViewModel",
                    statsViewModelProvider as Provider<ViewModel>
                ).put(
                    "com.takusemba.pokeroddscalculator.feature.table.TableViewModel",
                    tableViewModelProvider as Provider<ViewModel>
                ).put(
                    "com.takusemba.pokeroddscalculator.feature.base.UserViewModel",
                    userViewModelProvider as Provider<ViewModel>
                ).build()
        }

        /**
         * Four of the branches pair one singleton repository with the shared ErrorHandler.
         * TableViewModel takes no arguments.
         */
        class SwitchingProvider<T>(
            val singletonCImpl: DaggerAppComponent,
            activityRetainedCImpl: ActivityRetainedCImpl,
            viewModelCImpl: ViewModelCImpl,
            val id: Int
        ) : Provider<T> {
            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                return when (id) {
                    // The first AdsViewModel also triggers the ads repository, loader and
                    // placement id branches of the singleton component if they have not run yet.
                    0 -> AdsViewModel(
                        singletonCImpl.adsRepositoryProvider.get(),
                        singletonCImpl.errorHandlerProvider
                            .get()
                    ) as T

                    1 -> BillingViewModel(
                        singletonCImpl.billingRepositoryProvider.get(),
                        singletonCImpl.errorHandlerProvider
                            .get()
                    ) as T

                    2 -> StatsViewModel(
                        singletonCImpl.statsRepositoryProvider.get(),
                        singletonCImpl.errorHandlerProvider
                            .get()
                    ) as T

                    3 -> TableViewModel(
                    ) as T

                    4 -> UserViewModel(
                        singletonCImpl.userRepositoryProvider.get(),
                        singletonCImpl.errorHandlerProvider
                            .get()
                    ) as T

                    else -> throw AssertionError(id)
                }
            }
        }

    }

    /**
     * Built once per activity by ActivityCBuilder. Its DoubleCheck providers cache one navigator,
     * NavController and ActivityHelper for that activity, and every fragment of the activity
     * shares them.
     */
    class ActivityCImpl(
        val singletonCImpl: DaggerAppComponent,
        val activityRetainedCImpl: ActivityRetainedCImpl,
        val navControllerModule: UiModule,
        val navigatorModule: MainModule,
        val activity: Activity
    ) : ActivityC() {
        val activityCImpl: ActivityCImpl = this

        lateinit var fragmentActivityProvider: Provider<FragmentActivity>

        lateinit var navControllerProvider: Provider<NavController>

        lateinit var appNavigatorProvider: Provider<AppNavigator>

        lateinit var activityHelperProvider: Provider<ActivityHelper>

        init {
            // SingleCheck caches the cast activity without locking. A second computation under
            // concurrent first calls would yield the same activity object, so the result does not
            // change.
            this.fragmentActivityProvider = SingleCheck.provider(
                SwitchingProvider<FragmentActivity>(
                    singletonCImpl,
                    activityRetainedCImpl,
                    activityCImpl,
                    2
                )
            )
            // The first get() must come after the activity's fragment manager holds the fragment
            // with id host_fragment. Later calls keep returning that same controller for as long
            // as this component lives.
            this.navControllerProvider = DoubleCheck.provider(
                SwitchingProvider<NavController>(
                    singletonCImpl,
                    activityRetainedCImpl,
                    activityCImpl,
                    1
                )
            )
            // AppNavigator is built from navControllerProvider, so asking for the navigator first
            // also runs the NavHostFragment lookup in branch 1.
            this.appNavigatorProvider = DoubleCheck.provider(
                SwitchingProvider<AppNavigator>(
                    singletonCImpl,
                    activityRetainedCImpl,
                    activityCImpl,
                    0
                )
            )
            this.activityHelperProvider = DoubleCheck.provider(
                SwitchingProvider<ActivityHelper>(
                    singletonCImpl,
                    activityRetainedCImpl,
                    activityCImpl,
                    3
                )
            )
        }

        /**
         * Gathers what Hilt's default view model factory needs: the Application, the set of
         * class-name keys marking Hilt view models, and a ViewModelCBuilder. A view model named in
         * the set is created through the map from ViewModelCImpl.getHiltViewModelMap, so the two
         * key lists must hold the same five names. Each call builds a fresh set and a fresh
         * builder.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
            val application = ApplicationContextModule_ProvideApplicationFactory
                .provideApplication(singletonCImpl.contextModule)
            val viewModelKeys = SetBuilder.newSetBuilder<String>(5)
                .add("com.takusemba.pokeroddscalculator.feature.base.AdsViewModel")
                .add("com.takusemba.pokeroddscalculator.feature.base.BillingViewModel")
                .add("com.takusemba.pokeroddscalculator.feature.table.StatsViewModel")
                .add("com.takusemba.pokeroddscalculator.feature.table.TableViewModel")
                .add("com.takusemba.pokeroddscalculator.feature.base.UserViewModel")
                .build()
            // The builder receives the retained component, not this activity component, which is
            // why view model branches can reach only singleton and retained providers.
            val viewModelCBuilder = ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                application,
                viewModelKeys,
                viewModelCBuilder
            )
        }

        override fun injectMainActivity(mainActivity: MainActivity) {
            // MainActivity receives the application-wide FeatureFlags, the same instance
            // that SettingsFragment gets.
            mainActivity.featureFlags = singletonCImpl.featureFlagsProvider.get()
        }

        /**
         * The builder gets this component, so all fragments of the activity read the same
         * activity-level caches.
         */
        override fun fragmentComponentBuilder(): FragmentComponentBuilder {
            return FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)
        }

        class SwitchingProvider<T>(
            val singletonCImpl: DaggerAppComponent,
            activityRetainedCImpl: ActivityRetainedCImpl,
            val activityCImpl: ActivityCImpl,
            val id: Int
        ) : Provider<T> {
            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                return when (id) {
                    0 -> AppNavigator(activityCImpl.navControllerProvider.get()) as T

                    // The cast to NavHostFragment throws if no fragment with id host_fragment is
                    // attached at that time, or if the fragment found is of another type.
                    1 -> {
                        val fragmentActivity = activityCImpl.fragmentActivityProvider.get()
                        val navHostFragment = fragmentActivity.supportFragmentManager
                            .findFragmentById(R.id.host_fragment) as NavHostFragment
                        navHostFragment.findNavController() as T
                    }

                    // A non-FragmentActivity causes an IllegalStateException that names the
                    // activity and keeps the ClassCastException as its cause.
                    2 -> {
                        val activity = activityCImpl.activity
                        val fragmentActivity = try {
                            activity as FragmentActivity
                        } catch (e: ClassCastException) {
                            throw IllegalStateException(
                                "Expected activity to be a FragmentActivity: $activity",
                                e
                            )
                        }
                        Objects.requireNonNull(
                            fragmentActivity,
                            "Cannot return null from a non-@Nullable @Provides method"
                        ) as T
                    }

                    // ActivityHelper holds the activity itself together with the application-wide
                    // tracker. Because it is cached per activity component, a new activity gets a
                    // new helper.
                    3 -> ActivityHelper(
                        activityCImpl.activity,
                        singletonCImpl.analyticsTrackerProvider.get()
                    ) as T

                    else -> throw AssertionError(id)
                }
            }
        }
    }

    /**
     * Built once per injected fragment by FragmentCBuilder. Its navigators come from that
     * fragment's own NavController, while the activity-level and application-level objects come
     * from the parent components passed in.
     */
    class FragmentCImpl(
        val singletonCImpl: DaggerAppComponent,
        val activityRetainedCImpl: ActivityRetainedCImpl,
        val activityCImpl: ActivityCImpl,
        val planNavigatorModule: DataModule,
        val spotNavigatorModule: UiModule,
        val tableNavigatorModule: AppModule,
        val fragment: Fragment
    ) : FragmentC() {
        val fragmentCImpl: FragmentCImpl = this

        lateinit var planNavigatorProvider: Provider<PlanNavigator>

        lateinit var spotNavigatorProvider: Provider<SpotNavigator>

        lateinit var tableNavigatorProvider: Provider<TableNavigator>

        lateinit var rangeSelectionViewModelFactoryProvider:
                Provider<RangeSelectionViewModel.Factory>

        lateinit var handSelectionViewModelFactoryProvider:
                Provider<HandSelectionViewModel.Factory>

        init {
            // Each navigator is cached per fragment component, so two fragments each get their own
            // navigator built from their own findNavController() result.
            this.planNavigatorProvider = DoubleCheck.provider(
                SwitchingProvider<PlanNavigator>(
                    singletonCImpl,
                    activityRetainedCImpl,
                    activityCImpl,
                    fragmentCImpl,
                    0
                )
            )
            this.spotNavigatorProvider = DoubleCheck.provider(
                SwitchingProvider<SpotNavigator>(
                    singletonCImpl,
                    activityRetainedCImpl,
                    activityCImpl,
                    fragmentCImpl,
                    1
                )
            )
            this.tableNavigatorProvider = DoubleCheck.provider(
                SwitchingProvider<TableNavigator>(
                    singletonCImpl,
                    activityRetainedCImpl,
                    activityCImpl,
                    fragmentCImpl,
                    2
                )
            )
            // Both factories are stateless anonymous objects, so caching them without locking can
            // at most create a duplicate factory during concurrent first calls.
            this.rangeSelectionViewModelFactoryProvider = SingleCheck.provider(
                SwitchingProvider<RangeSelectionViewModel.Factory>(
                    singletonCImpl,
                    activityRetainedCImpl,
                    activityCImpl,
                    fragmentCImpl,
                    3
                )
            )
            this.handSelectionViewModelFactoryProvider = SingleCheck.provider(
                SwitchingProvider<HandSelectionViewModel.Factory>(
                    singletonCImpl,
                    activityRetainedCImpl,
                    activityCImpl,
                    fragmentCImpl,
                    4
                )
            )
        }

        /**
         * presetNavigator receives the TableNavigator built from this dialog's own
         * findNavController(). viewModelFactory receives the factory that creates a
         * RangeSelectionViewModel per player id.
         */
        override fun injectPresetCreationDialog(presetCreationDialog: PresetCreationDialog) {
            activityCImpl.appNavigatorProvider.get()
            presetCreationDialog.presetNavigator = tableNavigatorProvider.get()
            presetCreationDialog.analytics = singletonCImpl.analyticsTrackerProvider.get()
            presetCreationDialog.viewModelFactory =
                rangeSelectionViewModelFactoryProvider.get()
        }

        /**
         * The deep link navigator is shared by the whole activity, while the SpotNavigator belongs
         * to this fragment's component.
         */
        override fun injectSpotsFragment(spotsFragment: SpotsFragment) {
            spotsFragment.deepLinkNavigator = activityCImpl.appNavigatorProvider.get()
            spotsFragment.spotNavigator = spotNavigatorProvider.get()
            spotsFragment.tracker = singletonCImpl.analyticsTrackerProvider.get()
        }

        /**
         * The factory handed over here creates a new HandSelectionViewModel for each
         * PlayerSelection passed to create.
         */
        override fun injectHandSelectionBottomSheet(handSelectionBottomSheet: HandSelectionBottomSheet) {
            activityCImpl.appNavigatorProvider.get()
            handSelectionBottomSheet.tableNavigator = tableNavigatorProvider.get()
            handSelectionBottomSheet.viewModelFactory =
                handSelectionViewModelFactoryProvider.get()
        }

        /**
         * externalNavigator receives the per-activity ActivityHelper, and adsHandler the
         * application-wide AdsFactoryImpl, so every TableFragment shares one ads factory.
         */
        override fun injectTableFragment(tableFragment: TableFragment) {
            tableFragment.deepLinkNavigator = activityCImpl.appNavigatorProvider.get()
            tableFragment.externalNavigator = activityCImpl.activityHelperProvider.get()
            tableFragment.tableNavigator = tableNavigatorProvider.get()
            tableFragment.adsRepositoryTracker = singletonCImpl.analyticsTrackerProvider.get()
            tableFragment.tracker = singletonCImpl.analyticsTrackerProvider.get()
            tableFragment.adsHandler = singletonCImpl.adsFactoryProvider.get()
        }

        /**
         * The dialog's TableNavigator comes from the dialog's own NavController, and the deep link
         * navigator from the host activity's controller.
         */
        override fun injectSpotCreationDialog(spotCreationDialog: SpotCreationDialog) {
            spotCreationDialog.deepLinkNavigator = activityCImpl.appNavigatorProvider.get()
            spotCreationDialog.tableNavigator = tableNavigatorProvider.get()
            spotCreationDialog.tracker = singletonCImpl.analyticsTrackerProvider.get()
        }

        /**
         * The range selection factory passed here is the same SingleCheck-cached object that other
         * injections in this fragment component receive.
         */
        override fun injectPresetEditionDialog(presetEditionDialog: PresetEditionDialog) {
            activityCImpl.appNavigatorProvider.get()
            presetEditionDialog.tableNavigator = tableNavigatorProvider.get()
            presetEditionDialog.tracker = singletonCImpl.analyticsTrackerProvider.get()
            presetEditionDialog.rangeSelectionViewModelFactory =
                rangeSelectionViewModelFactoryProvider.get()
        }

        /**
         * Like PresetEditionDialog, this sheet receives this component's cached range selection
         * factory, and each create call builds a new view model.
         */
        override fun injectRangeSelectionBottomSheet(rangeSelectionBottomSheet: RangeSelectionBottomSheet) {
            rangeSelectionBottomSheet.deepLinkNavigator = activityCImpl.appNavigatorProvider.get()
            rangeSelectionBottomSheet.tableNavigator = tableNavigatorProvider.get()
            rangeSelectionBottomSheet.tracker = singletonCImpl.analyticsTrackerProvider.get()
            rangeSelectionBottomSheet.viewModelFactory =
                rangeSelectionViewModelFactoryProvider.get()
        }

        /**
         * settingsFragment receives the same FeatureFlags object as MainActivity, and the same
         * per-activity ActivityHelper as TableFragment and PlanFragment.
         */
        override fun injectSettingsFragment(settingsFragment: SettingsFragment) {
            settingsFragment.deepLinkNavigator = activityCImpl.appNavigatorProvider.get()
            settingsFragment.externalNavigator = activityCImpl.activityHelperProvider.get()
            settingsFragment.featureFlags = singletonCImpl.featureFlagsProvider.get()
            settingsFragment.tracker = singletonCImpl.analyticsTrackerProvider.get()
        }

        /**
         * planNavigator is built from this fragment's NavController on the first get() and is
         * cached for this fragment component.
         */
        override fun injectPlanFragment(planFragment: PlanFragment) {
            planFragment.deepLinkNavigator = activityCImpl.appNavigatorProvider.get()
            planFragment.externalNavigator = activityCImpl.activityHelperProvider.get()
            planFragment.planNavigator = planNavigatorProvider.get()
            planFragment.tracker = singletonCImpl.analyticsTrackerProvider.get()
        }

        /**
         * This dialog gets a SpotNavigator but no deep link navigator.
         */
        override fun injectSpotEditionDialog(spotEditionDialog: SpotEditionDialog) {
            spotEditionDialog.spotNavigator = spotNavigatorProvider.get()
            spotEditionDialog.tracker = singletonCImpl.analyticsTrackerProvider.get()
        }

        /**
         * Only the plan navigator is injected, built from this fragment's own NavController.
         */
        override fun injectCelebrationFragment(celebrationFragment: CelebrationFragment) {
            celebrationFragment.planNavigator = planNavigatorProvider.get()
        }

        /**
         * Delegating to the activity gives view models created in this fragment the same key set
         * and retained component as the activity's own.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
            return activityCImpl.getHiltInternalFactoryFactory()
        }

        /**
         * LicenseFragment receives no fields from this graph.
         */
        override fun injectLicenseFragment(licenseFragment: LicenseFragment) {}

        class SwitchingProvider<T>(
            singletonCImpl: DaggerAppComponent,
            activityRetainedCImpl: ActivityRetainedCImpl,
            activityCImpl: ActivityCImpl,
            val fragmentCImpl: FragmentCImpl,
            val id: Int
        ) : Provider<T> {
            @Suppress("UNCHECKED_CAST")
            override fun get(): T {
                return when (id) {
                    // Each navigator calls findNavController on this fragment at the first get().
                    // That call throws IllegalStateException if, at that moment, the fragment is
                    // not hosted inside a navigation host.
                    0 -> PlanNavigator(fragmentCImpl.fragment.findNavController()) as T

                    1 -> SpotNavigator(fragmentCImpl.fragment.findNavController()) as T

                    2 -> TableNavigator(fragmentCImpl.fragment.findNavController()) as T

                    // Each create call returns a new RangeSelectionViewModel for the given
                    // playerId, and the factory keeps no reference to it.
                    3 -> object : RangeSelectionViewModel.Factory {
                        override fun create(playerId: String): RangeSelectionViewModel {
                            return RangeSelectionViewModel(playerId)
                        }
                    } as T

                    // Each create call returns a new HandSelectionViewModel for the given
                    // PlayerSelection, and the factory itself keeps nothing.
                    4 -> object : HandSelectionViewModel.Factory {
                        override fun create(player: PlayerSelection): HandSelectionViewModel {
                            return HandSelectionViewModel(player)
                        }
                    } as T

                    else -> throw AssertionError(id)
                }
            }
        }

    }

    /**
     * Hilt's view model factory sets savedStateHandle and then calls build. Calling build first
     * throws IllegalStateException from checkBuilderRequirement. Calling savedStateHandle again
     * replaces the handle used by later builds.
     */
    class ViewModelCBuilder(
        val singletonCImpl: DaggerAppComponent,
        val activityRetainedCImpl: ActivityRetainedCImpl
    ) : ViewModelComponentBuilder {
        var savedStateHandle: SavedStateHandle? = null

        override fun savedStateHandle(handle: SavedStateHandle): ViewModelCBuilder {
            this.savedStateHandle = Preconditions.checkNotNull(handle)
            return this
        }

        override fun build(): ViewModelC {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
            return ViewModelCImpl(
                singletonCImpl,
                activityRetainedCImpl,
                savedStateHandle!!
            )
        }
    }

    /**
     * Collects the fragment before build. Each built component shares the activity and retained
     * components passed in here.
     */
    class FragmentCBuilder(
        val singletonCImpl: DaggerAppComponent,
        val activityRetainedCImpl: ActivityRetainedCImpl,
        val activityCImpl: ActivityCImpl
    ) : FragmentComponentBuilder {
        var fragment: Fragment? = null

        override fun fragment(fragment: Fragment): FragmentCBuilder {
            this.fragment = Preconditions.checkNotNull(fragment)
            return this
        }

        override fun build(): FragmentC {
            // Throws IllegalStateException if fragment() was not called first, so the non-null
            // assertion below cannot fail.
            Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
            // Every build creates fresh module objects and a new FragmentCImpl, so two builds for
            // one fragment do not share navigators.
            return FragmentCImpl(
                singletonCImpl,
                activityRetainedCImpl,
                activityCImpl,
                DataModule(),
                UiModule(),
                AppModule(),
                fragment!!
            )
        }
    }

    class ActivityCBuilder(
        val singletonCImpl: DaggerAppComponent,
        val activityRetainedCImpl: ActivityRetainedCImpl
    ) : ActivityComponentBuilder {
        var activity: Activity? = null

        override fun activity(activity: Activity): ActivityCBuilder {
            this.activity = Preconditions.checkNotNull(activity)
            return this
        }

        /**
         * Throws IllegalStateException if activity() was not called first. Otherwise it returns a
         * new ActivityCImpl with its own empty caches.
         */
        override fun build(): ActivityC {
            Preconditions.checkBuilderRequirement(activity, Activity::class.java)
            return ActivityCImpl(
                singletonCImpl,
                activityRetainedCImpl,
                UiModule(),
                MainModule(),
                activity!!
            )
        }
    }

    /**
     * Needs no inputs, since the retained component depends only on the singleton component. Each
     * build returns a new ActivityRetainedCImpl.
     */
    class ActivityRetainedCBuilder(
        val singletonCImpl: DaggerAppComponent
    ) : ActivityRetainedComponentBuilder {
        override fun build(): ActivityRetainedC {
            return ActivityRetainedCImpl(singletonCImpl)
        }
    }
}
