package injection

import agerestriction.AgeRestrictionService
import agerestriction.AgeRestrictionServiceImpl
import analytics.AdobeAnalyticsLogger
import android.app.Application
import android.app.Service
import android.content.SharedPreferences
import api.ApiProvider
import api.ApiProviderImpl
import app.clientlog.RemoteClientLogger
import app.clientlog.repository.LogRepository
import app.clientlog.repository.RemoteLogApi
import app.clock.Clock
import app.clock.SecureClock
import app.core.ConfigRepository
import app.customer.CustomerApiImpl
import app.customer.CustomerDetailsAndConfigUseCase
import app.customer.CustomerService
import app.customer.CustomerServiceImpl
import app.cache.shared.BalanceWidgetRepository
import app.einvoice3.EInvoiceFlowRepository
import app.einvoice3.EInvoiceRepository
import app.liveevent.IntentFilterDataHolder
import app.network.HttpClientFactory
import app.network.MobilebankApiServiceFactory
import app.network.MobilebankHttpClientFactory
import app.network.MobilebankModule
import app.network.MobilebankModuleRetrofitFactory
import app.network.MoshiFactory
import app.network.MoshiProvider
import app.network.NetworkProviders
import app.payment.ConsentHandler
import app.payment.ConsentHandlerImpl
import app.payment.PaymentConsentMapper
import app.network.RetrofitFactory
import app.payments.entry.PaymentsEntryPoint
import app.promotions.DefaultPromotionsRepository
import app.promotions.PromotionsRepositoryImpl
import app.remote.ApiCallExecutorImpl
import app.remote.DataSourceManager
import app.remoteconfig.RemoteConfigService
import app.remoteconfig3.RemoteConfigSourceImpl
import app.resources.AndroidResourceProvider
import app.resources.ResourceProvider
import app.service.RetrofitServiceFactory
import app.session.SessionManager
import app.store.ItemStateStore
import app.subscription4.SubscriptionTriggerRepository
import app.transport.ClientFactory
import app.transport.ServiceProviders
import app.transport.TimeServiceProviders
import app.update.AppUpdateRepository
import app.update.AppUpdateRepositoryImpl
import cache.CacheStore
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.squareup.moshi.Moshi
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import environment.EnvironmentProvider
import heartbeat.HeartbeatService
import heartbeat.SessionHeartbeatService
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import logging.AnalyticsLogger
import mapping.MapperFactory
import mapping.MapperProvider
import messaging.NotificationRegistrar
import migration.MigrationService
import migration.MigrationServiceImpl
import modules.AppServicesModule
import modules.AuthModule
import modules.AuthRepositoryProvider
import modules.CacheServiceProvider
import modules.IdentityLibProvider
import modules.RemoteConfigStoreProvider
import modules.SharedPreferencesProvider
import modules.TrackerModule
import modules.TrackerProvider
import network.GsonBuilderProvider
import network.LoggingInterceptorProvider
import network.NetworkModule
import network.OkHttpBuilderProvider
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib
import no.mivarex.common.environment.Environment
import no.mivarex.minbank.common.util.DebugApiStore
import no.mivarex.minbank.features.security.RootCheckHandler
import no.mivarex.minbank.models.cache.CacheService
import no.mivarex.minbank.dnbconfig.MobilebankConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import preload.PreloadService
import promotion.PromotionRepository
import promotion.PromotionSession
import retrofit2.Retrofit
import saml.SsoService
import saml.SsoUrlProvider
import service.ApiClientFactory
import service.ServiceModule
import settings.DevSettings
import workers.AppWorkerFactory
import app.widget.DnbAppWidgetFields
import app.widget.DnbAppWidgetInjector
import no.mivarex.minbank.features.appwidget.DnbAppWidget
import app.environment.EnvironmentProvider as EnvironmentFactory
import app.logging.ClientLogger
import app.network.ApiServiceFactory
import app.network.ServiceModule as SettingsServiceModule
import no.mivarex.minbank.business.fcm.NotificationActionHandlerBroadcastReceiver
import no.mivarex.minbank.business.fcm.NotificationOnDismissBroadcastReceiver

/**
 * The application's object graph, written by hand in place of the singleton component that Hilt
 * would generate (this build runs no annotation processing). It creates the app's classes through
 * the modules and factories of the tree, keeps one instance of each singleton, and answers the entry
 * points that hilt-android's component managers ask the application for. Below it hang the
 * activity-retained, activity, fragment, view, view-model and service components.
 *
 * A singleton is created on first use; the environment is read on each use, since the environment
 * switcher changes it while the app runs.
 */
class ApplicationComponent(val application: Application) : GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    DnbAppWidgetInjector,
    app.notification.receiver.NotificationActionHandlerComponent,
    app.notification.receiver.NotificationDismissComponent,
    no.mivarex.minbank.business.fcm.DnbFirebaseMessagingService.FeatureTogglingProvider {

    /** No flag disables the fragments' getContext fix (Hilt's default: an empty set). */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    // The modules hold no state; one of each serves the whole graph.
    private val appServicesModule = AppServicesModule()
    private val authModule = AuthModule()
    private val trackerModule = TrackerModule()
    private val networkModule = NetworkModule()
    private val networkProviders = NetworkProviders()
    private val mobilebankModule = MobilebankModule()
    private val moshiProvider = MoshiProvider()
    private val clientFactory = ClientFactory()
    private val mapperFactory = MapperFactory()
    private val apiClientFactory = ApiClientFactory()

    val ioDispatcher: CoroutineDispatcher get() = Dispatchers.IO

    val mainDispatcher: CoroutineDispatcher get() = Dispatchers.Main

    val devSettings: DevSettings by lazy { DevSettings(application) }

    val environmentProvider: EnvironmentProvider by lazy { EnvironmentProvider(application) }

    val environment: Environment get() = EnvironmentFactory.provideEnvironment(environmentProvider)

    val resourceProvider: ResourceProvider by lazy { AndroidResourceProvider(application) }

    val sharedPreferences: SharedPreferences by lazy {
        SharedPreferencesProvider.provide(appServicesModule, application)
    }

    /** The app's configuration: hosts, keys and identity settings for the chosen environment. */
    val mobilebankConfig: PaymentsEntryPoint by lazy { MobilebankConfig(environmentProvider) }

    val identityLib: IdentityLib by lazy { IdentityLibProvider.provide(authModule, application, mobilebankConfig) }

    val secureClock: Clock by lazy { SecureClock() }

    val cacheStore: CacheStore by lazy { TimeServiceProviders.provideTimeService(clientFactory, secureClock) }

    val cacheService: CacheService by lazy {
        CacheServiceProvider.provide(appServicesModule, cacheStore, mobilebankConfig)
    }

    /** The session of the signed-in user; MOCK gets its own no-op session. */
    val sessionManager: SessionManager
        get() = AuthRepositoryProvider.provide(authModule, environment, secureClock, cacheService, identityLib)

    val heartbeatService: HeartbeatService by lazy { SessionHeartbeatService(sessionManager, identityLib, secureClock) }

    val consentController: IntentFilterDataHolder by lazy { IntentFilterDataHolder() }

    val appUpdateRepository: AppUpdateRepository by lazy {
        AppUpdateRepositoryImpl(AppUpdateManagerFactory.create(application), sharedPreferences, ioDispatcher)
    }

    // Network: one Moshi and one logging interceptor; each client gets a builder of its own.

    /** A new builder on each call, since its users add adapters to it. */
    val moshiBuilder: Moshi.Builder get() = GsonBuilderProvider.provideGsonBuilder(networkModule)

    val moshi: Moshi by lazy { MoshiFactory.createMoshi(moshiProvider, moshiBuilder) }

    val httpLoggingInterceptor: HttpLoggingInterceptor by lazy {
        LoggingInterceptorProvider.provideLoggingInterceptor(networkModule, devSettings)
    }

    private val httpClient: OkHttpClient by lazy {
        HttpClientFactory.createHttpClient(
            networkProviders, application, sessionManager, OkHttpBuilderProvider.provideOkHttpBuilder(networkModule),
            devSettings, identityLib, sharedPreferences, httpLoggingInterceptor, mobilebankConfig
        )
    }

    /** The accounts host through the client that signs requests without refreshing the token. */
    private val retrofit: Retrofit by lazy { RetrofitFactory.createRetrofit(networkProviders, httpClient, moshi, mobilebankConfig) }

    private val mobilebankHttpClient: OkHttpClient by lazy {
        MobilebankHttpClientFactory.createHttpClient(
            mobilebankModule, application, sessionManager, devSettings, identityLib, mobilebankConfig,
            httpLoggingInterceptor, sharedPreferences
        )
    }

    /** The accounts host through the client that refreshes the token when a call is refused. */
    private val mobilebankRetrofit: Retrofit by lazy {
        MobilebankModuleRetrofitFactory.createRetrofit(mobilebankModule, mobilebankHttpClient, moshi, mobilebankConfig)
    }

    /**
     * The Retrofit interfaces: getApi goes through the refreshing client, getApiUncached through the
     * plain one. In MOCK the app's own stand-ins answer instead.
     */
    val apiProvider: ApiProvider by lazy {
        ApiProviderImpl(environmentProvider, mockApis()) { apiClass ->
            RetrofitServiceFactory(
                DoubleCheck.lazy(Provider { retrofit }), DoubleCheck.lazy(Provider { mobilebankRetrofit }), apiClass
            )
        }
    }

    private fun mockApis(): Map<Class<*>, Any> = mapOf(
        RemoteConfigService::class.java to
            app.remoteconfig.RemoteConfigRepository(resourceProvider, moshi, ioDispatcher),
        app.inbox.InboxService::class.java to app.inbox.InboxRepository(resourceProvider, moshi, ioDispatcher),
        pdf.PdfApi::class.java to pdf.PdfDataSource(resourceProvider),
        app.accounts2.AccountsApi::class.java to mockAccountsApi,
        app.accounts2.BudgetApi::class.java to
            app.accounts2.BudgetApiRepository(resourceProvider, debugApiStore, sharedPreferences),
        app.accounts2.CardsApi::class.java to
            app.accounts2.CardServiceImpl(resourceProvider, debugApiStore, sharedPreferences, mobilebankConfig),
        app.accounts2.CustomerApi::class.java to
            app.accounts2.MockCustomerApi(debugApiStore, sharedPreferences, mockAccountsApi, mobilebankConfig),
        app.accounts2.ExternalPaymentApi::class.java to
            app.accounts2.ExternalPaymentService(resourceProvider, debugApiStore, sharedPreferences),
        app.accounts2.InsuranceApi::class.java to app.accounts2.InsuranceService(debugApiStore, sharedPreferences),
        app.accounts2.InternationalPaymentApi::class.java to
            app.accounts2.BriroZoRepository(resourceProvider, debugApiStore, sharedPreferences),
        app.accounts2.MortgageCalculatorApi::class.java to
            app.accounts2.MortgageCalculatorApiImpl(resourceProvider, debugApiStore, sharedPreferences),
        app.accounts2.PaymentsAgreementApi::class.java to
            app.accounts2.AgreementRepositoryImpl(resourceProvider, debugApiStore, sharedPreferences),
        app.accounts2.QuasaLioApi::class.java to
            app.accounts2.QuasaLioApiImpl(resourceProvider, debugApiStore, sharedPreferences),
        app.accounts2.SavingsApi::class.java to
            app.accounts2.SavingsRemoteDataSource(resourceProvider, debugApiStore, sharedPreferences, mobilebankConfig),
        app.accounts2.SubscriptionApi::class.java to
            app.accounts2.SubscriptionRepositoryImpl(debugApiStore, sharedPreferences),
        app.accounts2.TalteZoApi::class.java to
            app.accounts2.TalteZoDebugApi(resourceProvider, debugApiStore, sharedPreferences),
        app.accounts2.TransactionTagApi::class.java to
            app.accounts2.TransactionTagApiImpl(resourceProvider, debugApiStore, sharedPreferences),
        app.accounts2.RetailApi::class.java to
            app.flow.screens.RetailRepositoryImpl(debugApiStore, sharedPreferences, mockAccountsApi),
        app.products.ProductApi::class.java to app.products.ResourceProductApi(resourceProvider, moshi, ioDispatcher),
        app.consent2.ConsentApi::class.java to app.consent2.ConsentApiService(resourceProvider, moshi, ioDispatcher),
        app.chatbot2.ChatbotSessionApi::class.java to
            app.chatbot2.ChatbotApiClient(resourceProvider, moshi, ioDispatcher),
        app.clientlog.service.ClientLogApi::class.java to app.clientlog.service.ClientLogStub(),
        app.currency2.CurrencyApi::class.java to app.currency2.CurrencyRepository(resourceProvider, moshi, ioDispatcher),
        app.balance2.BalanceApi::class.java to app.balance2.BalanceRepository(resourceProvider, moshi, ioDispatcher),
    )

    /** The mock environment's accounts, one for the accounts API and the customer and retail mocks that change them. */
    private val mockAccountsApi by lazy { app.accounts2.AccountRepositoryImpl(debugApiStore, sharedPreferences) }

    /** The debug menu's recorded answers of the bank's API. */
    val debugApiStore: DebugApiStore by lazy { DebugApiStore(moshi, resourceProvider, ioDispatcher) }

    val dataSourceManager: DataSourceManager by lazy {
        ApiCallExecutorImpl(ServiceProviders.provideService(clientFactory, cacheStore, mobilebankConfig))
    }

    /** The remote configuration (guest, then the signed-in user's), fetched by the splash. */
    val configRepository: ConfigRepository by lazy {
        ServiceModule.buildService(
            apiClientFactory,
            RemoteConfigSourceImpl(app.remoteconfig3.RemoteConfigRepository(apiProvider)),
            moshiBuilder
        )
    }

    /** The feature toggles and constants of the remote configuration. */
    val itemStateStore: ItemStateStore by lazy {
        RemoteConfigStoreProvider.provide(appServicesModule, configRepository, sharedPreferences)
    }

    // Logging: the analytics logger hands each entry to the analytics SDK and the server's client log.

    val analyticsLogger: AnalyticsLogger by lazy {
        TrackerProvider.provide(
            trackerModule,
            MapperProvider.provideMapper(mapperFactory, mobilebankConfig),
            sharedPreferences,
            ClientLogger(
                RemoteClientLogger(LogRepository(RemoteLogApi(apiProvider, dataSourceManager)), application, ioDispatcher)
            ),
            AdobeAnalyticsLogger(application, mobilebankConfig.adobeConfig)
        )
    }

    // The signed-in customer, and what the main screen loads for them.

    val customerService: CustomerService by lazy { CustomerServiceImpl(CustomerApiImpl(apiProvider), cacheService) }

    /** The customer's details joined with the remote configuration's state: success only when both are. */
    val customerDetailsAndConfigUseCase: CustomerDetailsAndConfigUseCase by lazy {
        viewmodel.CombinedCustomerConfigViewModel(ioDispatcher, customerService, configRepository)
    }

    val ageRestrictionService: AgeRestrictionService by lazy { AgeRestrictionServiceImpl(customerService) }

    val migrationService: MigrationService by lazy { MigrationServiceImpl(itemStateStore) }

    /** The customer's accounts in other banks (settings). */
    val externalProviderService: accounts.external.ExternalProviderService by lazy {
        accounts.external.ExternalProviderRepository(
            accounts.external.ExternalAccountRepository(itemStateStore, apiProvider), cacheService
        )
    }

    /** The customer's insurances and the catalogue of insurances to buy. */
    val insuranceRepository: insurance.InsuranceRepository by lazy {
        insurance.InsuranceRepositoryImpl(insurance.RemoteInsuranceSourceImpl(apiProvider), cacheService)
    }

    /** The customer's vehicles and car loans. */
    val vehicleRepository: vehicles.VehicleDataSource by lazy {
        vehicles.VehicleRepository(vehicles.RemoteVehicleDataSource(apiProvider), cacheService)
    }

    /** The customer's subscriptions (payment agreements, payment settings). */
    val subscriptionRepository: app.mobilebank.subscriptions.SpendingTransactionApi by lazy {
        app.mobilebank.subscriptions.SubscriptionRepositoryImpl(
            app.mobilebank.subscriptions.SubscriptionApi(apiProvider), apiProvider, cacheService
        )
    }

    /** The customer's spending (the Spending tab and its categories). */
    val spendingRepository: spending.SpendingRepository by lazy {
        spending.SpendingRepositoryImpl(spending.SpendingAccountApiImpl(apiProvider), apiProvider, cacheService, ioDispatcher)
    }

    /** The customer's budgets (spending). */
    val budgetRepository: app.budget.api.BudgetFlowApi by lazy {
        app.budget.api.BudgetRepositoryImpl(app.budget.api.BudgetApiImpl(apiProvider), cacheService)
    }

    /** The customer's consents (consent dashboard). */
    val consentRepository: app.consent3.ConsentRepository by lazy {
        app.consent3.ConsentRepositoryImpl(
            app.consent3.ConsentRemoteDataSourceImpl(apiProvider, dataSourceManager), dataSourceManager
        )
    }

    /** Whether international payments are activated for the customer. */
    val activationStatusRepository: activation.ActivationStatusFlowProvider by lazy {
        activation.ActivationStatusFlowRepository(activation.RemoteActivationStatusSource(apiProvider))
    }

    /** The customer's international payment recipients. */
    val internationalRecipientRepository: app.brirozo.RecipientRepository by lazy {
        app.brirozo.RecipientRepositoryImpl(app.brirozo.RecipientService(apiProvider))
    }

    /** Countries, banks and accounts of international payments. */
    val paymentsFacade: payments2.PaymentsFacadeApi by lazy {
        payments2.PaymentsFacade(payments2.RemotePaymentsApi(apiProvider))
    }

    /** Currencies and currency rates. */
    val currencyRepository: currency2.CurrencyRepository by lazy {
        currency2.CurrencyRepositoryImpl(currency2.RemoteCurrencyApi(apiProvider))
    }

    val consentHandler: ConsentHandler by lazy { ConsentHandlerImpl(PaymentConsentMapper(moshi)) }

    internal val promotionRepository: PromotionRepository by lazy {
        PromotionRepository(
            DefaultPromotionsRepository(PromotionsRepositoryImpl(apiProvider, moshi)), PromotionSession(), itemStateStore,
            analyticsLogger
        )
    }

    /** The customer's savings: accounts and their filter, funds and the overview, cached in the cache service. */
    val savingsRepository: app.savings.SavingsDataSource by lazy {
        app.savings.SavingsRepository(app.savings.SavingsGatewayImpl(apiProvider), cacheService)
    }

    /** The customer's equity accounts, holdings and fund returns. */
    val equityRepository: app.equity.EquityRepository by lazy {
        app.equity.EquityRepositoryImpl(app.equity.EquityRemoteSource(apiProvider))
    }

    /** The customer's accounts, cached in the cache service. */
    val accountRepository: accounts.AccountRepository by lazy {
        accounts.AccountRepositoryImpl(accounts.AccountsRepositoryImpl(itemStateStore, apiProvider), cacheService, ageRestrictionService)
    }

    /** The signed-in session with the bank's web pages. */
    val ssoService: SsoService by lazy {
        SsoUrlProvider(apiProvider, identityLib, resourceProvider, mobilebankConfig, itemStateStore)
    }

    /** The account products a customer can open, their terms, and opening one (open an account). */
    val productRepository: app.products2.ProductRepository by lazy {
        app.products2.ProductRepositoryImpl(app.products2.ProductServiceImpl(apiProvider, dataSourceManager), dataSourceManager)
    }

    /** The accounts' balances, cached in the cache service (the open-account proxy refreshes them). */
    val balanceRepository: app.balances.BalanceRepositoryContract by lazy {
        app.balances.BalanceRepository(app.balances.RemoteBalanceService(apiProvider), cacheService)
    }

    /** Opens links, resolving SSO links (and the chat bot) to a signed-in address. */
    val linkService: sso.links.LinkService by lazy {
        sso.links.SsoLinkHandler(
            ssoService, resourceProvider, app.chatbot.SessionSourceImpl(app.chatbot.RemoteSessionInitiator(apiProvider)),
            ioDispatcher
        )
    }

    /** The customer's app settings (the notification switches), fetched and updated through the customer API. */
    val customerAppSettingsRepository: settings.CustomerAppSettingsRepository by lazy {
        settings.CustomerAppSettingsRepositoryImpl(apiProvider)
    }

    private val settingsServiceModule = SettingsServiceModule()

    /** The settings host, where the device registers its push token. */
    private val settingsRetrofit: Retrofit by lazy {
        settingsServiceModule.provideMobilebankRetrofit(
            settingsServiceModule.provideAuthHttpClient(
                OkHttpBuilderProvider.provideOkHttpBuilder(networkModule), identityLib, httpLoggingInterceptor
            ),
            moshi, mobilebankConfig
        )
    }

    /** After log in: refreshes the SSO session, triggers subscriptions and registers the push token. MOCK registers nowhere. */
    val preloadService: PreloadService
        get() = NotificationRegistrar(
            ssoService, SubscriptionTriggerRepository(apiProvider),
            ApiServiceFactory.createApiService(settingsServiceModule, environment, settingsRetrofit), identityLib,
            ioDispatcher, mobilebankConfig
        )

    val workerFactory: AppWorkerFactory by lazy {
        AppWorkerFactory(
            {
                val balanceAndInvoiceApi = MobilebankApiServiceFactory.createApiService(mobilebankModule, environment, mobilebankRetrofit)
                EInvoiceFlowRepository(EInvoiceRepository(balanceAndInvoiceApi))
            },
            { analyticsLogger },
            { balanceFlowSource }
        )
    }

    /** The inbox's conversations, their messages and the tasks, each as a flow of the bank's answer. */
    val conversationFlows: app.inbox.repository.ConversationFlows by lazy {
        app.inbox.repository.ConversationFlowRepository(
            app.inbox.repository.ConversationRemoteSource(apiProvider, dataSourceManager), dataSourceManager
        )
    }

    /** The Glance balance widget's balances, fetched once per collection. */
    val balanceFlowSource: app.equity.usecase.BalanceFlowSource by lazy {
        app.equity.usecase.BalanceFlowRepository(app.equity.usecase.BalanceFetcherImpl(apiProvider, dataSourceManager), dataSourceManager)
    }

    /** The balance widget's accounts and settings; in MOCK its API is the app's own mock. */
    val balanceWidgetRepository: BalanceWidgetRepository by lazy {
        BalanceWidgetRepository(
            MobilebankApiServiceFactory.createApiService(mobilebankModule, environment, mobilebankRetrofit), sharedPreferences
        )
    }

    /** The agreement endpoints (e-invoice, direct debit), cached in the cache service. */
    val agreementApi: app.agreement.api.AgreementApi by lazy {
        app.agreement.api.AgreementServiceImpl(app.agreement.AgreementApiClient(apiProvider), cacheService)
    }
    /** The customer's transaction tags (tags overview and details). */
    val tagRepository: tags.TagRepository by lazy { tags.TagRepositoryImpl(tags.TagApiClient(apiProvider), cacheService) }
    /** The pending payments (the Payments tab, the payment flow), cached in the cache service. */
    val pendingPaymentRepository: app.payment2.PendingPaymentRepository by lazy {
        app.payment2.PendingPaymentRepositoryImpl(payment.PendingPaymentClient(apiProvider), cacheService)
    }

    /** The home-screen widget is a broadcast receiver: its Hilt base casts the application's component. */
    override fun inject(dnbAppWidget: DnbAppWidget) {
        DnbAppWidgetFields.setDispatcher(dnbAppWidget, analyticsLogger)
        DnbAppWidgetFields.setStrings(dnbAppWidget, balanceWidgetRepository)
    }

    // Push notifications: the messaging service reads the toggles through its entry point; the
    // notifications' receivers are broadcast receivers, whose Hilt bases cast this component.

    override val featureTogglingService: ItemStateStore get() = itemStateStore

    /** The action receiver has no injected fields: its pay actions go to WorkManager. */
    override fun injectActionHandler(notificationActionHandlerBroadcastReceiver: NotificationActionHandlerBroadcastReceiver) {
    }

    override fun injectDismissReceiver(notificationOnDismissBroadcastReceiver: NotificationOnDismissBroadcastReceiver) {
        notificationOnDismissBroadcastReceiver.logger = analyticsLogger
    }

    /** The balance predictions (hero accounts), cached in the app's cache. */
    val ralriNexRepository: balance.prediction.RalriNexRepository by lazy {
        balance.prediction.CachedRalriNexRepository(balance.prediction.RemoteRalriNexService(apiProvider), cacheService)
    }

    fun rootCheckHandler(): RootCheckHandler = RootCheckHandler(application, analyticsLogger, mainDispatcher)

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        object : ActivityRetainedComponentBuilder {
            private var savedStateHandleHolder: SavedStateHandleHolder? = null

            override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder =
                apply { savedStateHandleHolder = holder }

            override fun build() = ActivityRetainedComponentImpl(this@ApplicationComponent, checkNotNull(savedStateHandleHolder))
        }

    override fun serviceComponentBuilder(): ServiceComponentBuilder =
        object : ServiceComponentBuilder {
            private var service: Service? = null

            override fun service(service: Service): ServiceComponentBuilder = apply { this.service = service }

            override fun build() = ServiceComponentImpl(this@ApplicationComponent, checkNotNull(service))
        }
}
