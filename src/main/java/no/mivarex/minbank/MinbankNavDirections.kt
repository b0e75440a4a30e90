/*
 * Builds the NavDirections objects that the Jetpack Navigation controller follows: each companion
 * factory returns an action id and, where the destination takes any, the arguments it reads. A
 * factory either wraps a bare id in ActionOnlyNavDirections, passes keyed values through the
 * generic BooleanArgAction or StringArgsAction, or builds one of the private action classes that
 * hold typed values. Those classes fill a fresh Bundle from their fields each time arguments is
 * read. For each typed value they choose putParcelable or putSerializable from its declared class,
 * and throw UnsupportedOperationException only for some required values. Many factories just
 * forward to another with fixed values, so differently named calls can return equal directions.
 */
package no.mivarex.minbank

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.flow.screens.ResourceIds
import java.io.Serializable
import no.mivarex.minbank.common.view.util.RevealAnimationParams
import no.mivarex.minbank.features.payments.agreements.einvoice.InvoiceOwnerType
import no.mivarex.minbank.features.payments.quasalio.InvoiceScannerNavArgs
import no.mivarex.minbank.models.PaymentStep
import no.mivarex.minbank.models.aws.PromotionIllustration
import no.mivarex.minbank.models.dto.AvtalegiroProposalDto
import no.mivarex.minbank.models.dto.ConsentWithDetailDto
import no.mivarex.minbank.models.dto.DirectDebitDetailsDto
import no.mivarex.minbank.models.dto.InvoiceDto
import no.mivarex.minbank.models.dto.PaymentFlowUIState
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.minbank.models.dto.PendingPaymentDto
import no.mivarex.minbank.models.dto.StandingOrderDto
import no.mivarex.minbank.models.dto.TransactionDetailsBundleDto
import no.mivarex.minbank.util.popup.DialogData
import strings.StringLookup

/**
 * None of the classes nested here extend it. The companion factories all declare NavDirections as
 * their return type, and the action classes they build are private. Outside code can therefore
 * hand a result to a navigation controller and read its actionId, arguments and toString, but
 * cannot reach its fields or tell the concrete class apart.
 */
sealed class MinbankNavDirections {
    /**
     * The factories fall into three groups. Some wrap an id with no arguments, some pass one or
     * more simple keyed values through BooleanArgAction or StringArgsAction, and some construct a
     * dedicated private class for typed payloads. Several are aliases that forward to another
     * factory with fixed values. Because the action classes compare by their fields, two such
     * names called with equal inputs give equal directions.
     */
    companion object {
        /**
         * Only paymentType is required. The start step defaults to SUMMARY and every other value
         * defaults to null. A null optional value is still written under its key when its type
         * passes the Parcelable or Serializable check, so the receiving screen finds the key
         * present and mapped to null rather than missing.
         */
        public fun invoiceFlowNavGraph(
            paymentType: PaymentType,
            animation: String? = null,
            revealAnimParams: RevealAnimationParams? = null,
            startPaymentStep: PaymentStep = PaymentStep.SUMMARY,
            pendingPayment: PendingPaymentDto? = null,
            invoice: InvoiceDto? = null,
            initialPaymentData: PaymentFlowUIState? = null
        ): NavDirections = InvoiceFlowAction(paymentType, animation, revealAnimParams, startPaymentStep, pendingPayment,
            invoice,
            initialPaymentData)

        /**
         * Carries one more value than the transfer and invoice flows: invoiceScannerNavArgs.
         * actForPaymentFlow fills that value and the start step, and leaves the animation, reveal
         * parameters, pending payment, standing order and initial data at null. Example:
         * paymentFlowNavGraph(type), with every type passing its check, yields a bundle of eight
         * keys, six of them mapped to null.
         */
        public fun paymentFlowNavGraph(
            paymentType: PaymentType,
            animation: String? = null,
            revealAnimParams: RevealAnimationParams? = null,
            startPaymentStep: PaymentStep = PaymentStep.SUMMARY,
            pendingPayment: PendingPaymentDto? = null,
            standingOrder: StandingOrderDto? = null,
            initialPaymentData: PaymentFlowUIState? = null,
            invoiceScannerNavArgs: InvoiceScannerNavArgs? = null
        ): NavDirections = PaymentFlowAction(paymentType, animation, revealAnimParams, startPaymentStep,
            pendingPayment, standingOrder, initialPaymentData, invoiceScannerNavArgs)

        /** The payment flow from a given step (the tips screen's invoice scanner). */
        public fun actForPaymentFlow(paymentType: PaymentType, paymentStep: PaymentStep, invoiceScannerNavArgs: InvoiceScannerNavArgs?): NavDirections =
            paymentFlowNavGraph(paymentType, startPaymentStep = paymentStep, invoiceScannerNavArgs = invoiceScannerNavArgs)

        /**
         * actionToPrimaryAccount forwards here unchanged. The flag is stored under a key fetched
         * from StringLookup rather than a literal, so a text search for the key will not find this
         * call site. The receiving sheet has to read the same looked-up key.
         */
        public fun profileAccountListBottomSheet(isPrimaryAccountUpdate: Boolean): NavDirections =
                ProfileAccountListBottomSheetAction(isPrimaryAccountUpdate)

        /** The profile details' primary account row: the account list sheet, as an update when one is linked. */
        public fun actionToPrimaryAccount(isPrimaryAccountUpdate: Boolean): NavDirections =
                profileAccountListBottomSheet(isPrimaryAccountUpdate)

        /**
         * All seven values are non-null, so every string key and the requireSSO flag are set in
         * the bundle. illustration is the only value whose type is checked. If
         * PromotionIllustration fits neither Parcelable nor Serializable, its key is left out and
         * nothing is thrown. The required payloads of the dialog, consent, invoice-poster and
         * transaction-details actions throw in that case.
         */
        public fun promotionDialog(
            promotionID: String,
            title: String,
            description: String,
            buttonText: String,
            actionLink: String,
            requireSSO: Boolean,
            illustration: PromotionIllustration
        ): NavDirections = PromotionDialogAction(promotionID, title, description, buttonText, actionLink, requireSSO,
            illustration)

        /**
         * Both strings go into the bundle as given, under the keys title and message. No check for
         * emptiness happens here.
         */
        public fun ratingBottomSheet(title: String, message: String): NavDirections = RatingBottomSheetAction(title,
            message)

        /**
         * The destination always finds a non-null string under applicationId, because the
         * parameter is non-null.
         */
        public fun signingDone(applicationId: String): NavDirections = SigningDoneAction(applicationId)

        /**
         * Same single-string shape as signingDone, with the key tag.
         */
        public fun tagDetails(tag: String): NavDirections = TagDetailsAction(tag)

        /**
         * As in the profile sheet, the flag's key is fetched from StringLookup rather than written
         * as a literal, so the destination must read that same looked-up key.
         */
        public fun toBlockWrongApp(isCustomerMoved: Boolean): NavDirections =
                ToBlockWrongAppAction(isCustomerMoved)

        /**
         * transactionScreenType is a free string. Nothing checks it against a fixed set of values
         * before it goes into the bundle.
         */
        // The names the account details use for the payment flows, the transaction details and a link.

        /** The transfer flow, prefilled and revealed from the pressed button. */
        public fun toPaymentFlow(type: PaymentType, transitionSceneName: String?, position: RevealAnimationParams?, initialState: PaymentFlowUIState?): NavDirections =
            transferFlowNavGraph(type, transitionSceneName, position, PaymentStep.SUMMARY, null, null, initialState)

        /** The fixed-saving flow, prefilled and revealed from the pressed button. */
        public fun toFixedSavingFlow(type: PaymentType, transitionSceneName: String?, position: RevealAnimationParams?, initialState: PaymentFlowUIState?): NavDirections =
            fixedSavingOverviewFlow(type, transitionSceneName, position, PaymentStep.SUMMARY, null, initialState)

        /** The transfer flow of a saving agreement, or prefilled with a state. */
        public fun actionToPayment(type: PaymentType, paymentSavingsAgreement: StandingOrderDto? = null, flowState: PaymentFlowUIState? = null): NavDirections =
            transferFlowNavGraph(type, null, null, PaymentStep.SUMMARY, null, paymentSavingsAgreement, flowState)

        /**
         * Forwards unchanged to transactionDetails, and toTransactionDetails below does the same.
         * The two names therefore give equal directions for equal inputs, because
         * TransactionDetailsAction compares both the data object and the screen type string.
         */
        public fun actionToTransactionDetails(transactionData: TransactionDetailsBundleDto, transactionScreenType: String): NavDirections =
            transactionDetails(transactionData, transactionScreenType)

        /** The same, as the account filter names it. */
        public fun toTransactionDetails(transactionData: TransactionDetailsBundleDto, transactionScreenType: String): NavDirections =
            transactionDetails(transactionData, transactionScreenType)

        /** Back from the screen (the money-left-over screen's top bar). */
        public fun back(): NavDirections = ActionOnlyNavDirections(R.id.actionBack)

        /** The screen again, reloaded (the money-left-over screen's top bar while its navigation toggle is off). */
        public fun retry(): NavDirections = ActionOnlyNavDirections(R.id.actionRetry)

        /** A promotion's link, opened as a deep link. */
        public fun actionToDestination(link: String): NavDirections = deepLink(link)

        /**
         * The screen type string is copied into the bundle as given. The data object must have a
         * Parcelable or Serializable type, or reading arguments throws
         * UnsupportedOperationException. The throw happens at that read, not at this call.
         */
        public fun transactionDetails(transactionData: TransactionDetailsBundleDto, transactionScreenType: String):
                NavDirections = TransactionDetailsAction(transactionData, transactionScreenType)

        /**
         * toPaymentFlow and actionToPayment both call this with positional arguments, so the
         * parameter order matters. Swapping pendingPayment and standingOrder would still compile,
         * because both callers pass null for pendingPayment. After such a swap, actionToPayment's
         * savings agreement would land in the wrong parameter and fail to compile only because its
         * type differs.
         */
        public fun transferFlowNavGraph(
            paymentType: PaymentType,
            animation: String? = null,
            revealAnimParams: RevealAnimationParams? = null,
            startPaymentStep: PaymentStep = PaymentStep.SUMMARY,
            pendingPayment: PendingPaymentDto? = null,
            standingOrder: StandingOrderDto? = null,
            initialPaymentData: PaymentFlowUIState? = null
        ): NavDirections = TransferFlowAction(paymentType, animation, revealAnimParams, startPaymentStep,
            pendingPayment, standingOrder, initialPaymentData)

        /**
         * accountIdentifier and providerType are required, non-null strings. providerId defaults
         * to null and is still written, so the destination finds all three keys every time.
         */
        public fun accountDetailsV2(
            accountIdentifier: String,
            providerType: String,
            providerId: String? = null
        ): NavDirections = AccountDetailsV2Action(accountIdentifier, providerType, providerId)

        /**
         * Either value may be null. The account identifier goes under a key fetched from
         * StringLookup, and the display name goes under the literal displayName.
         */
        public fun accountFilter(accountIdentifier: String?, displayName: String?): NavDirections =
                AccountFilterAction(accountIdentifier, displayName)

        /**
         * Unlike the other flow actions, this one carries no pending payment, standing order or
         * initial data. It carries a direct-debit proposal and direct-debit details instead, both
         * optional and both null by default.
         */
        public fun avtalegiroFlowNavGraph(
            paymentType: PaymentType,
            animation: String? = null,
            revealAnimParams: RevealAnimationParams? = null,
            startPaymentStep: PaymentStep = PaymentStep.SUMMARY,
            avtalegiroProposal: AvtalegiroProposalDto? = null,
            directDebitDetails: DirectDebitDetailsDto? = null
        ): NavDirections = AvtalegiroFlowAction(paymentType, animation, revealAnimParams, startPaymentStep,
            avtalegiroProposal, directDebitDetails)

        /**
         * The consent is required. If its type fits neither Parcelable nor Serializable, reading
         * arguments throws UnsupportedOperationException. This call itself succeeds either way.
         */
        public fun consentGenericFlow(consentWithDetails: ConsentWithDetailDto): NavDirections =
                ConsentGenericFlowAction(consentWithDetails)

        /**
         * The consent comes second, between paymentType and the optional animation values. In the
         * other flow factories, paymentType is followed directly by animation. Both paymentType
         * and the consent must pass their type check or the bundle getter throws.
         */
        public fun consentPaymentFlow(
            paymentType: PaymentType,
            consentWithDetails: ConsentWithDetailDto,
            animation: String? = null,
            revealAnimParams: RevealAnimationParams? = null,
            startPaymentStep: PaymentStep = PaymentStep.SUMMARY
        ): NavDirections = ConsentPaymentFlowAction(paymentType, consentWithDetails, animation, revealAnimParams, startPaymentStep)

        /**
         * actionToDestination and openUrl forward here, and popToMainFragmentAndNavigateTo builds
         * the same DeepLinkAction directly. All four therefore return equal directions for the
         * same string. The uri is stored as given, with no parsing or checking at this point.
         */
        public fun deepLink(uri: String): NavDirections = DeepLinkAction(uri)

        /** A web address, opened as the app opens its links (the deep-link screen). */
        public fun openUrl(url: String): NavDirections = deepLink(url)

        /** The deep link's global action: it pops back to the main screen and opens the link's screen. */
        public fun popToMainFragmentAndNavigateTo(uri: String): NavDirections = DeepLinkAction(uri)

        /**
         * DialogData is required and must be Parcelable or Serializable, or reading arguments
         * throws.
         */
        public fun defaultDialog(dialogData: DialogData): NavDirections = DefaultDialogAction(dialogData)

        /**
         * Both strings may be null and both keys are written anyway. consentStatus goes under a
         * StringLookup key and consentSignId under a literal.
         */
        public fun directDebitOverview(consentStatus: String? = null, consentSignId: String? = null):
                NavDirections = DirectDebitOverviewAction(consentStatus, consentSignId)

        /**
         * Called with no arguments, it still writes both keys, each mapped to null.
         */
        public fun domesticPayment(accountNumber: String? = null, paymentId: String? = null): NavDirections =
                DomesticPaymentAction(accountNumber, paymentId)

        /**
         * The invoice is required here, unlike the nullable invoice of the invoice flow. The
         * destination therefore gets a non-null value under approvedInvoice, or reading arguments
         * throws if InvoiceDto fits neither interface.
         */
        public fun eFaktura2InfoPoster(approvedInvoice: InvoiceDto): NavDirections =
                EFaktura2InfoPosterAction(approvedInvoice)

        /**
         * Defaults to OWN_INVOICE, so eInvoiceOverview() and
         * eInvoiceOverview(InvoiceOwnerType.OWN_INVOICE) give equal directions.
         */
        public fun eInvoiceOverview(invoiceOwnerType: InvoiceOwnerType = InvoiceOwnerType.OWN_INVOICE):
                NavDirections = EInvoiceOverviewAction(invoiceOwnerType)

        /**
         * ActionOnlyNavDirections carries only the id and an empty bundle. This id comes from
         * ResourceIds, while the global account overview, receipt, signing and short actionTo
         * factories further down take theirs from R.id.
         */
        public fun dismissDirections(): NavDirections = ActionOnlyNavDirections(ResourceIds.dismissDirections)

        /** Written from its caller (MiriZoView): the currency calculator's options sheet. */
        public fun currencySettingsDirections(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.currencySettingsDirections)

        /**
         * No arguments; the id alone selects where the controller goes.
         */
        public fun emailVerification(): NavDirections = ActionOnlyNavDirections(ResourceIds.emailVerification)

        /** Written from their callers (the account conditions screens): back to the overview, asking it to refresh. */
        public fun accountsFragment(refresh: Boolean): NavDirections = BooleanArgAction(ResourceIds.accountsFragment, "refresh", refresh)

        /**
         * Uses the generic BooleanArgAction, a data class, so it equals another BooleanArgAction
         * only when id, key and value all match. accountsFragment(true) and
         * actionToAccountOverview(true) differ in both id and key, so they never compare equal.
         */
        public fun actionToAccountOverview(shouldRefreshAccountOverview: Boolean): NavDirections =
            BooleanArgAction(ResourceIds.action_to_account_overview, "shouldRefreshAccountOverview", shouldRefreshAccountOverview)

        /** The standing orders list, after a recurring payment (PaymentFlowFragment). */
        public fun toStandingOrders(): NavDirections = ActionOnlyNavDirections(ResourceIds.toStandingOrders)

        /**
         * The uri string may be null and is written unchanged under a StringLookup key. Nothing
         * here parses or checks it.
         */
        public fun externalProviderAuthSuccess(uriString: String?): NavDirections =
                ExternalProviderAuthSuccessAction(uriString)

        /**
         * Has no pending payment parameter. toFixedSavingFlow passes its arguments positionally
         * with null as the fifth, which binds to standingOrder, and its initial state as the
         * sixth, which binds to initialPaymentData.
         */
        public fun fixedSavingOverviewFlow(
            paymentType: PaymentType,
            animation: String? = null,
            revealAnimParams: RevealAnimationParams? = null,
            startPaymentStep: PaymentStep = PaymentStep.SUMMARY,
            standingOrder: StandingOrderDto? = null,
            initialPaymentData: PaymentFlowUIState? = null
        ): NavDirections = FixedSavingOverviewFlowAction(paymentType, animation, revealAnimParams, startPaymentStep,
            standingOrder, initialPaymentData)

        /**
         * recipientId is required and non-null here, while internationalRecipientFlow takes it as
         * optional.
         */
        public fun internationalPayment(recipientId: String): NavDirections =
                InternationalPaymentNavGraphAction(recipientId)

        /**
         * startingPayment defaults to false and recipientId to null. The bundle still holds all
         * four keys whatever the caller passes.
         */
        public fun internationalRecipientFlow(
            toolbarTitle: String,
            actionBtnName: String,
            startingPayment: Boolean = false,
            recipientId: String? = null
        ): NavDirections = InternationalRecipientFlowAction(toolbarTitle, actionBtnName, startingPayment,
            recipientId)

        /**
         * Each noArgsAction factory wraps one ResourceIds value with no arguments and builds a new
         * object per call.
         */
        public fun noArgsActionA0(): NavDirections = ActionOnlyNavDirections(ResourceIds.noArgsActionA0)

        public fun noArgsActionA1(): NavDirections = ActionOnlyNavDirections(ResourceIds.noArgsActionA1)

        public fun noArgsActionF0(): NavDirections = ActionOnlyNavDirections(ResourceIds.noArgsActionF0)

        public fun noArgsActionE1(): NavDirections = ActionOnlyNavDirections(ResourceIds.noArgsActionE1)

        public fun noArgsActionF1(): NavDirections = ActionOnlyNavDirections(ResourceIds.noArgsActionF1)

        public fun noArgsActionL1(): NavDirections = ActionOnlyNavDirections(ResourceIds.noArgsActionL1)

        public fun noArgsActionP1(): NavDirections = ActionOnlyNavDirections(ResourceIds.noArgsActionP1)

        public fun noArgsActionQ0(): NavDirections = ActionOnlyNavDirections(ResourceIds.noArgsActionQ0)

        public fun noArgsActionS0(): NavDirections = ActionOnlyNavDirections(ResourceIds.noArgsActionS0)

        public fun noArgsActionT0(): NavDirections = ActionOnlyNavDirections(ResourceIds.noArgsActionT0)

        public fun noArgsActionV0(): NavDirections = ActionOnlyNavDirections(ResourceIds.noArgsActionV0)

        public fun noArgsActionW0(): NavDirections = ActionOnlyNavDirections(ResourceIds.noArgsActionW0)

        public fun noArgsActionX0(): NavDirections = ActionOnlyNavDirections(ResourceIds.noArgsActionX0)

        /** The accounts overview; a null account emphasizes none, a null category shows them all. */
        public fun accountOverview(emphasizedAccount: String?, category: String?): NavDirections =
            StringArgsAction(R.id.actionGlobalAccountOverview, listOf("emphasizedAccount" to emphasizedAccount, "category" to category))

        /** The loan application's signing was canceled or rejected. */
        public fun signingAborted(): NavDirections = ActionOnlyNavDirections(R.id.actionGlobalSigningAbortedFragment)

        /** The receipt that the server keeps at [url]. */
        public fun receipt(receiptId: String? = null, url: String?): NavDirections =
            StringArgsAction(R.id.actionGlobalReceiptFragment, listOf("receiptId" to receiptId, "url" to url))

        /**
         * These four short factories, like notificationOnBoardingAction, newAgreement and
         * openDirectDebit, take their id from the generated R.id class rather than from
         * ResourceIds.
         */
        public fun actionToOa(): NavDirections = ActionOnlyNavDirections(R.id.actionToOa)

        public fun actionToSo(): NavDirections = ActionOnlyNavDirections(R.id.actionToSo)

        public fun actionToLo(): NavDirections = ActionOnlyNavDirections(R.id.actionToLo)

        public fun actionToRc(): NavDirections = ActionOnlyNavDirections(R.id.actionToRc)

        /** Opens the notification settings from the notification onboarding dialog. */
        public fun notificationOnBoardingAction(): NavDirections = ActionOnlyNavDirections(R.id.notificationOnBoardingAction)

        public fun newAgreement(): NavDirections = ActionOnlyNavDirections(R.id.actionGlobalNewAgreement)

        public fun openDirectDebit(): NavDirections = ActionOnlyNavDirections(R.id.actionGlobalOpenDirectDebit)
    }

    /** An action with one boolean argument. */
    private data class BooleanArgAction(override val actionId: Int, val key: String, val value: Boolean) : NavDirections {
        /**
         * Builds a new Bundle on every read, so a caller that changes the returned bundle does not
         * change the action or later reads. The key is whatever the factory passed, for example
         * refresh or shouldRefreshAccountOverview.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putBoolean(key, value) }
    }

    /** An action whose arguments are strings, each put under its key even when null. */
    private data class StringArgsAction(
        override val actionId: Int,
        private val values: List<Pair<String, String?>>
    ) : NavDirections {
        /**
         * Puts the pairs in list order, and a Bundle keeps the last value written for a key.
         * Example: listOf("a" to "x", "a" to null) leaves a mapped to null. Equality compares the
         * whole list, so the same pairs in another order make unequal actions.
         */
        override val arguments: Bundle
            get() = Bundle().apply { values.forEach { (key, value) -> putString(key, value) } }
    }

    /**
     * Holds the payment flow's eight values for the Navigation library. Instead of a data class it
     * has equals, hashCode and toString written out over all eight fields. Any field added here
     * must also be added to the bundle getter, equals and hashCode, or equal-looking actions will
     * carry different arguments.
     */
    private class PaymentFlowAction(
        private val paymentType: PaymentType,
        private val animation: String?,
        private val revealAnimParams: RevealAnimationParams?,
        private val startPaymentStep: PaymentStep,
        private val pendingPayment: PendingPaymentDto?,
        private val standingOrder: StandingOrderDto?,
        private val initialPaymentData: PaymentFlowUIState?,
        private val invoiceScannerNavArgs: InvoiceScannerNavArgs?
    ) : NavDirections {
        /**
         * Fixed per class, so every instance targets the same global action and only the fields
         * tell two instances apart.
         */
        override val actionId: Int = ResourceIds.actionGlobalPaymentFlowNavGraph

        /**
         * Recomputed on each read: the getter fills a fresh Bundle from the fields. A consumer
         * that edits the returned bundle therefore affects neither the action nor the next call.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // animation is a plain String and is written unconditionally, with null included.
                result.putString("animation", this.animation)
                // The test is on the declared class, not on the value, so every instance takes the
                // same branch. A null value passes the nullable cast and its key maps to null. If
                // the class fits neither interface, no branch runs and the key is simply absent,
                // with nothing thrown.
                if (Parcelable::class.java.isAssignableFrom(RevealAnimationParams::class.java)) {
                    result.putParcelable("revealAnimParams", this.revealAnimParams as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(RevealAnimationParams::class.java)) {
                    result.putSerializable("revealAnimParams", this.revealAnimParams as Serializable?)
                }
                // startPaymentStep is non-null, so it is cast without a question mark. Like the
                // optional values, though, it has no throwing fallback: a type that fits neither
                // interface leaves the key out.
                if (Parcelable::class.java.isAssignableFrom(PaymentStep::class.java)) {
                    result.putParcelable("startPaymentStep", this.startPaymentStep as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentStep::class.java)) {
                    result.putSerializable("startPaymentStep", this.startPaymentStep as Serializable)
                }
                // paymentType is the only value in this class whose failed check throws. Reading
                // arguments then raises UnsupportedOperationException, and the bundle is never
                // returned. A Java enum is Serializable, so an enum type takes the second branch.
                if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    result.putParcelable("paymentType", this.paymentType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    result.putSerializable("paymentType", this.paymentType as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // pendingPayment, standingOrder, initialPaymentData and invoiceScannerNavArgs all
                // follow the optional pattern. A null is written under its key, and a type that
                // fits neither interface drops the key without error.
                if (Parcelable::class.java.isAssignableFrom(PendingPaymentDto::class.java)) {
                    result.putParcelable("pendingPayment", this.pendingPayment as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PendingPaymentDto::class.java)) {
                    result.putSerializable("pendingPayment", this.pendingPayment as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(StandingOrderDto::class.java)) {
                    result.putParcelable("standingOrder", this.standingOrder as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(StandingOrderDto::class.java)) {
                    result.putSerializable("standingOrder", this.standingOrder as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(PaymentFlowUIState::class.java)) {
                    result.putParcelable("initialPaymentData", this.initialPaymentData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PaymentFlowUIState::class.java)) {
                    result.putSerializable("initialPaymentData", this.initialPaymentData as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(InvoiceScannerNavArgs::class.java)) {
                    result.putParcelable("invoiceScannerNavArgs", this.invoiceScannerNavArgs as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(InvoiceScannerNavArgs::class.java)) {
                    result.putSerializable("invoiceScannerNavArgs",
                        this.invoiceScannerNavArgs as Serializable?)
                }
                // The key strings must match the names the receiving screen reads. A rename on one
                // side only is not caught at compile time, because a Bundle lookup of a missing
                // key returns null or a default.
                return result
            }

        /**
         * Kotlin's == calls each value's equals and treats two nulls as equal. The class is final,
         * so the is check matches only another PaymentFlowAction, never one of the other flow
         * classes with the same shared fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is PaymentFlowAction) return false

            if (paymentType != other.paymentType) return false
            if (animation != other.animation) return false
            if (revealAnimParams != other.revealAnimParams) return false
            if (startPaymentStep != other.startPaymentStep) return false
            if (pendingPayment != other.pendingPayment) return false
            if (standingOrder != other.standingOrder) return false
            if (initialPaymentData != other.initialPaymentData) return false
            if (invoiceScannerNavArgs != other.invoiceScannerNavArgs) return false

            return true
        }

        /**
         * Folds the fields in declaration order with the usual multiplier of 31, using 0 for a
         * null; Int arithmetic wraps on overflow. Example with only two field hashes, 2 and 3:
         * 31*2+3 = 65. The fold must cover the same fields as equals, or equal objects could hash
         * differently.
         */
        override fun hashCode(): Int {
            var result = paymentType.hashCode()
            result = 31 * result + (animation?.hashCode() ?: 0)
            result = 31 * result + (revealAnimParams?.hashCode() ?: 0)
            result = 31 * result + startPaymentStep.hashCode()
            result = 31 * result + (pendingPayment?.hashCode() ?: 0)
            result = 31 * result + (standingOrder?.hashCode() ?: 0)
            result = 31 * result + (initialPaymentData?.hashCode() ?: 0)
            result = 31 * result + (invoiceScannerNavArgs?.hashCode() ?: 0)
            return result
        }

        /**
         * The text begins with ActionGlobalPaymentFlowNavGraph rather than the class name, so a
         * log search for PaymentFlowAction will not match it.
         */
        override fun toString(): String =
                "ActionGlobalPaymentFlowNavGraph(paymentType=$paymentType, animation=$animation, revealAnimParams=$revealAnimParams, startPaymentStep=$startPaymentStep, pendingPayment=$pendingPayment, standingOrder=$standingOrder, initialPaymentData=$initialPaymentData, invoiceScannerNavArgs=$invoiceScannerNavArgs)"
    }

    /**
     * Same layout as PaymentFlowAction, with a nullable invoice in place of the standing order and
     * without scanner arguments.
     */
    private class InvoiceFlowAction(
        private val paymentType: PaymentType,
        private val animation: String?,
        private val revealAnimParams: RevealAnimationParams?,
        private val startPaymentStep: PaymentStep,
        private val pendingPayment: PendingPaymentDto?,
        private val invoice: InvoiceDto?,
        private val initialPaymentData: PaymentFlowUIState?
    ) : NavDirections {
        /**
         * The invoice flow's own global action id. It is the only thing besides the class that
         * separates this flow from the transfer flow when the shared fields are equal.
         */
        override val actionId: Int = ResourceIds.actionGlobalInvoiceFlowNavGraph

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("animation", this.animation)
                if (Parcelable::class.java.isAssignableFrom(RevealAnimationParams::class.java)) {
                    result.putParcelable("revealAnimParams", this.revealAnimParams as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(RevealAnimationParams::class.java)) {
                    result.putSerializable("revealAnimParams", this.revealAnimParams as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(PaymentStep::class.java)) {
                    result.putParcelable("startPaymentStep", this.startPaymentStep as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentStep::class.java)) {
                    result.putSerializable("startPaymentStep", this.startPaymentStep as Serializable)
                }
                // As in the payment flow, paymentType is the value whose failed type check throws.
                // The values before it have already been written, but the bundle is discarded with
                // the exception.
                if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    result.putParcelable("paymentType", this.paymentType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    result.putSerializable("paymentType", this.paymentType as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(PendingPaymentDto::class.java)) {
                    result.putParcelable("pendingPayment", this.pendingPayment as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PendingPaymentDto::class.java)) {
                    result.putSerializable("pendingPayment", this.pendingPayment as Serializable?)
                }
                // invoice is optional here, so an unfitting type drops the key.
                // EFaktura2InfoPosterAction throws for the same InvoiceDto type because its value
                // is required.
                if (Parcelable::class.java.isAssignableFrom(InvoiceDto::class.java)) {
                    result.putParcelable("invoice", this.invoice as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(InvoiceDto::class.java)) {
                    result.putSerializable("invoice", this.invoice as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(PaymentFlowUIState::class.java)) {
                    result.putParcelable("initialPaymentData", this.initialPaymentData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PaymentFlowUIState::class.java)) {
                    result.putSerializable("initialPaymentData", this.initialPaymentData as Serializable?)
                }
                return result
            }

        /**
         * Compares all seven fields. Two invoice actions that differ only in the invoice object
         * are unequal, as far as InvoiceDto's own equals tells them apart.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is InvoiceFlowAction) return false

            if (paymentType != other.paymentType) return false
            if (animation != other.animation) return false
            if (revealAnimParams != other.revealAnimParams) return false
            if (startPaymentStep != other.startPaymentStep) return false
            if (pendingPayment != other.pendingPayment) return false
            if (invoice != other.invoice) return false
            if (initialPaymentData != other.initialPaymentData) return false

            return true
        }

        /**
         * With seven fields, paymentType's hash is multiplied by 31 six times before the fold
         * ends, while initialPaymentData's hash is added last with no multiplier.
         */
        override fun hashCode(): Int {
            var result = paymentType.hashCode()
            result = 31 * result + (animation?.hashCode() ?: 0)
            result = 31 * result + (revealAnimParams?.hashCode() ?: 0)
            result = 31 * result + startPaymentStep.hashCode()
            result = 31 * result + (pendingPayment?.hashCode() ?: 0)
            result = 31 * result + (invoice?.hashCode() ?: 0)
            result = 31 * result + (initialPaymentData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
                "ActionGlobalInvoiceFlowNavGraph(paymentType=$paymentType, animation=$animation, revealAnimParams=$revealAnimParams, startPaymentStep=$startPaymentStep, pendingPayment=$pendingPayment, invoice=$invoice, initialPaymentData=$initialPaymentData)"
    }

    /**
     * Same fields as PaymentFlowAction without invoiceScannerNavArgs. The transfer, fixed-saving
     * and payment flows are told apart by actionId and by class, because the is check in equals
     * never matches across classes.
     */
    private class TransferFlowAction(
        private val paymentType: PaymentType,
        private val animation: String?,
        private val revealAnimParams: RevealAnimationParams?,
        private val startPaymentStep: PaymentStep,
        private val pendingPayment: PendingPaymentDto?,
        private val standingOrder: StandingOrderDto?,
        private val initialPaymentData: PaymentFlowUIState?
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionGlobalTransferFlowNavGraph

        /**
         * Writes the same keys as the invoice flow, except standingOrder in place of invoice. A
         * destination shared between flows would find only the keys of the flow that opened it.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("animation", this.animation)
                if (Parcelable::class.java.isAssignableFrom(RevealAnimationParams::class.java)) {
                    result.putParcelable("revealAnimParams", this.revealAnimParams as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(RevealAnimationParams::class.java)) {
                    result.putSerializable("revealAnimParams", this.revealAnimParams as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(PaymentStep::class.java)) {
                    result.putParcelable("startPaymentStep", this.startPaymentStep as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentStep::class.java)) {
                    result.putSerializable("startPaymentStep", this.startPaymentStep as Serializable)
                }
                // paymentType again throws when its type fits neither interface. startPaymentStep,
                // checked just before it, only drops its key in that case.
                if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    result.putParcelable("paymentType", this.paymentType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    result.putSerializable("paymentType", this.paymentType as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(PendingPaymentDto::class.java)) {
                    result.putParcelable("pendingPayment", this.pendingPayment as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PendingPaymentDto::class.java)) {
                    result.putSerializable("pendingPayment", this.pendingPayment as Serializable?)
                }
                // standingOrder carries the savings agreement that actionToPayment passes. It maps
                // to null for toPaymentFlow, which passes none.
                if (Parcelable::class.java.isAssignableFrom(StandingOrderDto::class.java)) {
                    result.putParcelable("standingOrder", this.standingOrder as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(StandingOrderDto::class.java)) {
                    result.putSerializable("standingOrder", this.standingOrder as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(PaymentFlowUIState::class.java)) {
                    result.putParcelable("initialPaymentData", this.initialPaymentData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PaymentFlowUIState::class.java)) {
                    result.putSerializable("initialPaymentData", this.initialPaymentData as Serializable?)
                }
                return result
            }

        /**
         * A TransferFlowAction never equals a PaymentFlowAction, even when every shared field
         * matches, because the is check requires this exact class.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is TransferFlowAction) return false

            if (paymentType != other.paymentType) return false
            if (animation != other.animation) return false
            if (revealAnimParams != other.revealAnimParams) return false
            if (startPaymentStep != other.startPaymentStep) return false
            if (pendingPayment != other.pendingPayment) return false
            if (standingOrder != other.standingOrder) return false
            if (initialPaymentData != other.initialPaymentData) return false

            return true
        }

        /**
         * Seven fields, folded in the same order as PaymentFlowAction's first seven. For equal
         * shared fields, the two classes' partial folds agree until the payment flow adds its
         * scanner arguments.
         */
        override fun hashCode(): Int {
            var result = paymentType.hashCode()
            result = 31 * result + (animation?.hashCode() ?: 0)
            result = 31 * result + (revealAnimParams?.hashCode() ?: 0)
            result = 31 * result + startPaymentStep.hashCode()
            result = 31 * result + (pendingPayment?.hashCode() ?: 0)
            result = 31 * result + (standingOrder?.hashCode() ?: 0)
            result = 31 * result + (initialPaymentData?.hashCode() ?: 0)
            return result
        }

        /**
         * Begins with ActionGlobalTransferFlowNavGraph, not the class name.
         */
        override fun toString(): String =
                "ActionGlobalTransferFlowNavGraph(paymentType=$paymentType, animation=$animation, revealAnimParams=$revealAnimParams, startPaymentStep=$startPaymentStep, pendingPayment=$pendingPayment, standingOrder=$standingOrder, initialPaymentData=$initialPaymentData)"
    }

    /**
     * Six fields: the transfer flow's set without a pending payment.
     */
    private class FixedSavingOverviewFlowAction(
        private val paymentType: PaymentType,
        private val animation: String?,
        private val revealAnimParams: RevealAnimationParams?,
        private val startPaymentStep: PaymentStep,
        private val standingOrder: StandingOrderDto?,
        private val initialPaymentData: PaymentFlowUIState?
    ) : NavDirections {
        /**
         * The fixed-saving flow's own action id, set per class.
         */
        override val actionId: Int = ResourceIds.actionGlobalFixedSavingOverviewFlowNavGraph

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("animation", this.animation)
                if (Parcelable::class.java.isAssignableFrom(RevealAnimationParams::class.java)) {
                    result.putParcelable("revealAnimParams", this.revealAnimParams as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(RevealAnimationParams::class.java)) {
                    result.putSerializable("revealAnimParams", this.revealAnimParams as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(PaymentStep::class.java)) {
                    result.putParcelable("startPaymentStep", this.startPaymentStep as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentStep::class.java)) {
                    result.putSerializable("startPaymentStep", this.startPaymentStep as Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    result.putParcelable("paymentType", this.paymentType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    result.putSerializable("paymentType", this.paymentType as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // standingOrder is optional: null is written under its key, and an unfitting type
                // drops the key without error.
                if (Parcelable::class.java.isAssignableFrom(StandingOrderDto::class.java)) {
                    result.putParcelable("standingOrder", this.standingOrder as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(StandingOrderDto::class.java)) {
                    result.putSerializable("standingOrder", this.standingOrder as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(PaymentFlowUIState::class.java)) {
                    result.putParcelable("initialPaymentData", this.initialPaymentData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PaymentFlowUIState::class.java)) {
                    result.putSerializable("initialPaymentData", this.initialPaymentData as Serializable?)
                }
                return result
            }

        /**
         * Compares all six fields. toFixedSavingFlow always passes SUMMARY and a null standing
         * order, so two of its results differ only by type, scene name, reveal parameters or
         * initial state.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is FixedSavingOverviewFlowAction) return false

            if (paymentType != other.paymentType) return false
            if (animation != other.animation) return false
            if (revealAnimParams != other.revealAnimParams) return false
            if (startPaymentStep != other.startPaymentStep) return false
            if (standingOrder != other.standingOrder) return false
            if (initialPaymentData != other.initialPaymentData) return false

            return true
        }

        /**
         * Six fields folded with 31, with 0 for each null; startPaymentStep is non-null and hashed
         * directly.
         */
        override fun hashCode(): Int {
            var result = paymentType.hashCode()
            result = 31 * result + (animation?.hashCode() ?: 0)
            result = 31 * result + (revealAnimParams?.hashCode() ?: 0)
            result = 31 * result + startPaymentStep.hashCode()
            result = 31 * result + (standingOrder?.hashCode() ?: 0)
            result = 31 * result + (initialPaymentData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
                "ActionGlobalFixedSavingOverviewFlowNavGraph(paymentType=$paymentType, animation=$animation, revealAnimParams=$revealAnimParams, startPaymentStep=$startPaymentStep, standingOrder=$standingOrder, initialPaymentData=$initialPaymentData)"
    }

    /**
     * Carries the direct-debit proposal and details instead of payment or standing order data.
     * Both are optional.
     */
    private class AvtalegiroFlowAction(
        private val paymentType: PaymentType,
        private val animation: String?,
        private val revealAnimParams: RevealAnimationParams?,
        private val startPaymentStep: PaymentStep,
        private val avtalegiroProposal: AvtalegiroProposalDto?,
        private val directDebitDetails: DirectDebitDetailsDto?
    ) : NavDirections {
        /**
         * The direct-debit flow's own action id.
         */
        override val actionId: Int = ResourceIds.actionGlobalAvtalegiroFlowNavGraph

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("animation", this.animation)
                if (Parcelable::class.java.isAssignableFrom(RevealAnimationParams::class.java)) {
                    result.putParcelable("revealAnimParams", this.revealAnimParams as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(RevealAnimationParams::class.java)) {
                    result.putSerializable("revealAnimParams", this.revealAnimParams as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(PaymentStep::class.java)) {
                    result.putParcelable("startPaymentStep", this.startPaymentStep as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentStep::class.java)) {
                    result.putSerializable("startPaymentStep", this.startPaymentStep as Serializable)
                }
                // Only paymentType throws here; the proposal and details below drop their keys
                // when their types fit neither interface.
                if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    result.putParcelable("paymentType", this.paymentType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    result.putSerializable("paymentType", this.paymentType as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // avtalegiroProposal is optional; a null maps the key to null.
                if (Parcelable::class.java.isAssignableFrom(AvtalegiroProposalDto::class.java)) {
                    result.putParcelable("avtalegiroProposal", this.avtalegiroProposal as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AvtalegiroProposalDto::class.java)) {
                    result.putSerializable("avtalegiroProposal", this.avtalegiroProposal as Serializable?)
                }
                // directDebitDetails is optional too and follows the same rule.
                if (Parcelable::class.java.isAssignableFrom(DirectDebitDetailsDto::class.java)) {
                    result.putParcelable("directDebitDetails", this.directDebitDetails as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DirectDebitDetailsDto::class.java)) {
                    result.putSerializable("directDebitDetails", this.directDebitDetails as Serializable?)
                }
                return result
            }

        /**
         * Compares all six fields, including both direct-debit objects through their own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is AvtalegiroFlowAction) return false

            if (paymentType != other.paymentType) return false
            if (animation != other.animation) return false
            if (revealAnimParams != other.revealAnimParams) return false
            if (startPaymentStep != other.startPaymentStep) return false
            if (avtalegiroProposal != other.avtalegiroProposal) return false
            if (directDebitDetails != other.directDebitDetails) return false

            return true
        }

        /**
         * The two direct-debit objects are the last two steps of the fold and add 0 when null.
         */
        override fun hashCode(): Int {
            var result = paymentType.hashCode()
            result = 31 * result + (animation?.hashCode() ?: 0)
            result = 31 * result + (revealAnimParams?.hashCode() ?: 0)
            result = 31 * result + startPaymentStep.hashCode()
            result = 31 * result + (avtalegiroProposal?.hashCode() ?: 0)
            result = 31 * result + (directDebitDetails?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
                "ActionGlobalAvtalegiroFlowNavGraph(paymentType=$paymentType, animation=$animation, revealAnimParams=$revealAnimParams, startPaymentStep=$startPaymentStep, avtalegiroProposal=$avtalegiroProposal, directDebitDetails=$directDebitDetails)"
    }

    /**
     * The only flow class with two required values that can throw: paymentType and
     * consentWithDetails.
     */
    private class ConsentPaymentFlowAction(
        private val paymentType: PaymentType,
        private val consentWithDetails: ConsentWithDetailDto,
        private val animation: String?,
        private val revealAnimParams: RevealAnimationParams?,
        private val startPaymentStep: PaymentStep
    ) : NavDirections {
        /**
         * The consent payment flow's own action id.
         */
        override val actionId: Int = ResourceIds.actionGlobalConsentPaymentFlowNavGraph

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("animation", this.animation)
                if (Parcelable::class.java.isAssignableFrom(RevealAnimationParams::class.java)) {
                    result.putParcelable("revealAnimParams", this.revealAnimParams as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(RevealAnimationParams::class.java)) {
                    result.putSerializable("revealAnimParams", this.revealAnimParams as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(PaymentStep::class.java)) {
                    result.putParcelable("startPaymentStep", this.startPaymentStep as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentStep::class.java)) {
                    result.putSerializable("startPaymentStep", this.startPaymentStep as Serializable)
                }
                // If PaymentType fits neither interface, the throw happens here, before the
                // consent is written.
                if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    result.putParcelable("paymentType", this.paymentType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    result.putSerializable("paymentType", this.paymentType as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // consentWithDetails is non-null, so it is cast without a question mark and has a
                // throwing else branch.
                if (Parcelable::class.java.isAssignableFrom(ConsentWithDetailDto::class.java)) {
                    result.putParcelable("consentWithDetails", this.consentWithDetails as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ConsentWithDetailDto::class.java)) {
                    result.putSerializable("consentWithDetails", this.consentWithDetails as Serializable)
                } else {
                    throw UnsupportedOperationException(ConsentWithDetailDto::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Compares the consent with its own equals, so two actions built from separately loaded
         * but equal consents are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ConsentPaymentFlowAction) return false

            if (paymentType != other.paymentType) return false
            if (consentWithDetails != other.consentWithDetails) return false
            if (animation != other.animation) return false
            if (revealAnimParams != other.revealAnimParams) return false
            if (startPaymentStep != other.startPaymentStep) return false

            return true
        }

        override fun hashCode(): Int {
            var result = paymentType.hashCode()
            // consentWithDetails is non-null, so its hash is taken directly, without the guard
            // that gives 0 for null.
            result = 31 * result + consentWithDetails.hashCode()
            result = 31 * result + (animation?.hashCode() ?: 0)
            result = 31 * result + (revealAnimParams?.hashCode() ?: 0)
            result = 31 * result + startPaymentStep.hashCode()
            return result
        }

        /**
         * Begins with ActionGlobalConsentPaymentFlowNavGraph, not the class name.
         */
        override fun toString(): String =
                "ActionGlobalConsentPaymentFlowNavGraph(paymentType=$paymentType, consentWithDetails=$consentWithDetails, animation=$animation, revealAnimParams=$revealAnimParams, startPaymentStep=$startPaymentStep)"
    }

    /**
     * A single required consent. Reading arguments throws if its type fits neither interface.
     */
    private class ConsentGenericFlowAction(
        private val consentWithDetails: ConsentWithDetailDto
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionGlobalConsentGenericFlowNavGraph

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same check as the consent payment flow, but here it is the only value, so a
                // failure leaves nothing to navigate with.
                if (Parcelable::class.java.isAssignableFrom(ConsentWithDetailDto::class.java)) {
                    result.putParcelable("consentWithDetails", this.consentWithDetails as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ConsentWithDetailDto::class.java)) {
                    result.putSerializable("consentWithDetails", this.consentWithDetails as Serializable)
                } else {
                    throw UnsupportedOperationException(ConsentWithDetailDto::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ConsentGenericFlowAction) return false

            if (consentWithDetails != other.consentWithDetails) return false

            return true
        }

        /**
         * With one field the hash is just the consent's own hash.
         */
        override fun hashCode(): Int = consentWithDetails.hashCode()

        override fun toString(): String =
                "ActionGlobalConsentGenericFlowNavGraph(consentWithDetails=$consentWithDetails)"
    }

    /**
     * Four plain values: two required strings, a flag and an optional recipient id.
     */
    private class InternationalRecipientFlowAction(
        private val toolbarTitle: String,
        private val actionBtnName: String,
        private val startingPayment: Boolean,
        private val recipientId: String?
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionGlobalInternationalRecipientFlowNavGraph

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Put order does not matter for a Bundle, since keys are looked up by name.
                result.putBoolean("startingPayment", this.startingPayment)
                result.putString("toolbarTitle", this.toolbarTitle)
                result.putString("actionBtnName", this.actionBtnName)
                result.putString("recipientId", this.recipientId)
                return result
            }

        /**
         * Compares all four fields. Two calls that differ only in startingPayment give unequal
         * directions.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is InternationalRecipientFlowAction) return false

            if (toolbarTitle != other.toolbarTitle) return false
            if (actionBtnName != other.actionBtnName) return false
            if (startingPayment != other.startingPayment) return false
            if (recipientId != other.recipientId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = toolbarTitle.hashCode()
            result = 31 * result + actionBtnName.hashCode()
            // A Boolean contributes 1 for true and 0 for false. Example: if both title hashes were
            // 0 and recipientId were null, startingPayment true gives 31*0+1 = 1 at this step,
            // then 31*1+0 = 31 after recipientId.
            result = 31 * result + (if (startingPayment) 1 else 0)
            result = 31 * result + (recipientId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
                "ActionGlobalInternationalRecipientFlowNavGraph(toolbarTitle=$toolbarTitle, actionBtnName=$actionBtnName, startingPayment=$startingPayment, recipientId=$recipientId)"
    }

    /**
     * The owner type is non-null but has no throwing fallback.
     */
    private class EInvoiceOverviewAction(
        private val invoiceOwnerType: InvoiceOwnerType
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionGlobalEInvoiceOverview

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // If InvoiceOwnerType fits neither interface, no branch runs and the bundle comes
                // back empty, with nothing thrown.
                if (Parcelable::class.java.isAssignableFrom(InvoiceOwnerType::class.java)) {
                    result.putParcelable("invoiceOwnerType", this.invoiceOwnerType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(InvoiceOwnerType::class.java)) {
                    result.putSerializable("invoiceOwnerType", this.invoiceOwnerType as Serializable)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is EInvoiceOverviewAction) return false

            if (invoiceOwnerType != other.invoiceOwnerType) return false

            return true
        }

        /**
         * One field, so the hash is the owner type's own hash.
         */
        override fun hashCode(): Int = invoiceOwnerType.hashCode()

        override fun toString(): String = "ActionGlobalEInvoiceOverview(invoiceOwnerType=$invoiceOwnerType)"
    }

    /**
     * Two optional strings for the direct-debit overview.
     */
    private class DirectDebitOverviewAction(
        private val consentStatus: String?,
        private val consentSignId: String?
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionGlobalDirectDebitOverviewFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key is fetched from StringLookup each time arguments is read, not written as
                // a literal, so the destination must read that same looked-up key.
                result.putString(StringLookup.get(3295), this.consentStatus)
                result.putString("consentSignId", this.consentSignId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is DirectDebitOverviewAction) return false

            if (consentStatus != other.consentStatus) return false
            if (consentSignId != other.consentSignId) return false

            return true
        }

        override fun hashCode(): Int {
            // Starts from the first nullable field, so two nulls give 0, the same hash that
            // EInvoiceOverviewAction or others could produce. Equality still separates them by
            // class.
            var result = consentStatus?.hashCode() ?: 0
            result = 31 * result + (consentSignId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
                "ActionGlobalDirectDebitOverviewFragment(consentStatus=$consentStatus, consentSignId=$consentSignId)"
    }

    /**
     * Optional account identifier and display name for the account filter.
     */
    private class AccountFilterAction(
        private val accountIdentifier: String?,
        private val displayName: String?
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionGlobalAccountFilterFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The identifier's key comes from StringLookup, and the display name's key is the
                // literal beside it.
                result.putString(StringLookup.get(3564), this.accountIdentifier)
                result.putString("displayName", this.displayName)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is AccountFilterAction) return false

            if (accountIdentifier != other.accountIdentifier) return false
            if (displayName != other.displayName) return false

            return true
        }

        /**
         * Two nullable fields folded with 31. A null identifier with a display name hashes to that
         * name's hash alone.
         */
        override fun hashCode(): Int {
            var result = accountIdentifier?.hashCode() ?: 0
            result = 31 * result + (displayName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
                "ActionGlobalAccountFilterFragment(accountIdentifier=$accountIdentifier, displayName=$displayName)"
    }

    /**
     * Optional account number and payment id for the domestic payment flow.
     */
    private class DomesticPaymentAction(
        private val accountNumber: String?,
        private val paymentId: String?
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionGlobalDomesticPaymentNavGraph

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The account number's key is fetched from StringLookup, and paymentId is a
                // literal key.
                result.putString(StringLookup.get(3286), this.accountNumber)
                result.putString("paymentId", this.paymentId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is DomesticPaymentAction) return false

            if (accountNumber != other.accountNumber) return false
            if (paymentId != other.paymentId) return false

            return true
        }

        /**
         * Hashes both nullable strings, with 0 for each null.
         */
        override fun hashCode(): Int {
            var result = accountNumber?.hashCode() ?: 0
            result = 31 * result + (paymentId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
                "ActionGlobalDomesticPaymentNavGraph(accountNumber=$accountNumber, paymentId=$paymentId)"
    }

    /**
     * One optional uri string.
     */
    private class ExternalProviderAuthSuccessAction(
        private val uriString: String?
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionGlobalExternalProviderAuthSuccessFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Written under a StringLookup key, and may be null.
                result.putString(StringLookup.get(3255), this.uriString)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ExternalProviderAuthSuccessAction) return false

            if (uriString != other.uriString) return false

            return true
        }

        /**
         * A null uri hashes to 0.
         */
        override fun hashCode(): Int = uriString?.hashCode() ?: 0

        override fun toString(): String =
                "ActionGlobalExternalProviderAuthSuccessFragment(uriString=$uriString)"
    }

    /**
     * Account details with two required strings and an optional provider id.
     */
    private class AccountDetailsV2Action(
        private val accountIdentifier: String,
        private val providerType: String,
        private val providerId: String?
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionGlobalAccountDetailsFragmentV2

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // All three are written with putString, so providerId maps to null when absent
                // rather than being left out.
                result.putString("accountIdentifier", this.accountIdentifier)
                result.putString("providerType", this.providerType)
                result.putString("providerId", this.providerId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is AccountDetailsV2Action) return false

            if (accountIdentifier != other.accountIdentifier) return false
            if (providerType != other.providerType) return false
            if (providerId != other.providerId) return false

            return true
        }

        /**
         * providerId is the only nullable field, so only it uses the guard that gives 0.
         */
        override fun hashCode(): Int {
            var result = accountIdentifier.hashCode()
            result = 31 * result + providerType.hashCode()
            result = 31 * result + (providerId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
                "ActionGlobalAccountDetailsFragmentV2(accountIdentifier=$accountIdentifier, providerType=$providerType, providerId=$providerId)"
    }

    /**
     * One required uri string. deepLink, openUrl, actionToDestination and
     * popToMainFragmentAndNavigateTo all end here.
     */
    private class DeepLinkAction(
        private val uri: String
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionGlobalDeepLinkFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The uri goes into the bundle exactly as the caller gave it, under the key uri.
                result.putString("uri", this.uri)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is DeepLinkAction) return false

            if (uri != other.uri) return false

            return true
        }

        /**
         * One non-null field, so the hash is the string's own hash, and equal uris give equal
         * directions.
         */
        override fun hashCode(): Int = uri.hashCode()

        override fun toString(): String = "ActionGlobalDeepLinkFragment(uri=$uri)"
    }

    /**
     * A required dialog payload.
     */
    private class DefaultDialogAction(
        private val dialogData: DialogData
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionGlobalDefaultDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The payload has a throwing fallback, because it is required.
                if (Parcelable::class.java.isAssignableFrom(DialogData::class.java)) {
                    result.putParcelable("dialogData", this.dialogData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DialogData::class.java)) {
                    result.putSerializable("dialogData", this.dialogData as Serializable)
                } else {
                    throw UnsupportedOperationException(DialogData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is DefaultDialogAction) return false

            if (dialogData != other.dialogData) return false

            return true
        }

        /**
         * One field, so the hash is the payload's own hash.
         */
        override fun hashCode(): Int = dialogData.hashCode()

        override fun toString(): String = "ActionGlobalDefaultDialog(dialogData=$dialogData)"
    }

    /**
     * Seven required values describing a promotion dialog.
     */
    private class PromotionDialogAction(
        private val promotionID: String,
        private val title: String,
        private val description: String,
        private val buttonText: String,
        private val actionLink: String,
        private val requireSSO: Boolean,
        private val illustration: PromotionIllustration
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionGlobalPromotionDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The strings and the flag are written with plain puts, and the illustration goes
                // in with a type check between them.
                result.putString("promotionID", this.promotionID)
                // The illustration is non-null, yet it has no throwing fallback, so an unfitting
                // type leaves its key out silently.
                if (Parcelable::class.java.isAssignableFrom(PromotionIllustration::class.java)) {
                    result.putParcelable("illustration", this.illustration as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PromotionIllustration::class.java)) {
                    result.putSerializable("illustration", this.illustration as Serializable)
                }
                result.putString("title", this.title)
                result.putString("description", this.description)
                result.putString("buttonText", this.buttonText)
                result.putString("actionLink", this.actionLink)
                result.putBoolean("requireSSO", this.requireSSO)
                return result
            }

        /**
         * Compares all seven fields, so two promotions that differ only in their link are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is PromotionDialogAction) return false

            if (promotionID != other.promotionID) return false
            if (title != other.title) return false
            if (description != other.description) return false
            if (buttonText != other.buttonText) return false
            if (actionLink != other.actionLink) return false
            if (requireSSO != other.requireSSO) return false
            if (illustration != other.illustration) return false

            return true
        }

        override fun hashCode(): Int {
            var result = promotionID.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + buttonText.hashCode()
            result = 31 * result + actionLink.hashCode()
            // requireSSO adds 1 or 0 at the sixth step, and the illustration's hash is added after
            // one more multiplication by 31. Flipping the flag alone therefore changes the final
            // hash by exactly 31.
            result = 31 * result + (if (requireSSO) 1 else 0)
            result = 31 * result + illustration.hashCode()
            return result
        }

        override fun toString(): String =
                "ActionGlobalPromotionDialog(promotionID=$promotionID, title=$title, description=$description, buttonText=$buttonText, actionLink=$actionLink, requireSSO=$requireSSO, illustration=$illustration)"
    }

    /**
     * A required invoice, stored under approvedInvoice.
     */
    private class EFaktura2InfoPosterAction(
        private val approvedInvoice: InvoiceDto
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionGlobalEFaktura2InfoPoster

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same InvoiceDto check as the invoice flow, but with a throwing fallback, because
                // this value is required.
                if (Parcelable::class.java.isAssignableFrom(InvoiceDto::class.java)) {
                    result.putParcelable("approvedInvoice", this.approvedInvoice as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(InvoiceDto::class.java)) {
                    result.putSerializable("approvedInvoice", this.approvedInvoice as Serializable)
                } else {
                    throw UnsupportedOperationException(InvoiceDto::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is EFaktura2InfoPosterAction) return false

            if (approvedInvoice != other.approvedInvoice) return false

            return true
        }

        /**
         * One field, so the hash is the invoice's own hash.
         */
        override fun hashCode(): Int = approvedInvoice.hashCode()

        override fun toString(): String = "ActionGlobalEFaktura2InfoPoster(approvedInvoice=$approvedInvoice)"
    }

    /**
     * One required application id.
     */
    private class SigningDoneAction(
        private val applicationId: String
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionGlobalSigningDoneFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("applicationId", this.applicationId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is SigningDoneAction) return false

            if (applicationId != other.applicationId) return false

            return true
        }

        /**
         * One non-null string, so the hash is its own.
         */
        override fun hashCode(): Int = applicationId.hashCode()

        override fun toString(): String = "ActionGlobalSigningDoneFragment(applicationId=$applicationId)"
    }

    /**
     * One required recipient id.
     */
    private class InternationalPaymentNavGraphAction(
        private val recipientId: String
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionGlobalInternationalPaymentNavGraph

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("recipientId", this.recipientId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is InternationalPaymentNavGraphAction) return false

            if (recipientId != other.recipientId) return false

            return true
        }

        /**
         * One non-null string, so the hash is its own.
         */
        override fun hashCode(): Int = recipientId.hashCode()

        override fun toString(): String =
                "ActionGlobalInternationalPaymentNavGraph(recipientId=$recipientId)"
    }

    /**
     * Two required strings for the rating sheet.
     */
    private class RatingBottomSheetAction(
        private val title: String,
        private val message: String
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionGlobalRatingBottomSheetFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("message", this.message)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is RatingBottomSheetAction) return false

            if (title != other.title) return false
            if (message != other.message) return false

            return true
        }

        /**
         * Folds the two strings with 31. Example: title "a" and message "b" give 31*97+98 = 3105,
         * since a one-character string hashes to its character code.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + message.hashCode()
            return result
        }

        override fun toString(): String =
                "ActionGlobalRatingBottomSheetFragment(title=$title, message=$message)"
    }

    /**
     * One flag for the account list sheet.
     */
    private class ProfileAccountListBottomSheetAction(
        private val isPrimaryAccountUpdate: Boolean
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionGlobalProfileAccountListBottomSheetFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key comes from StringLookup, so it is not visible as text here.
                result.putBoolean(StringLookup.get(3385), this.isPrimaryAccountUpdate)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ProfileAccountListBottomSheetAction) return false

            if (isPrimaryAccountUpdate != other.isPrimaryAccountUpdate) return false

            return true
        }

        /**
         * true hashes to 1 and false to 0, so the two possible actions always hash differently.
         */
        override fun hashCode(): Int = if (isPrimaryAccountUpdate) 1 else 0

        override fun toString(): String =
                "ActionGlobalProfileAccountListBottomSheetFragment(isPrimaryAccountUpdate=$isPrimaryAccountUpdate)"
    }

    /**
     * One required tag string.
     */
    private class TagDetailsAction(
        private val tag: String
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionGlobalTagDetails

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("tag", this.tag)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is TagDetailsAction) return false

            if (tag != other.tag) return false

            return true
        }

        /**
         * One non-null string, so the hash is its own.
         */
        override fun hashCode(): Int = tag.hashCode()

        override fun toString(): String = "ActionGlobalTagDetails(tag=$tag)"
    }

    /**
     * One flag for the wrong-app block screen.
     */
    private class ToBlockWrongAppAction(
        private val isCustomerMoved: Boolean
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionGlobalToBlockWrongApp

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Like the profile sheet, the flag's key is fetched from StringLookup.
                result.putBoolean(StringLookup.get(3349), this.isCustomerMoved)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ToBlockWrongAppAction) return false

            if (isCustomerMoved != other.isCustomerMoved) return false

            return true
        }

        /**
         * true hashes to 1 and false to 0.
         */
        override fun hashCode(): Int = if (isCustomerMoved) 1 else 0

        override fun toString(): String = "ActionGlobalToBlockWrongApp(isCustomerMoved=$isCustomerMoved)"
    }

    /**
     * Transaction details with a required data object and a free-form screen type string.
     */
    private class TransactionDetailsAction(
        private val transactionData: TransactionDetailsBundleDto,
        private val transactionScreenType: String
    ) : NavDirections {
        override val actionId: Int = ResourceIds.actionGlobalTransactionDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The data object has a throwing fallback, because it is required.
                if (Parcelable::class.java.isAssignableFrom(TransactionDetailsBundleDto::class.java)) {
                    result.putParcelable("transactionData", this.transactionData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TransactionDetailsBundleDto::class.java)) {
                    result.putSerializable("transactionData", this.transactionData as Serializable)
                } else {
                    throw UnsupportedOperationException(TransactionDetailsBundleDto::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Written after the data object. If the data check throws, this put never runs and
                // no bundle is returned.
                result.putString("transactionScreenType", this.transactionScreenType)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is TransactionDetailsAction) return false

            if (transactionData != other.transactionData) return false
            if (transactionScreenType != other.transactionScreenType) return false

            return true
        }

        /**
         * Both fields are non-null, so each hash is taken directly and folded with 31.
         */
        override fun hashCode(): Int {
            var result = transactionData.hashCode()
            result = 31 * result + transactionScreenType.hashCode()
            return result
        }

        override fun toString(): String =
                "ActionGlobalTransactionDetailsFragment(transactionData=$transactionData, transactionScreenType=$transactionScreenType)"
    }
}
