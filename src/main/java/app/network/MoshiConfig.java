package app.network;

import nd.h_2;
import nd.m_2;
import nd.q_2;
import nd.t_2;

import no.mivarex.common.data.entity.type.account.AccountCategory;
import no.mivarex.minbank.models.CardPresentation;
import no.mivarex.minbank.models.CardStatus;
import no.mivarex.minbank.models.TalteZoProductCode;
import no.mivarex.minbank.models.InsuranceProductCategory;
import no.mivarex.minbank.models.InsuranceProductType;
import no.mivarex.minbank.models.InsurancePromoCardCategory;
import no.mivarex.minbank.models.PaymentCategory;
import no.mivarex.minbank.models.PaymentStatus;
import no.mivarex.minbank.models.TransactionDomesticStatusDetails;
import no.mivarex.minbank.models.TransactionInternationalStatusDetails;
import no.mivarex.minbank.models.TransactionStatusDomesticResponse;
import no.mivarex.minbank.models.TransactionStatusInternationalResponse;
import no.mivarex.minbank.models.TransactionStatusResponse;
import no.mivarex.minbank.models.aws.AccountSubCategory;
import no.mivarex.minbank.models.aws.AttachmentType;
import no.mivarex.minbank.models.aws.CardDisplayOrderType;
import no.mivarex.minbank.models.aws.CardOrderStatus;
import no.mivarex.minbank.models.aws.CardUsageLimitPerformer;
import no.mivarex.minbank.models.aws.CardUsageLimitStatus;
import no.mivarex.minbank.models.aws.CardUsageLimitType;
import no.mivarex.minbank.models.aws.ChipInput;
import no.mivarex.minbank.models.aws.CloseAccountMessageViewType;
import no.mivarex.minbank.models.aws.CreditDecisionCode;
import no.mivarex.minbank.models.aws.CustomerAccountSettingsType;
import no.mivarex.minbank.models.aws.CustomerInfoLoyaltyProgram;
import no.mivarex.minbank.models.aws.CustomerQualificationStatus;
import no.mivarex.minbank.models.aws.FieldDataTypeResponse;
import no.mivarex.minbank.models.aws.FieldName;
import no.mivarex.minbank.models.aws.FieldTypeResponse;
import no.mivarex.minbank.models.aws.FilterType;
import no.mivarex.minbank.models.aws.FuelTypeLabel;
import no.mivarex.minbank.models.aws.InsuranceAuthType;
import no.mivarex.minbank.models.aws.InsuranceDisplayStatus;
import no.mivarex.minbank.models.aws.InvoiceForwardStatus;
import no.mivarex.minbank.models.aws.LetterPurpose;
import no.mivarex.minbank.models.aws.MainCategoryCode;
import no.mivarex.minbank.models.aws.MetaCategoryCode;
import no.mivarex.minbank.models.aws.MultiSelectInput;
import no.mivarex.minbank.models.aws.OpenAccountType;
import no.mivarex.minbank.models.aws.ParticipantRole;
import no.mivarex.minbank.models.aws.PaymentStatusCode;
import no.mivarex.minbank.models.aws.PaymentStatusReason;
import no.mivarex.minbank.models.aws.PromotionContent;
import no.mivarex.minbank.models.aws.PromotionContentType;
import no.mivarex.minbank.models.aws.PromotionIcon;
import no.mivarex.minbank.models.aws.PromotionIllustration;
import no.mivarex.minbank.models.aws.PromotionLocation;
import no.mivarex.minbank.models.aws.PromotionResponseSdk;
import no.mivarex.minbank.models.aws.QualificationLoanType;
import no.mivarex.minbank.models.aws.ResultType;
import no.mivarex.minbank.models.aws.SearchInput;
import no.mivarex.minbank.models.aws.SearchInputType;
import no.mivarex.minbank.models.aws.SpendingMoneyOutIndicator;
import no.mivarex.minbank.models.aws.SpendingReCategorisationStatus;
import no.mivarex.minbank.models.aws.SpendingStatus;
import no.mivarex.minbank.models.aws.SpendingSubCategoryCode;
import no.mivarex.minbank.models.aws.SpendingTimeFrame;
import no.mivarex.minbank.models.aws.SpendingTimePeriodType;
import no.mivarex.minbank.models.aws.SpendingTransactionHideActionType;
import no.mivarex.minbank.models.aws.SubscriptionAnomalyReasons;
import no.mivarex.minbank.models.aws.SubscriptionFrequency;
import no.mivarex.minbank.models.aws.SubscriptionProviderType;
import no.mivarex.minbank.models.aws.SubscriptionStatus;
import no.mivarex.minbank.models.aws.TeaserComponent;
import no.mivarex.minbank.models.aws.TeaserComponentType;
import no.mivarex.minbank.models.aws.TeaserDescription;
import no.mivarex.minbank.models.aws.TeaserDoubleBox;
import no.mivarex.minbank.models.aws.TeaserTitle;
import no.mivarex.minbank.models.aws.TeaserUnknown;
import no.mivarex.minbank.models.aws.TextInput;
import no.mivarex.minbank.models.aws.TransactionDisplayType;
import no.mivarex.minbank.models.aws.TransactionEnrichmentType;
import no.mivarex.minbank.models.aws.TransactionStatus;
import no.mivarex.minbank.models.dto.VehicleType;
import no.mivarex.minbank.models.utils.SerializeNullsFactory;

import od.a_2;
import od.b_2;

import strings.StringLookup;

/**
 * Stateless holder with a private constructor, so the static INSTANCE is the only object of this
 * class ever created.
 */
public final class MoshiConfig {
    public static final MoshiConfig INSTANCE;

    private MoshiConfig() {
    }

    // Registers enum adapters with unknown-value fallbacks and the polymorphic adapters for search inputs, teasers and promotions.
    public t_2 buildMoshi(t_2.b_2 moshiBuilder) {
        // Each enum type is registered once and paired with one of its own constants. New enums
        // read from responses need their own registration here.
        final t_2 moshi = moshiBuilder.c(SerializeNullsFactory.Companion.create()).b(PaymentCategory.class, a_2.l(PaymentCategory.class).o(PaymentCategory.OTHER)).b(PaymentStatus.class, a_2.l(PaymentStatus.class).o(PaymentStatus.OTHER)).b(TransactionStatusResponse.class, a_2.l(TransactionStatusResponse.class).o(TransactionStatusResponse.OTHER)).b(TransactionStatusDomesticResponse.class, a_2.l(TransactionStatusDomesticResponse.class).o(TransactionStatusDomesticResponse.OTHER)).b(TransactionStatusInternationalResponse.class, a_2.l(TransactionStatusInternationalResponse.class).o(TransactionStatusInternationalResponse.OTHER)).b(TransactionInternationalStatusDetails.class, a_2.l(TransactionInternationalStatusDetails.class).o(TransactionInternationalStatusDetails.OTHER)).b(TransactionDomesticStatusDetails.class, a_2.l(TransactionDomesticStatusDetails.class).o(TransactionDomesticStatusDetails.OTHER)).b(CardStatus.class, a_2.l(CardStatus.class).o(CardStatus.NOT_ACTIVE)).b(CardPresentation.class, a_2.l(CardPresentation.class).o(CardPresentation.UNKNOWN)).b(MetaCategoryCode.class, a_2.l(MetaCategoryCode.class).o(MetaCategoryCode.UNKNOWN).g()).b(SpendingTimeFrame.class, a_2.l(SpendingTimeFrame.class).o(SpendingTimeFrame.UNKNOWN).g()).b(SpendingTimePeriodType.class, a_2.l(SpendingTimePeriodType.class).o(SpendingTimePeriodType.UNKNOWN).g()).b(MainCategoryCode.class, a_2.l(MainCategoryCode.class).o(MainCategoryCode.UNKNOWN).g()).b(SpendingStatus.class, a_2.l(SpendingStatus.class).o(SpendingStatus.UNKNOWN)).b(SpendingSubCategoryCode.class, a_2.l(SpendingSubCategoryCode.class).o(SpendingSubCategoryCode.UNKNOWN).g()).b(SpendingMoneyOutIndicator.class, a_2.l(SpendingMoneyOutIndicator.class).o(SpendingMoneyOutIndicator.UNKNOWN)).b(TransactionEnrichmentType.class, a_2.l(TransactionEnrichmentType.class).o(TransactionEnrichmentType.UNKNOWN).g()).b(TransactionDisplayType.class, a_2.l(TransactionDisplayType.class).o(TransactionDisplayType.OTHER).g()).b(TransactionStatus.class, a_2.l(TransactionStatus.class).o(TransactionStatus.BOOKED)).b(CustomerInfoLoyaltyProgram.class, a_2.l(CustomerInfoLoyaltyProgram.class).o(CustomerInfoLoyaltyProgram.NONE)).b(CustomerAccountSettingsType.class, a_2.l(CustomerAccountSettingsType.class).o(CustomerAccountSettingsType.UNKNOWN)).b(FieldName.class, a_2.l(FieldName.class).o(FieldName.UNKNOWN)).b(FieldTypeResponse.class, a_2.l(FieldTypeResponse.class).o(FieldTypeResponse.UNKNOWN)).b(FieldDataTypeResponse.class, a_2.l(FieldDataTypeResponse.class).o(FieldDataTypeResponse.UNKNOWN)).b(TalteZoProductCode.class, a_2.l(TalteZoProductCode.class).o(TalteZoProductCode.UNKNOWN)).b(CreditDecisionCode.class, a_2.l(CreditDecisionCode.class).o(CreditDecisionCode.UNKNOWN)).b(SpendingReCategorisationStatus.class, a_2.l(SpendingReCategorisationStatus.class).o(SpendingReCategorisationStatus.UNKNOWN)).b(SpendingTransactionHideActionType.class, a_2.l(SpendingTransactionHideActionType.class).o(SpendingTransactionHideActionType.UNKNOWN)).b(PaymentStatusReason.class, a_2.l(PaymentStatusReason.class).o(PaymentStatusReason.UNKNOWN_ERROR)).b(PaymentStatusCode.class, a_2.l(PaymentStatusCode.class).o(PaymentStatusCode.CANCELLED)).b(SubscriptionFrequency.class, a_2.l(SubscriptionFrequency.class).o(SubscriptionFrequency.Unknown)).b(SubscriptionProviderType.class, a_2.l(SubscriptionProviderType.class).o(SubscriptionProviderType.Unknown)).b(SubscriptionStatus.class, a_2.l(SubscriptionStatus.class).o(SubscriptionStatus.UNKNOWN)).b(CardUsageLimitType.class, a_2.l(CardUsageLimitType.class).o(CardUsageLimitType.UNKNOWN)).b(CardUsageLimitStatus.class, a_2.l(CardUsageLimitStatus.class).o(CardUsageLimitStatus.UNKNOWN)).b(CardUsageLimitPerformer.class, a_2.l(CardUsageLimitPerformer.class).o(CardUsageLimitPerformer.UNDEFINED)).b(SubscriptionAnomalyReasons.class, a_2.l(SubscriptionAnomalyReasons.class).o(SubscriptionAnomalyReasons.DEFAULT).g()).b(FuelTypeLabel.class, a_2.l(FuelTypeLabel.class).o(FuelTypeLabel.OTHER)).b(ParticipantRole.class, a_2.l(ParticipantRole.class).o(ParticipantRole.UNKNOWN)).b(LetterPurpose.class, a_2.l(LetterPurpose.class).o(LetterPurpose.UNKNOWN)).b(AttachmentType.class, a_2.l(AttachmentType.class).o(AttachmentType.UNKNOWN)).b(InsuranceProductCategory.class, a_2.l(InsuranceProductCategory.class).o(InsuranceProductCategory.UNKNOWN)).b(InsuranceProductType.class, a_2.l(InsuranceProductType.class).o(InsuranceProductType.UNKNOWN)).b(InsuranceDisplayStatus.class, a_2.l(InsuranceDisplayStatus.class).o(InsuranceDisplayStatus.UNKNOWN)).b(InsurancePromoCardCategory.class, a_2.l(InsurancePromoCardCategory.class).o(InsurancePromoCardCategory.UNKNOWN)).c(b_2.c(SearchInput.class, "inputType").f(TextInput.class, SearchInputType.TEXT.name()).f(ChipInput.class, SearchInputType.CHIP.name()).f(MultiSelectInput.class, SearchInputType.MULTISELECT.name())).b(FilterType.class, a_2.l(FilterType.class).o(FilterType.HIDDEN)).b(ResultType.class, a_2.l(ResultType.class).o(ResultType.UNKNOWN)).b(AccountSubCategory.class, a_2.l(AccountSubCategory.class).o(AccountSubCategory.UNKNOWN).g()).b(CardDisplayOrderType.class, a_2.l(CardDisplayOrderType.class).o(CardDisplayOrderType.UNKNOWN)).b(CardOrderStatus.class, a_2.l(CardOrderStatus.class).o(CardOrderStatus.UNKNOWN)).b(PromotionContentType.class, a_2.l(PromotionContentType.class).o(PromotionContentType.UNKNOWN)).c(b_2.c(TeaserComponent.class, "type").f(TeaserTitle.class, TeaserComponentType.TITLE.name()).f(TeaserDescription.class, TeaserComponentType.DESCRIPTION.name()).f(TeaserDoubleBox.class, TeaserComponentType.DOUBLEBOX.name()).d(TeaserUnknown.INSTANCE)).b(PromotionLocation.class, a_2.l(PromotionLocation.class).o(PromotionLocation.UNKNOWN)).b(PromotionIcon.class, a_2.l(PromotionIcon.class).o(PromotionIcon.UNKNOWN)).b(PromotionIllustration.class, a_2.l(PromotionIllustration.class).o(PromotionIllustration.UNKNOWN)).b(AccountCategory.class, a_2.l(AccountCategory.class).o(AccountCategory.OTHER)).b(InvoiceForwardStatus.class, a_2.l(InvoiceForwardStatus.class).o(InvoiceForwardStatus.UNKNOWN)).b(OpenAccountType.class, a_2.l(OpenAccountType.class).o(OpenAccountType.UNKNOWN)).b(CustomerQualificationStatus.class, a_2.l(CustomerQualificationStatus.class).o(CustomerQualificationStatus.UNKNOWN)).b(QualificationLoanType.class, a_2.l(QualificationLoanType.class).o(QualificationLoanType.UNKNOWN).g()).b(InsuranceAuthType.class, a_2.l(InsuranceAuthType.class).o(InsuranceAuthType.UNKNOWN).g()).b(VehicleType.class, a_2.l(VehicleType.class).o(VehicleType.Unknown).g()).b(CloseAccountMessageViewType.class, a_2.l(CloseAccountMessageViewType.class).o(CloseAccountMessageViewType.UNKNOWN).g()).c(this.promotionContentAdapter()).c(this.promotionResponseAdapter()).d();
        return moshi;
    }

    /**
     * The label key comes from StringLookup rather than a literal, unlike the response mapping
     * below, which uses "content_type". Labels are PromotionContentType names, so renaming one of
     * those five constants changes the label this mapping matches.
     */
    private final b_2 promotionContentAdapter() {
        return b_2.c(PromotionContent.class, StringLookup.get(1965)).f(PromotionContent.MarketingAccountPlaceholder.class, PromotionContentType.MARKETING_ACCOUNT_PLACEHOLDER.name()).f(PromotionContent.MarketingAccountEmbeddedMessage.class, PromotionContentType.MARKETING_ACCOUNT_EMBEDDED_MESSAGE.name()).f(PromotionContent.MarketingStandaloneContextual.class, PromotionContentType.MARKETING_STANDALONE_CONTEXTUAL.name()).f(PromotionContent.MarketingPaymentCardConnectedNavigation.class, PromotionContentType.MARKETING_PAYMENT_CARD_CONNECTED_NAVIGATION.name()).f(PromotionContent.Modal.class, PromotionContentType.MODAL.name()).e(new UnknownPromotionContentAdapter());
    }

    /**
     * Only two PromotionContentType names map to PromotionResponseSdk subclasses, a smaller set
     * than the five used for PromotionContent. This mapping passes both a fixed instance to d and
     * an adapter to e.
     */
    private final b_2 promotionResponseAdapter() {
        return b_2.c(PromotionResponseSdk.class, "content_type").f(PromotionResponseSdk.MarketingAccountPlaceholder.class, PromotionContentType.MARKETING_ACCOUNT_PLACEHOLDER.name()).f(PromotionResponseSdk.MarketingStandaloneContextual.class, PromotionContentType.MARKETING_STANDALONE_CONTEXTUAL.name()).d(PromotionResponseSdk.UnknownPromotionResponse.INSTANCE).e(new UnknownPromotionResponseAdapter());
    }

    static {
        INSTANCE = new MoshiConfig();
    }

    // Fallback for unrecognised promotion content: skips the value and yields an unknown entry; writes nothing.
    public static final class UnknownPromotionContentAdapter extends h_2 {
        /**
         * Package-private constructor; the only instance in this file is created inside
         * promotionContentAdapter.
         */
        UnknownPromotionContentAdapter() {
        }

        @Override
        public Object d(m_2 reader) {
            reader.k0();
            return new PromotionContent.Unknown();
        }

        @Override
        public void k(q_2 writer, Object value) {
        }
    }

    // Fallback for unrecognised promotion responses: skips the value and yields an unknown entry; writes nothing.
    public static final class UnknownPromotionResponseAdapter extends h_2 {
        /**
         * Package-private constructor; the only instance in this file is created inside
         * promotionResponseAdapter.
         */
        UnknownPromotionResponseAdapter() {
        }

        @Override
        public Object d(m_2 reader) {
            // Each call returns a new PromotionContent.Unknown rather than a shared instance.
            reader.k0();
            return new PromotionContent.Unknown();
        }

        @Override
        public void k(q_2 writer, Object value) {
        }
    }
}
