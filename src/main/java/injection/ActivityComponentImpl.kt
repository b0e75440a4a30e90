/*
 * Fills the injected fields of each kind of activity. Every inject method first runs the
 * themed-base step, or the signed-in step, which itself starts with the themed one, and then sets
 * that activity's own fields from the application component's lazily created singletons. The
 * view-model factory, keys and builder come from the retained component, so view models outlive
 * this per-instance component. Fragment and view components are made by small one-shot builders
 * that capture a single fragment or view. The navigator is built once per component and looks up
 * the navigation controller only when it is first used.
 */
package injection

import android.app.Activity
import app.uri2.InboxConversationDetailArgs
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.consent4.ConsentActivityInjector
import app.debugger.DebugActivityBinder
import app.debugger.DebugActivityListener
import app.flow.screens.AppInjectors
import app.flow.screens.MainActivityInjectable
import app.flow.screens.MainActivityInjectors
import app.flow.screens.NonCustomerActivityInjectable
import app.flow.screens.NonCustomerActivityInjectors
import app.flow.screens.SettingsInjector
import app.widget2.WidgetConfigureInjector
import app.widget2.WidgetConfigurer
import no.mivarex.minbank.features.appwidget.configure.WidgetConfigureActivity
import app.mapping.EmptyStringMapper
import app.navigation.CustomTabLauncherNavArgs
import ciam.login.SamlWebLauncher
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import javax.inject.Provider
import navigation2.NavArgsKeyImpl
import navigation2.Navigator
import navigation2.NavigatorImpl
import app.url.ProductLinkUrl
import app.url.ProductUrl
import app.url.AccountIdentifierUrl
import app.url.PassthroughUrl
import app.auth.redirect.RedirectLinkArgs
import no.mivarex.minbank.AuthenticationBaseActivity
import no.mivarex.minbank.MainActivity
import no.mivarex.minbank.NonCustomerActivity
import no.mivarex.minbank.R
import no.mivarex.minbank.ThemedBaseActivity
import no.mivarex.minbank.debugger.DebugActivity
import no.mivarex.minbank.features.consent.ConsentActivity
import no.mivarex.minbank.features.environmentswitcher.view.EnvironmentSwitcherActivity
import no.mivarex.minbank.features.environmentswitcher.view.EnvironmentSwitcherActivityInjector
import no.mivarex.minbank.features.onboarding.OnboardingActivity
import no.mivarex.minbank.features.onboarding.OnboardingInjector
import no.mivarex.minbank.features.security.AppBlockActivity
import no.mivarex.minbank.features.security.AppBlockActivityBinder
import no.mivarex.minbank.features.security.AppBlockEntryPoint
import no.mivarex.minbank.features.security.OutdatedPlatformVersionActivity
import no.mivarex.minbank.features.security.OutdatedPlatformVersionEntryPoint
import no.mivarex.minbank.features.security.RootCheckActivity
import no.mivarex.minbank.features.security.RootCheckActivityBinder
import no.mivarex.minbank.features.security.RootCheckEntryPoint
import no.mivarex.minbank.features.splash.SplashActivity
import no.mivarex.minbank.services.heartbeat.HeartbeatObserver
import no.mivarex.mobilebank.features.onboarding.OnboardingProviderFactory
import splash.inject.SplashInjectors
import splash.inject.SplashMembersInjector

/**
 * One per activity instance. It fills the activity's injected fields (the activity's Hilt base casts
 * it to its injector interface), hands hilt-android the view-model factory, and builds the
 * components of the activity's fragments and views.
 */
class ActivityComponentImpl(
    val app: ApplicationComponent,
    val retained: ActivityRetainedComponentImpl,
    val activity: Activity,
) : ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    SplashMembersInjector,
    no.mivarex.feature.widget.balance.configuration.ActivityInjector,
    OnboardingInjector,
    AppBlockEntryPoint,
    OutdatedPlatformVersionEntryPoint,
    RootCheckEntryPoint,
    ConsentActivityInjector,
    EnvironmentSwitcherActivityInjector,
    DebugActivityListener,
    MainActivityInjectable,
    NonCustomerActivityInjectable,
    WidgetConfigurer {

    /**
     * Pairs the shared key map with a view-model builder from the retained component. View models
     * made through it therefore belong to the retained scope, not to this activity instance.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            ViewModelComponentImpl.viewModelKeys, retained.viewModelComponentBuilder()
        )

    /**
     * The same static map the factory receives, so both paths agree on which view-model classes
     * are injected.
     */
    override fun getViewModelKeys(): Map<Class<*>, Boolean> = ViewModelComponentImpl.viewModelKeys

    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = retained.viewModelComponentBuilder()

    /**
     * Each call returns a new builder. If build runs before fragment() was called, checkNotNull
     * throws IllegalStateException.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder =
        object : FragmentComponentBuilder {
            private var fragment: Fragment? = null

            override fun fragment(fragment: Fragment): FragmentComponentBuilder = apply { this.fragment = fragment }

            // The fragment component gets both the application and this activity component, so it
            // can reach singletons and activity-level objects alike.
            override fun build() = FragmentComponentImpl(app, this@ActivityComponentImpl, checkNotNull(fragment))
        }

    /**
     * Same one-shot pattern as the fragment builder. A view must be set before build.
     */
    override fun viewComponentBuilder(): ViewComponentBuilder =
        object : ViewComponentBuilder {
            private var view: View? = null

            override fun view(view: View): ViewComponentBuilder = apply { this.view = view }

            override fun build() = ViewComponentImpl(app, this@ActivityComponentImpl, checkNotNull(view))
        }

    /** The fields of every themed screen: its settings and the common preferences. */
    private fun injectThemedBaseActivity(activity: ThemedBaseActivity) {
        // Both values are app-wide lazy singletons, so every themed activity receives the same
        // instances.
        SettingsInjector.injectLogger(activity, app.devSettings)
        SettingsInjector.injectPreferences(activity, app.sharedPreferences)
    }

    /** The fields of every signed-in screen. */
    private fun injectAuthenticationBaseActivity(activity: AuthenticationBaseActivity) {
        // Runs the themed step first, so a signed-in screen gets every field a themed one has.
        injectThemedBaseActivity(activity)
        AppInjectors.injectSessionStore(activity, app.itemStateStore)
        // A new observer is made per activity, but each wraps the single app-wide heartbeat
        // service, so all screens see the same session state.
        AppInjectors.injectHeartbeatObserver(activity, HeartbeatObserver(app.heartbeatService))
        AppInjectors.injectKeyStore(activity, app.analyticsLogger)
    }

    /**
     * Splash is themed but not signed-in, so it gets no heartbeat observer or session store.
     */
    override fun injectSplash(activity: SplashActivity) {
        injectThemedBaseActivity(activity)
        SplashInjectors.setActivityListener(activity, app.consentController)
    }

    override fun injectActivity(onboardingActivity: OnboardingActivity) {
        injectThemedBaseActivity(onboardingActivity)
        // The provider is resolved at injection time and assigned directly to the property rather
        // than through a static injector.
        onboardingActivity.onboardingContentProvider = OnboardingProviderFactory.resolveProvider()
    }

    override fun injectAppBlockActivity(appBlockActivity: AppBlockActivity) {
        injectThemedBaseActivity(appBlockActivity)
        // samlWebLauncher() builds a fresh launcher bound to this activity on each call.
        AppBlockActivityBinder.bindDependency(appBlockActivity, samlWebLauncher())
    }

    override fun injectOutdatedPlatformVersionActivity(outdatedPlatformVersionActivity: OutdatedPlatformVersionActivity) {
        // Gets only the themed fields.
        injectThemedBaseActivity(outdatedPlatformVersionActivity)
    }

    override fun injectRootCheckActivity(rootCheckActivity: RootCheckActivity) {
        injectThemedBaseActivity(rootCheckActivity)
        RootCheckActivityBinder.bindDependency(rootCheckActivity, app.analyticsLogger)
    }

    override fun inject(activity: ConsentActivity) {
        injectThemedBaseActivity(activity)
    }

    /**
     * Not even the themed fields are set here, so this activity must not rely on them.
     */
    override fun injectActivity(activity: EnvironmentSwitcherActivity) {
        // Its screen is the environment switcher sheet, which gets its own fields.
    }

    override fun onDebugActivity(debugActivity: DebugActivity) {
        injectThemedBaseActivity(debugActivity)
        // Receives the lazy environment provider singleton, the same instance the app's
        // environment getter reads.
        DebugActivityBinder.bind(debugActivity, app.environmentProvider)
    }

    override fun injectInto(mainActivity: MainActivity) {
        // Signed-in fields first, then the main screen's own fields.
        injectAuthenticationBaseActivity(mainActivity)
        MainActivityInjectors.injectNavigator(mainActivity, app.appUpdateRepository)
        MainActivityInjectors.injectFeatureFlags(mainActivity, app.ioDispatcher)
        MainActivityInjectors.injectSession(mainActivity, app.consentController)
        MainActivityInjectors.injectTracker(mainActivity, app.consentHandler)
    }

    override fun injectInto(nonCustomerActivity: NonCustomerActivity) {
        injectAuthenticationBaseActivity(nonCustomerActivity)
        NonCustomerActivityInjectors.injectDialogHandler(nonCustomerActivity, app.itemStateStore)
        NonCustomerActivityInjectors.injectCartStore(nonCustomerActivity, app.consentController)
        // Reading navigator here creates the lazy NavigatorImpl but does not yet look up the
        // NavController.
        NonCustomerActivityInjectors.injectSessionTracker(nonCustomerActivity, navigator)
    }

    override fun configure(configureActivity: WidgetConfigureActivity) {
        injectThemedBaseActivity(configureActivity)
        WidgetConfigureInjector.injectDependency(configureActivity, app.balanceWidgetRepository)
    }

    /**
     * Opens a screen from its arguments. The route map gives each arguments class the internal
     * link of its screen in the activity's navigation graph; it grows as the screens join the
     * graph. The controller is the activity's navigation host's, looked up once it is needed.
     */
    val navigator: Navigator by lazy {
        // DoubleCheck.lazy wraps the provider, so navController() runs at most once, on first
        // navigation, and its result is cached. A lookup made before the NavHostFragment is
        // attached fails then, not at creation. The Kotlin lazy is synchronized by default, so one
        // navigator serves the whole component.
        NavigatorImpl(DoubleCheck.lazy(Provider { navController() }), routeMap())
    }

    /**
     * Requires a FragmentActivity whose primary navigation fragment is a NavHostFragment. A null
     * or different fragment makes the cast throw.
     */
    private fun navController(): NavController =
        ((activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController

    /**
     * Route strings are read from the activity's resources once, when the navigator is created. An
     * arguments class missing from this map has no route.
     */
    private fun routeMap(): Map<NavArgsKeyImpl, String> = mapOf(
        NavArgsKeyImpl(CustomTabLauncherNavArgs::class) to activity.getString(R.string.routeCustomTabLauncher),
        NavArgsKeyImpl(EmptyStringMapper::class) to activity.getString(R.string.routeRestart),
        NavArgsKeyImpl(pdf.viewer.PdfViewerArgs::class) to activity.getString(R.string.routePdfViewer),
        NavArgsKeyImpl(InboxConversationDetailArgs::class) to activity.getString(R.string.routeInboxConversationDetail),
        NavArgsKeyImpl(PassthroughUrl::class) to activity.getString(R.string.routeOpenAccountProducts),
        NavArgsKeyImpl(ProductLinkUrl::class) to activity.getString(R.string.routeOpenAccountDetails),
        NavArgsKeyImpl(ProductUrl::class) to activity.getString(R.string.routeOpenAccountConsent),
        NavArgsKeyImpl(AccountIdentifierUrl::class) to activity.getString(R.string.routeOpenAccountSuccess),
        NavArgsKeyImpl(RedirectLinkArgs::class) to activity.getString(R.string.routeOpenAccountProxy),
    )

    /** Opens the bank's web pages signed in; it starts them from this activity. */
    fun samlWebLauncher(): SamlWebLauncher =
        SamlWebLauncher(activity, app.identityLib, app.mobilebankConfig, app.environmentProvider, app.itemStateStore)

    /** The balance widget's set-up screen: its only dependency is its view model. */
    override fun inject(instance: no.mivarex.feature.widget.balance.configuration.AppWidgetConfigurationActivity) {
    }
}
