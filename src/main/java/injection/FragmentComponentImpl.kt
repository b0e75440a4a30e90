/*
 * Fills the injected fields of the app's fragments, one component per fragment instance. Each
 * screen's injector interface is implemented here. A method takes app-wide objects from the
 * application component (analytics logger, shared preferences, item state store, resource
 * provider) and activity-scoped ones from the activity component (navigator, web launcher), and
 * writes them into the fragment through its setter helpers or settable properties. Most screens
 * start with injectBaseToolbarFragment; the payment flow screens go through
 * injectPaymentFlowFragment, which calls it first. List controllers, mappers and link handlers are
 * built new on each call, so no two fragments share one. The component also gives hilt-android its
 * view-model factory, backed by the activity's retained component, and builds view components
 * through a builder that needs view() before build().
 */
package injection

import app.torritro.TorriTroBinder
import app.torritro.TorriTroWiring
import app.filter.mapping.BottomSheetButtonLayout
import app.spending.detail.SpendingDetailInjections
import app.budget.BudgetDetailsFieldInjector
import app.spending.filter.SpendingAccountsSheetBinder
import app.renronia.bind.AllTipsFragmentBinder
import app.renronia.bind.TipsFragmentBinder
import android.view.View
import app.navigation2.DetailsNavigator
import app.loans.FenviRixFragmentBinder
import app.fenvirix.injection.SigningDoneFragmentInjector
import app.features.fenvirix.InfoFragmentBinder
import app.fenvirix.injection.AccountSelectFragmentInjector
import app.fenvirix.injection.AdditionalFieldsFragmentInjector
import app.fenvirix.injection.CreditCheckFragmentInjector
import app.fenvirix.injection.TalteZoSummaryFragmentInjector
import app.fragments.cardlist.CardListFragmentBinder
import app.fragments.cardlist.CardListInjector
import androidx.fragment.app.Fragment
import agerestriction.AgeRestrictionPosterListener
import app.debugger.ApiListAdapter
import app.debugger.FeatureToggleAdapter
import app.deeplink.DeepLinkFragmentInjector
import app.deeplink.DeepLinkListener
import app.dialog.BaseFragmentLoggerInjector
import app.flow.screens.BaseToolbarFragment
import app.subscription2.SubscriptionPaymentHistoryInjections
import app.flow.screens.DefaultDialogInjectable
import app.flow.screens.ViewModelHelper
import app.quasalio.QuasaLioFragmentBinder
import app.injection2.DependencyInjectors
import app.injection2.PaymentFlowFragment
import app.injection.paymentflow.PaymentOverviewFieldInjector
import app.injection.paymentflow.TransferOverviewFieldInjector
import app.consent4.ConsentPaymentFragmentFieldInjector
import app.injection.paymentflow.FixedSavingOverviewFieldInjector
import app.injection.paymentflow.InvoiceOverviewFieldInjector
import app.injection.paymentflow.AvtalegiroOverviewFieldInjector
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent
import no.mivarex.minbank.DefaultDialogFragment
import no.mivarex.minbank.debugger.fragments.DebugActivityFieldInjector
import no.mivarex.minbank.deeplink.DeepLinkFragment
import no.mivarex.minbank.debugger.fragments.DebugActivityInjector
import no.mivarex.minbank.debugger.fragments.DebugApiFragment
import no.mivarex.minbank.debugger.fragments.DebugFlowFragmentFieldInjector
import no.mivarex.minbank.debugger.fragments.DebugFlowFragmentInjector
import no.mivarex.minbank.debugger.fragments.DebugMenuFragment
import no.mivarex.minbank.debugger.fragments.FeatureTogglesFragment
import no.mivarex.minbank.debugger.fragments.FlowFragmentInjector
import no.mivarex.minbank.debugger.fragments.SSOConfigFragment
import no.mivarex.minbank.debugger.fragments.SSOConfigFragmentInjector
import no.mivarex.common.linkhandler.LinkHandler
import no.mivarex.minbank.features.agrerestriction.AgeRestrictionPosterFragment
import no.mivarex.minbank.features.blockwrongapp.BlockWrongAppFragment
import no.mivarex.minbank.features.blockwrongapp.BlockWrongAppFragmentInjector
import no.mivarex.minbank.features.blockwrongapp.BlockWrongAppInjections
import no.mivarex.minbank.features.customtablauncher.CustomTabLauncherFieldInjector
import no.mivarex.minbank.features.customtablauncher.CustomTabLauncherFragment
import no.mivarex.minbank.features.customtablauncher.CustomTabLauncherFragmentInjector
import no.mivarex.minbank.features.environmentswitcher.view.EnvironmentSwitcherFragment
import no.mivarex.minbank.features.environmentswitcher.view.EnvironmentSwitcherFragmentInjector
import no.mivarex.minbank.features.environmentswitcher.view.EnvironmentSwitcherListController
import no.mivarex.minbank.features.environmentswitcher.view.EnvironmentSwitcherListInjections
import no.mivarex.minbank.features.recipients.AddEditRecipientFragment
import no.mivarex.minbank.features.recipients.AddEditRecipientFragmentInjector
import no.mivarex.minbank.features.solnoza.SolnoZaFragment
import solnoza.SolnoZaFragmentInjector
import solnoza.SolnoZaInjector
import no.mivarex.features.noncustomer.me.accounts.AccountsFragmentInjector
import no.mivarex.features.noncustomer.me.accounts.AccountsFragmentSetters
import no.mivarex.features.noncustomer.me.accounts.NonCustomerAccountsFragment
import no.mivarex.features.noncustomer.me.cards.CardsFragmentInjector
import no.mivarex.features.noncustomer.me.cards.CardsFragmentSetters
import no.mivarex.features.noncustomer.me.cards.NonCustomerCardsFragment
import no.mivarex.features.noncustomer.me.fenvirix.FenviRixFragmentInjector
import no.mivarex.features.noncustomer.me.fenvirix.FenviRixFragmentSetters
import no.mivarex.features.noncustomer.me.fenvirix.NonCustomerFenviRixFragment
import no.mivarex.features.noncustomer.me.property.NonCustomerPropertyFragment
import no.mivarex.features.noncustomer.me.property.PropertyFragmentInjector
import no.mivarex.features.noncustomer.me.property.PropertyFragmentSetters
import no.mivarex.features.noncustomer.overview.NonCustomerOverviewFragment
import no.mivarex.features.noncustomer.overview.OverviewFragmentInjector
import no.mivarex.features.noncustomer.overview.OverviewFragmentSetters
import no.mivarex.features.noncustomer.payments.NonCustomerPaymentsBinder
import no.mivarex.features.noncustomer.payments.NonCustomerPaymentsFragment
import no.mivarex.features.noncustomer.payments.NonCustomerPaymentsInjector
import no.mivarex.features.noncustomer.savings.NonCustomerSavingsBinder
import no.mivarex.features.noncustomer.savings.NonCustomerSavingsFragment
import no.mivarex.features.noncustomer.savings.NonCustomerSavingsInjector
import no.mivarex.features.noncustomer.spending.NonCustomerSpendingBinder
import no.mivarex.features.noncustomer.spending.NonCustomerSpendingFragment
import no.mivarex.features.noncustomer.spending.NonCustomerSpendingInjector
import app.dialog.FragmentLoggerInjector
import app.location.CurrencyLocationBinder
import app.spending3.SpendingDetailFields
import app.einvoice.EInvoiceTermsBinder
import app.invoice.EInvoiceForwardFragmentInjector
import app.invoice.EInvoiceForwardIssuersFragmentInjector
import app.invoice2.EInvoiceProfileInfoBinder
import app.einvoice.EInvoiceOverviewBinder
import app.subscription2.SubscriptionOverviewInjections
import app.subscription3.SubscriptionDetailsFields
import app.einvoice.EInvoiceTermsListener
import app.flow.screens.MainViewModelInjector
import app.settings.injection.PaymentSettingsFieldSetter
import app.settings.injection.PaymentSettingsMembersInjector
import app.subscription2.SubscriptionProvidersComponent
import no.mivarex.minbank.core.epoxy.controller.DetailsListController
import app.cards.CardDetailsFragmentBinder
import app.cardsettings.CardSettingsFragmentInjector
import app.args.ExternalProvidersInjections
import app.args.ExternalProviderConsentInjections
import app.args.EnableExternalAccountInjections
import no.mivarex.minbank.features.insurance.compose.InsuranceCatalogueFragment
import no.mivarex.minbank.features.insurance.compose.InsuranceCatalogueFragmentFields
import no.mivarex.minbank.features.insurance.compose.InsuranceCatalogueInjector
import no.mivarex.minbank.features.insurance.compose.InsuranceOverviewFragment
import no.mivarex.minbank.features.insurance.compose.InsuranceOverviewFragmentFields
import no.mivarex.minbank.features.insurance.compose.InsuranceOverviewInjector
import no.mivarex.minbank.features.payments.agreements.directdebit.maxamount.MaxAmountInjector
import no.mivarex.minbank.features.payments.agreements.directdebit.maxamount.MaxAmountUpdateFormFragment
import no.mivarex.minbank.features.payments.agreements.einvoice.EInvoiceTermsFragment
import no.mivarex.minbank.features.payments.agreements.subscription.SubscriptionProvidersFragment
import no.mivarex.minbank.features.settings.SettingsFragment
import no.mivarex.minbank.features.settings.appearancesettings.AppearanceSettingsFragment
import no.mivarex.minbank.features.settings.appearancesettings.AppearanceSettingsInjector
import no.mivarex.minbank.features.settings.frontpage.currencyconverter.MiriZoSettingsFragment
import no.mivarex.minbank.features.settings.frontpage.currencyconverter.MiriZoSettingsInjector
import no.mivarex.minbank.features.settings.frontpage.hint.HintSettingsBottomSheetFragment
import no.mivarex.minbank.features.settings.frontpage.hint.HintSettingsFragmentInjector
import no.mivarex.minbank.features.settings.payment.PaymentSettingsFragment
import no.mivarex.minbank.features.settings.privacy.PrivacySettingsFragment
import settings.inject.SettingsInjectors
import settings.inject.SettingsMembersInjector
import settings.privacy.PrivacySettingsFieldInjector
import settings.privacy.PrivacySettingsInjector
import app.budget.ui.BudgetChooseFragmentInjector
import app.budget.ui.BudgetChooseFragmentMembersInjector
import app.budget.ui.BudgetCreateFragmentInjector
import app.budget.ui.BudgetCreateFragmentMembersInjector
import app.budget2.BudgetHistoryControllerInjector
import app.budget2.BudgetHistoryInjector
import no.mivarex.minbank.features.spending.budget.BudgetListController
import no.mivarex.minbank.features.spending.budget.compose.BudgetOverviewFragment
import no.mivarex.minbank.features.spending.budget.compose.BudgetOverviewInjector
import no.mivarex.minbank.features.spending.budget.create.BudgetChooseBottomSheetFragment
import no.mivarex.minbank.features.spending.budget.create.BudgetCreateFragment
import no.mivarex.minbank.features.spending.budget.history.BudgetHistoryFragment
import no.mivarex.minbank.features.spending.budget.history.compose.BudgetTypeHistoryEntryPoint
import no.mivarex.minbank.features.spending.budget.history.compose.BudgetTypeHistoryFragment
import spending.onboarding.SpendingOnboardingLandingListener
import spending.onboarding.SpendingOnboardingListener
import app.onboarding.NotificationOnBoardingInjector
import app.consent4.ConsentFetchFragmentFieldInjector
import app.invoice.forward.EInvoiceIssuerBlockedFieldInjector
import app.profile.ProfileDetailFields
import app.account.args.ProfileListBinder
import app.injection2.RecipientInjectors

/**
 * One per fragment instance, below its activity's component. It fills the fragment's injected
 * fields (the fragment's Hilt base casts it to its injector interface), hands hilt-android the
 * view-model factory, and builds the components of the fragment's views.
 */
class FragmentComponentImpl(
    val app: ApplicationComponent,
    val activityComponent: ActivityComponentImpl,
    val fragment: Fragment,
) : FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    EnvironmentSwitcherFragmentInjector,
    DefaultDialogInjectable,
    DebugActivityInjector,
    DebugFlowFragmentInjector,
    FlowFragmentInjector,
    SSOConfigFragmentInjector,
    CustomTabLauncherFragmentInjector,
    SolnoZaInjector,
    BlockWrongAppFragmentInjector,
    AgeRestrictionPosterListener,
    AddEditRecipientFragmentInjector,
    OverviewFragmentInjector,
    NonCustomerPaymentsInjector,
    NonCustomerSpendingInjector,
    NonCustomerSavingsInjector,
    AccountsFragmentInjector,
    CardsFragmentInjector,
    FenviRixFragmentInjector,
    PropertyFragmentInjector,
    DeepLinkListener,
    SettingsMembersInjector,
    PrivacySettingsInjector,
    PaymentSettingsMembersInjector,
    AppearanceSettingsInjector,
    MiriZoSettingsInjector,
    HintSettingsFragmentInjector,
    InsuranceOverviewInjector,
    InsuranceCatalogueInjector,
    EInvoiceTermsListener,
    MaxAmountInjector,
    SubscriptionProvidersComponent,
    BudgetChooseFragmentMembersInjector,
    BudgetCreateFragmentMembersInjector,
    BudgetHistoryInjector,
    BudgetOverviewInjector,
    BudgetTypeHistoryEntryPoint,
    no.mivarex.features.openaccount.success.SuccessFragmentInjector,
    no.mivarex.features.consent.dashboard.ConsentDashboardInjector,
    no.mivarex.minbank.features.payments.international.activation.ActivationFragmentInjector,
    no.mivarex.minbank.features.payments.international.newrecipient.NewRecipientFragmentInjector,
    no.mivarex.minbank.features.realestate.wellarel.terms.TermsFragmentInjector,
    no.mivarex.minbank.features.payments.international.bankaccount.BankAccountValidationInjector,
    no.mivarex.minbank.features.payments.international.countrypicker.CountryPickerInjector,
    no.mivarex.minbank.features.payments.international.currencypicker.CurrencyPickerInjector,
    no.mivarex.minbank.features.payments.international.paymenttype.PaymentTypeFragmentInjector,
    no.mivarex.minbank.features.payments.international.recipientaddress.RecipientAddressFragmentInjector,
    agreementlist.AgreementsFragmentCallback,
    app.einvoice.EInvoiceOverviewListener,
    app.subscription2.SubscriptionOverviewComponent,
    app.subscription3.SubscriptionDetailsListener,
    no.mivarex.minbank.features.payments.agreements.directdebit.details.DetailsFragmentInjector,
    no.mivarex.minbank.features.payments.agreements.directdebit.DirectDebitOverviewInjector,
    einvoice.TrafficListFragmentInjector,
    app.invoice.forward.EInvoiceIssuerBlockedFragmentInjector,
    no.mivarex.minbank.features.savings.accounts.SavingAccountsFragmentInjector,
    no.mivarex.minbank.features.savings.accounts.SavingAccountsFilterBottomSheetInjector,
    no.mivarex.minbank.features.savings.funds.SavingFundsFragmentInjector,
    no.mivarex.minbank.features.savings.overview.SavingsOverviewFragmentInjector,
    no.mivarex.minbank.features.savings.equities.FragmentInjector,
    no.mivarex.minbank.features.savings.equities.EquitiesComponentInjector,
    no.mivarex.minbank.features.identity.verification.VerificationEmailEntryPoint,
    no.mivarex.minbank.features.identity.verification.VerificationPhoneEntryPoint,
    no.mivarex.minbank.features.settings.frontpage.FrontPageSettingsV2Injector,
    no.mivarex.minbank.features.profile.ProfileFragmentInjector,
    no.mivarex.minbank.features.voting.VotingAboutFragmentComponent,
    app.args.ExternalProvidersFragmentInjector,
    app.args.ExternalProviderConsentInjector,
    app.payments.ui.ComponentInjectable,
    app.promotion.PromotionDialogCallback,
    app.consent4.ConsentFetchFragmentInjector,
    app.consent4.ConsentApprovedFragmentInjector,
    app.consent.args.ConsentGenericCallback,
    // The payment purpose screen is internal to its module too.
    no.mivarex.minbank.features.payments.international.paymentpurpose.PaymentPurposeFragmentInjector by no.mivarex.minbank.features.payments.international.paymentpurpose.PaymentPurposeFragmentInjector({ fragment ->
        FragmentLoggerInjector.injectLogger(fragment, app.analyticsLogger)
    }),
    app.location.CurrencyLocationListener,
    // The onboarding screens are internal to their module, so these two are filled through
    // delegates (a public override may not name an internal type).
    no.mivarex.minbank.features.vehicle.VehicleFragmentInjector,
    no.mivarex.minbank.features.insurance.InsuranceDetailsInjector,
    no.mivarex.minbank.features.insurance.InsuranceRenewalDetailsInjector,
    CardListInjector,
    SpendingOnboardingListener by SpendingOnboardingListener({ fragment ->
        BaseFragmentLoggerInjector.injectLogger(fragment, app.analyticsLogger)
    }),
    SpendingOnboardingLandingListener by SpendingOnboardingLandingListener({ fragment ->
        BaseFragmentLoggerInjector.injectLogger(fragment, app.analyticsLogger)
    }),
    no.mivarex.minbank.features.tag.overview.TagOverviewInjector,
    no.mivarex.minbank.features.tag.TagDetailsInjectionListener,
    no.mivarex.minbank.features.recipients.internationalindependentflow.IndependentInternationalRecipientFragmentInjector,
    app.onboarding.NotificationOnBoardingListener,
    no.mivarex.minbank.features.pdfviewer.PdfViewerInjector,
    no.mivarex.features.inbox.tasks.TasksFragmentInjector,
    no.mivarex.minbank.features.inbox.conversations.overview.InboxConversationOverviewInjector,
    no.mivarex.minbank.features.inbox.conversations.detail.InboxConversationDetailEntryPoint,
    no.mivarex.minbank.features.spending.spendingoverview.SpendingOverviewInjector,
    app.spending3.SpendingDetailListener,
    no.mivarex.minbank.features.customerservicelinks.CustomerServiceLinksFragmentInjector,
    no.mivarex.features.openaccount.details.DetailsFragmentInjector,
    no.mivarex.features.openaccount.OpenAccountInjector,
    mirizo.MiriZoFragmentInjector,
    no.mivarex.features.openaccount.consent.ConsentFragmentInjector,
    no.mivarex.minbank.features.loansandcredit.LoanDetailsInjector,
    no.mivarex.minbank.features.overview.OverviewFragmentInjector,
    app.quasalio.QuasaLioInjector,
    no.mivarex.minbank.features.openaccount.OpenAccountInjector,
    invoice.mapping.PaymentsFragmentCallback,
    app.loans.FenviRixInjector,
    app.features.fenvirix.BeforeStartFragmentInjector,
    app.fenvirix.injection.SigningDoneInjector,
    app.features.fenvirix.InfoFragmentInjector,
    app.features.fenvirix.ErrorFragmentInjector,
    app.fenvirix.injection.AdditionalFieldsInjector,
    app.fenvirix.injection.AccountSelectInjector,
    app.fenvirix.injection.CreditCheckInjector,
    app.fenvirix.injection.TalteZoSummaryInjector,
    no.mivarex.minbank.features.vehicle.VehicleDetailsFragmentInjector,
    no.mivarex.minbank.features.vehicle.VehicleValueFragmentInjector,
    no.mivarex.minbank.features.payments.agreements.recurringpayment.overview.RecurringPaymentOverviewInjector,
    no.mivarex.minbank.features.payments.agreements.recurringpayment.details.RecurringPaymentDetailsCallback,
    no.mivarex.minbank.features.recipients.RecipientsManagementFragmentInjector,
    app.injection.paymentflow.PaymentOverviewInjector,
    app.subscription2.SubscriptionPaymentHistoryComponent,
    app.renronia.bind.TipsInjector,
    app.renronia.bind.AllTipsInjector,
    no.mivarex.minbank.features.transactiondetails.compose.TransactionDetailsFragmentInjector,
    no.mivarex.minbank.features.accountlist.AccountListInjector,
    no.mivarex.minbank.features.accountcondition.debit.AccountConditionsDebitInjector,
    no.mivarex.minbank.features.accountcondition.credit.CreditFragmentInjector,
    app.cards.CardDetailsInjector,
    app.cardsettings.CardSettingsInjector,
    app.di.vehicleloan.VehicleLoanInjector,
    no.mivarex.minbank.features.loansandcredit.LoanConditionsInjector,
    no.mivarex.minbank.features.vehicle.loan.details.VehicleLoanDetailsInjector,
    no.mivarex.minbank.features.vehicle.conditions.VehicleLoanConditionsInjector,
    no.mivarex.minbank.features.realestate.RealEstateFragmentInjector,
    app.invoice.EInvoiceForwardInjector,
    app.invoice.EInvoiceForwardIssuersInjector,
    app.invoice.InvoiceForwardDialogFragmentInjector,
    app.invoice2.EInvoiceProfileInfoInjector,
    app.invoice2.InvoiceEditEmailInjector,
    app.invoice2.InvoiceEditMobileInjector,
    no.mivarex.minbank.features.payments.agreements.directdebit.swap.SwapAgreementDetailsComponent,
    no.mivarex.minbank.features.accountdetails.AccountDetailsInjector,
    no.mivarex.minbank.features.accountdetails.filter.AccountFilterInjector,
    no.mivarex.minbank.features.leftover.LeftOverFragmentInjector,
    app.injection.paymentflow.TransferOverviewInjector,
    app.injection2.PaymentDateInjector,
    app.consent4.ConsentPaymentFragmentInjector,
    app.profile.ProfileDetailListener,
    app.account.args.ProfileAccountSheetListener,
    no.mivarex.minbank.features.filter.view.FilterBottomSheetInjector,
    app.injection.paymentflow.FixedSavingOverviewInjector,
    no.mivarex.minbank.features.realestate.mortgagecalculator.MortgageCalculatorComponent,
    no.mivarex.minbank.features.eInvoice.PendingInvoicesMembersInjector,
    no.mivarex.minbank.features.eInvoice.InfoEfakturaDialogInjector,
    app.injection.paymentflow.InvoiceOverviewInjector,
    app.injection.paymentflow.AvtalegiroOverviewInjector,
    app.injection2.RecipientInjector,
    app.injection2.AvtalegiroProvidersInjector,
    account.fragments.FromAccountInjector,
    account.fragments.ToAccountInjector,
    app.spending.detail.SpendingDetailComponent,
    spending.transactions.SpendingTransactionsInjector,
    no.mivarex.minbank.features.spending.transfersuncategorized.TransfersListListener,
    app.budget.BudgetDetailsInjector,
    no.mivarex.minbank.features.spending.transfersuncategorized.ReCategorisationListener,
    app.spending.filter.SpendingAccountsSheetListener,
    no.mivarex.minbank.features.spending.transfersuncategorized.SuggestedCategoriesListener,
    no.mivarex.minbank.features.realestate.mortgagecalculator.MortgageCalculatorAboutComponent,
    no.mivarex.minbank.features.realestate.mortgagecalculator.MortgageCalculatorSelectionDialogComponent,
    realestate.wellarel.WellaRelInjector,
    app.args.EnableExternalAccountInjector,
    app.args.ExternalProviderAuthSuccessInjector,
    talnetix.InactiveFragmentBinder,
    app.di.notifications.NotificationSettingsInjector,
    accountsettings.FragmentInjector,
    TorriTroBinder,
    no.mivarex.minbank.features.payments.domestic.newpayment.NewDomesticPaymentInjector,
    no.mivarex.minbank.features.payments.message.MessageReferenceFragmentInjector,
    no.mivarex.minbank.features.payments.paytodetails.PayToDetailsFragmentInjector,
    no.mivarex.minbank.features.payments.international.newpayment.NewInternationalPaymentInjector,
    no.mivarex.minbank.features.realestate.wellarel.costs.CostsFragmentInjector,
    no.mivarex.minbank.features.settings.frontpage.FrontPageSettingsInjector,
    no.mivarex.minbank.features.settings.frontpage.safetospend.SafeToSpendSettingsFragmentInjector {

    // Hilt's fragment view-model machinery asks for this factory-factory. It is built new on each
    // call from the fixed key set in ViewModelComponentImpl and a view-model component builder
    // taken from the activity's retained component. The key set decides which view-model classes
    // the Hilt factory creates itself. Because the builder comes from the retained component, not
    // from this fragment component, the view models it creates hang off the retained component.
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            ViewModelComponentImpl.viewModelKeys, activityComponent.retained.viewModelComponentBuilder()
        )

    // Each call returns a new anonymous builder with its own pending view, so two callers never
    // see each other's state. The caller must call view() and then build(); build() alone fails.
    override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder =
        object : ViewWithFragmentComponentBuilder {
            // Stays null until view() runs. build() is the only reader.
            private var view: View? = null

            // Stores the view and returns this same builder so the two calls can chain. A second
            // call replaces the view stored by the first.
            override fun view(view: View): ViewWithFragmentComponentBuilder = apply { this.view = view }

            // Creates the view's component with the app component and this fragment component as
            // its parents. If view() was never called, checkNotNull throws IllegalStateException,
            // so no view component is ever built without a view.
            override fun build() = ViewWithFragmentComponentImpl(app, this@FragmentComponentImpl, checkNotNull(view))
        }

    // The environment switcher gets only its list controller. A new
    // EnvironmentSwitcherListController is made for each injection, so every fragment instance
    // starts with an empty controller of its own.
    override fun injectFragment(fragment: EnvironmentSwitcherFragment) {
        EnvironmentSwitcherListInjections.injectController(fragment, EnvironmentSwitcherListController())
    }

    override fun injectInto(defaultDialogFragment: DefaultDialogFragment) {
        // Only the app's analytics logger, set through BaseFragmentLoggerInjector. It does not go
        // through the toolbar helper, which other screens use for their logger.
        BaseFragmentLoggerInjector.injectLogger(defaultDialogFragment, app.analyticsLogger)
    }

    /** The field of every screen with a toolbar. */
    private fun injectBaseToolbarFragment(fragment: BaseToolbarFragment) {
        // Passes the application component's analytics logger to the toolbar base class through
        // ViewModelHelper.setState. Every screen that extends BaseToolbarFragment calls this first
        // and then sets its own fields. A new toolbar screen needs this call too, because nothing
        // else in this component sets that base field.
        ViewModelHelper.setState(fragment, app.analyticsLogger)
    }

    // The API debug screen: the toolbar base first, then its own fields.
    override fun injectDebugActivity(debugApiFragment: DebugApiFragment) {
        injectBaseToolbarFragment(debugApiFragment)
        // The ApiListAdapter is built here over the shared preferences, the debug API store and
        // the cache service, and is stored as the fragment's debug settings field.
        DebugActivityFieldInjector.injectDebugSettings(
            debugApiFragment, ApiListAdapter(app.sharedPreferences, app.debugApiStore, app.cacheService)
        )
        // The debug API store and the shared preferences are handed over again as separate fields,
        // read from the same application component properties the adapter was built from.
        DebugActivityFieldInjector.injectCommonUtil(debugApiFragment, app.debugApiStore)
        DebugActivityFieldInjector.injectPreferences(debugApiFragment, app.sharedPreferences)
    }

    // The feature toggles debug screen: the toolbar base, then a FeatureToggleAdapter built over
    // the shared preferences and the item state store.
    override fun injectFlowDetail(flowDetail: FeatureTogglesFragment) {
        injectBaseToolbarFragment(flowDetail)
        // The adapter goes into the event handler field, so the list's item events are handled by
        // the same adapter that draws the toggles.
        DebugFlowFragmentFieldInjector.injectEventHandler(
            flowDetail, FeatureToggleAdapter(app.sharedPreferences, app.itemStateStore)
        )
    }

    // The debug menu has nothing beyond the toolbar base's field.
    override fun injectFlowFragment(debugMenuFragment: DebugMenuFragment) {
        injectBaseToolbarFragment(debugMenuFragment)
    }

    override fun injectSsoConfig(ssoConfig: SSOConfigFragment) {
        // Its only dependency is its view model's.
    }

    // The toolbar base first, then the listener field.
    override fun inject(solnoZaFragment: SolnoZaFragment) {
        injectBaseToolbarFragment(solnoZaFragment)
        // The listener is the activity component's web launcher. It is tied to the activity
        // hosting this fragment, not to the app, so a new activity gives the next fragment a
        // launcher from its own component.
        SolnoZaFragmentInjector.injectListener(solnoZaFragment, activityComponent.samlWebLauncher())
    }

    // No toolbar base here. There are three fields: the app's environment provider, a link handler
    // built for this fragment, and the activity's navigator.
    override fun injectFragment(fragment: BlockWrongAppFragment) {
        BlockWrongAppInjections.injectFirstDependency(fragment, app.environmentProvider)
        // linkHandler() builds a new LinkHandler over the hosting activity on each call, so this
        // fragment's handler is not shared with any other screen.
        BlockWrongAppInjections.injectLinkHandler(fragment, linkHandler())
        BlockWrongAppInjections.injectSecondDependency(fragment, activityComponent.navigator)
    }

    // Only two fields, both from the activity component: the navigator and the web launcher. There
    // is no toolbar base field.
    override fun injectFragment(fragment: CustomTabLauncherFragment) {
        CustomTabLauncherFieldInjector.injectSecondaryPresenter(fragment, activityComponent.navigator)
        CustomTabLauncherFieldInjector.injectTabBuilder(fragment, activityComponent.samlWebLauncher())
    }

    // Only the toolbar base's logger field; the poster has no other injected fields.
    override fun bind(ageRestrictionPosterFragment: AgeRestrictionPosterFragment) {
        injectBaseToolbarFragment(ageRestrictionPosterFragment)
    }

    // The add/edit recipient screen takes only the toolbar base's field.
    override fun injectAddEditRecipientFragment(addEditRecipientFragment: AddEditRecipientFragment) {
        injectBaseToolbarFragment(addEditRecipientFragment)
    }

    // Four fields: two from the activity (web launcher, navigator) and two from the app (analytics
    // logger, item state store). There is no toolbar base, so the logger is set directly as the
    // analytics tracker.
    override fun onDeepLinkFragment(fragment: DeepLinkFragment) {
        DeepLinkFragmentInjector.setRouter(fragment, activityComponent.samlWebLauncher())
        DeepLinkFragmentInjector.setHomeNavigator(fragment, activityComponent.navigator)
        DeepLinkFragmentInjector.setAnalyticsTracker(fragment, app.analyticsLogger)
        DeepLinkFragmentInjector.setUserSession(fragment, app.itemStateStore)
    }

    /** The link handler of the screens that open links, on this fragment's activity. */
    private fun linkHandler(): LinkHandler =
        LinkHandler(
            activityComponent.activity, activityComponent.samlWebLauncher(), app.mobilebankConfig, app.mainDispatcher,
            app.sharedPreferences, app.ssoService
        )

    // Five fields for the non-customer overview. The web launcher and navigator come from this
    // activity, the environment provider and item state store from the app, and a link handler is
    // built for this fragment.
    override fun injectNonCustomerOverviewFragment(fragment: NonCustomerOverviewFragment) {
        OverviewFragmentSetters.injectSamlWebLauncher(fragment, activityComponent.samlWebLauncher())
        OverviewFragmentSetters.injectEnvironmentProvider(fragment, app.environmentProvider)
        OverviewFragmentSetters.injectItemStateStore(fragment, app.itemStateStore)
        // linkHandler() itself calls samlWebLauncher() again, so the handler and the launcher
        // field each fetch the launcher from the activity component.
        OverviewFragmentSetters.injectLinkHandler(fragment, linkHandler())
        OverviewFragmentSetters.injectNavigator(fragment, activityComponent.navigator)
    }

    // Only the activity's web launcher, stored as the custom tab helper. The non-customer spending
    // and savings screens below take the same single field.
    override fun injectNonCustomerPaymentsFragment(fragment: NonCustomerPaymentsFragment) {
        NonCustomerPaymentsBinder.injectCustomTabActivityHelper(fragment, activityComponent.samlWebLauncher())
    }

    // Same single field as the non-customer payments screen, through its own binder.
    override fun injectNonCustomerSpendingFragment(fragment: NonCustomerSpendingFragment) {
        NonCustomerSpendingBinder.injectCustomTabActivityHelper(fragment, activityComponent.samlWebLauncher())
    }

    // Same single field again, through the savings binder.
    override fun injectNonCustomerSavingsFragment(fragment: NonCustomerSavingsFragment) {
        NonCustomerSavingsBinder.injectCustomTabActivityHelper(fragment, activityComponent.samlWebLauncher())
    }

    // The web launcher and a link handler built for this fragment; the non-customer cards,
    // fenvirix and property screens below take the same pair.
    override fun injectNonCustomerAccountsFragment(fragment: NonCustomerAccountsFragment) {
        AccountsFragmentSetters.injectSamlWebLauncher(fragment, activityComponent.samlWebLauncher())
        AccountsFragmentSetters.injectLinkHandler(fragment, linkHandler())
    }

    // The same launcher and link-handler pair, through the cards setters.
    override fun injectNonCustomerCardsFragment(fragment: NonCustomerCardsFragment) {
        CardsFragmentSetters.injectSamlWebLauncher(fragment, activityComponent.samlWebLauncher())
        CardsFragmentSetters.injectLinkHandler(fragment, linkHandler())
    }

    // The same pair through FenviRixFragmentSetters; the handler is built new for this fragment.
    override fun injectNonCustomerFenviRixFragment(fragment: NonCustomerFenviRixFragment) {
        FenviRixFragmentSetters.injectSamlWebLauncher(fragment, activityComponent.samlWebLauncher())
        FenviRixFragmentSetters.injectLinkHandler(fragment, linkHandler())
    }

    // The same pair through PropertyFragmentSetters.
    override fun injectNonCustomerPropertyFragment(fragment: NonCustomerPropertyFragment) {
        PropertyFragmentSetters.injectSamlWebLauncher(fragment, activityComponent.samlWebLauncher())
        PropertyFragmentSetters.injectLinkHandler(fragment, linkHandler())
    }

    // The settings list: the toolbar base, then a new DetailsListController.
    override fun injectSettings(fragment: SettingsFragment) {
        injectBaseToolbarFragment(fragment)
        SettingsInjectors.setDetailsController(fragment, DetailsListController())
        // The item state store is what the settings listener field receives.
        SettingsInjectors.setSettingsListener(fragment, app.itemStateStore)
    }

    // The privacy settings: the toolbar base, a new DetailsListController, the activity's web
    // launcher as custom tab helper, and the navigator.
    override fun inject(instance: PrivacySettingsFragment) {
        injectBaseToolbarFragment(instance)
        PrivacySettingsFieldInjector.injectDetailsController(instance, DetailsListController())
        PrivacySettingsFieldInjector.injectCustomTabActivityHelper(instance, activityComponent.samlWebLauncher())
        PrivacySettingsFieldInjector.injectNavigator(instance, activityComponent.navigator)
    }

    // The payment settings: the toolbar base, a new DetailsListController, the app's cache service
    // and its shared preferences.
    override fun inject(fragment: PaymentSettingsFragment) {
        injectBaseToolbarFragment(fragment)
        PaymentSettingsFieldSetter.setDetailsListController(fragment, DetailsListController())
        PaymentSettingsFieldSetter.setCacheService(fragment, app.cacheService)
        PaymentSettingsFieldSetter.setSharedPreferences(fragment, app.sharedPreferences)
    }

    override fun injectFragment(instance: AppearanceSettingsFragment) {
        // Its only dependencies are its view model's.
    }

    // Only the app's analytics logger, passed through MainViewModelInjector.injectKeyStore. The
    // hint settings sheet and the safe-to-spend sheet below take the same single value the same
    // way.
    override fun inject(miriZoSettingsFragment: MiriZoSettingsFragment) {
        MainViewModelInjector.injectKeyStore(miriZoSettingsFragment, app.analyticsLogger)
    }

    override fun injectHintSettingsBottomSheetFragment(fragment: HintSettingsBottomSheetFragment) {
        // The same single logger field as the MiriZo settings, through the same injector.
        MainViewModelInjector.injectKeyStore(fragment, app.analyticsLogger)
    }

    // No toolbar base: the activity's web launcher as event listener and the item state store as
    // the analytics field.
    override fun injectFragment(fragment: InsuranceOverviewFragment) {
        InsuranceOverviewFragmentFields.setEventListener(fragment, activityComponent.samlWebLauncher())
        InsuranceOverviewFragmentFields.setAnalytics(fragment, app.itemStateStore)
    }

    // The vehicle list: a link handler built for this fragment over its activity, the analytics
    // logger and the web launcher. There is no toolbar base call.
    override fun injectFragment(fragment: no.mivarex.minbank.features.vehicle.VehicleFragment) {
        no.mivarex.minbank.features.vehicle.VehicleFragmentInjection.injectLinkHandler(fragment, linkHandler())
        no.mivarex.minbank.features.vehicle.VehicleFragmentInjection.injectAnalyticsLogger(fragment, app.analyticsLogger)
        no.mivarex.minbank.features.vehicle.VehicleFragmentInjection.injectSamlWebLauncher(fragment, activityComponent.samlWebLauncher())
    }

    // The insurance details: the toolbar base, then four fields.
    override fun injectFragment(fragment: no.mivarex.minbank.features.insurance.InsuranceDetailsFragment) {
        injectBaseToolbarFragment(fragment)
        no.mivarex.minbank.features.insurance.InsuranceDetailsFragmentFields.setEventListener(fragment, activityComponent.samlWebLauncher())
        // A new DetailsNavigator goes into the analytics field, and a new InsuranceListController
        // follows it; both are made per injection.
        no.mivarex.minbank.features.insurance.InsuranceDetailsFragmentFields.setAnalytics(fragment, DetailsNavigator())
        no.mivarex.minbank.features.insurance.InsuranceDetailsFragmentFields.setListController(fragment, no.mivarex.minbank.core.epoxy.controller.InsuranceListController())
        no.mivarex.minbank.features.insurance.InsuranceDetailsFragmentFields.setNavigator(fragment, activityComponent.navigator)
    }

    // The renewal details get the same fields as the insurance details except the
    // DetailsNavigator.
    override fun injectFragment(fragment: no.mivarex.minbank.features.insurance.InsuranceRenewalDetailsFragment) {
        injectBaseToolbarFragment(fragment)
        no.mivarex.minbank.features.insurance.InsuranceRenewalDetailsFragmentFields.setEventListener(fragment, activityComponent.samlWebLauncher())
        no.mivarex.minbank.features.insurance.InsuranceRenewalDetailsFragmentFields.setListController(fragment, no.mivarex.minbank.core.epoxy.controller.InsuranceListController())
        no.mivarex.minbank.features.insurance.InsuranceRenewalDetailsFragmentFields.setNavigator(fragment, activityComponent.navigator)
    }

    // The insurance catalogue takes only the web launcher.
    override fun injectFragment(fragment: InsuranceCatalogueFragment) {
        InsuranceCatalogueFragmentFields.setEventListener(fragment, activityComponent.samlWebLauncher())
    }

    // E-invoice terms: the toolbar base, then a new DetailsListController.
    override fun onTermsReady(fragment: EInvoiceTermsFragment) {
        injectBaseToolbarFragment(fragment)
        EInvoiceTermsBinder.injectListController(fragment, DetailsListController())
    }

    // Only the logger, through FragmentLoggerInjector. This file uses both FragmentLoggerInjector
    // and BaseFragmentLoggerInjector, and each screen uses the one its injector calls here.
    override fun inject(maxAmountUpdateFormFragment: MaxAmountUpdateFormFragment) {
        FragmentLoggerInjector.injectLogger(maxAmountUpdateFormFragment, app.analyticsLogger)
    }

    // The subscription providers take only the toolbar base's field.
    override fun inject(target: SubscriptionProvidersFragment) {
        injectBaseToolbarFragment(target)
    }

    // No toolbar base: the logger through BaseFragmentLoggerInjector, then a new
    // BudgetListController.
    override fun inject(budgetChooseBottomSheetFragment: BudgetChooseBottomSheetFragment) {
        BaseFragmentLoggerInjector.injectLogger(budgetChooseBottomSheetFragment, app.analyticsLogger)
        BudgetChooseFragmentInjector.injectController(budgetChooseBottomSheetFragment, BudgetListController())
    }

    // The budget create screen: the toolbar base and its own new BudgetListController.
    override fun inject(budgetCreateFragment: BudgetCreateFragment) {
        injectBaseToolbarFragment(budgetCreateFragment)
        BudgetCreateFragmentInjector.injectController(budgetCreateFragment, BudgetListController())
    }

    // Budget history: the toolbar base and a new BudgetListController. Each budget screen builds
    // its own controller, so none of them shares list state.
    override fun injectInto(budgetHistoryFragment: BudgetHistoryFragment) {
        injectBaseToolbarFragment(budgetHistoryFragment)
        BudgetHistoryControllerInjector.setController(budgetHistoryFragment, BudgetListController())
    }

    override fun injectFragment(fragment: BudgetOverviewFragment) {
        // Its only dependencies are its view model's.
    }

    override fun inject(fragment: BudgetTypeHistoryFragment) {
        // Its only dependencies are its view model's.
    }

    // The open-account success screen: four fields, each through its own setter on
    // SuccessFragmentFieldInjector.
    override fun injectSuccessFragment(
        openAccountSuccessFragment: no.mivarex.features.openaccount.success.OpenAccountSuccessFragment
    ) {
        // The activity's web launcher is what the tracking service field receives.
        no.mivarex.features.openaccount.success.SuccessFragmentFieldInjector.injectTrackingService(
            openAccountSuccessFragment, activityComponent.samlWebLauncher()
        )
        // The app's environment provider goes into the session service field.
        no.mivarex.features.openaccount.success.SuccessFragmentFieldInjector.injectSessionService(
            openAccountSuccessFragment, app.environmentProvider
        )
        // The item state store goes into the feature toggling field, and the activity's navigator
        // follows as the navigation field.
        no.mivarex.features.openaccount.success.SuccessFragmentFieldInjector.injectFeatureToggling(
            openAccountSuccessFragment, app.itemStateStore
        )
        no.mivarex.features.openaccount.success.SuccessFragmentFieldInjector.injectNavigation(
            openAccountSuccessFragment, activityComponent.navigator
        )
    }

    // Consent dashboard: the logger through FragmentLoggerInjector, a link handler built for this
    // fragment, then the navigator.
    override fun injectFragment(consentDashboardFragment: no.mivarex.features.consent.dashboard.ConsentDashboardFragment) {
        FragmentLoggerInjector.injectLogger(consentDashboardFragment, app.analyticsLogger)
        no.mivarex.features.consent.dashboard.ConsentDashboardFragmentSetters.setLinkHandler(consentDashboardFragment, linkHandler())
        no.mivarex.features.consent.dashboard.ConsentDashboardFragmentSetters.setNavigator(
            consentDashboardFragment, activityComponent.navigator
        )
    }

    // The international payment activation takes only the logger through FragmentLoggerInjector.
    // The other international steps below (new recipient, bank account, country, currency, payment
    // type, recipient address) take the same single field.
    override fun inject(
        fragment: no.mivarex.minbank.features.payments.international.activation.InternationalPaymentActivationFragment
    ) {
        FragmentLoggerInjector.injectLogger(fragment, app.analyticsLogger)
    }

    // Only the logger, as with the other international payment steps.
    override fun injectNewInternationalRecipientFragment(
        newInternationalRecipientFragment: no.mivarex.minbank.features.payments.international.newrecipient.NewInternationalRecipientFragment
    ) {
        FragmentLoggerInjector.injectLogger(newInternationalRecipientFragment, app.analyticsLogger)
    }

    override fun injectTermsFragment(
        wellaRelTermsFragment: no.mivarex.minbank.features.realestate.wellarel.terms.WellaRelTermsFragment
    ) {
        // Its only dependency is its view model.
    }

    // Bank account validation: the logger only.
    override fun inject(fragment: no.mivarex.minbank.features.payments.international.bankaccount.BankAccountValidationFragment) {
        FragmentLoggerInjector.injectLogger(fragment, app.analyticsLogger)
    }

    // Country picker: the logger only.
    override fun inject(fragment: no.mivarex.minbank.features.payments.international.countrypicker.CountryPickerFragment) {
        FragmentLoggerInjector.injectLogger(fragment, app.analyticsLogger)
    }

    // Currency picker: the logger only.
    override fun inject(fragment: no.mivarex.minbank.features.payments.international.currencypicker.CurrencyPickerFragment) {
        FragmentLoggerInjector.injectLogger(fragment, app.analyticsLogger)
    }

    // Payment type: the logger only.
    override fun injectPaymentTypeFragment(paymentTypeFragment: no.mivarex.minbank.features.payments.international.paymenttype.PaymentTypeFragment) {
        FragmentLoggerInjector.injectLogger(paymentTypeFragment, app.analyticsLogger)
    }

    // Recipient address: the logger only.
    override fun injectRecipientAddressFragment(recipientAddressFragment: no.mivarex.minbank.features.payments.international.recipientaddress.RecipientAddressFragment) {
        FragmentLoggerInjector.injectLogger(recipientAddressFragment, app.analyticsLogger)
    }

    // The agreements hub takes only the toolbar base's field.
    override fun attachFragment(agreementsFragment: no.mivarex.minbank.features.payments.agreements.AgreementsFragment) {
        injectBaseToolbarFragment(agreementsFragment)
    }

    // E-invoice overview: the toolbar base, the item state store, then a new
    // InvoiceOverviewListController.
    override fun onOverviewReady(fragment: no.mivarex.minbank.features.payments.agreements.einvoice.EInvoiceOverviewFragment) {
        injectBaseToolbarFragment(fragment)
        EInvoiceOverviewBinder.injectDependency(fragment, app.itemStateStore)
        EInvoiceOverviewBinder.injectListController(fragment, no.mivarex.minbank.core.epoxy.controller.InvoiceOverviewListController())
    }

    // The subscription overview gets its own new PendingPaymentListController. The Payments tab
    // builds a separate one in bindPaymentsFragment, so the two screens never share list state.
    override fun inject(target: no.mivarex.minbank.features.payments.agreements.subscription.SubscriptionOverviewFragment) {
        injectBaseToolbarFragment(target)
        SubscriptionOverviewInjections.injectController(
            target, no.mivarex.minbank.core.epoxy.controller.PendingPaymentListController()
        )
    }

    // Subscription details: the toolbar base, a new DetailsListController, then the item state
    // store as the listener.
    override fun attach(definee: no.mivarex.minbank.features.payments.agreements.subscription.detail.SubscriptionDetailsFragment) {
        injectBaseToolbarFragment(definee)
        SubscriptionDetailsFields.setController(definee, DetailsListController())
        SubscriptionDetailsFields.setListener(definee, app.itemStateStore)
    }

    override fun inject(fragment: no.mivarex.minbank.features.tag.overview.TagOverviewFragment) {
        // Its only dependencies are its view model's.
    }

    // A TransactionListController built over the resource provider and the item state store.
    // Account details and the account filter build their own in the same way, so each list has its
    // own controller.
    override fun injectTagDetails(tagDetailsFragment: no.mivarex.minbank.features.tag.TagDetailsFragment) {
        no.mivarex.minbank.features.tag.TagDetailsControllerInjector.injectController(
            tagDetailsFragment, no.mivarex.minbank.common.epoxy.controller.TransactionListController(app.resourceProvider, app.itemStateStore)
        )
    }

    // The independent international recipient screen takes the logger only.
    override fun injectFragment(
        fragment: no.mivarex.minbank.features.recipients.internationalindependentflow.IndependentInternationalRecipientFragment
    ) {
        FragmentLoggerInjector.injectLogger(fragment, app.analyticsLogger)
    }

    // Notification onboarding dialog: the logger through BaseFragmentLoggerInjector, then the
    // shared preferences.
    override fun onOnboardingReady(
        notificationOnBoardingDialogFragment: no.mivarex.minbank.features.notificationonboarding.NotificationOnBoardingDialogFragment
    ) {
        BaseFragmentLoggerInjector.injectLogger(notificationOnBoardingDialogFragment, app.analyticsLogger)
        NotificationOnBoardingInjector.injectPreferences(notificationOnBoardingDialogFragment, app.sharedPreferences)
    }

    // Saving accounts: the toolbar base, then the activity's web launcher as the presenter field.
    override fun injectFragment(accountsFragment: no.mivarex.minbank.features.savings.accounts.SavingAccountsFragment) {
        injectBaseToolbarFragment(accountsFragment)
        no.mivarex.minbank.features.savings.accounts.SavingAccountsFragmentBindings.setPresenter(
            accountsFragment, activityComponent.samlWebLauncher()
        )
    }

    // The saving accounts filter sheet has no toolbar base, so the logger is set through
    // BaseFragmentLoggerInjector.
    override fun injectFilterBottomSheet(
        filterBottomSheet: no.mivarex.minbank.features.savings.accounts.SavingAccountsFilterBottomSheet
    ) {
        BaseFragmentLoggerInjector.injectLogger(filterBottomSheet, app.analyticsLogger)
        // A new AccountSelectListController for the sheet's rows.
        no.mivarex.minbank.features.savings.accounts.SavingAccountsFilterBottomSheetBindings.setController(
            filterBottomSheet, no.mivarex.minbank.core.epoxy.controller.AccountSelectListController()
        )
        // A SavingAccountsItemMapper built here over the resource provider. Each sheet instance
        // gets its own mapper.
        no.mivarex.minbank.features.savings.accounts.SavingAccountsFilterBottomSheetBindings.setAccountMapper(
            filterBottomSheet, no.mivarex.minbank.features.savings.accounts.SavingAccountsItemMapper(app.resourceProvider)
        )
    }

    // Saving funds: the toolbar base, then a new list controller and a SavingFundsModelFactory
    // over the resource provider.
    override fun injectFragment(savingFundsFragment: no.mivarex.minbank.features.savings.funds.SavingFundsFragment) {
        injectBaseToolbarFragment(savingFundsFragment)
        no.mivarex.minbank.features.savings.funds.SavingFundsFragmentInjections.setController(
            savingFundsFragment, no.mivarex.minbank.features.savings.funds.SavingFundsListController()
        )
        no.mivarex.minbank.features.savings.funds.SavingFundsFragmentInjections.setModelFactory(
            savingFundsFragment, no.mivarex.minbank.features.savings.funds.SavingFundsModelFactory(app.resourceProvider)
        )
    }

    override fun injectEmailFragment(fragment: no.mivarex.minbank.features.identity.verification.VerificationEmailFragment) {
        // Its only dependencies are its view model's.
    }

    // Front page settings V2 take only the logger, through FragmentLoggerInjector.
    override fun inject(frontPageSettingsFragmentV2: no.mivarex.minbank.features.settings.frontpage.FrontPageSettingsFragmentV2) {
        FragmentLoggerInjector.injectLogger(frontPageSettingsFragmentV2, app.analyticsLogger)
    }

    override fun injectPhoneFragment(fragment: no.mivarex.minbank.features.identity.verification.VerificationPhoneFragment) {
        // Its only dependencies are its view model's.
    }

    // Wraps the app's IO dispatcher in dispatchers.IoDispatcher before handing it over, so the
    // fragment's field holds that wrapper type, not the bare dispatcher.
    override fun injectFragment(fragment: no.mivarex.minbank.features.pdfviewer.PdfViewerFragment) {
        no.mivarex.minbank.features.pdfviewer.PdfViewerInjection.setDependency(fragment, dispatchers.IoDispatcher(app.ioDispatcher))
    }

    // The inbox tasks take only the activity's navigator.
    override fun injectFragment(tasksFragment: no.mivarex.features.inbox.tasks.TasksFragment) {
        no.mivarex.features.inbox.tasks.TasksFragmentSetters.setNavigator(tasksFragment, activityComponent.navigator)
    }

    // Conversation overview: the navigator and a link handler built for this fragment over its
    // activity.
    override fun injectFragment(fragment: no.mivarex.minbank.features.inbox.conversations.overview.InboxConversationOverviewFragment) {
        no.mivarex.minbank.features.inbox.conversations.overview.InboxConversationOverviewFragmentFields.setNavigator(fragment, activityComponent.navigator)
        no.mivarex.minbank.features.inbox.conversations.overview.InboxConversationOverviewFragmentFields.setLinkHandler(fragment, linkHandler())
    }

    // Conversation detail: the mobile bank config goes into the handler field and the activity's
    // navigator into the tracker field.
    override fun injectFragment(fragment: no.mivarex.minbank.features.inbox.conversations.detail.InboxConversationDetailFragment) {
        no.mivarex.minbank.features.inbox.conversations.detail.InboxConversationDetailFieldInjector.injectHandler(fragment, app.mobilebankConfig)
        no.mivarex.minbank.features.inbox.conversations.detail.InboxConversationDetailFieldInjector.injectTracker(fragment, activityComponent.navigator)
    }

    /** The modal promotion (MainActivity's global action): its custom tab goes through the signed-in web session. */
    override fun showPromotion(promotion: no.mivarex.minbank.features.promotion.PromotionDialogFragment) {
        // The logger first, then two properties assigned directly on the dialog rather than
        // through a setter helper. The custom tab helper is this activity's web launcher.
        BaseFragmentLoggerInjector.injectLogger(promotion, app.analyticsLogger)
        promotion.sharedPreferences = app.sharedPreferences
        promotion.customTabActivityHelper = activityComponent.samlWebLauncher()
    }

    /** ConsentActivity's first screen reads the consent link that the splash stored. */
    override fun inject(fragment: no.mivarex.minbank.features.consent.ConsentFetchFragment) {
        // The toolbar base, then the presenter. The presenter is the application component's
        // consent controller, which outlives any one activity.
        injectBaseToolbarFragment(fragment)
        ConsentFetchFragmentFieldInjector.injectPresenter(fragment, app.consentController)
    }

    override fun onLocationChosen(fragment: no.mivarex.minbank.features.mirizo.location.CurrencyLocationFragment) {
        // Currency location: the toolbar base, then the shared preferences through
        // CurrencyLocationBinder.
        injectBaseToolbarFragment(fragment)
        CurrencyLocationBinder.injectPreferences(fragment, app.sharedPreferences)
    }

    override fun bindConsentFragment(fragment: no.mivarex.minbank.features.consent.generic.ConsentGenericFragment) {
        // The generic consent screen takes only the toolbar base's field.
        injectBaseToolbarFragment(fragment)
    }

    override fun inject(fragment: no.mivarex.minbank.features.consent.ConsentApprovedFragment) {
        // The consent approved screen takes only the toolbar base's field.
        injectBaseToolbarFragment(fragment)
    }

    override fun inject(fragment: no.mivarex.minbank.features.cardlist.CardListFragment) {
        // Card list: the toolbar base, the resource provider, a new DetailsListController, and a
        // feature link handler built over this activity's navigator.
        injectBaseToolbarFragment(fragment)
        CardListFragmentBinder.setDependency(fragment, app.resourceProvider)
        CardListFragmentBinder.setDetailsController(fragment, DetailsListController())
        CardListFragmentBinder.setLinksDependency(fragment, featureLinkHandler())
    }

    override fun injectFragment(dirctDebitDetailsFragment: no.mivarex.minbank.features.payments.agreements.directdebit.details.DirectDebitDetailsFragment) {
        // The direct debit details take only the toolbar base's field.
        injectBaseToolbarFragment(dirctDebitDetailsFragment)
    }

    override fun inject(fragment: no.mivarex.minbank.features.payments.agreements.einvoice.issuer.EInvoiceIssuerTrafficListFragment) {
        // E-invoice issuer traffic list: the toolbar base, a new traffic list controller, and the
        // web launcher as the event handler.
        injectBaseToolbarFragment(fragment)
        einvoice.InjectionHelper.setController(fragment, no.mivarex.minbank.core.epoxy.controller.InvoiceIssuerTrafficListController())
        einvoice.InjectionHelper.setEventHandler(fragment, activityComponent.samlWebLauncher())
    }

    override fun injectFragment(eInvoiceIssuerBlockedListFragment: no.mivarex.minbank.features.payments.agreements.einvoice.blocked.EInvoiceIssuerBlockedListFragment) {
        // The blocked issuers list: the toolbar base and a new InvoiceOverviewListController, the
        // same controller type the e-invoice overview uses, with a separate instance.
        injectBaseToolbarFragment(eInvoiceIssuerBlockedListFragment)
        EInvoiceIssuerBlockedFieldInjector.injectController(eInvoiceIssuerBlockedListFragment, no.mivarex.minbank.core.epoxy.controller.InvoiceOverviewListController())
    }

    override fun injectDirectDebitOverview(directDebitOverviewFragment: no.mivarex.minbank.features.payments.agreements.directdebit.DirectDebitOverviewFragment) {
        // Direct debit overview: the toolbar base, then the web launcher as its dependency field.
        injectBaseToolbarFragment(directDebitOverviewFragment)
        no.mivarex.minbank.features.payments.agreements.directdebit.DirectDebitOverviewInjections.injectDependency(directDebitOverviewFragment, activityComponent.samlWebLauncher())
    }

    /** The Spending tab: its list controllers and the preferences that remember the onboarding. */
    override fun inject(fragment: no.mivarex.minbank.features.spending.spendingoverview.SpendingOverviewFragment) {
        // The toolbar base, then two new list controllers (spending and account select) and the
        // shared preferences.
        injectBaseToolbarFragment(fragment)
        no.mivarex.minbank.features.spending.spendingoverview.SpendingOverviewFieldInjector.setSpendingListController(fragment, no.mivarex.minbank.common.epoxy.controller.SpendingListController())
        no.mivarex.minbank.features.spending.spendingoverview.SpendingOverviewFieldInjector.setAccountSelectListController(fragment, no.mivarex.minbank.core.epoxy.controller.AccountSelectListController())
        no.mivarex.minbank.features.spending.spendingoverview.SpendingOverviewFieldInjector.setPreferences(fragment, app.sharedPreferences)
    }

    /** The feature screens' links (cards list, Savings tab, equities) open through one handler over the activity's navigator. */
    private fun featureLinkHandler() = no.mivarex.minbank.features.links.LinkHandler(
        app.resourceProvider, app.analyticsLogger, app.sharedPreferences, app.mobilebankConfig, activityComponent.navigator
    )

    // The toolbar base, then a new feature link handler as the links navigator. The activity's
    // navigator also goes in as the presenter field, and the handler wraps that same navigator
    // property.
    override fun injectFragment(savingOverviewFragment: no.mivarex.minbank.features.savings.overview.SavingsOverviewFragment) {
        injectBaseToolbarFragment(savingOverviewFragment)
        no.mivarex.minbank.features.savings.overview.SavingsOverviewFragmentInjections.setLinksNavigator(savingOverviewFragment, featureLinkHandler())
        no.mivarex.minbank.features.savings.overview.SavingsOverviewFragmentInjections.setPresenter(savingOverviewFragment, activityComponent.navigator)
    }

    // Saving equities: the toolbar base, then three per-screen objects.
    override fun inject(savingEquitiesFragment: no.mivarex.minbank.features.savings.equities.SavingEquitiesFragment) {
        injectBaseToolbarFragment(savingEquitiesFragment)
        // A new list controller and an EquityEpoxyMapper over the resource provider.
        no.mivarex.minbank.features.savings.equities.SavingEquitiesFragmentInjections.setListController(
            savingEquitiesFragment, no.mivarex.minbank.features.savings.equities.SavingEquitiesListController()
        )
        no.mivarex.minbank.features.savings.equities.SavingEquitiesFragmentInjections.setEquityMapper(
            savingEquitiesFragment, no.mivarex.minbank.features.savings.equities.EquityEpoxyMapper(app.resourceProvider)
        )
        // featureLinkHandler() builds a new handler for this screen alone.
        no.mivarex.minbank.features.savings.equities.SavingEquitiesFragmentInjections.setLinkNavigator(savingEquitiesFragment, featureLinkHandler())
    }

    override fun inject(filterSheetFragment: no.mivarex.minbank.features.savings.equities.FilterSheetFragment) {
        // The equities' filter sheet has no fields to fill.
    }

    /** The Profile tab. */
    override fun injectFragment(fragment: no.mivarex.minbank.features.profile.ProfileFragment) {
        // Profile tab: the toolbar base, a new ProfileListController, the app's dev settings, the
        // item state store and the navigator.
        injectBaseToolbarFragment(fragment)
        no.mivarex.minbank.features.profile.ProfileFragmentInjection.setListController(
            fragment, no.mivarex.minbank.core.epoxy.controller.ProfileListController()
        )
        no.mivarex.minbank.features.profile.ProfileFragmentInjection.setDevSettings(fragment, app.devSettings)
        no.mivarex.minbank.features.profile.ProfileFragmentInjection.setFeatureTogglingService(fragment, app.itemStateStore)
        no.mivarex.minbank.features.profile.ProfileFragmentInjection.setNavigator(fragment, activityComponent.navigator)
    }

    /** A spending category (meta category) opened from the Spending tab's bubbles. */
    override fun attach(definee: no.mivarex.minbank.features.spending.maincategories.SpendingMetaCategoryDetailFragment) {
        // A spending meta category: the toolbar base and a new SpendingListController.
        injectBaseToolbarFragment(definee)
        SpendingDetailFields.setController(definee, no.mivarex.minbank.common.epoxy.controller.SpendingListController())
    }

    /** The customer-service links sheet: its links open through the feature link handler. */
    override fun injectFragment(fragment: no.mivarex.minbank.features.customerservicelinks.CustomerServiceLinksFragment) {
        // No toolbar base: the logger through BaseFragmentLoggerInjector, then a new feature link
        // handler as the links presenter.
        BaseFragmentLoggerInjector.injectLogger(fragment, app.analyticsLogger)
        no.mivarex.minbank.features.customerservicelinks.CustomerServiceLinksFieldInjector.injectLinksPresenter(fragment, featureLinkHandler())
    }

    /** Open an account: the product list, opened by its route (PassthroughUrl); a product row opens its details. */
    override fun injectOpenAccountFragment(fragment: no.mivarex.features.openaccount.OpenAccountFragment) {
        // The product list has no toolbar base. It takes the web launcher as tracker and the
        // activity's navigator.
        no.mivarex.features.openaccount.OpenAccountBinder.injectTracker(fragment, activityComponent.samlWebLauncher())
        no.mivarex.features.openaccount.OpenAccountBinder.injectNavigator(fragment, activityComponent.navigator)
    }

    /** Open an account: a product's details, opened by its route (ProductLinkUrl). */
    override fun injectDetailsFragment(openAccountDetailsFragment: no.mivarex.features.openaccount.details.OpenAccountDetailsFragment) {
        // The product details: the web launcher as tracking service, then the navigator.
        no.mivarex.features.openaccount.details.DetailsFragmentFieldInjector.injectTrackingService(
            openAccountDetailsFragment, activityComponent.samlWebLauncher()
        )
        no.mivarex.features.openaccount.details.DetailsFragmentFieldInjector.injectNavigation(openAccountDetailsFragment, activityComponent.navigator)
    }

    /** Open an account: the product's consent, opened from its details by its route (ProductUrl). */
    override fun injectConsentFragment(openAccountConsentFragment: no.mivarex.features.openaccount.consent.OpenAccountConsentFragment) {
        // The consent screen: the web launcher, the item state store as feature toggling, then the
        // navigator.
        no.mivarex.features.openaccount.consent.ConsentFragmentFieldInjector.injectTrackingService(
            openAccountConsentFragment, activityComponent.samlWebLauncher()
        )
        no.mivarex.features.openaccount.consent.ConsentFragmentFieldInjector.injectFeatureToggling(openAccountConsentFragment, app.itemStateStore)
        no.mivarex.features.openaccount.consent.ConsentFragmentFieldInjector.injectNavigation(openAccountConsentFragment, activityComponent.navigator)
    }

    /** A loan's details (the custom tab launcher, the feature toggles of its action menu). */
    override fun injectLoanDetails(loanDetailsFragment: no.mivarex.minbank.features.loansandcredit.LoanDetailsFragment) {
        // Loan details: the toolbar base, the web launcher as tracker, and the item state store as
        // presenter.
        injectBaseToolbarFragment(loanDetailsFragment)
        no.mivarex.minbank.features.loansandcredit.LoanDetailsInjectors.injectTracker(loanDetailsFragment, activityComponent.samlWebLauncher())
        no.mivarex.minbank.features.loansandcredit.LoanDetailsInjectors.injectPresenter(loanDetailsFragment, app.itemStateStore)
    }

    /** The Overview tab: its list controller, toggles, preferences, links, theme and navigator. */
    override fun inject(overviewFragment: no.mivarex.minbank.features.overview.OverviewFragment) {
        // The toolbar base, then six fields, each through OverviewFragmentInjectors.
        injectBaseToolbarFragment(overviewFragment)
        no.mivarex.minbank.features.overview.OverviewFragmentInjectors.setController(overviewFragment, no.mivarex.minbank.core.epoxy.controller.OverviewController())
        // The dispatcher is kotlinx Dispatchers.Default itself, not one taken from the application
        // component.
        no.mivarex.minbank.features.overview.OverviewFragmentInjectors.setDispatcher(overviewFragment, kotlinx.coroutines.Dispatchers.Default)
        no.mivarex.minbank.features.overview.OverviewFragmentInjectors.setAnalytics(overviewFragment, app.itemStateStore)
        no.mivarex.minbank.features.overview.OverviewFragmentInjectors.setLinksHandler(overviewFragment, featureLinkHandler())
        no.mivarex.minbank.features.overview.OverviewFragmentInjectors.setCurrencyFormatter(overviewFragment, activityComponent.navigator)
        no.mivarex.minbank.features.overview.OverviewFragmentInjectors.setPreferences(overviewFragment, app.sharedPreferences)
        // The feature flags field is filled from ThemeServiceHolder's INSTANCE service, not from
        // either component.
        no.mivarex.minbank.features.overview.OverviewFragmentInjectors.setFeatureFlags(overviewFragment, theme2.ThemeServiceHolder.INSTANCE.service)
    }

    /** The foundation voting's about screen (reached from the voting tip's details button). */
    override fun inject(fragment: no.mivarex.minbank.features.voting.VotingAboutFragment) {
        // Voting about: the toolbar base and a new VotingAboutListController.
        injectBaseToolbarFragment(fragment)
        no.mivarex.minbank.features.voting.VotingAboutInjector.injectController(
            fragment, no.mivarex.minbank.features.voting.VotingAboutListController()
        )
    }

    /** Scanning an invoice, opened in the payment flow's graph (its view model is shared there). */
    override fun inject(quasaLioFragment: no.mivarex.minbank.features.payments.quasalio.QuasaLioFragment) {
        // The toolbar base, then the item state store as the presenter field.
        injectBaseToolbarFragment(quasaLioFragment)
        QuasaLioFragmentBinder.setPresenter(quasaLioFragment, app.itemStateStore)
    }

    /** Open an account: the proxy after the success screen, opened by its route (RedirectLinkArgs). */
    override fun injectProxyFragment(openAccountProxyFragment: no.mivarex.minbank.features.openaccount.OpenAccountProxyFragment) {
        // The proxy has no toolbar base; it takes only the activity's navigator.
        no.mivarex.minbank.features.openaccount.OpenAccountInjectionHelper.setDependency(openAccountProxyFragment, activityComponent.navigator)
    }

    /** The Payments tab. */
    override fun bindPaymentsFragment(fragment: no.mivarex.minbank.features.payments.PaymentsFragment) {
        // The toolbar base, then three properties assigned directly on the fragment.
        injectBaseToolbarFragment(fragment)
        fragment.featureTogglingService = app.itemStateStore
        fragment.sharedPreferences = app.sharedPreferences
        // The Payments tab gets its own new PendingPaymentListController, separate from the
        // subscription overview's.
        fragment.pendingPaymentListController = no.mivarex.minbank.core.epoxy.controller.PendingPaymentListController()
    }

    /** The external accounts (account aggregation): the providers and their consent. */
    override fun injectFragment(fragment: no.mivarex.minbank.features.settings.externalservices.ExternalProvidersFragment) {
        // External providers: the toolbar base and a new DetailsListController.
        injectBaseToolbarFragment(fragment)
        ExternalProvidersInjections.injectDetailsController(fragment, DetailsListController())
    }

    // Provider consent: the toolbar base, a new DetailsListController, and the web launcher as
    // listener.
    override fun injectFragment(fragment: no.mivarex.minbank.features.settings.externalservices.ExternalProviderConsentFragment) {
        injectBaseToolbarFragment(fragment)
        ExternalProviderConsentInjections.injectDetailsController(fragment, DetailsListController())
        ExternalProviderConsentInjections.injectListener(fragment, activityComponent.samlWebLauncher())
    }

    /** The loans overview (the profile's loans row). */
    override fun inject(fenviRixFragment: no.mivarex.minbank.features.fenvirix.FenviRixFragment) {
        // The toolbar base, then four fields.
        injectBaseToolbarFragment(fenviRixFragment)
        FenviRixFragmentBinder.setPresenter(fenviRixFragment, activityComponent.samlWebLauncher())
        // A new DetailsNavigator goes into the event handler field, the item state store into the
        // navigator field, and a new feature link handler into the links controller.
        FenviRixFragmentBinder.setEventHandler(fenviRixFragment, DetailsNavigator())
        FenviRixFragmentBinder.setNavigator(fenviRixFragment, app.itemStateStore)
        FenviRixFragmentBinder.setLinksController(fenviRixFragment, featureLinkHandler())
    }

    /** The start of the unsecured-loan application. */
    override fun inject(fragment: no.mivarex.minbank.features.fenvirix.taltezo.BeforeStartFragment) {
        // Only the toolbar base's field.
        injectBaseToolbarFragment(fragment)
    }

    /** The unsecured-loan application's end, once the BankID signing returns (actionGlobalSigningDoneFragment). */
    override fun inject(signingDoneFragment: no.mivarex.minbank.features.fenvirix.taltezo.applicationflow.SigningDoneFragment) {
        // The toolbar base, then a new DetailsListController. Each application step below also
        // gets its own controller, so moving between steps never reuses list state.
        injectBaseToolbarFragment(signingDoneFragment)
        SigningDoneFragmentInjector.injectController(
            signingDoneFragment, no.mivarex.minbank.core.epoxy.controller.DetailsListController()
        )
    }

    /** The unsecured-loan application's form (the start of talteZoContainer) and its error screen. */
    override fun inject(fragment: no.mivarex.minbank.features.fenvirix.taltezo.InfoFragment) {
        // The form: the toolbar base and a new DetailsListController.
        injectBaseToolbarFragment(fragment)
        InfoFragmentBinder.setDetailsController(
            fragment, no.mivarex.minbank.core.epoxy.controller.DetailsListController()
        )
    }

    override fun inject(fragment: no.mivarex.minbank.features.fenvirix.taltezo.ErrorFragment) {
        // The error screen takes only the toolbar base's field.
        injectBaseToolbarFragment(fragment)
    }

    /** The application's steps: a field, the payout account, the credit check and the summary. */
    override fun inject(additionalFieldsFragment: no.mivarex.minbank.features.fenvirix.taltezo.applicationflow.AdditionalFieldsFragment) {
        // Additional fields step: the toolbar base and a new DetailsListController.
        injectBaseToolbarFragment(additionalFieldsFragment)
        AdditionalFieldsFragmentInjector.injectController(
            additionalFieldsFragment, no.mivarex.minbank.core.epoxy.controller.DetailsListController()
        )
    }

    override fun inject(fragment: no.mivarex.minbank.features.fenvirix.taltezo.applicationflow.AccountSelectFragment) {
        // Account select step: the toolbar base and a new DetailsListController.
        injectBaseToolbarFragment(fragment)
        AccountSelectFragmentInjector.injectController(
            fragment, no.mivarex.minbank.core.epoxy.controller.DetailsListController()
        )
    }

    override fun inject(creditCheckFragment: no.mivarex.minbank.features.fenvirix.taltezo.applicationflow.CreditCheckFragment) {
        // Credit check step: the toolbar base and a new DetailsListController.
        injectBaseToolbarFragment(creditCheckFragment)
        CreditCheckFragmentInjector.injectController(
            creditCheckFragment, no.mivarex.minbank.core.epoxy.controller.DetailsListController()
        )
    }

    override fun inject(talteZoSummaryFragment: no.mivarex.minbank.features.fenvirix.taltezo.applicationflow.TalteZoSummaryFragment) {
        // The summary is the only step with more than the controller.
        injectBaseToolbarFragment(talteZoSummaryFragment)
        TalteZoSummaryFragmentInjector.injectController(
            talteZoSummaryFragment, no.mivarex.minbank.core.epoxy.controller.DetailsListController()
        )
        // The summary also takes the activity's web launcher as flow listener and the app's mobile
        // bank config as feature callback.
        TalteZoSummaryFragmentInjector.injectFlowListener(talteZoSummaryFragment, activityComponent.samlWebLauncher())
        TalteZoSummaryFragmentInjector.injectFeatureCallback(talteZoSummaryFragment, app.mobilebankConfig)
    }

    /** The hero accounts' settings sheet that the overview's balance carousel opens (its settings row). */
    override fun inject(fragment: app.payments.ui.RalriNexFragment) {
        // Assigned straight to the multilogger property; there is no toolbar base call.
        fragment.multilogger = app.analyticsLogger
    }

    /** A vehicle's details (the vehicle list's row): its list controller, toggles and navigator. */
    override fun injectDetailsFragment(fragment: no.mivarex.minbank.features.vehicle.VehicleDetailsFragment) {
        // Vehicle details: the toolbar base, a new DetailsNavigator as the deeplink protocol, the
        // item state store, and a new VehicleListListController.
        injectBaseToolbarFragment(fragment)
        no.mivarex.minbank.features.vehicle.VehicleDetailsFragmentInjection.injectDeeplinkProtocol(fragment, DetailsNavigator())
        no.mivarex.minbank.features.vehicle.VehicleDetailsFragmentInjection.injectFeatureTogglingService(fragment, app.itemStateStore)
        no.mivarex.minbank.features.vehicle.VehicleDetailsFragmentInjection.injectListController(fragment, no.mivarex.minbank.core.epoxy.controller.VehicleListListController())
    }

    /** The currency calculator's options sheet (its view models come from the view-model component). */
    override fun injectFragment(miriZoBottomSheetFragment: no.mivarex.minbank.features.mirizo.settings.MiriZoBottomSheetFragment) {
    }

    /** The standing orders (the agreements hub's agreementDetailsNavId entry) and a standing order's details. */
    override fun inject(fragment: no.mivarex.minbank.features.payments.agreements.recurringpayment.overview.RecurringPaymentOverviewFragment) {
        // The standing orders list takes only the toolbar base's field.
        injectBaseToolbarFragment(fragment)
    }

    override fun injectFragment(recurringPaymentDetailsFragment: no.mivarex.minbank.features.payments.agreements.recurringpayment.details.RecurringPaymentDetailsFragment) {
        // A standing order's details take only the toolbar base's field.
        injectBaseToolbarFragment(recurringPaymentDetailsFragment)
    }

    /** Recipients management (the Payments tab's first toolbar shortcut). */
    override fun injectRecipientsManagementFragment(
        recipientsManagementFragment: no.mivarex.minbank.features.recipients.RecipientsManagementFragment
    ) {
        // Only the logger, through FragmentLoggerInjector.
        FragmentLoggerInjector.injectLogger(recipientsManagementFragment, app.analyticsLogger)
    }

    /** The payment flow's screens (PaymentFlowFragment): the base's fields. */
    private fun injectPaymentFlowFragment(fragment: PaymentFlowFragment) {
        // The toolbar base comes first, so each payment flow screen also gets the toolbar logger
        // before its flow fields.
        injectBaseToolbarFragment(fragment)
        // The resource provider is what fills the context field.
        DependencyInjectors.setContext(fragment, app.resourceProvider)
        // A new AuthModule is made on each call and passed to ApprovalLauncherProvider.provide, so
        // each payment screen gets a launcher from its own module instance. The new domestic and
        // international payment screens build theirs the same way.
        DependencyInjectors.setApprovalLauncher(fragment, modules.ApprovalLauncherProvider.provide(modules.AuthModule()))
        // The activity's web launcher becomes the session handler, and the item state store the
        // feature toggling field.
        DependencyInjectors.setSessionHandler(fragment, activityComponent.samlWebLauncher())
        DependencyInjectors.setFeatureToggling(fragment, app.itemStateStore)
        // A PaymentValidator wrapping an AmountValidation over the item state store; both are
        // built per injection, so a screen's validator is never shared.
        DependencyInjectors.setPaymentValidator(
            fragment,
            no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.PaymentValidator(
                no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.AmountValidation(app.itemStateStore)
            )
        )
        // The shared preferences are the last base field.
        DependencyInjectors.setPreferences(fragment, app.sharedPreferences)
    }

    /** The payment overview (a new payment, pay a bill). */
    override fun injectPaymentOverview(fragment: no.mivarex.minbank.features.payments.paymentflow.fragments.overview.PaymentOverviewFragment) {
        // The payment flow base's fields first, then the screen's own new
        // PaymentFlowListController.
        injectPaymentFlowFragment(fragment)
        PaymentOverviewFieldInjector.setController(
            fragment, no.mivarex.minbank.core.epoxy.controller.PaymentFlowListController()
        )
    }

    /** A subscription's payments: the paged history list, the details list and the toggles. */
    override fun inject(target: no.mivarex.minbank.features.payments.agreements.subscription.SubscriptionPaymentHistoryFragment) {
        // The toolbar base, then three fields.
        injectBaseToolbarFragment(target)
        // A SubscriptionPaymentHistoryController over the resource provider, then a new
        // DetailsListController, then the item state store as factory.
        SubscriptionPaymentHistoryInjections.injectController(
            target, no.mivarex.minbank.common.epoxy.controller.SubscriptionPaymentHistoryController(app.resourceProvider)
        )
        SubscriptionPaymentHistoryInjections.injectDetailsController(target, no.mivarex.minbank.core.epoxy.controller.DetailsListController())
        SubscriptionPaymentHistoryInjections.injectFactory(target, app.itemStateStore)
    }

    /** A vehicle's value (the vehicle details' link): its list controller. */
    override fun inject(fragment: no.mivarex.minbank.features.vehicle.VehicleValueFragment) {
        // Vehicle value: the toolbar base and a new VehicleListListController.
        injectBaseToolbarFragment(fragment)
        no.mivarex.minbank.features.vehicle.VehicleValueFragmentControllerInjector.injectController(fragment, no.mivarex.minbank.core.epoxy.controller.VehicleListListController())
    }

    /** A tip (the Overview's tips rows and the all-tips list open it). */
    override fun inject(tipsFragment: no.mivarex.minbank.features.renronia.TipsFragment) {
        // The toolbar base, then four fields.
        injectBaseToolbarFragment(tipsFragment)
        // The resource provider, this activity's web launcher, the app's identity lib and the
        // shared preferences.
        TipsFragmentBinder.setResourceProvider(tipsFragment, app.resourceProvider)
        TipsFragmentBinder.setSamlWebLauncher(tipsFragment, activityComponent.samlWebLauncher())
        TipsFragmentBinder.setIdentityLib(tipsFragment, app.identityLib)
        TipsFragmentBinder.setPreferences(tipsFragment, app.sharedPreferences)
    }

    /** All tips: their list controller. */
    override fun inject(allTipsFragment: no.mivarex.minbank.features.renronia.AllTipsFragment) {
        // All tips: the toolbar base and a new OverviewController, separate from the one the
        // Overview tab builds.
        injectBaseToolbarFragment(allTipsFragment)
        AllTipsFragmentBinder.setOverviewController(allTipsFragment, no.mivarex.minbank.core.epoxy.controller.OverviewController())
    }

    /** A transaction's details (the tag details', the subscription history's and the spending lists' rows open it). */
    @Suppress("EXPOSED_PARAMETER_TYPE") // the fragment is internal to the app module; its injector interface is Java
    override fun injectFragment(fragment: no.mivarex.minbank.features.transactiondetails.compose.TransactionDetailsFragment) {
        // No toolbar base: the item state store, the web launcher and the navigator, each through
        // TransactionDetailsFragmentInjection.
        no.mivarex.minbank.features.transactiondetails.compose.TransactionDetailsFragmentInjection.injectFeatureTogglingService(fragment, app.itemStateStore)
        no.mivarex.minbank.features.transactiondetails.compose.TransactionDetailsFragmentInjection.injectCustomTabActivityHelper(fragment, activityComponent.samlWebLauncher())
        no.mivarex.minbank.features.transactiondetails.compose.TransactionDetailsFragmentInjection.injectNavigator(fragment, activityComponent.navigator)
    }

    /** The account list (the accounts link opens it): its toolbar's logger, list controller, links and launcher. */
    override fun inject(fragment: no.mivarex.minbank.features.accountlist.AccountListFragment) {
        // The toolbar base, then four fields.
        injectBaseToolbarFragment(fragment)
        // A new feature link handler, a new DetailsListController, the web launcher as presenter,
        // and the navigator.
        no.mivarex.minbank.features.accountlist.AccountListFieldInjector.setLinkState(fragment, featureLinkHandler())
        no.mivarex.minbank.features.accountlist.AccountListFieldInjector.setListController(fragment, DetailsListController())
        no.mivarex.minbank.features.accountlist.AccountListFieldInjector.setPresenter(fragment, activityComponent.samlWebLauncher())
        no.mivarex.minbank.features.accountlist.AccountListFieldInjector.setNavigator(fragment, activityComponent.navigator)
    }

    /** A deposit account's conditions (account details' conditions row): its custom-tab launcher. */
    override fun inject(fragment: no.mivarex.minbank.features.accountcondition.debit.AccountConditionsDebitFragment) {
        // Deposit account conditions: only the web launcher.
        no.mivarex.minbank.features.accountcondition.debit.AccountConditionsDebitFieldInjector.setPresenter(fragment, activityComponent.samlWebLauncher())
    }

    /** A credit account's conditions (account details' conditions row): its custom-tab launcher. */
    override fun inject(accountConditionsCreditFragment: no.mivarex.minbank.features.accountcondition.credit.AccountConditionsCreditFragment) {
        // Credit account conditions: only the web launcher.
        no.mivarex.minbank.features.accountcondition.credit.CreditFragmentInjectors.setDependency(accountConditionsCreditFragment, activityComponent.samlWebLauncher())
    }

    /** A card's details (the cards list's card opens them): the details list, the SSO tab launcher and the toggles. */
    override fun inject(cardDetailsFragment: no.mivarex.minbank.features.card.CardDetailsFragment) {
        // The toolbar base, a new DetailsListController, the web launcher as presenter, and the
        // item state store as navigator.
        injectBaseToolbarFragment(cardDetailsFragment)
        CardDetailsFragmentBinder.setDetailsController(cardDetailsFragment, DetailsListController())
        CardDetailsFragmentBinder.setPresenter(cardDetailsFragment, activityComponent.samlWebLauncher())
        CardDetailsFragmentBinder.setNavigator(cardDetailsFragment, app.itemStateStore)
    }

    /** A card's settings (the card details' settings row): the details list and the toggles. */
    override fun inject(cardSettingsFragment: no.mivarex.minbank.features.cardsettings.CardSettingsFragment) {
        // The toolbar base, a new DetailsListController, and the item state store as callback.
        injectBaseToolbarFragment(cardSettingsFragment)
        CardSettingsFragmentInjector.injectController(cardSettingsFragment, DetailsListController())
        CardSettingsFragmentInjector.injectCallback(cardSettingsFragment, app.itemStateStore)
    }

    /** A vehicle's loan, the list screen (the vehicle details' loan row): its list controller and the toggles. */
    override fun injectVehicleLoanDetails(vehicleLoanDetailsFragment: no.mivarex.minbank.features.vehicle.loan.details.old.VehicleLoanDetailsFragment) {
        // The toolbar base, then two properties assigned directly on the fragment.
        injectBaseToolbarFragment(vehicleLoanDetailsFragment)
        // A new VehicleListListController and the item state store.
        vehicleLoanDetailsFragment.vehicleListController = no.mivarex.minbank.core.epoxy.controller.VehicleListListController()
        vehicleLoanDetailsFragment.featureTogglingService = app.itemStateStore
    }

    /** A loan's conditions (the loan details' conditions row): the details list and the SSO tab launcher. */
    override fun injectLoanConditions(loanConditionsFragment: no.mivarex.minbank.features.loansandcredit.LoanConditionsFragment) {
        // The toolbar base, a new DetailsListController, and the web launcher as tracker.
        injectBaseToolbarFragment(loanConditionsFragment)
        no.mivarex.minbank.features.loansandcredit.LoanConditionsInjectors.injectController(loanConditionsFragment, DetailsListController())
        no.mivarex.minbank.features.loansandcredit.LoanConditionsInjectors.injectTracker(loanConditionsFragment, activityComponent.samlWebLauncher())
    }

    /** A vehicle's loan, the Compose details (the vehicle details' loan row): it has no injected fields. */
    override fun inject(fragment: no.mivarex.minbank.features.vehicle.loan.details.VehicleLoanDetailsFragment) {
    }

    /** A vehicle loan's conditions, the Compose screen (the loan details' info icon): it has no injected fields. */
    override fun inject(fragment: no.mivarex.minbank.features.vehicle.conditions.VehicleLoanConditionsFragment) {
    }

    /** Property: its list controller, the link handler and the activity's web launcher. */
    override fun injectFragment(fragment: no.mivarex.minbank.features.realestate.RealEstateFragment) {
        // The toolbar base, then three fields.
        injectBaseToolbarFragment(fragment)
        // A new RealEstateListController, the web launcher as custom tab helper, and a new feature
        // link handler.
        no.mivarex.minbank.features.realestate.RealEstateFragmentFieldInjector.setListController(fragment, no.mivarex.minbank.features.realestate.RealEstateListController())
        no.mivarex.minbank.features.realestate.RealEstateFragmentFieldInjector.setCustomTabActivityHelper(fragment, activityComponent.samlWebLauncher())
        no.mivarex.minbank.features.realestate.RealEstateFragmentFieldInjector.setLinksDependency(fragment, featureLinkHandler())
    }

    /** The mortgage calculator (the property screen's card leads to it): link handler, web launcher, list controller. */
    override fun injectFragment(mortgageCalculatorFragment: no.mivarex.minbank.features.realestate.mortgagecalculator.MortgageCalculatorFragment) {
        // The toolbar base, then three bindings.
        injectBaseToolbarFragment(mortgageCalculatorFragment)
        // A new feature link handler, the web launcher, and a new
        // MortgageCalculatorListController.
        no.mivarex.minbank.features.realestate.mortgagecalculator.MortgageCalculatorFragmentBindings.bindLinkHandler(mortgageCalculatorFragment, featureLinkHandler())
        no.mivarex.minbank.features.realestate.mortgagecalculator.MortgageCalculatorFragmentBindings.bindCustomTabActivityHelper(mortgageCalculatorFragment, activityComponent.samlWebLauncher())
        no.mivarex.minbank.features.realestate.mortgagecalculator.MortgageCalculatorFragmentBindings.bindListController(mortgageCalculatorFragment, no.mivarex.minbank.features.realestate.mortgagecalculator.MortgageCalculatorListController())
    }

    /** The mortgage calculator's about screen (the calculator's info button leads to it): its list controller. */
    override fun injectAboutFragment(mortgageCalculatorAboutFragment: no.mivarex.minbank.features.realestate.mortgagecalculator.MortgageCalculatorAboutFragment) {
        // The toolbar base and a new about list controller.
        injectBaseToolbarFragment(mortgageCalculatorAboutFragment)
        no.mivarex.minbank.features.realestate.mortgagecalculator.MortgageCalculatorAboutBindings.bindListController(mortgageCalculatorAboutFragment, no.mivarex.minbank.features.realestate.mortgagecalculator.MortgageCalculatorAboutListController())
    }

    /** The mortgage calculator's selection dialog (an amount input's tap opens it): the logger and its list controller. */
    override fun injectSelectionDialog(mortgageCalculatorSelectionDialogFragment: no.mivarex.minbank.features.realestate.mortgagecalculator.MortgageCalculatorSelectionDialogFragment) {
        // No toolbar base: the logger is assigned directly on the multilogger property.
        mortgageCalculatorSelectionDialogFragment.multilogger = app.analyticsLogger
        // A new list controller made for this dialog alone.
        no.mivarex.minbank.features.realestate.mortgagecalculator.MortgageCalculatorSelectionDialogBindings.bindListController(mortgageCalculatorSelectionDialogFragment, no.mivarex.minbank.features.realestate.mortgagecalculator.MortgageCalculatorSelectionDialogListController())
    }

    /** The pre-qualification letter (the property screen's letter card leads to it): web launcher, list controller, link handler, navigator. */
    override fun inject(wellaRelFragment: no.mivarex.minbank.features.realestate.wellarel.WellaRelFragment) {
        // The toolbar base, then four fields.
        injectBaseToolbarFragment(wellaRelFragment)
        // The web launcher as tracker, a new DetailsListController, a new feature link handler,
        // and the navigator as the feature flags field.
        realestate.wellarel.WellaRelFields.setTracker(wellaRelFragment, activityComponent.samlWebLauncher())
        realestate.wellarel.WellaRelFields.setDetailsController(wellaRelFragment, DetailsListController())
        realestate.wellarel.WellaRelFields.setLinkNavigator(wellaRelFragment, featureLinkHandler())
        realestate.wellarel.WellaRelFields.setFeatureFlags(wellaRelFragment, activityComponent.navigator)
    }

    /** The letter's costs screen (its costs row): the custom-tab launcher that opens the loan agreement. */
    override fun injectCostsFragment(wellaRelCostsFragment: no.mivarex.minbank.features.realestate.wellarel.costs.WellaRelCostsFragment) {
        // No toolbar base: the web launcher is the costs screen's only field.
        no.mivarex.minbank.features.realestate.wellarel.costs.CostsFragmentInjections.injectCustomTabActivityHelper(
            wellaRelCostsFragment, activityComponent.samlWebLauncher()
        )
    }

    /** A requested e-invoice forward (the e-invoice overview's forward row): its list controller. */
    override fun inject(eInvoiceForwardFragment: no.mivarex.minbank.features.payments.agreements.einvoice.forward.EInvoiceForwardFragment) {
        // The toolbar base and a new InvoiceOverviewListController.
        injectBaseToolbarFragment(eInvoiceForwardFragment)
        EInvoiceForwardFragmentInjector.injectController(eInvoiceForwardFragment, no.mivarex.minbank.core.epoxy.controller.InvoiceOverviewListController())
    }

    /** A received e-invoice forward's issuers (the e-invoice overview's received forward row): its list controller. */
    @Suppress("EXPOSED_PARAMETER_TYPE") // the fragment is internal to the module, as this component is
    override fun inject(eInvoiceForwardIssuersFragment: no.mivarex.minbank.features.payments.agreements.einvoice.forward.EInvoiceForwardIssuersFragment) {
        // The toolbar base and its own new InvoiceOverviewListController.
        injectBaseToolbarFragment(eInvoiceForwardIssuersFragment)
        EInvoiceForwardIssuersFragmentInjector.injectController(eInvoiceForwardIssuersFragment, no.mivarex.minbank.core.epoxy.controller.InvoiceOverviewListController())
    }

    /** The forward's receiver search sheet: its screen logger. */
    override fun inject(invoiceForwardDialogFragment: no.mivarex.minbank.features.payments.agreements.einvoice.forward.InvoiceForwardDialogFragment) {
        // Only the logger, assigned directly.
        invoiceForwardDialogFragment.multilogger = app.analyticsLogger
    }

    /** The e-invoice profile info (the e-invoice overview's profile row): its list controller. */
    override fun injectProfileInfoFragment(invoiceProfileInfoFragment: no.mivarex.minbank.features.payments.agreements.einvoice.profileinfo.EInvoiceProfileInfoFragment) {
        // The toolbar base and a new InvoiceOverviewListController.
        injectBaseToolbarFragment(invoiceProfileInfoFragment)
        EInvoiceProfileInfoBinder.injectController(invoiceProfileInfoFragment, no.mivarex.minbank.core.epoxy.controller.InvoiceOverviewListController())
    }

    /** The profile info's email edit sheet: its screen logger. */
    override fun injectEmailDialog(invoiceEditEmailDialogFragment: no.mivarex.minbank.features.payments.agreements.einvoice.profileinfo.InvoiceEditEmailDialogFragment) {
        // Only the logger, assigned directly.
        invoiceEditEmailDialogFragment.multilogger = app.analyticsLogger
    }

    /** The profile info's mobile number edit sheet: its screen logger. */
    override fun injectMobileDialog(invoiceEditMobileNumberDialogFragment: no.mivarex.minbank.features.payments.agreements.einvoice.profileinfo.InvoiceEditMobileNumberDialogFragment) {
        // Only the logger, assigned directly.
        invoiceEditMobileNumberDialogFragment.multilogger = app.analyticsLogger
    }

    /** A direct debit of another bank moved here (the direct-debit overview's other-bank row): its screen logger. */
    @Suppress("EXPOSED_PARAMETER_TYPE") // the fragment is internal to the module, as this component is
    override fun inject(fragment: no.mivarex.minbank.features.payments.agreements.directdebit.swap.SwapAgreementDetailsFragment) {
        // Only the logger, assigned directly on multilogger.
        fragment.multilogger = app.analyticsLogger
    }

    /** An account's details (the Overview's account rows open them): the details and transaction lists, the toggles, the preferences. */
    override fun inject(fragment: no.mivarex.minbank.features.accountdetails.AccountDetailsFragment) {
        // The toolbar base, then four fields.
        injectBaseToolbarFragment(fragment)
        // A new AccountDetailsListController for the details part of the screen.
        no.mivarex.minbank.features.accountdetails.AccountDetailsFieldInjector.setListController(
            fragment, no.mivarex.minbank.core.epoxy.controller.AccountDetailsListController()
        )
        // A separate TransactionListController over the resource provider and the item state store
        // for the transactions.
        no.mivarex.minbank.features.accountdetails.AccountDetailsFieldInjector.setTransactionListController(
            fragment, no.mivarex.minbank.common.epoxy.controller.TransactionListController(app.resourceProvider, app.itemStateStore)
        )
        // The item state store as presenter and the shared preferences.
        no.mivarex.minbank.features.accountdetails.AccountDetailsFieldInjector.setPresenter(fragment, app.itemStateStore)
        no.mivarex.minbank.features.accountdetails.AccountDetailsFieldInjector.setPreferences(fragment, app.sharedPreferences)
    }

    /** The account filter (the account details' filter action): its tag and transaction lists. */
    override fun inject(fragment: no.mivarex.minbank.features.accountdetails.filter.AccountFilterFragment) {
        // The toolbar base, then two controllers.
        injectBaseToolbarFragment(fragment)
        // An AccountFilterController over the resource provider and its own
        // TransactionListController.
        no.mivarex.minbank.features.accountdetails.filter.AccountFilterFieldInjector.setController(
            fragment, no.mivarex.minbank.features.accountdetails.filter.AccountFilterController(app.resourceProvider)
        )
        no.mivarex.minbank.features.accountdetails.filter.AccountFilterFieldInjector.setTransactionListController(
            fragment, no.mivarex.minbank.common.epoxy.controller.TransactionListController(app.resourceProvider, app.itemStateStore)
        )
    }

    /** The money left over (the Overview carousel's left-over card): its screen-view logger. */
    override fun injectFragment(leftOverFragment: no.mivarex.minbank.features.leftover.LeftOverFragment) {
        // Only the logger, assigned directly.
        leftOverFragment.multilogger = app.analyticsLogger
    }

    /** The transfer overview (the Payments tab's new transfer, a pending transfer, the accounts' swipe). */
    override fun injectTransferOverview(fragment: no.mivarex.minbank.features.payments.paymentflow.fragments.overview.TransferOverviewFragment) {
        // The payment flow base's fields first, then a new PaymentFlowListController.
        injectPaymentFlowFragment(fragment)
        TransferOverviewFieldInjector.setController(
            fragment, no.mivarex.minbank.core.epoxy.controller.PaymentFlowListController()
        )
    }

    /** The payment flow's date picker (the overviews' date rows). */
    override fun inject(injectable: no.mivarex.minbank.features.payments.paymentflow.fragments.PaymentDateFragment) {
        // The toolbar base, then the item state store assigned directly as the feature toggling
        // service.
        injectBaseToolbarFragment(injectable)
        injectable.featureTogglingService = app.itemStateStore
    }

    /** A payment consent (the consent screen's fetched payment consent). */
    override fun inject(fragment: no.mivarex.minbank.features.consent.ConsentPaymentFragment) {
        // A consent payment goes through the same payment flow base as the overviews, so it also
        // gets the approval launcher, validator and preferences before its own controller.
        injectPaymentFlowFragment(fragment)
        ConsentPaymentFragmentFieldInjector.injectController(
            fragment, no.mivarex.minbank.core.epoxy.controller.PaymentFlowListController()
        )
    }

    /** The profile details (the Profile tab's header opens them): their list controller and the custom tab launcher. */
    override fun attach(definee: no.mivarex.minbank.features.profile.profiledetails.ProfileDetailFragment) {
        // The toolbar base, a new ProfileListController, and the web launcher as listener.
        injectBaseToolbarFragment(definee)
        ProfileDetailFields.setController(definee, no.mivarex.minbank.core.epoxy.controller.ProfileListController())
        ProfileDetailFields.setListener(definee, activityComponent.samlWebLauncher())
    }

    /** The profile's account list sheet (the primary account choice): its list controller. */
    override fun onAccountSelected(sheet: no.mivarex.minbank.features.profile.profiledetails.profileaccounts.ProfileAccountListBottomSheetFragment) {
        // No toolbar base: the logger through BaseFragmentLoggerInjector, then a new
        // ProfileListController.
        BaseFragmentLoggerInjector.injectLogger(sheet, app.analyticsLogger)
        ProfileListBinder.injectProfileListController(sheet, no.mivarex.minbank.core.epoxy.controller.ProfileListController())
    }

    /** The filter sheet (the account filter's filter button): its two list controllers and its sticky button's layout. */
    override fun injectFragment(fragment: no.mivarex.minbank.features.filter.view.FilterBottomSheetDialogFragment) {
        // Two separate FilterListController instances, one per list, so the primary and secondary
        // lists never share a controller.
        no.mivarex.minbank.features.filter.view.FilterBottomSheetInjections.injectListController(
            fragment, no.mivarex.minbank.features.filter.view.FilterListController()
        )
        no.mivarex.minbank.features.filter.view.FilterBottomSheetInjections.injectSecondaryListController(
            fragment, no.mivarex.minbank.features.filter.view.FilterListController()
        )
        // BottomSheetButtonLayout is built over the resource provider and goes into the helper
        // field.
        no.mivarex.minbank.features.filter.view.FilterBottomSheetInjections.injectHelper(
            fragment, BottomSheetButtonLayout(app.resourceProvider)
        )
    }

    /** A fixed saving's overview (account details' fixed saving, a recurring transfer's details, open account). */
    override fun injectFixedSavingOverview(fragment: no.mivarex.minbank.features.payments.paymentflow.fragments.overview.FixedSavingOverviewFragment) {
        // The payment flow base's fields, then a new PaymentFlowListController.
        injectPaymentFlowFragment(fragment)
        FixedSavingOverviewFieldInjector.setController(
            fragment, no.mivarex.minbank.core.epoxy.controller.PaymentFlowListController()
        )
    }

    /** The pending invoices (the e-invoice poster's open button): their list controller, the feature toggles and the preferences. */
    override fun injectMembers(instance: no.mivarex.minbank.features.eInvoice.PendingInvoicesFragment) {
        // The toolbar base, then three fields.
        injectBaseToolbarFragment(instance)
        // A PendingInvoicesController built over a new PendingPaymentItemMapper and the resource
        // provider, which both receive the same resource provider.
        no.mivarex.minbank.features.eInvoice.PendingInvoicesFragmentInjector.injectController(
            instance, no.mivarex.minbank.features.eInvoice.PendingInvoicesController(
                no.mivarex.minbank.features.payments.pendingpayment.PendingPaymentItemMapper(app.resourceProvider), app.resourceProvider
            )
        )
        // The item state store as coordinator, then the shared preferences.
        no.mivarex.minbank.features.eInvoice.PendingInvoicesFragmentInjector.injectCoordinator(instance, app.itemStateStore)
        no.mivarex.minbank.features.eInvoice.PendingInvoicesFragmentInjector.injectPreferences(instance, app.sharedPreferences)
    }

    /** The e-invoice poster (after a first invoice approval): its logger and the preferences it records its showing in. */
    override fun injectDialog(dialog: no.mivarex.minbank.features.eInvoice.InfoEfaktura2dot0DialogFragment) {
        // The logger through BaseFragmentLoggerInjector, then the shared preferences.
        BaseFragmentLoggerInjector.injectLogger(dialog, app.analyticsLogger)
        no.mivarex.minbank.features.eInvoice.InfoEfakturaDialogFieldInjector.injectSharedPreferences(dialog, app.sharedPreferences)
    }

    /** Pay an invoice (InvoiceOverviewFragment). */
    override fun injectInvoiceOverview(fragment: no.mivarex.minbank.features.payments.paymentflow.fragments.overview.InvoiceOverviewFragment) {
        // The payment flow base's fields and a new PaymentFlowListController.
        injectPaymentFlowFragment(fragment)
        InvoiceOverviewFieldInjector.setController(
            fragment, no.mivarex.minbank.core.epoxy.controller.PaymentFlowListController()
        )
        // The shared preferences are set here a second time, through InvoiceOverviewFieldInjector,
        // after the flow base has set its own preferences field.
        InvoiceOverviewFieldInjector.setPreferences(fragment, app.sharedPreferences)
    }

    /** A new or changed Avtalegiro agreement (AvtalegiroOverviewFragment). */
    override fun injectAvtalegiroOverview(fragment: no.mivarex.minbank.features.payments.paymentflow.fragments.overview.AvtalegiroOverviewFragment) {
        // The payment flow base's fields and a new PaymentFlowListController.
        injectPaymentFlowFragment(fragment)
        AvtalegiroOverviewFieldInjector.setController(
            fragment, no.mivarex.minbank.core.epoxy.controller.PaymentFlowListController()
        )
        // The activity's navigator is the one extra field this overview has beyond the base and
        // its controller.
        AvtalegiroOverviewFieldInjector.setNavigator(fragment, activityComponent.navigator)
    }

    /** The payment flow's recipient step (the payment overview's recipient row): its recipients' list controller. */
    override fun inject(injectable: no.mivarex.minbank.features.payments.paymentflow.fragments.RecipientFragment) {
        // The toolbar base and a new RecipientsListController.
        injectBaseToolbarFragment(injectable)
        RecipientInjectors.setRecipientsController(
            injectable, no.mivarex.minbank.core.epoxy.controller.RecipientsListController()
        )
    }

    /** The payment flow's AvtaleGiro providers step (the AvtaleGiro overview's recipient row). */
    override fun inject(injectable: no.mivarex.minbank.features.payments.paymentflow.fragments.AvtalegiroProvidersFragment) {
        // Only the toolbar base's field.
        injectBaseToolbarFragment(injectable)
    }

    /** The payment flow's account pickers (a payment's or transfer's from-account, a transfer's to-account). */
    override fun injectFromAccount(fromAccountFragment: no.mivarex.minbank.features.payments.paymentflow.fragments.accounts.FromAccountFragment) {
        // Goes through injectAccountSelect, as the to-account picker does, so both pickers get the
        // same fields.
        injectAccountSelect(fromAccountFragment)
    }

    // The same shared path as the from-account picker.
    override fun injectToAccount(toAccountFragment: no.mivarex.minbank.features.payments.paymentflow.fragments.accounts.ToAccountFragment) {
        injectAccountSelect(toAccountFragment)
    }

    /** An account picker: the toolbar's logger and the account list's controller. */
    private fun injectAccountSelect(fragment: no.mivarex.minbank.features.payments.paymentflow.fragments.accounts.AccountSelectFragment) {
        // The toolbar base, then a new DetailsListController for the account list.
        injectBaseToolbarFragment(fragment)
        account.fragments.AccountFragmentBinder.injectDetailsListController(fragment, DetailsListController())
    }
    /** A spending main category's sub-categories and merchants (opened from a spending category's row). */
    override fun inject(fragment: no.mivarex.minbank.features.spending.subcategories.SpendingMainCategoryDetailFragment) {
        // A main category: the toolbar base and a new SpendingListController.
        injectBaseToolbarFragment(fragment)
        SpendingDetailInjections.injectController(fragment, no.mivarex.minbank.common.epoxy.controller.SpendingListController())
    }

    /** A sub-category's or a merchant's spending transactions (opened from the sub-category screen's rows). */
    override fun inject(spendingTransactionsFragment: no.mivarex.minbank.features.spending.transactions.SpendingTransactionsFragment) {
        // The toolbar base, then three fields.
        injectBaseToolbarFragment(spendingTransactionsFragment)
        // The item state store as factory, a new SpendingListController, and a
        // SpendingTransactionsController over the resource provider.
        spending.transactions.SpendingTransactionsFields.setFactory(spendingTransactionsFragment, app.itemStateStore)
        spending.transactions.SpendingTransactionsFields.setListController(spendingTransactionsFragment, no.mivarex.minbank.common.epoxy.controller.SpendingListController())
        spending.transactions.SpendingTransactionsFields.setTransactionsController(
            spendingTransactionsFragment, no.mivarex.minbank.common.epoxy.controller.SpendingTransactionsController(app.resourceProvider)
        )
    }

    /** The transfers and uncategorised transactions (the spending transactions' uncategorised info box). */
    override fun onTransfersListReady(transfersListFragment: no.mivarex.minbank.features.spending.transfersuncategorized.SpendingTransfersAndUnCategorisedListFragment) {
        // The toolbar base, the item state store as feature flags, and a new
        // SpendingTransactionsController.
        injectBaseToolbarFragment(transfersListFragment)
        no.mivarex.minbank.features.spending.transfersuncategorized.TransfersListInjector.injectFeatureFlags(transfersListFragment, app.itemStateStore)
        no.mivarex.minbank.features.spending.transfersuncategorized.TransfersListInjector.injectController(
            transfersListFragment, no.mivarex.minbank.common.epoxy.controller.SpendingTransactionsController(app.resourceProvider)
        )
    }

    /** A budget's details (the budget overview's row). */
    override fun inject(target: no.mivarex.minbank.features.spending.budget.details.BudgetDetailsFragment) {
        // The toolbar base, a new BudgetListController, and a SpendingTransactionsController over
        // the resource provider.
        injectBaseToolbarFragment(target)
        BudgetDetailsFieldInjector.injectBudgetListController(target, BudgetListController())
        BudgetDetailsFieldInjector.injectSpendingTransactionsController(
            target, no.mivarex.minbank.common.epoxy.controller.SpendingTransactionsController(app.resourceProvider)
        )
    }

    /** The sheet that moves transactions to another spending category (a transaction's swipe, the move action). */
    override fun onReCategorisationRequested(spendingReCategorisationBottomSheetFragment: no.mivarex.minbank.features.spending.transfersuncategorized.SpendingReCategorisationBottomSheetFragment) {
        // No toolbar base: the logger, then a new SpendingListController.
        BaseFragmentLoggerInjector.injectLogger(spendingReCategorisationBottomSheetFragment, app.analyticsLogger)
        no.mivarex.minbank.features.spending.transfersuncategorized.ReCategorisationSheetInjector.injectController(
            spendingReCategorisationBottomSheetFragment, no.mivarex.minbank.common.epoxy.controller.SpendingListController()
        )
    }

    /** The move sheet with suggested categories (the suggested recategorisation flag on): its logger. */
    override fun onSuggestedCategoriesReady(suggestedCategoriesBottomSheet: no.mivarex.minbank.features.spending.transfersuncategorized.SuggestedCategoriesBottomSheet) {
        // Only the logger, through BaseFragmentLoggerInjector.
        BaseFragmentLoggerInjector.injectLogger(suggestedCategoriesBottomSheet, app.analyticsLogger)
    }

    /** A provider's settings (the providers' rows, an expired provider's log-in): list controller, custom tabs, environment, preferences. */
    override fun injectFragment(fragment: no.mivarex.minbank.features.settings.externalservices.EnableExternalAccountFragment) {
        // The toolbar base, then four fields.
        injectBaseToolbarFragment(fragment)
        // A new DetailsListController, the web launcher, the environment provider as repository,
        // and the shared preferences.
        EnableExternalAccountInjections.injectDetailsController(fragment, DetailsListController())
        EnableExternalAccountInjections.injectListener(fragment, activityComponent.samlWebLauncher())
        EnableExternalAccountInjections.injectRepository(fragment, app.environmentProvider)
        EnableExternalAccountInjections.injectPreferences(fragment, app.sharedPreferences)
    }

    /** The provider's redirect after its log-in: the toolbar base's fields only. */
    override fun injectFragment(fragment: no.mivarex.minbank.features.settings.externalservices.ExternalProviderAuthSuccessFragment) {
        // Only the toolbar base's field.
        injectBaseToolbarFragment(fragment)
    }

    /** The providers to add (the providers' add link): the list controller. */
    @Suppress("EXPOSED_PARAMETER_TYPE") // the fragment is internal to the module, as this component is
    override fun bindFragment(inactiveExternalProvidersFragment: no.mivarex.minbank.features.settings.externalservices.inactive.InactiveExternalProvidersFragment) {
        // The toolbar base and a new DetailsListController.
        injectBaseToolbarFragment(inactiveExternalProvidersFragment)
        talnetix.TalneTixBinding.setController(inactiveExternalProvidersFragment, DetailsListController())
    }

    /** The notification settings: the list controller and the link handler of its web links. */
    override fun injectNotificationSettings(fragment: no.mivarex.minbank.features.settings.notifications.NotificationSettingsFragment) {
        // The toolbar base, then two properties assigned directly.
        injectBaseToolbarFragment(fragment)
        // A new DetailsListController and a new feature link handler.
        fragment.detailsListController = DetailsListController()
        fragment.linkHandler = featureLinkHandler()
    }

    /** The spending accounts' sheet (the Spending tab's first visit, the accounts filter): its account list controller. */
    override fun bind(sheet: no.mivarex.minbank.features.spending.spendingoverview.spendingaccounts.SpendingAccountsFilterBottomSheet) {
        // No toolbar base: the logger, then a new AccountSelectListController.
        BaseFragmentLoggerInjector.injectLogger(sheet, app.analyticsLogger)
        SpendingAccountsSheetBinder.bindAccountController(sheet, no.mivarex.minbank.core.epoxy.controller.AccountSelectListController())
    }

    /** The hero accounts' settings (the front page settings' hero row): the toolbar base's fields, preferences. */
    override fun inject(instance: no.mivarex.minbank.features.settings.frontpage.accounts.HeroAccountsSettingsFragment) {
        // The toolbar base, then the shared preferences through accountsettings.PreferencesBinder.
        injectBaseToolbarFragment(instance)
        accountsettings.PreferencesBinder.injectPreferences(instance, app.sharedPreferences)
    }

    /** The account settings (hide and reorder accounts; the overview's show/hide accounts row): the toolbar base's
     *  field and the feature toggle store. */
    override fun bind(fragment: no.mivarex.minbank.features.accounts.torriTro.TorriTroFragment) {
        // The toolbar base, then the item state store through TorriTroWiring.
        injectBaseToolbarFragment(fragment)
        TorriTroWiring.inject(fragment, app.itemStateStore)
    }

    /** The new domestic payment: its logger, the approval launcher and the custom-tab launcher of an external provider's approval. */
    override fun injectFragment(unusedFragment: no.mivarex.minbank.features.payments.domestic.newpayment.NewDomesticPaymentFragment) {
        // No toolbar base: the logger through FragmentLoggerInjector first.
        FragmentLoggerInjector.injectLogger(unusedFragment, app.analyticsLogger)
        // An approval launcher from a new AuthModule, built the same way as in the payment flow
        // base.
        no.mivarex.minbank.features.payments.domestic.newpayment.FragmentFieldSetters.setApprovalLauncher(
            unusedFragment, modules.ApprovalLauncherProvider.provide(modules.AuthModule())
        )
        // The activity's web launcher as the payment callback.
        no.mivarex.minbank.features.payments.domestic.newpayment.FragmentFieldSetters.setPaymentCallback(unusedFragment, activityComponent.samlWebLauncher())
    }

    /** The new domestic payment's message reference and recipient details: their logger. */
    override fun inject(fragment: no.mivarex.minbank.features.payments.message.MessageReferenceFragment) {
        // Only the logger.
        FragmentLoggerInjector.injectLogger(fragment, app.analyticsLogger)
    }

    // Pay-to details take only the logger.
    override fun inject(fragment: no.mivarex.minbank.features.payments.paytodetails.PayToDetailsFragment) {
        FragmentLoggerInjector.injectLogger(fragment, app.analyticsLogger)
    }

    /** The new international payment (a recipient's pay action): the base's logger, the approval launcher. */
    override fun inject(fragment: no.mivarex.minbank.features.payments.international.newpayment.NewInternationalPaymentFragment) {
        // The logger assigned directly on multilogger, then an approval launcher from a new
        // AuthModule.
        fragment.multilogger = app.analyticsLogger
        no.mivarex.minbank.features.payments.international.newpayment.ApprovalLauncherBinder.setApprovalLauncher(
            fragment, modules.ApprovalLauncherProvider.provide(modules.AuthModule())
        )
    }

    /** The front page settings (V1): the toolbar base's fields, its list controller, the feature toggles, preferences. */
    override fun inject(frontPageSettingsFragment: no.mivarex.minbank.features.settings.frontpage.FrontPageSettingsFragment) {
        // The toolbar base, then three fields.
        injectBaseToolbarFragment(frontPageSettingsFragment)
        // A new FrontPageSettingsListController, the item state store as presenter, and the shared
        // preferences.
        no.mivarex.minbank.features.settings.frontpage.FrontPageSettingsFieldInjector.injectListController(
            frontPageSettingsFragment, no.mivarex.minbank.core.epoxy.controller.FrontPageSettingsListController()
        )
        no.mivarex.minbank.features.settings.frontpage.FrontPageSettingsFieldInjector.injectPresenter(frontPageSettingsFragment, app.itemStateStore)
        no.mivarex.minbank.features.settings.frontpage.FrontPageSettingsFieldInjector.injectPreferences(frontPageSettingsFragment, app.sharedPreferences)
    }

    /** The safe-to-spend settings sheet (the front page settings' safe-to-spend row): its screen logger. */
    override fun injectSafeToSpendSettingsFragment(fragment: no.mivarex.minbank.features.settings.frontpage.safetospend.SafeToSpendSettingsFragment) {
        // Only the analytics logger, through MainViewModelInjector.injectKeyStore, as the MiriZo
        // and hint settings do.
        MainViewModelInjector.injectKeyStore(fragment, app.analyticsLogger)
    }
}
