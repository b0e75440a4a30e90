package app.network;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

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

import com.squareup.moshi.adapters.EnumJsonAdapter;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;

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
    public Moshi buildMoshi(Moshi.Builder moshiBuilder) {
        // Each enum type is registered once and paired with one of its own constants. New enums
        // read from responses need their own registration here.
        final Moshi moshi = moshiBuilder.c(SerializeNullsFactory.Companion.create()).b(PaymentCategory.class, EnumJsonAdapter.create(PaymentCategory.class).o(PaymentCategory.OTHER)).b(PaymentStatus.class, EnumJsonAdapter.create(PaymentStatus.class).o(PaymentStatus.OTHER)).b(TransactionStatusResponse.class, EnumJsonAdapter.create(TransactionStatusResponse.class).o(TransactionStatusResponse.OTHER)).b(TransactionStatusDomesticResponse.class, EnumJsonAdapter.create(TransactionStatusDomesticResponse.class).o(TransactionStatusDomesticResponse.OTHER)).b(TransactionStatusInternationalResponse.class, EnumJsonAdapter.create(TransactionStatusInternationalResponse.class).o(TransactionStatusInternationalResponse.OTHER)).b(TransactionInternationalStatusDetails.class, EnumJsonAdapter.create(TransactionInternationalStatusDetails.class).o(TransactionInternationalStatusDetails.OTHER)).b(TransactionDomesticStatusDetails.class, EnumJsonAdapter.create(TransactionDomesticStatusDetails.class).o(TransactionDomesticStatusDetails.OTHER)).b(CardStatus.class, EnumJsonAdapter.create(CardStatus.class).o(CardStatus.NOT_ACTIVE)).b(CardPresentation.class, EnumJsonAdapter.create(CardPresentation.class).o(CardPresentation.UNKNOWN)).b(MetaCategoryCode.class, EnumJsonAdapter.create(MetaCategoryCode.class).o(MetaCategoryCode.UNKNOWN).g()).b(SpendingTimeFrame.class, EnumJsonAdapter.create(SpendingTimeFrame.class).o(SpendingTimeFrame.UNKNOWN).g()).b(SpendingTimePeriodType.class, EnumJsonAdapter.create(SpendingTimePeriodType.class).o(SpendingTimePeriodType.UNKNOWN).g()).b(MainCategoryCode.class, EnumJsonAdapter.create(MainCategoryCode.class).o(MainCategoryCode.UNKNOWN).g()).b(SpendingStatus.class, EnumJsonAdapter.create(SpendingStatus.class).o(SpendingStatus.UNKNOWN)).b(SpendingSubCategoryCode.class, EnumJsonAdapter.create(SpendingSubCategoryCode.class).o(SpendingSubCategoryCode.UNKNOWN).g()).b(SpendingMoneyOutIndicator.class, EnumJsonAdapter.create(SpendingMoneyOutIndicator.class).o(SpendingMoneyOutIndicator.UNKNOWN)).b(TransactionEnrichmentType.class, EnumJsonAdapter.create(TransactionEnrichmentType.class).o(TransactionEnrichmentType.UNKNOWN).g()).b(TransactionDisplayType.class, EnumJsonAdapter.create(TransactionDisplayType.class).o(TransactionDisplayType.OTHER).g()).b(TransactionStatus.class, EnumJsonAdapter.create(TransactionStatus.class).o(TransactionStatus.BOOKED)).b(CustomerInfoLoyaltyProgram.class, EnumJsonAdapter.create(CustomerInfoLoyaltyProgram.class).o(CustomerInfoLoyaltyProgram.NONE)).b(CustomerAccountSettingsType.class, EnumJsonAdapter.create(CustomerAccountSettingsType.class).o(CustomerAccountSettingsType.UNKNOWN)).b(FieldName.class, EnumJsonAdapter.create(FieldName.class).o(FieldName.UNKNOWN)).b(FieldTypeResponse.class, EnumJsonAdapter.create(FieldTypeResponse.class).o(FieldTypeResponse.UNKNOWN)).b(FieldDataTypeResponse.class, EnumJsonAdapter.create(FieldDataTypeResponse.class).o(FieldDataTypeResponse.UNKNOWN)).b(TalteZoProductCode.class, EnumJsonAdapter.create(TalteZoProductCode.class).o(TalteZoProductCode.UNKNOWN)).b(CreditDecisionCode.class, EnumJsonAdapter.create(CreditDecisionCode.class).o(CreditDecisionCode.UNKNOWN)).b(SpendingReCategorisationStatus.class, EnumJsonAdapter.create(SpendingReCategorisationStatus.class).o(SpendingReCategorisationStatus.UNKNOWN)).b(SpendingTransactionHideActionType.class, EnumJsonAdapter.create(SpendingTransactionHideActionType.class).o(SpendingTransactionHideActionType.UNKNOWN)).b(PaymentStatusReason.class, EnumJsonAdapter.create(PaymentStatusReason.class).o(PaymentStatusReason.UNKNOWN_ERROR)).b(PaymentStatusCode.class, EnumJsonAdapter.create(PaymentStatusCode.class).o(PaymentStatusCode.CANCELLED)).b(SubscriptionFrequency.class, EnumJsonAdapter.create(SubscriptionFrequency.class).o(SubscriptionFrequency.Unknown)).b(SubscriptionProviderType.class, EnumJsonAdapter.create(SubscriptionProviderType.class).o(SubscriptionProviderType.Unknown)).b(SubscriptionStatus.class, EnumJsonAdapter.create(SubscriptionStatus.class).o(SubscriptionStatus.UNKNOWN)).b(CardUsageLimitType.class, EnumJsonAdapter.create(CardUsageLimitType.class).o(CardUsageLimitType.UNKNOWN)).b(CardUsageLimitStatus.class, EnumJsonAdapter.create(CardUsageLimitStatus.class).o(CardUsageLimitStatus.UNKNOWN)).b(CardUsageLimitPerformer.class, EnumJsonAdapter.create(CardUsageLimitPerformer.class).o(CardUsageLimitPerformer.UNDEFINED)).b(SubscriptionAnomalyReasons.class, EnumJsonAdapter.create(SubscriptionAnomalyReasons.class).o(SubscriptionAnomalyReasons.DEFAULT).g()).b(FuelTypeLabel.class, EnumJsonAdapter.create(FuelTypeLabel.class).o(FuelTypeLabel.OTHER)).b(ParticipantRole.class, EnumJsonAdapter.create(ParticipantRole.class).o(ParticipantRole.UNKNOWN)).b(LetterPurpose.class, EnumJsonAdapter.create(LetterPurpose.class).o(LetterPurpose.UNKNOWN)).b(AttachmentType.class, EnumJsonAdapter.create(AttachmentType.class).o(AttachmentType.UNKNOWN)).b(InsuranceProductCategory.class, EnumJsonAdapter.create(InsuranceProductCategory.class).o(InsuranceProductCategory.UNKNOWN)).b(InsuranceProductType.class, EnumJsonAdapter.create(InsuranceProductType.class).o(InsuranceProductType.UNKNOWN)).b(InsuranceDisplayStatus.class, EnumJsonAdapter.create(InsuranceDisplayStatus.class).o(InsuranceDisplayStatus.UNKNOWN)).b(InsurancePromoCardCategory.class, EnumJsonAdapter.create(InsurancePromoCardCategory.class).o(InsurancePromoCardCategory.UNKNOWN)).c(PolymorphicJsonAdapterFactory.of(SearchInput.class, "inputType").f(TextInput.class, SearchInputType.TEXT.name()).f(ChipInput.class, SearchInputType.CHIP.name()).f(MultiSelectInput.class, SearchInputType.MULTISELECT.name())).b(FilterType.class, EnumJsonAdapter.create(FilterType.class).o(FilterType.HIDDEN)).b(ResultType.class, EnumJsonAdapter.create(ResultType.class).o(ResultType.UNKNOWN)).b(AccountSubCategory.class, EnumJsonAdapter.create(AccountSubCategory.class).o(AccountSubCategory.UNKNOWN).g()).b(CardDisplayOrderType.class, EnumJsonAdapter.create(CardDisplayOrderType.class).o(CardDisplayOrderType.UNKNOWN)).b(CardOrderStatus.class, EnumJsonAdapter.create(CardOrderStatus.class).o(CardOrderStatus.UNKNOWN)).b(PromotionContentType.class, EnumJsonAdapter.create(PromotionContentType.class).o(PromotionContentType.UNKNOWN)).c(PolymorphicJsonAdapterFactory.of(TeaserComponent.class, "type").f(TeaserTitle.class, TeaserComponentType.TITLE.name()).f(TeaserDescription.class, TeaserComponentType.DESCRIPTION.name()).f(TeaserDoubleBox.class, TeaserComponentType.DOUBLEBOX.name()).d(TeaserUnknown.INSTANCE)).b(PromotionLocation.class, EnumJsonAdapter.create(PromotionLocation.class).o(PromotionLocation.UNKNOWN)).b(PromotionIcon.class, EnumJsonAdapter.create(PromotionIcon.class).o(PromotionIcon.UNKNOWN)).b(PromotionIllustration.class, EnumJsonAdapter.create(PromotionIllustration.class).o(PromotionIllustration.UNKNOWN)).b(AccountCategory.class, EnumJsonAdapter.create(AccountCategory.class).o(AccountCategory.OTHER)).b(InvoiceForwardStatus.class, EnumJsonAdapter.create(InvoiceForwardStatus.class).o(InvoiceForwardStatus.UNKNOWN)).b(OpenAccountType.class, EnumJsonAdapter.create(OpenAccountType.class).o(OpenAccountType.UNKNOWN)).b(CustomerQualificationStatus.class, EnumJsonAdapter.create(CustomerQualificationStatus.class).o(CustomerQualificationStatus.UNKNOWN)).b(QualificationLoanType.class, EnumJsonAdapter.create(QualificationLoanType.class).o(QualificationLoanType.UNKNOWN).g()).b(InsuranceAuthType.class, EnumJsonAdapter.create(InsuranceAuthType.class).o(InsuranceAuthType.UNKNOWN).g()).b(VehicleType.class, EnumJsonAdapter.create(VehicleType.class).o(VehicleType.Unknown).g()).b(CloseAccountMessageViewType.class, EnumJsonAdapter.create(CloseAccountMessageViewType.class).o(CloseAccountMessageViewType.UNKNOWN).g()).c(this.promotionContentAdapter()).c(this.promotionResponseAdapter()).d();
        return moshi;
    }

    /**
     * The label key comes from StringLookup rather than a literal, unlike the response mapping
     * below, which uses "content_type". Labels are PromotionContentType names, so renaming one of
     * those five constants changes the label this mapping matches.
     */
    private final PolymorphicJsonAdapterFactory promotionContentAdapter() {
        return PolymorphicJsonAdapterFactory.of(PromotionContent.class, StringLookup.get(1965)).f(PromotionContent.MarketingAccountPlaceholder.class, PromotionContentType.MARKETING_ACCOUNT_PLACEHOLDER.name()).f(PromotionContent.MarketingAccountEmbeddedMessage.class, PromotionContentType.MARKETING_ACCOUNT_EMBEDDED_MESSAGE.name()).f(PromotionContent.MarketingStandaloneContextual.class, PromotionContentType.MARKETING_STANDALONE_CONTEXTUAL.name()).f(PromotionContent.MarketingPaymentCardConnectedNavigation.class, PromotionContentType.MARKETING_PAYMENT_CARD_CONNECTED_NAVIGATION.name()).f(PromotionContent.Modal.class, PromotionContentType.MODAL.name()).e(new UnknownPromotionContentAdapter());
    }

    /**
     * Only two PromotionContentType names map to PromotionResponseSdk subclasses, a smaller set
     * than the five used for PromotionContent. This mapping passes both a fixed instance to d and
     * an adapter to e.
     */
    private final PolymorphicJsonAdapterFactory promotionResponseAdapter() {
        return PolymorphicJsonAdapterFactory.of(PromotionResponseSdk.class, "content_type").f(PromotionResponseSdk.MarketingAccountPlaceholder.class, PromotionContentType.MARKETING_ACCOUNT_PLACEHOLDER.name()).f(PromotionResponseSdk.MarketingStandaloneContextual.class, PromotionContentType.MARKETING_STANDALONE_CONTEXTUAL.name()).d(PromotionResponseSdk.UnknownPromotionResponse.INSTANCE).e(new UnknownPromotionResponseAdapter());
    }

    static {
        INSTANCE = new MoshiConfig();
    }

    // Fallback for unrecognised promotion content: skips the value and yields an unknown entry; writes nothing.
    public static final class UnknownPromotionContentAdapter extends JsonAdapter {
        /**
         * Package-private constructor; the only instance in this file is created inside
         * promotionContentAdapter.
         */
        UnknownPromotionContentAdapter() {
        }

        @Override
        public Object fromJson(JsonReader reader) {
            reader.skipValue();
            return new PromotionContent.Unknown();
        }

        @Override
        public void toJson(JsonWriter writer, Object value) {
        }
    }

    // Fallback for unrecognised promotion responses: skips the value and yields an unknown entry; writes nothing.
    public static final class UnknownPromotionResponseAdapter extends JsonAdapter {
        /**
         * Package-private constructor; the only instance in this file is created inside
         * promotionResponseAdapter.
         */
        UnknownPromotionResponseAdapter() {
        }

        @Override
        public Object fromJson(JsonReader reader) {
            // Each call returns a new PromotionContent.Unknown rather than a shared instance.
            reader.skipValue();
            return new PromotionContent.Unknown();
        }

        @Override
        public void toJson(JsonWriter writer, Object value) {
        }
    }
}
