/*
 * Builds the app's Moshi JSON converter by adding adapters to a builder that the caller supplies.
 * Each enum from the server models gets an adapter that maps an unrecognised string to a chosen
 * constant instead of failing. A few of these adapters also accept JSON null. Four class
 * hierarchies (search inputs, teaser components, promotion content and promotion responses) are
 * decoded by reading a discriminator field and picking a subclass. The two nested adapters absorb
 * promotion kinds that match no registered label. The class holds no state beyond its singleton,
 * and each buildMoshi call ends in a fresh build() of the given builder.
 */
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
 * The only field is INSTANCE, and callers reach the class through it because the constructor is
 * private.
 */
public final class MoshiConfig {
    /**
     * Assigned once in the static initializer below, and there is no other way to obtain a
     * MoshiConfig.
     */
    public static final MoshiConfig INSTANCE;

    /**
     * Kept private so INSTANCE stays the only MoshiConfig, and one shared object serves every
     * caller.
     */
    private MoshiConfig() {
    }

    // Registers enum adapters with unknown-value fallbacks and the polymorphic adapters for search inputs, teasers and promotions.
    public Moshi buildMoshi(Moshi.Builder moshiBuilder) {
        // Moshi consults registrations in the order they were added, and before its built-in
        // adapters. So SerializeNullsFactory sees every type ahead of the entries after it, and
        // anything the caller added to the builder beforehand takes priority over all of them.
        // Each EnumJsonAdapter matches the JSON string against the constants' JSON names; for
        // example, an unseen "PENDING_REVIEW" in a PaymentStatus field decodes as
        // PaymentStatus.OTHER. Some fallbacks are real states: an unrecognised card status reads
        // as NOT_ACTIVE, a transaction status as BOOKED, a payment status code as CANCELLED. Only
        // the entries wrapped in nullSafe() map JSON null to Java null.
        return moshiBuilder.add(SerializeNullsFactory.Companion.getInstance()).add(PaymentCategory.class, EnumJsonAdapter.create(PaymentCategory.class).withUnknownFallback(PaymentCategory.OTHER)).add(PaymentStatus.class, EnumJsonAdapter.create(PaymentStatus.class).withUnknownFallback(PaymentStatus.OTHER)).add(TransactionStatusResponse.class, EnumJsonAdapter.create(TransactionStatusResponse.class).withUnknownFallback(TransactionStatusResponse.OTHER)).add(TransactionStatusDomesticResponse.class, EnumJsonAdapter.create(TransactionStatusDomesticResponse.class).withUnknownFallback(TransactionStatusDomesticResponse.OTHER)).add(TransactionStatusInternationalResponse.class, EnumJsonAdapter.create(TransactionStatusInternationalResponse.class).withUnknownFallback(TransactionStatusInternationalResponse.OTHER)).add(TransactionInternationalStatusDetails.class, EnumJsonAdapter.create(TransactionInternationalStatusDetails.class).withUnknownFallback(TransactionInternationalStatusDetails.OTHER)).add(TransactionDomesticStatusDetails.class, EnumJsonAdapter.create(TransactionDomesticStatusDetails.class).withUnknownFallback(TransactionDomesticStatusDetails.OTHER)).add(CardStatus.class, EnumJsonAdapter.create(CardStatus.class).withUnknownFallback(CardStatus.NOT_ACTIVE)).add(CardPresentation.class, EnumJsonAdapter.create(CardPresentation.class).withUnknownFallback(CardPresentation.UNKNOWN)).add(MetaCategoryCode.class, EnumJsonAdapter.create(MetaCategoryCode.class).withUnknownFallback(MetaCategoryCode.UNKNOWN).nullSafe()).add(SpendingTimeFrame.class, EnumJsonAdapter.create(SpendingTimeFrame.class).withUnknownFallback(SpendingTimeFrame.UNKNOWN).nullSafe()).add(SpendingTimePeriodType.class, EnumJsonAdapter.create(SpendingTimePeriodType.class).withUnknownFallback(SpendingTimePeriodType.UNKNOWN).nullSafe()).add(MainCategoryCode.class, EnumJsonAdapter.create(MainCategoryCode.class).withUnknownFallback(MainCategoryCode.UNKNOWN).nullSafe()).add(SpendingStatus.class, EnumJsonAdapter.create(SpendingStatus.class).withUnknownFallback(SpendingStatus.UNKNOWN)).add(SpendingSubCategoryCode.class, EnumJsonAdapter.create(SpendingSubCategoryCode.class).withUnknownFallback(SpendingSubCategoryCode.UNKNOWN).nullSafe()).add(SpendingMoneyOutIndicator.class, EnumJsonAdapter.create(SpendingMoneyOutIndicator.class).withUnknownFallback(SpendingMoneyOutIndicator.UNKNOWN)).add(TransactionEnrichmentType.class, EnumJsonAdapter.create(TransactionEnrichmentType.class).withUnknownFallback(TransactionEnrichmentType.UNKNOWN).nullSafe()).add(TransactionDisplayType.class, EnumJsonAdapter.create(TransactionDisplayType.class).withUnknownFallback(TransactionDisplayType.OTHER).nullSafe()).add(TransactionStatus.class, EnumJsonAdapter.create(TransactionStatus.class).withUnknownFallback(TransactionStatus.BOOKED)).add(CustomerInfoLoyaltyProgram.class, EnumJsonAdapter.create(CustomerInfoLoyaltyProgram.class).withUnknownFallback(CustomerInfoLoyaltyProgram.NONE)).add(CustomerAccountSettingsType.class, EnumJsonAdapter.create(CustomerAccountSettingsType.class).withUnknownFallback(CustomerAccountSettingsType.UNKNOWN)).add(FieldName.class, EnumJsonAdapter.create(FieldName.class).withUnknownFallback(FieldName.UNKNOWN)).add(FieldTypeResponse.class, EnumJsonAdapter.create(FieldTypeResponse.class).withUnknownFallback(FieldTypeResponse.UNKNOWN)).add(FieldDataTypeResponse.class, EnumJsonAdapter.create(FieldDataTypeResponse.class).withUnknownFallback(FieldDataTypeResponse.UNKNOWN)).add(TalteZoProductCode.class, EnumJsonAdapter.create(TalteZoProductCode.class).withUnknownFallback(TalteZoProductCode.UNKNOWN)).add(CreditDecisionCode.class, EnumJsonAdapter.create(CreditDecisionCode.class).withUnknownFallback(CreditDecisionCode.UNKNOWN)).add(SpendingReCategorisationStatus.class, EnumJsonAdapter.create(SpendingReCategorisationStatus.class).withUnknownFallback(SpendingReCategorisationStatus.UNKNOWN)).add(SpendingTransactionHideActionType.class, EnumJsonAdapter.create(SpendingTransactionHideActionType.class).withUnknownFallback(SpendingTransactionHideActionType.UNKNOWN)).add(PaymentStatusReason.class, EnumJsonAdapter.create(PaymentStatusReason.class).withUnknownFallback(PaymentStatusReason.UNKNOWN_ERROR)).add(PaymentStatusCode.class, EnumJsonAdapter.create(PaymentStatusCode.class).withUnknownFallback(PaymentStatusCode.CANCELLED)).add(SubscriptionFrequency.class, EnumJsonAdapter.create(SubscriptionFrequency.class).withUnknownFallback(SubscriptionFrequency.Unknown)).add(SubscriptionProviderType.class, EnumJsonAdapter.create(SubscriptionProviderType.class).withUnknownFallback(SubscriptionProviderType.Unknown)).add(SubscriptionStatus.class, EnumJsonAdapter.create(SubscriptionStatus.class).withUnknownFallback(SubscriptionStatus.UNKNOWN)).add(CardUsageLimitType.class, EnumJsonAdapter.create(CardUsageLimitType.class).withUnknownFallback(CardUsageLimitType.UNKNOWN)).add(CardUsageLimitStatus.class, EnumJsonAdapter.create(CardUsageLimitStatus.class).withUnknownFallback(CardUsageLimitStatus.UNKNOWN)).add(CardUsageLimitPerformer.class, EnumJsonAdapter.create(CardUsageLimitPerformer.class).withUnknownFallback(CardUsageLimitPerformer.UNDEFINED)).add(SubscriptionAnomalyReasons.class, EnumJsonAdapter.create(SubscriptionAnomalyReasons.class).withUnknownFallback(SubscriptionAnomalyReasons.DEFAULT).nullSafe()).add(FuelTypeLabel.class, EnumJsonAdapter.create(FuelTypeLabel.class).withUnknownFallback(FuelTypeLabel.OTHER)).add(ParticipantRole.class, EnumJsonAdapter.create(ParticipantRole.class).withUnknownFallback(ParticipantRole.UNKNOWN)).add(LetterPurpose.class, EnumJsonAdapter.create(LetterPurpose.class).withUnknownFallback(LetterPurpose.UNKNOWN)).add(AttachmentType.class, EnumJsonAdapter.create(AttachmentType.class).withUnknownFallback(AttachmentType.UNKNOWN)).add(InsuranceProductCategory.class, EnumJsonAdapter.create(InsuranceProductCategory.class).withUnknownFallback(InsuranceProductCategory.UNKNOWN)).add(InsuranceProductType.class, EnumJsonAdapter.create(InsuranceProductType.class).withUnknownFallback(InsuranceProductType.UNKNOWN)).add(InsuranceDisplayStatus.class, EnumJsonAdapter.create(InsuranceDisplayStatus.class).withUnknownFallback(InsuranceDisplayStatus.UNKNOWN)).add(InsurancePromoCardCategory.class, EnumJsonAdapter.create(InsurancePromoCardCategory.class).withUnknownFallback(InsurancePromoCardCategory.UNKNOWN)).add(PolymorphicJsonAdapterFactory.of(SearchInput.class, "inputType").withSubtype(TextInput.class, SearchInputType.TEXT.name()).withSubtype(ChipInput.class, SearchInputType.CHIP.name()).withSubtype(MultiSelectInput.class, SearchInputType.MULTISELECT.name())).add(FilterType.class, EnumJsonAdapter.create(FilterType.class).withUnknownFallback(FilterType.HIDDEN)).add(ResultType.class, EnumJsonAdapter.create(ResultType.class).withUnknownFallback(ResultType.UNKNOWN)).add(AccountSubCategory.class, EnumJsonAdapter.create(AccountSubCategory.class).withUnknownFallback(AccountSubCategory.UNKNOWN).nullSafe()).add(CardDisplayOrderType.class, EnumJsonAdapter.create(CardDisplayOrderType.class).withUnknownFallback(CardDisplayOrderType.UNKNOWN)).add(CardOrderStatus.class, EnumJsonAdapter.create(CardOrderStatus.class).withUnknownFallback(CardOrderStatus.UNKNOWN)).add(PromotionContentType.class, EnumJsonAdapter.create(PromotionContentType.class).withUnknownFallback(PromotionContentType.UNKNOWN)).add(PolymorphicJsonAdapterFactory.of(TeaserComponent.class, "type").withSubtype(TeaserTitle.class, TeaserComponentType.TITLE.name()).withSubtype(TeaserDescription.class, TeaserComponentType.DESCRIPTION.name()).withSubtype(TeaserDoubleBox.class, TeaserComponentType.DOUBLEBOX.name()).withDefaultValue(TeaserUnknown.INSTANCE)).add(PromotionLocation.class, EnumJsonAdapter.create(PromotionLocation.class).withUnknownFallback(PromotionLocation.UNKNOWN)).add(PromotionIcon.class, EnumJsonAdapter.create(PromotionIcon.class).withUnknownFallback(PromotionIcon.UNKNOWN)).add(PromotionIllustration.class, EnumJsonAdapter.create(PromotionIllustration.class).withUnknownFallback(PromotionIllustration.UNKNOWN)).add(AccountCategory.class, EnumJsonAdapter.create(AccountCategory.class).withUnknownFallback(AccountCategory.OTHER)).add(InvoiceForwardStatus.class, EnumJsonAdapter.create(InvoiceForwardStatus.class).withUnknownFallback(InvoiceForwardStatus.UNKNOWN)).add(OpenAccountType.class, EnumJsonAdapter.create(OpenAccountType.class).withUnknownFallback(OpenAccountType.UNKNOWN)).add(CustomerQualificationStatus.class, EnumJsonAdapter.create(CustomerQualificationStatus.class).withUnknownFallback(CustomerQualificationStatus.UNKNOWN)).add(QualificationLoanType.class, EnumJsonAdapter.create(QualificationLoanType.class).withUnknownFallback(QualificationLoanType.UNKNOWN).nullSafe()).add(InsuranceAuthType.class, EnumJsonAdapter.create(InsuranceAuthType.class).withUnknownFallback(InsuranceAuthType.UNKNOWN).nullSafe()).add(VehicleType.class, EnumJsonAdapter.create(VehicleType.class).withUnknownFallback(VehicleType.Unknown).nullSafe()).add(CloseAccountMessageViewType.class, EnumJsonAdapter.create(CloseAccountMessageViewType.class).withUnknownFallback(CloseAccountMessageViewType.UNKNOWN).nullSafe()).add(this.promotionContentAdapter()).add(this.promotionResponseAdapter()).build();
    }

    /**
     * Builds the PromotionContent factory anew on each buildMoshi call, so every Moshi gets its
     * own fallback adapter instance. The discriminator key is fetched through StringLookup.get at
     * that moment rather than written as a literal.
     */
    private final PolymorphicJsonAdapterFactory promotionContentAdapter() {
        // Each label is the enum constant's name(), so the JSON value must match it character for
        // character; for example, "MODAL" selects PromotionContent.Modal. Renaming a
        // PromotionContentType constant therefore changes what is accepted on the wire. Labels and
        // subtypes must be unique within one factory, or withSubtype throws
        // IllegalArgumentException. Any label outside these five, including the enum's own
        // UNKNOWN, goes to UnknownPromotionContentAdapter. The factory applies only to values
        // declared exactly as PromotionContent, not to fields typed as one of its subclasses.
        return PolymorphicJsonAdapterFactory.of(PromotionContent.class, StringLookup.get(1965)).withSubtype(PromotionContent.MarketingAccountPlaceholder.class, PromotionContentType.MARKETING_ACCOUNT_PLACEHOLDER.name()).withSubtype(PromotionContent.MarketingAccountEmbeddedMessage.class, PromotionContentType.MARKETING_ACCOUNT_EMBEDDED_MESSAGE.name()).withSubtype(PromotionContent.MarketingStandaloneContextual.class, PromotionContentType.MARKETING_STANDALONE_CONTEXTUAL.name()).withSubtype(PromotionContent.MarketingPaymentCardConnectedNavigation.class, PromotionContentType.MARKETING_PAYMENT_CARD_CONNECTED_NAVIGATION.name()).withSubtype(PromotionContent.Modal.class, PromotionContentType.MODAL.name()).withFallbackJsonAdapter(new UnknownPromotionContentAdapter());
    }

    /**
     * Only two PromotionContentType names map to PromotionResponseSdk subclasses, a smaller set
     * than the five used for PromotionContent. This mapping passes both a fixed default value and
     * a fallback adapter.
     */
    private final PolymorphicJsonAdapterFactory promotionResponseAdapter() {
        // Reads "content_type" to choose between just the two registered subclasses. Every other
        // label, such as MODAL or MARKETING_ACCOUNT_EMBEDDED_MESSAGE, is left to the fallback
        // handling rather than raising an error. The same rule as for content applies here: the
        // wire value must equal the constant's name() exactly.
        return PolymorphicJsonAdapterFactory.of(PromotionResponseSdk.class, "content_type").withSubtype(PromotionResponseSdk.MarketingAccountPlaceholder.class, PromotionContentType.MARKETING_ACCOUNT_PLACEHOLDER.name()).withSubtype(PromotionResponseSdk.MarketingStandaloneContextual.class, PromotionContentType.MARKETING_STANDALONE_CONTEXTUAL.name()).withDefaultValue(PromotionResponseSdk.UnknownPromotionResponse.INSTANCE).withFallbackJsonAdapter(new UnknownPromotionResponseAdapter());
    }

    static {
        // Runs once, when the class is first initialised. The JVM's class-initialisation guarantee
        // makes INSTANCE visible to every thread without extra locking.
        INSTANCE = new MoshiConfig();
    }

    // Fallback for unrecognised promotion content: skips the value and yields an unknown entry; writes nothing.
    public static final class UnknownPromotionContentAdapter extends JsonAdapter {
        /**
         * Package-private, so only code in app.network creates one; promotionContentAdapter makes
         * a new instance each time a Moshi is built.
         */
        UnknownPromotionContentAdapter() {
        }

        /**
         * Invoked by the polymorphic adapter when the discriminator value matches none of the
         * registered labels.
         */
        @Override
        public Object fromJson(JsonReader reader) throws java.io.IOException {
            // The reader arrives still positioned at the start of the unrecognised object.
            // skipValue consumes that whole object, including any nested arrays and objects, so
            // the enclosing list or field resumes at the next token. Without it, the surrounding
            // parse would continue from inside this object.
            reader.skipValue();
            // A new Unknown is created for each occurrence. So a list holding three unrecognised
            // promotions decodes to three separate Unknown entries, in the same positions the
            // originals had.
            return new PromotionContent.Unknown();
        }

        /**
         * Emits no tokens, so this adapter only decodes; serialising a value through it adds
         * nothing to the output.
         */
        @Override
        public void toJson(JsonWriter writer, Object value) {
        }
    }

    // Fallback for unrecognised promotion responses: skips the value and yields an unknown entry; writes nothing.
    public static final class UnknownPromotionResponseAdapter extends JsonAdapter {
        /**
         * Follows the same construction rule as the content adapter, and promotionResponseAdapter
         * creates one per build.
         */
        UnknownPromotionResponseAdapter() {
        }

        @Override
        public Object fromJson(JsonReader reader) throws java.io.IOException {
            // Consumes the whole unmatched response object, so sibling responses after it in the
            // same array still decode normally.
            reader.skipValue();
            // Each unrecognised response becomes a new PromotionContent.Unknown, the same type the
            // content fallback produces.
            return new PromotionContent.Unknown();
        }

        /**
         * Writes nothing, in the same way as the content fallback's toJson.
         */
        @Override
        public void toJson(JsonWriter writer, Object value) {
        }
    }
}
