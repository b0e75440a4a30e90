/*
 * Builds screens' view models from the application graph. hilt-android's factory first makes a
 * Builder bound to the application component, sets the SavedStateHandle and ViewModelLifecycle,
 * and calls build. It then reads getHiltViewModelMap and calls the provider for the requested
 * class. That provider runs the class's entry in the companion's creators table with this
 * component, so the creator can read the application-wide objects through app and this request's
 * own savedStateHandle. Repositories, use cases and mappers built inside a creator are new for
 * each view model, except where one creator builds a local value once and passes it to several
 * arguments.
 */
package injection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.customer.CustomerServiceImpl
import app.payment2.PaymentApiImpl
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import javax.inject.Provider
import logging.MultiLogger
import no.mivarex.minbank.AuthenticationViewModel
import no.mivarex.minbank.MainViewModel
import no.mivarex.minbank.debugger.fragments.SSOConfigViewModel
import no.mivarex.minbank.debugger.fragments.SearchViewModel
import no.mivarex.minbank.features.blockwrongapp.BlockWrongAppViewModel
import no.mivarex.minbank.features.customtablauncher.CustomTabLauncherViewModel
import no.mivarex.minbank.features.environmentswitcher.view.EnvironmentSwitcherViewModel
import no.mivarex.minbank.features.solnoza.SolnoZaViewModel
import no.mivarex.minbank.features.onboarding.OnboardingViewModel
import no.mivarex.minbank.features.security.AppBlockViewModel
import no.mivarex.minbank.features.splash.SplashViewModel
import no.mivarex.minbank.features.appwidget.configure.WidgetConfigureViewModel
import app.theme.service.ThemeServiceHolder
import no.mivarex.minbank.features.insurance.compose.InsuranceCatalogueViewModel
import no.mivarex.minbank.features.insurance.compose.InsuranceOverviewViewModel
import no.mivarex.minbank.features.payments.agreements.directdebit.maxamount.MaxAmountUpdateViewModel
import no.mivarex.minbank.features.payments.agreements.subscription.SubscriptionProvidersViewModel
import no.mivarex.minbank.features.settings.SettingsViewModel
import no.mivarex.minbank.features.settings.appearancesettings.AppearanceSettingsViewModel
import no.mivarex.minbank.features.settings.frontpage.currencyconverter.MiriZoSettingsViewModel
import no.mivarex.minbank.features.settings.frontpage.hint.HintSettingsViewModel
import no.mivarex.minbank.features.settings.payment.PaymentSettingsViewModel
import no.mivarex.minbank.features.settings.privacy.PrivacySettingsViewModel
import no.mivarex.minbank.features.spending.budget.compose.BudgetOverviewViewModel
import no.mivarex.minbank.features.spending.budget.create.BudgetChooseViewModel
import no.mivarex.minbank.features.spending.budget.create.BudgetCreateViewModel
import no.mivarex.minbank.features.spending.budget.history.BudgetHistoryViewModel
import no.mivarex.minbank.features.spending.budget.history.compose.BudgetTypeHistoryViewModel

/**
 * Made for each view model that a screen asks hilt-android's factory for. It holds the view model's
 * SavedStateHandle and creates the view model with its dependencies from the graph. The screens'
 * view models are listed in [creators] by class name; a class not listed is left to the screen's
 * default factory.
 */
class ViewModelComponentImpl(
    val app: ApplicationComponent,
    val savedStateHandle: SavedStateHandle,
    val viewModelLifecycle: ViewModelLifecycle,
) : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    /**
     * Each creator is wrapped in a Provider bound to this component, so get() runs the creator at
     * that moment and builds a fresh view model around this component's savedStateHandle.
     * LazyClassKeyMap takes the class-name strings as keys, and a lookup by a Class matches the
     * entry whose string equals that class's name. mapValues builds a new map on every call, but
     * no view model is created until a provider's get() runs.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        LazyClassKeyMap.of(creators.mapValues { (_, create) -> Provider { create(this) } })

    /**
     * Every creator in the table builds its view model from app and savedStateHandle alone and
     * takes no runtime arguments, so this component returns no assisted factories.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /** The standing orders with their internal accounts (the recurring payments overview's and details' source). */
    fun standingOrdersFlow() = payments.StandingOrdersFlow(
        app.ioDispatcher,
        PaymentApiImpl(
            payment.PaymentRepository(
                app.apiProvider, app.mobilebankConfig, network.OkHttpBuilderProvider.provideOkHttpBuilder(network.NetworkModule()),
                app.httpLoggingInterceptor
            ),
            app.cacheService
        ),
        account.balance.InternalAccountsUseCase(app.ioDispatcher, app.accountRepository)
    )

    /**
     * hilt-android's builder for this component. It is bound to one application component, the two
     * setters store their values, and build hands them to a new ViewModelComponentImpl. Both
     * setters must run before build, in either order. Calling a setter a second time replaces the
     * earlier value.
     */
    class Builder(private val app: ApplicationComponent) : ViewModelComponentBuilder {
        // Stays null until savedStateHandle(...) runs. build rejects null, so a finished component
        // never holds a missing handle.
        private var savedStateHandle: SavedStateHandle? = null
        // Stays null until viewModelLifecycle(...) runs. It is stored on the component, but no
        // creator in the table reads viewModelLifecycle.
        private var viewModelLifecycle: ViewModelLifecycle? = null

        // apply stores the handle and returns this same builder, so the factory can chain
        // savedStateHandle(...).viewModelLifecycle(...).build().
        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder =
            apply { savedStateHandle = handle }

        // This follows the same pattern as savedStateHandle: it stores the lifecycle and returns
        // the same builder for chaining.
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder =
            apply { viewModelLifecycle = lifecycle }

        // checkNotNull throws IllegalStateException for a missing value. Kotlin evaluates
        // arguments left to right, so calling build() on a new Builder with neither setter called
        // fails on savedStateHandle before viewModelLifecycle is checked.
        override fun build() = ViewModelComponentImpl(app, checkNotNull(savedStateHandle), checkNotNull(viewModelLifecycle))
    }

    /**
     * The companion is initialized once with the class, so the creator table and viewModelKeys are
     * built once and shared by every component. They are not rebuilt for each view model request.
     */
    companion object {
        /**
         * The table is keyed by Class.getName, so classes with the same simple name in different
         * packages stay apart. For example, the two VehicleLoanDetailsViewModel classes under
         * details.old and details get separate entries. Each value takes the component rather than
         * app so that it can reach savedStateHandle. mapOf keeps the later pair when a key
         * repeats, so listing a class twice keeps only its last creator. viewModelKeys is derived
         * from this map, so a new entry here is enough for the factory to see the class.
         */
        private val creators: Map<String, (ViewModelComponentImpl) -> ViewModel> = mapOf(
            SplashViewModel::class.java.name to { c ->
                val app = c.app
                // rootCheckHandler() is a method call, not a property read, so it runs once each
                // time a splash view model is created. Every other argument is a property read
                // from app.
                SplashViewModel(
                    app.resourceProvider, app.devSettings, app.heartbeatService, app.sharedPreferences,
                    app.environmentProvider, app.rootCheckHandler(), app.identityLib, app.configRepository,
                    app.itemStateStore, app.analyticsLogger, app.cacheService, app.ioDispatcher
                )
            },
            AuthenticationViewModel::class.java.name to { c ->
                val app = c.app
                // This creator reads only app properties and takes nothing specific to the request
                // from c. An authentication view model therefore gets no savedStateHandle.
                AuthenticationViewModel(
                    app.sessionManager, app.identityLib, app.cacheService, app.devSettings, app.environmentProvider,
                    app.ioDispatcher
                )
            },
            OnboardingViewModel::class.java.name to { c -> OnboardingViewModel(c.app.itemStateStore) },
            AppBlockViewModel::class.java.name to { c -> AppBlockViewModel(c.app.itemStateStore) },
            EnvironmentSwitcherViewModel::class.java.name to { c ->
                EnvironmentSwitcherViewModel(c.app.environmentProvider, c.app.identityLib, c.app.devSettings)
            },
            SearchViewModel::class.java.name to { _ -> SearchViewModel() },
            SSOConfigViewModel::class.java.name to { c -> SSOConfigViewModel(c.app.mobilebankConfig) },
            MainViewModel::class.java.name to { c ->
                val app = c.app
                // analyticsLogger is cast to MultiLogger here, while other creators pass it as
                // declared. Creation succeeds only when the graph's analyticsLogger is a
                // MultiLogger; any other implementation makes this creator throw
                // ClassCastException.
                MainViewModel(
                    app.mobilebankConfig, app.preloadService, app.ageRestrictionService, app.itemStateStore,
                    app.appUpdateRepository, app.customerDetailsAndConfigUseCase, app.customerService,
                    app.promotionRepository, app.sharedPreferences, app.identityLib, app.analyticsLogger as MultiLogger,
                    app.resourceProvider, app.migrationService, app.ioDispatcher
                )
            },
            CustomTabLauncherViewModel::class.java.name to { c -> CustomTabLauncherViewModel(c.savedStateHandle) },
            BlockWrongAppViewModel::class.java.name to { c ->
                BlockWrongAppViewModel(c.savedStateHandle, c.app.mobilebankConfig, c.app.resourceProvider, c.app.itemStateStore)
            },
            SolnoZaViewModel::class.java.name to { c ->
                SolnoZaViewModel(c.app.customerService as CustomerServiceImpl, c.app.ssoService, c.app.ioDispatcher)
            },
            WidgetConfigureViewModel::class.java.name to { c -> WidgetConfigureViewModel(c.app.balanceWidgetRepository) },
            SettingsViewModel::class.java.name to { c ->
                val app = c.app
                // app.application, the Application itself, is passed directly as a constructor
                // argument. The other settings view models in the table get a resource provider or
                // a LinkItemsBuilder built from it instead.
                SettingsViewModel(
                    app.resourceProvider, app.sharedPreferences, app.itemStateStore, app.externalProviderService,
                    app.ioDispatcher, app.application
                )
            },
            PrivacySettingsViewModel::class.java.name to { c ->
                PrivacySettingsViewModel(c.app.resourceProvider, c.app.sharedPreferences, c.app.itemStateStore, c.app.analyticsLogger)
            },
            PaymentSettingsViewModel::class.java.name to { c ->
                PaymentSettingsViewModel(c.app.subscriptionRepository, c.app.resourceProvider, c.app.ioDispatcher)
            },
            AppearanceSettingsViewModel::class.java.name to { c ->
                val app = c.app
                // The theme service comes from ThemeServiceHolder.INSTANCE, not from app. This
                // view model and TransactionDetailsViewModel read whatever that holder holds when
                // they are created.
                AppearanceSettingsViewModel(
                    app.customerService, app.itemStateStore, app.sharedPreferences, ThemeServiceHolder.INSTANCE.themeService,
                    app.analyticsLogger, app.ioDispatcher, app.mobilebankConfig
                )
            },
            MiriZoSettingsViewModel::class.java.name to { c -> MiriZoSettingsViewModel(c.app.sharedPreferences) },
            HintSettingsViewModel::class.java.name to { c -> HintSettingsViewModel(c.app.sharedPreferences) },
            no.mivarex.minbank.features.vehicle.VehicleViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.vehicle.VehicleViewModel(c.app.resourceProvider, c.app.ssoService, c.app.vehicleRepository, c.app.insuranceRepository, c.app.itemStateStore, c.app.ioDispatcher)
            },
            no.mivarex.minbank.features.vehicle.VehicleDetailsViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.vehicle.VehicleDetailsViewModel(c.app.resourceProvider, c.app.vehicleRepository, c.app.insuranceRepository, c.app.itemStateStore, c.app.ioDispatcher)
            },
            no.mivarex.minbank.features.vehicle.VehicleValueViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.vehicle.VehicleValueViewModel(c.app.resourceProvider, c.app.vehicleRepository, c.app.ioDispatcher)
            },
            no.mivarex.minbank.features.insurance.InsuranceDetailsViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.insurance.InsuranceDetailsViewModel(c.app.resourceProvider, c.app.insuranceRepository, c.app.itemStateStore, c.app.vehicleRepository, c.app.ioDispatcher)
            },
            no.mivarex.minbank.features.insurance.InsuranceRenewalDetailsViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.insurance.InsuranceRenewalDetailsViewModel(c.app.resourceProvider, c.app.insuranceRepository, c.app.itemStateStore, c.app.ioDispatcher)
            },
            no.mivarex.minbank.features.cardlist.CardListViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.cardlist.CardListViewModel(
                    cardaccounts.CardAccountsUseCase(
                        c.app.ioDispatcher, c.app.accountRepository,
                        app.card.CardRepository(app.card.CardServiceImpl(c.app.apiProvider), c.app.cacheService)
                    ),
                    linkitems.LinkItemsBuilder(c.app.resourceProvider, c.app.application),
                    c.app.linkService, c.app.itemStateStore, c.app.resourceProvider, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.card.CardDetailsViewModel::class.java.name to { c ->
                val cardRepository = app.card.CardRepository(app.card.CardServiceImpl(c.app.apiProvider), c.app.cacheService)
                // cardRepository, built on the line above, goes both to CardAccountOwnerUseCase
                // and to the view model. Both therefore use one CardRepository over one
                // CardServiceImpl. Other card creators, such as those for CardListViewModel and
                // CardSettingsViewModel, each build their own.
                no.mivarex.minbank.features.card.CardDetailsViewModel(
                    app.cards.usecase.CardAccountOwnerUseCase(c.app.ioDispatcher, c.app.accountRepository, cardRepository),
                    c.app.resourceProvider, cardRepository, c.app.itemStateStore, c.app.linkService, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.cardsettings.CardSettingsViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.cardsettings.CardSettingsViewModel(
                    app.card.CardRepository(app.card.CardServiceImpl(c.app.apiProvider), c.app.cacheService),
                    c.app.resourceProvider, dispatchers.IoDispatcher(c.app.ioDispatcher)
                )
            },
            no.mivarex.minbank.features.vehicle.loan.details.old.VehicleLoanDetailsViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.vehicle.loan.details.old.VehicleLoanDetailsViewModel(
                    c.app.accountRepository, c.app.vehicleRepository, c.app.resourceProvider, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.vehicle.loan.details.VehicleLoanDetailsViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.vehicle.loan.details.VehicleLoanDetailsViewModel(
                    c.app.vehicleRepository, c.app.itemStateStore, c.app.resourceProvider, c.app.mobilebankConfig,
                    c.savedStateHandle, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.vehicle.conditions.VehicleLoanConditionsViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.vehicle.conditions.VehicleLoanConditionsViewModel(
                    c.app.vehicleRepository, c.app.resourceProvider, c.app.mobilebankConfig, c.savedStateHandle, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.loansandcredit.LoanConditionsViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.loansandcredit.LoanConditionsViewModel(
                    c.app.accountRepository, c.app.resourceProvider, c.app.itemStateStore, c.savedStateHandle, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.loansandcredit.LoanDetailsViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.loansandcredit.LoanDetailsViewModel(
                    c.app.accountRepository, c.app.itemStateStore, c.app.resourceProvider, c.app.linkService, c.app.ioDispatcher
                )
            },
            InsuranceOverviewViewModel::class.java.name to { c ->
                InsuranceOverviewViewModel(c.app.insuranceRepository, c.app.itemStateStore, c.app.ioDispatcher, c.app.resourceProvider)
            },
            InsuranceCatalogueViewModel::class.java.name to { c ->
                InsuranceCatalogueViewModel(c.app.insuranceRepository, c.app.ioDispatcher, c.app.ssoService, c.app.resourceProvider)
            },
            MaxAmountUpdateViewModel::class.java.name to { c -> MaxAmountUpdateViewModel(c.savedStateHandle) },
            no.mivarex.minbank.features.payments.paymentflow.viewmodel.PaymentDateViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.payments.paymentflow.viewmodel.PaymentDateViewModel(
                    app.payment2.PaymentRepository(payment.PaymentsApi(c.app.apiProvider), c.app.cacheService), c.savedStateHandle, c.app.ioDispatcher
                )
            },
            SubscriptionProvidersViewModel::class.java.name to { c ->
                SubscriptionProvidersViewModel(c.app.resourceProvider, c.app.subscriptionRepository, c.app.ioDispatcher)
            },
            BudgetOverviewViewModel::class.java.name to { c ->
                BudgetOverviewViewModel(c.app.budgetRepository, c.app.ioDispatcher, c.app.resourceProvider)
            },
            BudgetTypeHistoryViewModel::class.java.name to { c ->
                BudgetTypeHistoryViewModel(c.app.budgetRepository, c.app.ioDispatcher, c.app.resourceProvider)
            },
            BudgetHistoryViewModel::class.java.name to { c ->
                BudgetHistoryViewModel(c.app.budgetRepository, c.app.ioDispatcher, c.app.resourceProvider)
            },
            no.mivarex.minbank.features.spending.transfersuncategorized.SpendingReCategorisationViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.spending.transfersuncategorized.SpendingReCategorisationViewModel(
                    c.app.spendingRepository, c.app.resourceProvider, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.spending.transfersuncategorized.ReCategorisationViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.spending.transfersuncategorized.ReCategorisationViewModel(
                    c.app.spendingRepository, c.app.resourceProvider, c.savedStateHandle, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.spending.spendingoverview.spendingaccounts.SpendingAccountsViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.spending.spendingoverview.spendingaccounts.SpendingAccountsViewModel(
                    c.app.spendingRepository, c.app.resourceProvider,
                    app.accounts.AccountSpendingViewModel(c.app.spendingRepository, c.app.accountRepository, c.app.ioDispatcher),
                    c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.spending.budget.details.BudgetDetailsViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.spending.budget.details.BudgetDetailsViewModel(
                    c.app.resourceProvider, c.app.budgetRepository, c.app.ioDispatcher, c.app.cacheService
                )
            },
            BudgetCreateViewModel::class.java.name to { c ->
                BudgetCreateViewModel(c.app.budgetRepository, c.app.ioDispatcher, c.app.resourceProvider, c.app.cacheService)
            },
            BudgetChooseViewModel::class.java.name to { c -> BudgetChooseViewModel(c.app.resourceProvider) },
            no.mivarex.features.openaccount.success.OpenAccountSuccessViewModel::class.java.name to { c ->
                no.mivarex.features.openaccount.success.OpenAccountSuccessViewModel(
                    c.app.ioDispatcher, c.app.itemStateStore, c.savedStateHandle
                )
            },
            no.mivarex.features.consent.dashboard.ConsentDashboardViewModel::class.java.name to { c ->
                no.mivarex.features.consent.dashboard.ConsentDashboardViewModel(
                    c.app.consentRepository, c.app.resourceProvider, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.payments.international.activation.InternationalPaymentActivationViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.payments.international.activation.InternationalPaymentActivationViewModel(
                    c.app.ioDispatcher, c.app.activationStatusRepository, c.savedStateHandle
                )
            },
            no.mivarex.minbank.features.payments.international.newrecipient.NewInternationalRecipientViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.payments.international.newrecipient.NewInternationalRecipientViewModel(
                    c.app.internationalRecipientRepository, c.savedStateHandle, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.payments.international.bankaccount.BankAccountValidationViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.payments.international.bankaccount.BankAccountValidationViewModel(c.app.paymentsFacade, c.app.ioDispatcher, c.savedStateHandle)
            },
            no.mivarex.minbank.features.payments.international.countrypicker.CountryPickerViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.payments.international.countrypicker.CountryPickerViewModel(c.app.paymentsFacade, c.savedStateHandle, c.app.ioDispatcher)
            },
            no.mivarex.minbank.features.payments.international.currencypicker.CurrencyPickerViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.payments.international.currencypicker.CurrencyPickerViewModel(
                    no.mivarex.minbank.features.payments.international.currencypicker.CurrencyPickerUseCase(c.app.paymentsFacade, c.app.currencyRepository, c.app.ioDispatcher),
                    c.savedStateHandle, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.payments.international.paymentpurpose.PaymentPurposeViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.payments.international.paymentpurpose.PaymentPurposeViewModel(c.savedStateHandle)
            },
            no.mivarex.minbank.features.payments.international.paymenttype.PaymentTypeViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.payments.international.paymenttype.PaymentTypeViewModel(c.app.itemStateStore)
            },
            no.mivarex.minbank.features.payments.international.recipientaddress.RecipientAddressViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.payments.international.recipientaddress.RecipientAddressViewModel(c.savedStateHandle)
            },
            no.mivarex.minbank.features.realestate.wellarel.terms.WellaRelTermsViewModel::class.java.name to { _ ->
                no.mivarex.minbank.features.realestate.wellarel.terms.WellaRelTermsViewModel()
            },
            no.mivarex.minbank.features.savings.accounts.SavingAccountsViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.savings.accounts.SavingAccountsViewModel(
                    c.app.savingsRepository, c.app.accountRepository, c.app.resourceProvider, c.app.itemStateStore,
                    c.app.ssoService as saml.SsoUrlProvider, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.payments.agreements.AgreementsViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.payments.agreements.AgreementsViewModel(c.app.itemStateStore, c.app.resourceProvider)
            },
            no.mivarex.minbank.features.payments.agreements.einvoice.EInvoiceOverviewViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.payments.agreements.einvoice.EInvoiceOverviewViewModel(
                    c.app.resourceProvider, c.app.agreementApi, c.app.itemStateStore,
                    app.einvoice.EInvoiceListBuilder(c.app.resourceProvider), c.savedStateHandle, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.payments.agreements.subscription.SubscriptionOverviewViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.payments.agreements.subscription.SubscriptionOverviewViewModel(
                    c.app.resourceProvider, c.app.itemStateStore, c.app.ioDispatcher,
                    app.subscription.SubscriptionListCombiner(
                        c.app.ioDispatcher, c.app.subscriptionRepository,
                        account.balance.InternalAccountsUseCase(c.app.ioDispatcher, c.app.accountRepository)
                    )
                )
            },
            no.mivarex.minbank.features.payments.agreements.directdebit.details.DirectDebitDetailsViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.payments.agreements.directdebit.details.DirectDebitDetailsViewModel(
                    c.app.resourceProvider, c.app.accountRepository, c.app.agreementApi, c.savedStateHandle, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.payments.agreements.einvoice.issuer.EInvoiceIssuerTrafficListViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.payments.agreements.einvoice.issuer.EInvoiceIssuerTrafficListViewModel(
                    c.app.resourceProvider, c.app.agreementApi,
                    app.invoice.usecases.GetInvoiceUrlUseCase(
                        c.app.ioDispatcher,
                        app.einvoice2.InvoiceRepositoryImpl(c.app.apiProvider.create(app.einvoice2.EInvoiceApi::class.java), c.app.cacheService)
                    ),
                    c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.payments.agreements.einvoice.blocked.EInvoiceIssuerBlockedListViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.payments.agreements.einvoice.blocked.EInvoiceIssuerBlockedListViewModel(
                    c.app.resourceProvider, c.app.agreementApi, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.payments.agreements.directdebit.DirectDebitOverviewViewModel::class.java.name to { c ->
                val internalAccounts = account.balance.InternalAccountsUseCase(c.app.ioDispatcher, c.app.accountRepository)
                // internalAccounts is a single InternalAccountsUseCase passed to both combiners,
                // so the proposal combiner and the direct debit combiner read accounts through the
                // same object. Each run of this creator makes a new one.
                no.mivarex.minbank.features.payments.agreements.directdebit.DirectDebitOverviewViewModel(
                    c.app.agreementApi,
                    galnonia.AvtalegiroProposalCombiner(c.app.ioDispatcher, c.app.agreementApi, internalAccounts),
                    galnonia.DirectDebitCombiner(c.app.ioDispatcher, c.app.agreementApi, internalAccounts),
                    c.app.itemStateStore, c.savedStateHandle, c.app.resourceProvider, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.payments.agreements.subscription.detail.SubscriptionDetailViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.payments.agreements.subscription.detail.SubscriptionDetailViewModel(
                    c.app.subscriptionRepository, c.app.accountRepository, c.app.resourceProvider,
                    app.card.CardRepository(app.card.CardServiceImpl(c.app.apiProvider), c.app.cacheService),
                    c.app.itemStateStore, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.tag.overview.TagOverviewViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.tag.overview.TagOverviewViewModel(c.app.tagRepository, c.app.resourceProvider, c.app.ioDispatcher)
            },
            no.mivarex.minbank.features.transactiondetails.TransactionDetailsViewModel::class.java.name to { c ->
                val receipts = app.pagination.ReceiptRepositoryImpl(app.pagination.ReceiptServiceImpl(c.app.apiProvider))
                // receipts is one ReceiptRepositoryImpl passed to TransactionDetailsUseCase, to
                // the view model itself and to ReceiptPoller, so all three reach receipts through
                // the same instance. The invoice repository behind GetInvoiceUrlUseCase and the
                // tags view model are built for this view model alone.
                no.mivarex.minbank.features.transactiondetails.TransactionDetailsViewModel(
                    c.app.resourceProvider, app.receipt.ApiUrlBuilder(c.app.mobilebankConfig), c.app.spendingRepository,
                    c.app.itemStateStore,
                    app.spending2.TransactionDetailsUseCase(
                        c.app.ioDispatcher, c.app.spendingRepository, receipts, c.app.tagRepository,
                        c.app.accountRepository, c.app.externalProviderService
                    ),
                    receipts,
                    app.invoice.usecases.GetInvoiceUrlUseCase(
                        c.app.ioDispatcher,
                        app.einvoice2.InvoiceRepositoryImpl(c.app.apiProvider.create(app.einvoice2.EInvoiceApi::class.java), c.app.cacheService)
                    ),
                    app.receipt.ReceiptStateMapper(c.app.resourceProvider, c.app.itemStateStore),
                    c.savedStateHandle,
                    app.receipt2.ReceiptPoller(receipts, c.app.itemStateStore, c.app.ioDispatcher),
                    ThemeServiceHolder.INSTANCE.themeService,
                    transactions.view.TransactionTagsViewModel(c.app.tagRepository, c.app.resourceProvider, c.app.itemStateStore),
                    c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.tag.TagDetailsViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.tag.TagDetailsViewModel(
                    c.app.resourceProvider, c.app.tagRepository,
                    app.pagination.TagTransactionRepository(app.pagination.TagTransactionRemoteSource(c.app.apiProvider)),
                    c.savedStateHandle, c.app.ioDispatcher, c.app.itemStateStore
                )
            },
            no.mivarex.minbank.features.recipients.internationalindependentflow.IndependentInternationalRecipientViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.recipients.internationalindependentflow.IndependentInternationalRecipientViewModel(
                    c.app.ioDispatcher, c.app.internationalRecipientRepository
                )
            },
            no.mivarex.minbank.features.savings.funds.SavingFundsViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.savings.funds.SavingFundsViewModel(c.app.savingsRepository, c.app.resourceProvider, c.app.ioDispatcher)
            },
            no.mivarex.minbank.features.savings.equities.SavingEquitiesViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.savings.equities.SavingEquitiesViewModel(
                    c.app.equityRepository, c.app.linkService, c.app.sharedPreferences,
                    no.mivarex.minbank.features.savings.equities.EquityEpoxyMapper(c.app.resourceProvider),
                    c.app.resourceProvider, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.savings.overview.SavingsOverviewViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.savings.overview.SavingsOverviewViewModel(
                    c.app.savingsRepository, c.app.equityRepository, c.app.resourceProvider,
                    linkitems.LinkItemsBuilder(c.app.resourceProvider, c.app.application), c.app.linkService,
                    c.app.ageRestrictionService, c.app.itemStateStore, c.app.environmentProvider, c.app.mobilebankConfig,
                    c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.settings.frontpage.FrontPageSettingsViewModelV2::class.java.name to { c ->
                no.mivarex.minbank.features.settings.frontpage.FrontPageSettingsViewModelV2(c.app.sharedPreferences)
            },
            no.mivarex.minbank.features.settings.frontpage.FrontPageSettingsViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.settings.frontpage.FrontPageSettingsViewModel(c.app.resourceProvider, c.app.sharedPreferences, c.app.spendingRepository)
            },
            no.mivarex.minbank.features.voting.VotingAboutViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.voting.VotingAboutViewModel(c.app.resourceProvider)
            },
            no.mivarex.minbank.features.settings.externalservices.AccountAggregationViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.settings.externalservices.AccountAggregationViewModel(
                    c.app.resourceProvider, c.app.externalProviderService,
                    c.app.balanceRepository,
                    c.app.sharedPreferences, c.app.cacheService, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.profile.ProfileViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.profile.ProfileViewModel(
                    c.app.customerService, c.app.ssoService, c.app.itemStateStore, c.app.resourceProvider,
                    c.app.promotionRepository, c.app.ioDispatcher, c.app.mobilebankConfig
                )
            },
            no.mivarex.minbank.features.identity.verification.VerificationPhoneViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.identity.verification.VerificationPhoneViewModel(
                    c.app.resourceProvider, c.app.customerService, c.app.itemStateStore
                )
            },
            no.mivarex.minbank.features.identity.verification.VerificationEmailViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.identity.verification.VerificationEmailViewModel(
                    c.app.resourceProvider, c.app.customerService, c.app.itemStateStore
                )
            },
            no.mivarex.minbank.features.pdfviewer.PdfViewerViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.pdfviewer.PdfViewerViewModel(
                    c.app.ioDispatcher,
                    no.mivarex.minbank.features.pdfviewer.PdfFileService(c.app.application, c.app.ioDispatcher, c.app.apiProvider),
                    c.savedStateHandle, c.app.analyticsLogger
                )
            },
            no.mivarex.feature.widget.balance.configuration.ConfigurationViewModel::class.java.name to { c ->
                no.mivarex.feature.widget.balance.configuration.ConfigurationViewModel(c.app.balanceFlowSource, c.app.ioDispatcher)
            },
            no.mivarex.minbank.features.inbox.conversations.detail.InboxConversationDetailViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.inbox.conversations.detail.InboxConversationDetailViewModel(
                    c.app.conversationFlows, c.app.ioDispatcher, c.savedStateHandle
                )
            },
            no.mivarex.minbank.features.inbox.conversations.overview.InboxConversationOverviewViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.inbox.conversations.overview.InboxConversationOverviewViewModel(
                    c.app.conversationFlows, c.app.resourceProvider, c.app.itemStateStore, c.app.ioDispatcher
                )
            },
            no.mivarex.features.inbox.tasks.TasksViewModel::class.java.name to { c ->
                no.mivarex.features.inbox.tasks.TasksViewModel(c.app.ioDispatcher, c.app.conversationFlows)
            },
            no.mivarex.minbank.features.consent.ConsentFetchViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.consent.ConsentFetchViewModel(
                    c.app.identityLib, c.app.consentHandler, c.app.resourceProvider, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.consent.generic.ConsentGenericViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.consent.generic.ConsentGenericViewModel(c.app.identityLib, c.app.resourceProvider, c.app.ioDispatcher)
            },
            no.mivarex.minbank.features.consent.ConsentApprovedViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.consent.ConsentApprovedViewModel(c.app.resourceProvider)
            },
            no.mivarex.minbank.features.promotion.PromotionDialogViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.promotion.PromotionDialogViewModel(
                    c.app.ssoService as saml.SsoUrlProvider, c.app.resourceProvider, c.app.promotionRepository, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.spending.spendingoverview.SpendingOverviewViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.spending.spendingoverview.SpendingOverviewViewModel(
                    c.app.resourceProvider, c.app.spendingRepository, c.app.budgetRepository, c.app.tagRepository,
                    c.app.ioDispatcher, c.app.itemStateStore
                )
            },
            no.mivarex.minbank.features.spending.maincategories.SpendingMetaCategoryDetailViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.spending.maincategories.SpendingMetaCategoryDetailViewModel(
                    c.app.spendingRepository, c.app.resourceProvider, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.spending.subcategories.SpendingMainCategoryDetailsViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.spending.subcategories.SpendingMainCategoryDetailsViewModel(
                    c.app.resourceProvider, c.app.spendingRepository, c.app.itemStateStore, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.spending.transactions.SpendingTransactionsViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.spending.transactions.SpendingTransactionsViewModel(
                    c.app.spendingRepository, c.app.ioDispatcher, c.app.resourceProvider
                )
            },
            no.mivarex.minbank.features.renronia.TipsViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.renronia.TipsViewModel(
                    voting.VotingRepository(c.app.apiProvider, c.app.dataSourceManager),
                    c.app.sharedPreferences, c.app.resourceProvider, c.app.itemStateStore, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.customerservicelinks.CustomerServiceLinksViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.customerservicelinks.CustomerServiceLinksViewModel(
                    c.app.itemStateStore, c.app.resourceProvider, c.app.mobilebankConfig, c.app.linkService, c.app.ioDispatcher
                )
            },
            no.mivarex.features.openaccount.OpenAccountViewModel::class.java.name to { c ->
                no.mivarex.features.openaccount.OpenAccountViewModel(c.app.ioDispatcher, c.app.resourceProvider, c.app.productRepository)
            },
            no.mivarex.features.openaccount.details.OpenAccountDetailsViewModel::class.java.name to { c ->
                no.mivarex.features.openaccount.details.OpenAccountDetailsViewModel(
                    c.app.ioDispatcher, c.app.resourceProvider, c.app.itemStateStore,
                    app.products2.SigningRedirectSourceImpl(c.app.productRepository, c.app.itemStateStore), c.app.productRepository,
                    market.rates.ProductRepository(c.app.productRepository, c.app.ioDispatcher), c.savedStateHandle,
                    c.app.ssoService as saml.SsoUrlProvider
                )
            },
            no.mivarex.features.openaccount.consent.OpenAccountConsentViewModel::class.java.name to { c ->
                no.mivarex.features.openaccount.consent.OpenAccountConsentViewModel(
                    c.app.ioDispatcher, c.app.resourceProvider, c.app.itemStateStore,
                    app.products2.SigningRedirectSourceImpl(c.app.productRepository, c.app.itemStateStore), c.app.productRepository,
                    market.rates.ProductRepository(c.app.productRepository, c.app.ioDispatcher), c.savedStateHandle,
                    c.app.ssoService as saml.SsoUrlProvider
                )
            },
            no.mivarex.minbank.features.payments.pendingpayment.PendingPaymentsViewModel::class.java.name to { c ->
                val accounts = account.balance.InternalAccountsUseCase(c.app.ioDispatcher, c.app.accountRepository)
                // accounts is shared by PaymentsOverviewLoader and by the LoadInvoicesUseCase
                // nested inside it, so both read internal accounts through one object. The
                // RecipientsCombiner inside the loader gets its own PaymentRepository and
                // RecipientRepositoryImpl, which are made here and passed nowhere else in this
                // view model.
                no.mivarex.minbank.features.payments.pendingpayment.PendingPaymentsViewModel(
                    c.app.pendingPaymentRepository,
                    payments.PaymentsOverviewLoader(
                        c.app.ioDispatcher, c.app.pendingPaymentRepository,
                        recipients2.RecipientsCombiner(
                            c.app.ioDispatcher, app.payment2.PaymentRepository(payment.PaymentsApi(c.app.apiProvider), c.app.cacheService),
                            recipients.RecipientRepositoryImpl(app.recipient.RecipientRepository(c.app.apiProvider), c.app.cacheService)
                        ),
                        accounts,
                        app.invoice.usecases.LoadInvoicesUseCase(
                            c.app.ioDispatcher,
                            app.einvoice2.InvoiceRepositoryImpl(app.einvoice2.EInvoiceRepository(c.app.apiProvider), c.app.cacheService),
                            accounts
                        ),
                        c.app.itemStateStore
                    ),
                    no.mivarex.minbank.features.payments.pendingpayment.PendingPaymentItemMapper(c.app.resourceProvider),
                    c.app.resourceProvider, c.app.ssoService, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.eInvoice.InvoiceViewModel::class.java.name to { c ->
                val accounts = account.balance.InternalAccountsUseCase(c.app.ioDispatcher, c.app.accountRepository)
                // invoices is one InvoiceRepositoryImpl over one EInvoiceRepository, and each of
                // the five invoice use cases below takes it, so they all work through the same
                // repository and cacheService. accounts, from the line above, reaches only
                // LoadInvoicesUseCase.
                val invoices = app.einvoice2.InvoiceRepositoryImpl(app.einvoice2.EInvoiceRepository(c.app.apiProvider), c.app.cacheService)
                // The order of arguments follows the constructor: the resource provider, then the
                // five invoice use cases, then the analytics logger, ioDispatcher, agreementApi
                // and itemStateStore. None of them depends on savedStateHandle.
                no.mivarex.minbank.features.eInvoice.InvoiceViewModel(
                    c.app.resourceProvider,
                    app.invoice.usecases.LoadInvoicesUseCase(c.app.ioDispatcher, invoices, accounts),
                    app.invoice.usecases.DownloadInvoiceUseCase(c.app.ioDispatcher, invoices),
                    app.invoice.usecases.GetInvoiceUrlUseCase(c.app.ioDispatcher, invoices),
                    app.invoice.usecases.PayInvoiceUseCase(c.app.ioDispatcher, invoices),
                    app.invoice.usecases.LoadInvoiceUseCase(c.app.ioDispatcher, invoices),
                    c.app.analyticsLogger, c.app.ioDispatcher, c.app.agreementApi, c.app.itemStateStore
                )
            },
            no.mivarex.minbank.features.payments.paymentflow.viewmodel.PaymentFlowViewModel::class.java.name to { c ->
                val feeApi = app.payment2.PaymentRepository(payment.PaymentsApi(c.app.apiProvider), c.app.cacheService)
                // recipients is passed to the view model and is also wrapped, together with
                // feeApi, in RecipientsCombiner, so the view model and the combiner share one
                // recipient repository and one app.payment2 PaymentRepository. From here to the
                // end of this creator, the name recipients means this local value, not the package
                // of that name.
                val recipients = recipients.RecipientRepositoryImpl(app.recipient.RecipientRepository(c.app.apiProvider), c.app.cacheService)
                // Two payment objects reach the view model. PaymentApiImpl wraps
                // payment.PaymentRepository, which gets an OkHttp builder from a new NetworkModule
                // and app's logging interceptor. feeApi is the app.payment2 repository from above.
                // The view model also gets both app.ioDispatcher and app.mainDispatcher, and an
                // approval launcher provided from a new AuthModule on each creation.
                no.mivarex.minbank.features.payments.paymentflow.viewmodel.PaymentFlowViewModel(
                    c.app.accountRepository,
                    c.app.balanceRepository,
                    app.payment2.PaymentApiImpl(
                        payment.PaymentRepository(
                            c.app.apiProvider, c.app.mobilebankConfig,
                            network.OkHttpBuilderProvider.provideOkHttpBuilder(network.NetworkModule()), c.app.httpLoggingInterceptor
                        ),
                        c.app.cacheService
                    ),
                    feeApi, recipients, recipients2.RecipientsCombiner(c.app.ioDispatcher, feeApi, recipients), c.app.agreementApi,
                    galnonia.AvtalegiroProposalCombiner(
                        c.app.ioDispatcher, c.app.agreementApi, account.balance.InternalAccountsUseCase(c.app.ioDispatcher, c.app.accountRepository)
                    ),
                    c.app.itemStateStore, c.app.sharedPreferences, c.app.resourceProvider, c.app.analyticsLogger,
                    c.app.ioDispatcher, c.app.mainDispatcher,
                    no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.PaymentValidator(
                        no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.AmountValidation(c.app.itemStateStore)
                    ),
                    c.app.mobilebankConfig, c.app.identityLib, modules.ApprovalLauncherProvider.provide(modules.AuthModule())
                )
            },
            no.mivarex.minbank.features.recipients.RecipientsViewModel::class.java.name to { c ->
                val feeApi = app.payment2.PaymentRepository(payment.PaymentsApi(c.app.apiProvider), c.app.cacheService)
                // feeApi goes both into RecipientsCombiner and directly to the view model, so both
                // use the same PaymentRepository. The local recipients shadows the package name
                // for the rest of this creator.
                val recipients = recipients.RecipientRepositoryImpl(app.recipient.RecipientRepository(c.app.apiProvider), c.app.cacheService)
                // RecipientsFlowCombiner wraps the domestic RecipientsCombiner together with app's
                // internationalRecipientRepository. The view model gets that combiner rather than
                // recipients itself, plus feeApi and this request's savedStateHandle.
                no.mivarex.minbank.features.recipients.RecipientsViewModel(
                    c.app.ioDispatcher,
                    no.mivarex.minbank.features.recipients.RecipientsFlowCombiner(
                        c.app.ioDispatcher, recipients2.RecipientsCombiner(c.app.ioDispatcher, feeApi, recipients),
                        c.app.internationalRecipientRepository, c.app.itemStateStore
                    ),
                    feeApi, c.app.itemStateStore, c.savedStateHandle
                )
            },
            no.mivarex.minbank.features.payments.quasalio.QuasaLioViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.payments.quasalio.QuasaLioViewModel(
                    quasalio.QuasaLioUseCase(c.app.ioDispatcher, belbemex.QuasaLioRepositoryImpl(belbemex.RemoteQuasaLioApi(c.app.apiProvider))),
                    c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.openaccount.OpenAccountProxyViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.openaccount.OpenAccountProxyViewModel(
                    c.app.accountRepository, c.app.balanceRepository, c.app.ioDispatcher, c.savedStateHandle
                )
            },
            // The loans overview: its balances, loans and consumer-finance (unsecured loan) applications.
            no.mivarex.minbank.features.overview.BalanceViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.overview.BalanceViewModel(
                    c.app.balanceRepository,
                    dispatchers.IoDispatcher(c.app.ioDispatcher)
                )
            },
            no.mivarex.minbank.features.fenvirix.FenviRixViewModel::class.java.name to { c ->
                val balances = c.app.balanceRepository
                // balances is read once from app and passed only to
                // ExternalAccountsWithBalancesUseCase. Both external-account use cases take
                // app.externalProviderService. The WellaRel letter repository and
                // QualificationLetterCarousel built here belong to this view model and are
                // separate from those built by the other letter creators.
                no.mivarex.minbank.features.fenvirix.FenviRixViewModel(
                    c.app.resourceProvider, c.app.itemStateStore, c.app.accountRepository, c.app.vehicleRepository,
                    wellarel.WellaRelLetterRepository(
                        wellarel.WellaRelRemoteDataSource(c.app.apiProvider), no.mivarex.minbank.models.dto.WellaRelLetterDtoMapper(),
                        no.mivarex.minbank.models.dto.DownloadUrlDtoMapper(), c.app.ioDispatcher, c.app.cacheService
                    ),
                    account.balance.ExternalAccountsWithBalancesUseCase(c.app.externalProviderService, balances, c.app.ioDispatcher),
                    account.balance.GetExternalProvidersUseCase(c.app.externalProviderService, c.app.ioDispatcher),
                    wellarel.QualificationLetterCarousel(c.app.resourceProvider, c.app.itemStateStore, wellarel.QualificationLetterHelper()),
                    linkitems.LinkItemsBuilder(c.app.resourceProvider, c.app.application), c.app.linkService,
                    c.app.cacheService, c.app.sharedPreferences, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.fenvirix.taltezo.TalteZoViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.fenvirix.taltezo.TalteZoViewModel(
                    c.app.accountRepository, app.taltezo.TalteZoRepositoryImpl(app.taltezo.TalteZoApiImpl(c.app.apiProvider)),
                    c.app.resourceProvider, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.overview.OverviewAccountsViewModel::class.java.name to { c ->
                val app = c.app
                // balances is read once from app.balanceRepository and passed to both
                // AccountBalanceLoader and ExternalAccountsWithBalancesUseCase. The two therefore
                // hold the same reference even if the property returned a new object on each read.
                val balances = app.balanceRepository
                // ExternalAccountsSync gets app.externalProviderService plus three use cases built
                // here; the balance loader among them wraps a new InternalAccountsUseCase.
                // AccountListViewModel and AccountSelectViewModel repeat the same construction,
                // each with its own instances.
                no.mivarex.minbank.features.overview.OverviewAccountsViewModel(
                    app.accountRepository, app.externalProviderService, app.promotionRepository, app.sharedPreferences,
                    accounts2.ExternalAccountsSync(
                        app.externalProviderService,
                        account.balance.GetExternalProvidersUseCase(app.externalProviderService, app.ioDispatcher),
                        account.balance.AccountBalanceLoader(account.balance.InternalAccountsUseCase(app.ioDispatcher, app.accountRepository), balances, app.ioDispatcher),
                        account.balance.ExternalAccountsWithBalancesUseCase(app.externalProviderService, balances, app.ioDispatcher)
                    ),
                    app.itemStateStore, app.resourceProvider, app.analyticsLogger, app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.accountlist.AccountListViewModel::class.java.name to { c ->
                val app = c.app
                // As in the overview accounts creator, balances is read once so that the loader
                // and the external-accounts use case share it.
                val balances = app.balanceRepository
                // This view model reaches accounts only through ExternalAccountsSync. Unlike
                // OverviewAccountsViewModel and AccountSelectViewModel, it is not given
                // app.accountRepository directly.
                no.mivarex.minbank.features.accountlist.AccountListViewModel(
                    accounts2.ExternalAccountsSync(
                        app.externalProviderService,
                        account.balance.GetExternalProvidersUseCase(app.externalProviderService, app.ioDispatcher),
                        account.balance.AccountBalanceLoader(account.balance.InternalAccountsUseCase(app.ioDispatcher, app.accountRepository), balances, app.ioDispatcher),
                        account.balance.ExternalAccountsWithBalancesUseCase(app.externalProviderService, balances, app.ioDispatcher)
                    ),
                    app.ssoService, app.linkService, app.resourceProvider, app.sharedPreferences, app.itemStateStore,
                    app.promotionRepository, app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.mirizo.MiriZoViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.mirizo.MiriZoViewModel(
                    market.rates.CurrencyRepository(c.app.currencyRepository, c.app.ioDispatcher), c.app.sharedPreferences,
                    c.app.ioDispatcher, kotlinx.coroutines.Dispatchers.Default, c.app.resourceProvider
                )
            },
            no.mivarex.minbank.features.eInvoice.carouselCompose.InvoiceCarouselCardsViewModel::class.java.name to { c ->
                val accounts = account.balance.InternalAccountsUseCase(c.app.ioDispatcher, c.app.accountRepository)
                // invoices is shared by PayInvoiceUseCase and by the LoadInvoicesUseCase nested in
                // InvoicesPagingUseCase. accounts, from the line above, reaches only that
                // LoadInvoicesUseCase.
                val invoices = app.einvoice2.InvoiceRepositoryImpl(app.einvoice2.EInvoiceRepository(c.app.apiProvider), c.app.cacheService)
                // The paging use case takes itemStateStore along with the loader, and the view
                // model also gets itemStateStore directly. Both are read from app when this
                // creator runs.
                no.mivarex.minbank.features.eInvoice.carouselCompose.InvoiceCarouselCardsViewModel(
                    app.invoice.usecases.PayInvoiceUseCase(c.app.ioDispatcher, invoices),
                    app.invoice.usecases.InvoicesPagingUseCase(
                        c.app.ioDispatcher, c.app.itemStateStore, app.invoice.usecases.LoadInvoicesUseCase(c.app.ioDispatcher, invoices, accounts)
                    ),
                    c.app.agreementApi, c.app.resourceProvider, c.app.sharedPreferences, c.app.ioDispatcher, c.app.itemStateStore,
                    c.app.analyticsLogger
                )
            },
            no.mivarex.minbank.features.payments.agreements.recurringpayment.overview.RecurringPaymentOverviewViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.payments.agreements.recurringpayment.overview.RecurringPaymentOverviewViewModel(
                    c.app.resourceProvider, c.standingOrdersFlow(), c.app.itemStateStore, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.payments.agreements.recurringpayment.details.RecurringPaymentDetailsViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.payments.agreements.recurringpayment.details.RecurringPaymentDetailsViewModel(
                    c.app.resourceProvider, c.app.itemStateStore, c.standingOrdersFlow(), c.app.ioDispatcher, c.savedStateHandle
                )
            },
            no.mivarex.minbank.features.homecarouselcards.HomeCarouselCardsViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.homecarouselcards.HomeCarouselCardsViewModel(
                    app.balance.prediction.RalriNexUseCase(c.app.accountRepository, c.app.ralriNexRepository, c.app.ioDispatcher),
                    c.app.itemStateStore, c.app.ioDispatcher, c.app.sharedPreferences, c.app.resourceProvider
                )
            },
            no.mivarex.minbank.features.ralrinex.RalriNexViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.ralrinex.RalriNexViewModel(
                    c.app.ralriNexRepository, c.app.accountRepository, c.app.ioDispatcher, c.app.sharedPreferences, c.app.resourceProvider
                )
            },
            no.mivarex.minbank.features.payments.agreements.subscription.SubscriptionPaymentHistoryViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.payments.agreements.subscription.SubscriptionPaymentHistoryViewModel(
                    c.app.resourceProvider, c.app.subscriptionRepository,
                    app.card.CardRepository(app.card.CardServiceImpl(c.app.apiProvider), c.app.cacheService), c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.overview.OverviewQualificationLettersViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.overview.OverviewQualificationLettersViewModel(
                    wellarel.WellaRelLetterRepository(
                        wellarel.WellaRelRemoteDataSource(c.app.apiProvider), no.mivarex.minbank.models.dto.WellaRelLetterDtoMapper(),
                        no.mivarex.minbank.models.dto.DownloadUrlDtoMapper(), c.app.ioDispatcher, c.app.cacheService
                    ),
                    wellarel.QualificationLetterCarousel(c.app.resourceProvider, c.app.itemStateStore, wellarel.QualificationLetterHelper()),
                    c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.realestate.RealEstateViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.realestate.RealEstateViewModel(
                    c.app.itemStateStore, c.app.resourceProvider, linkitems.LinkItemsBuilder(c.app.resourceProvider, c.app.application),
                    wellarel.WellaRelLetterRepository(
                        wellarel.WellaRelRemoteDataSource(c.app.apiProvider), no.mivarex.minbank.models.dto.WellaRelLetterDtoMapper(),
                        no.mivarex.minbank.models.dto.DownloadUrlDtoMapper(), c.app.ioDispatcher, c.app.cacheService
                    ),
                    app.mortgage.MortgageCalculatorRepository(app.mortgage.MortgageCalculatorRepositoryImpl(c.app.apiProvider), c.app.cacheService, c.app.ioDispatcher),
                    wellarel.QualificationLetterCarousel(c.app.resourceProvider, c.app.itemStateStore, wellarel.QualificationLetterHelper()),
                    c.app.ioDispatcher, c.app.linkService
                )
            },
            no.mivarex.minbank.features.realestate.mortgagecalculator.MortgageCalculatorViewModel::class.java.name to { c ->
                val mortgage = app.mortgage.MortgageCalculatorRepository(app.mortgage.MortgageCalculatorRepositoryImpl(c.app.apiProvider), c.app.cacheService, c.app.ioDispatcher)
                // mortgage, built on the line above, is shared by MortgageCalculationRunner and
                // GetCalculatorParameterMapUseCase, so both go through one repository with the
                // same cacheService and dispatcher. RealEstateViewModel builds its own
                // MortgageCalculatorRepository.
                no.mivarex.minbank.features.realestate.mortgagecalculator.MortgageCalculatorViewModel(
                    c.app.resourceProvider, c.app.itemStateStore,
                    no.mivarex.minbank.features.realestate.mortgagecalculator.MortgageCalculationRunner(mortgage, c.app.ioDispatcher),
                    no.mivarex.minbank.features.realestate.mortgagecalculator.GetCalculatorParameterMapUseCase(mortgage, c.app.ioDispatcher),
                    no.mivarex.minbank.features.realestate.mortgagecalculator.MortgageCalculatorModels(c.app.resourceProvider),
                    c.app.ioDispatcher, linkitems.LinkItemsBuilder(c.app.resourceProvider, c.app.application), c.app.linkService,
                    c.savedStateHandle
                )
            },
            no.mivarex.minbank.features.realestate.mortgagecalculator.MortgageCalculatorAboutViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.realestate.mortgagecalculator.MortgageCalculatorAboutViewModel(c.app.resourceProvider)
            },
            no.mivarex.minbank.features.realestate.mortgagecalculator.MortgageCalculatorSelectionViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.realestate.mortgagecalculator.MortgageCalculatorSelectionViewModel(c.app.resourceProvider, c.savedStateHandle)
            },
            no.mivarex.minbank.features.realestate.wellarel.WellaRelViewModel::class.java.name to { c ->
                val r = c.app.resourceProvider
                // r is app.resourceProvider, read once and passed to the view model, to each of
                // the six WellaRelEpoxyMapper parts and to LinkItemsBuilder. PrimaryDetailMapper
                // also gets a QualificationLetterHelper of its own.
                no.mivarex.minbank.features.realestate.wellarel.WellaRelViewModel(
                    r,
                    wellarel.WellaRelLetterRepository(
                        wellarel.WellaRelRemoteDataSource(c.app.apiProvider), no.mivarex.minbank.models.dto.WellaRelLetterDtoMapper(),
                        no.mivarex.minbank.models.dto.DownloadUrlDtoMapper(), c.app.ioDispatcher, c.app.cacheService
                    ),
                    no.mivarex.minbank.features.realestate.wellarel.WellaRelEpoxyMapper(
                        no.mivarex.minbank.features.realestate.wellarel.WellaRelEpoxyMapper.NetworkResourceMapper(r),
                        no.mivarex.minbank.features.realestate.wellarel.WellaRelEpoxyMapper.PrimaryDetailMapper(r, wellarel.QualificationLetterHelper()),
                        no.mivarex.minbank.features.realestate.wellarel.WellaRelEpoxyMapper.TipCardMapper(r),
                        no.mivarex.minbank.features.realestate.wellarel.WellaRelEpoxyMapper.GranteeMapper(r),
                        no.mivarex.minbank.features.realestate.wellarel.WellaRelEpoxyMapper.LetterSectionMapper(r),
                        no.mivarex.minbank.features.realestate.wellarel.WellaRelEpoxyMapper.ErrorStateMapper(r)
                    ),
                    c.app.itemStateStore, c.app.linkService, linkitems.LinkItemsBuilder(r, c.app.application),
                    c.savedStateHandle, c.app.analyticsLogger, app.receipt.ApiUrlBuilder(c.app.mobilebankConfig), c.app.ssoService,
                    c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.realestate.wellarel.costs.WellaRelCostsViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.realestate.wellarel.costs.WellaRelCostsViewModel(
                    wellarel.WellaRelLetterRepository(
                        wellarel.WellaRelRemoteDataSource(c.app.apiProvider), no.mivarex.minbank.models.dto.WellaRelLetterDtoMapper(),
                        no.mivarex.minbank.models.dto.DownloadUrlDtoMapper(), c.app.ioDispatcher, c.app.cacheService
                    ),
                    c.app.resourceProvider, c.savedStateHandle
                )
            },
            no.mivarex.minbank.features.links.OverviewLinksViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.links.OverviewLinksViewModel(
                    linkitems.LinkItemsBuilder(c.app.resourceProvider, c.app.application), c.app.itemStateStore,
                    c.app.customerService, c.app.resourceProvider, c.app.linkService, c.app.ioDispatcher, c.app.mobilebankConfig
                )
            },
            no.mivarex.minbank.features.accountcondition.AccountConditionsViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.accountcondition.AccountConditionsViewModel(c.app.accountRepository, c.app.resourceProvider, c.app.ioDispatcher)
            },
            no.mivarex.minbank.features.payments.agreements.einvoice.forward.EInvoiceForwardViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.payments.agreements.einvoice.forward.EInvoiceForwardViewModel(
                    c.app.resourceProvider, c.app.agreementApi, c.app.customerService,
                    app.invoice.InvoiceForwardListBuilder(c.app.resourceProvider), c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.payments.agreements.einvoice.forward.EInvoiceForwardIssuersViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.payments.agreements.einvoice.forward.EInvoiceForwardIssuersViewModel(
                    c.app.resourceProvider, c.app.agreementApi, app.einvoice.EInvoiceListBuilder(c.app.resourceProvider), c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.payments.agreements.einvoice.profileinfo.EInvoiceProfileInfoViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.payments.agreements.einvoice.profileinfo.EInvoiceProfileInfoViewModel(
                    c.app.resourceProvider, app.invoice2.CustomerInfoEpoxyMapper(c.app.resourceProvider), c.app.agreementApi,
                    c.app.ioDispatcher, c.app.itemStateStore
                )
            },
            no.mivarex.minbank.features.payments.agreements.directdebit.swap.SwapAgreementDetailsViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.payments.agreements.directdebit.swap.SwapAgreementDetailsViewModel(
                    c.app.accountRepository, c.app.agreementApi, c.savedStateHandle, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.accountdetails.AccountDetailsViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.accountdetails.AccountDetailsViewModel(
                    c.app.resourceProvider, c.app.accountRepository, c.app.externalProviderService, c.app.balanceRepository,
                    c.standingOrdersFlow(),
                    app.card.CardRepository(app.card.CardServiceImpl(c.app.apiProvider), c.app.cacheService),
                    app.pagination.ReceiptRepositoryImpl(app.pagination.ReceiptServiceImpl(c.app.apiProvider)),
                    c.app.itemStateStore, c.app.sharedPreferences, c.app.promotionRepository,
                    no.mivarex.minbank.features.accountdetails.AccountDetailsViewHelper(c.app.resourceProvider),
                    c.savedStateHandle, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.accountdetails.filter.AccountFilterFragmentViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.accountdetails.filter.AccountFilterFragmentViewModel(
                    app.filter.mapper.FilterSearchRepository(
                        app.transactions.search.TransactionRepositoryImpl(
                            no.mivarex.minbank.repository.filter.DefaultFilterDataSource(c.app.apiProvider)
                        ),
                        c.app.resourceProvider, c.app.ioDispatcher
                    ),
                    c.app.resourceProvider, c.savedStateHandle, c.app.itemStateStore, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.leftover.LeftOverViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.leftover.LeftOverViewModel(
                    c.app.ralriNexRepository,
                    account.balance.AccountBalanceLoader(
                        account.balance.InternalAccountsUseCase(c.app.ioDispatcher, c.app.accountRepository), c.app.balanceRepository, c.app.ioDispatcher
                    ),
                    c.app.pendingPaymentRepository,
                    no.mivarex.minbank.features.payments.pendingpayment.PendingPaymentItemMapper(c.app.resourceProvider),
                    c.savedStateHandle, c.app.resourceProvider, c.app.ioDispatcher, c.app.itemStateStore
                )
            },
            no.mivarex.minbank.features.profile.profiledetails.ProfileDetailViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.profile.profiledetails.ProfileDetailViewModel(
                    c.app.customerService, c.app.accountRepository, c.app.resourceProvider, c.app.itemStateStore,
                    c.app.ssoService, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.profile.profiledetails.profileaccounts.ProfileAccountListViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.profile.profiledetails.profileaccounts.ProfileAccountListViewModel(
                    c.app.resourceProvider, c.app.customerService, c.app.accountRepository,
                    account.balance.SetupPrimaryAccountUseCase(c.app.ioDispatcher, c.app.customerService), c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.filter.view.FilterBottomSheetDialogViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.filter.view.FilterBottomSheetDialogViewModel(
                    c.app.resourceProvider, app.filter.mapping.FilterViewModelMapper(c.app.resourceProvider)
                )
            },
            no.mivarex.minbank.features.recipients.OldRecipientsViewModel::class.java.name to { c ->
                val feeApi = app.payment2.PaymentRepository(payment.PaymentsApi(c.app.apiProvider), c.app.cacheService)
                // This uses the same pairing as the other recipient creators: feeApi and
                // recipients go to the view model and are also combined in RecipientsCombiner.
                // After this line, recipients names the local value, not the package.
                val recipients = recipients.RecipientRepositoryImpl(app.recipient.RecipientRepository(c.app.apiProvider), c.app.cacheService)
                // Unlike RecipientsViewModel, this view model takes the repositories and the
                // combiner directly. It gets no RecipientsFlowCombiner, no international recipient
                // repository and no savedStateHandle.
                no.mivarex.minbank.features.recipients.OldRecipientsViewModel(
                    feeApi, recipients, recipients2.RecipientsCombiner(c.app.ioDispatcher, feeApi, recipients),
                    c.app.ioDispatcher, c.app.resourceProvider
                )
            },
            no.mivarex.minbank.features.payments.paymentflow.viewmodel.AccountSelectViewModel::class.java.name to { c ->
                val app = c.app
                // balances is read once and shared by AccountBalanceLoader and
                // ExternalAccountsWithBalancesUseCase, as in the overview accounts and account
                // list creators.
                val balances = app.balanceRepository
                // Besides the sync object, this view model gets app.accountRepository directly and
                // this request's savedStateHandle. The other two creators that build
                // ExternalAccountsSync do not pass savedStateHandle.
                no.mivarex.minbank.features.payments.paymentflow.viewmodel.AccountSelectViewModel(
                    app.accountRepository,
                    accounts2.ExternalAccountsSync(
                        app.externalProviderService,
                        account.balance.GetExternalProvidersUseCase(app.externalProviderService, app.ioDispatcher),
                        account.balance.AccountBalanceLoader(account.balance.InternalAccountsUseCase(app.ioDispatcher, app.accountRepository), balances, app.ioDispatcher),
                        account.balance.ExternalAccountsWithBalancesUseCase(app.externalProviderService, balances, app.ioDispatcher)
                    ),
                    app.itemStateStore, app.resourceProvider, c.savedStateHandle, app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.settings.externalservices.EnableExternalAccountViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.settings.externalservices.EnableExternalAccountViewModel(
                    c.app.resourceProvider, c.app.itemStateStore
                )
            },
            no.mivarex.minbank.features.settings.externalservices.inactive.InactiveExternalProvidersViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.settings.externalservices.inactive.InactiveExternalProvidersViewModel(
                    c.app.resourceProvider, talnetix.TalneTixUseCase(c.app.externalProviderService, c.app.ioDispatcher),
                    c.savedStateHandle, c.app.itemStateStore, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.settings.notifications.NotificationSettingsViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.settings.notifications.NotificationSettingsViewModel(
                    c.app.resourceProvider, c.app.itemStateStore, c.app.customerAppSettingsRepository,
                    linkitems.LinkItemsBuilder(c.app.resourceProvider, c.app.application), c.app.linkService, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.accounts.torriTro.TorriTroViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.accounts.torriTro.TorriTroViewModel(
                    c.app.cacheService, c.app.accountRepository, c.app.ioDispatcher
                )
            },
            no.mivarex.minbank.features.payments.domestic.newpayment.NewDomesticPaymentViewModel::class.java.name to { c ->
                val feeApi = app.payment2.PaymentRepository(payment.PaymentsApi(c.app.apiProvider), c.app.cacheService)
                // Here feeApi and recipients reach the view model only through RecipientsCombiner.
                // The local recipients shadows the package name for the rest of this creator.
                val recipients = recipients.RecipientRepositoryImpl(app.recipient.RecipientRepository(c.app.apiProvider), c.app.cacheService)
                // Two PaymentRepository types are built on each creation: the app.payment2 one
                // (feeApi) for the combiner, and payment's inside PaymentApiImpl, which gets an
                // OkHttp builder from a new NetworkModule. PaymentValidator wraps an
                // AmountValidation over itemStateStore, and the view model gets itemStateStore
                // again as its last argument.
                no.mivarex.minbank.features.payments.domestic.newpayment.NewDomesticPaymentViewModel(
                    c.app.ioDispatcher,
                    account.balance.AccountBalanceLoader(
                        account.balance.InternalAccountsUseCase(c.app.ioDispatcher, c.app.accountRepository), c.app.balanceRepository, c.app.ioDispatcher
                    ),
                    app.payment2.PaymentApiImpl(
                        payment.PaymentRepository(
                            c.app.apiProvider, c.app.mobilebankConfig,
                            network.OkHttpBuilderProvider.provideOkHttpBuilder(network.NetworkModule()), c.app.httpLoggingInterceptor
                        ),
                        c.app.cacheService
                    ),
                    recipients2.RecipientsCombiner(c.app.ioDispatcher, feeApi, recipients), c.savedStateHandle,
                    no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.PaymentValidator(
                        no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.AmountValidation(c.app.itemStateStore)
                    ),
                    c.app.analyticsLogger, c.app.mobilebankConfig, modules.ApprovalLauncherProvider.provide(modules.AuthModule()),
                    c.app.itemStateStore
                )
            },
            no.mivarex.minbank.features.payments.international.newpayment.NewInternationalPaymentViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.payments.international.newpayment.NewInternationalPaymentViewModel(
                    c.app.ioDispatcher, c.app.activationStatusRepository,
                    no.mivarex.minbank.features.payments.international.newpayment.PaymentRecipientRateLoader(
                        c.app.internationalRecipientRepository, c.app.currencyRepository, c.app.ioDispatcher
                    ),
                    account.balance.AccountBalanceLoader(
                        account.balance.InternalAccountsUseCase(c.app.ioDispatcher, c.app.accountRepository), c.app.balanceRepository, c.app.ioDispatcher
                    ),
                    payments.international.InternationalPaymentRepositoryImpl(payments.international.InternationalPaymentApiClient(c.app.apiProvider)),
                    app.payment2.PaymentApiImpl(
                        payment.PaymentRepository(
                            c.app.apiProvider, c.app.mobilebankConfig,
                            network.OkHttpBuilderProvider.provideOkHttpBuilder(network.NetworkModule()), c.app.httpLoggingInterceptor
                        ),
                        c.app.cacheService
                    ),
                    app.payment.amount.AmountValidator(
                        no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.AmountValidation(c.app.itemStateStore), c.app.itemStateStore
                    ),
                    modules.ApprovalLauncherProvider.provide(modules.AuthModule()), c.savedStateHandle, c.app.itemStateStore
                )
            },
            no.mivarex.minbank.features.settings.frontpage.safetospend.SafeToSpendSettingsViewModel::class.java.name to { c ->
                no.mivarex.minbank.features.settings.frontpage.safetospend.SafeToSpendSettingsViewModel(
                    c.app.accountRepository, c.app.ralriNexRepository, c.app.resourceProvider, c.app.ioDispatcher, c.app.sharedPreferences
                )
            },
        )

        /** The view models this component creates, which hilt-android's factory asks about first. */
        val viewModelKeys: Map<Class<*>, Boolean> = LazyClassKeyMap.of(creators.mapValues { true })
    }
}
