/*
 * Turns insurance agreement data into view models for the insurance list and the agreement detail
 * screens, and wraps caller callbacks in small click-action objects attached to each model.
 * buildItems is the list entry point: it chooses between a category-grouped list built from
 * groupByKey and a single sorted list. Both paths render each agreement through
 * createAgreementItem. The detail builders read one AgreementDetailsDto, and buildAmountItems can
 * compare it against a second agreement through differenceText before appending buildPeriodItems.
 * The class keeps no mutable state, so its methods can be called in any order.
 */
package no.mivarex.minbank.features.insurance;

import android.graphics.drawable.Drawable;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.constants2.AttributeIdsF;
import app.constants2.IconRes;
import app.constants2.SlotConstants;
import app.card.epoxy.Description;
import app.card.epoxy.EpoxyMoney;
import app.card.epoxy.HeaderWithIconAndText;
import app.card.epoxy.InfoCard;
import app.card.epoxy.MoneyFormatter;
import app.card.epoxy.TextModel;
import app.fabmenu.FabAction;
import flags.ClaimsSsoFlag;
import flags.PromoCardFlag;
import app.items.SectionHeader;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.minbank.common.util.DateUtils;
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.features.insurance.compose.InsuranceListItem;
import no.mivarex.minbank.models.InsuranceProductType;
import no.mivarex.minbank.models.InsurancePromoCardCategory;
import no.mivarex.minbank.models.aws.Icon;
import no.mivarex.minbank.models.aws.InsuranceAgreement;
import no.mivarex.minbank.models.aws.InsuranceDisplayStatus;
import no.mivarex.minbank.models.aws.InsuredObject;
import no.mivarex.minbank.models.aws.ObjectProperty;
import no.mivarex.minbank.models.dto.AgreementDetailsDto;
import no.mivarex.minbank.models.dto.EpoxyMoneyMapperKt;
import no.mivarex.minbank.models.dto.InsuranceAgreementsDto;
import no.mivarex.minbank.models.dto.InsuranceDetailsDto;
import app.resources.ResourceProvider;
import status.Resource;
import app.store.ItemStateStore;
import strings.StringLookup;
import app.util.ErrorMessages;

/**
 * Stateless singleton reached through INSTANCE. The private constructor keeps it the only
 * instance, and the private builders call each other through that instance.
 */
public final class InsuranceListMapper {
    public static final InsuranceListMapper INSTANCE = new InsuranceListMapper();

    private InsuranceListMapper() {
    }

    // One header per product category, followed by the agreements of that category
    private final List buildGroupedItems(ResourceProvider contextService, List agreements, Function1 onInsuranceItemClick) {
        // Items are appended in the map's iteration order, which is the order in which each
        // category first appears among the agreements sorted by sorting order. Each click goes
        // through AgreementSelectCallback: the item's action hands it the agreement id, and it
        // then forwards the whole agreement to onInsuranceItemClick.
        List items = new ArrayList();
        Map groupedMap = groupByKey(agreements);
        Collection groupDestination = new ArrayList(groupedMap.size());

        for (Map.Entry entry : (Set<Map.Entry>) groupedMap.entrySet()) {
            // The map key, the agreement's display product category, is used directly as header
            // text. Example: categories Car and Home give header Car, the Car agreements, header
            // Home, the Home agreements.
            items.add(new InsuranceListItem.ListHeader((String) entry.getKey()));
            Iterable groupAgreements = (Iterable) entry.getValue();
            // The list is presized to the group's size. The fallback of 10 applies only to an
            // iterable that is not a collection.
            Collection groupItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(groupAgreements, 10));

            for (InsuranceAgreement agreement : (Iterable<InsuranceAgreement>) groupAgreements) {
                groupItems.add(INSTANCE.createAgreementItem(agreement, new AgreementSelectCallback(onInsuranceItemClick, agreement), contextService));
            }

            groupDestination.add(items.addAll(groupItems));
        }

        return items;
    }

    /**
     * Single-header variant: one localized agreements header, then every agreement ordered by
     * sorting order. Null keys come first, and ties keep their input order. Clicks route through
     * ReferenceSelectCallback, which, as on the grouped path, turns the clicked id back into the
     * whole agreement before calling onInsuranceItemClick.
     */
    private final List buildSortedItems(ResourceProvider contextService, List agreements, Function1 onInsuranceItemClick) {
        List items = new ArrayList();
        items.add(new InsuranceListItem.ListHeader(contextService.getString(SlotConstants.agreementsHeader)));
        Iterable sortedAgreements = (Iterable) CollectionsKt.sortedWith((Iterable) agreements, new AgreementKeyComparatorAlt());
        Collection agreementItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedAgreements, 10));

        for (InsuranceAgreement agreement : (Iterable<InsuranceAgreement>) sortedAgreements) {
            agreementItems.add(INSTANCE.createAgreementItem(agreement, new ReferenceSelectCallback(onInsuranceItemClick, agreement), contextService));
        }

        items.addAll(agreementItems);
        return items;
    }

    /**
     * Returns an empty list, with no header at all, when the dto is null or its agreement list is
     * null or empty. Otherwise it returns the output of exactly one of the two builders.
     */
    public final List<Object> buildItems(ResourceProvider contextService, InsuranceAgreementsDto insuranceAgreementsDto, Function1 onInsuranceItemClick) {
        Intrinsics.checkNotNullParameter(contextService, StringLookup.lookup(14639));
        Intrinsics.checkNotNullParameter(onInsuranceItemClick, "onInsuranceItemClick");
        List items = new ArrayList();
        if (insuranceAgreementsDto != null) {
            List insuranceAgreements = insuranceAgreementsDto.getAgreements();
            // Example with a grouping threshold of 5: five agreements take the grouped path and
            // four take the sorted path. A threshold of 1 or less groups any non-empty list.
            if (insuranceAgreements != null && !insuranceAgreements.isEmpty()) {
                // Grouped by category once the threshold is reached, otherwise one sorted list
                if (insuranceAgreements.size() >= insuranceAgreementsDto.getGroupingThreshold()) {
                    items.addAll(INSTANCE.buildGroupedItems(contextService, insuranceAgreements, onInsuranceItemClick));
                } else {
                    items.addAll(INSTANCE.buildSortedItems(contextService, insuranceAgreements, onInsuranceItemClick));
                }
            }
        }

        return items;
    }

    /**
     * Supplies a default for the third argument. When bit 4 of mask is set, otherAgreement is
     * replaced by null, so no difference texts are produced. Example: mask 4 calls
     * buildAmountItems with null; mask 0 passes otherAgreement through.
     */
    public static List buildAmountItemsWithDefaults(InsuranceListMapper mapper, ResourceProvider contextService, AgreementDetailsDto agreement, AgreementDetailsDto otherAgreement, int mask, Object marker) {
        return mapper.buildAmountItems(contextService, agreement, (mask & 4) != 0 ? null : otherAgreement);
    }

    /**
     * Returns an InfoCard offering to change the insurance only when the dto has a change URL;
     * otherwise it returns null, which callers must handle. The card's button runs
     * DetailsLinkAction, which hands the URL to onClick when onClick is non-null.
     */
    public final CarouselDefaults createDetailsButton(AgreementDetailsDto detailsDto, ResourceProvider contextService, Function1 onClick) {
        Intrinsics.checkNotNullParameter(detailsDto, "detailsDto");
        Intrinsics.checkNotNullParameter(contextService, "contextService");
        String changeInsuranceUrl = detailsDto.getChangeInsuranceUrl();
        InfoCard item;
        if (changeInsuranceUrl != null) {
            String title = contextService.getString(SlotConstants.detailsTitle);
            String description = contextService.getString(SlotConstants.detailsDescription);
            int iconRes = AttributeIdsF.detailsIcon;
            String buttonText = contextService.getString(SlotConstants.detailsButtonText);
            item = new InfoCard(title, description, null, buttonText, new DetailsLinkAction(onClick, changeInsuranceUrl), true, Integer.valueOf(iconRes), 4, null);
        } else {
            item = null;
        }

        return item;
    }

    /**
     * Returns the difference line filled with text2, or null when the two strings are equal.
     * Example: "100 kr" against "120 kr" gives the format filled with "120 kr"; two equal strings
     * give null. Callers pass the current value first and the compared agreement's value second.
     */
    public final String differenceText(ResourceProvider contextService, String text1, String text2) {
        Intrinsics.checkNotNullParameter(contextService, "contextService");
        Intrinsics.checkNotNullParameter(text1, "text1");
        Intrinsics.checkNotNullParameter(text2, "text2");
        return !Intrinsics.areEqual(text1, text2) ? contextService.getFormattedString(SlotConstants.differenceTextFormat, new Object[]{text2}) : null;
    }

    /**
     * Builds the error state. An ErrorItem comes first, with the formatted network error inside
     * the message format and a button that runs tryAgainClickListener through TryAgainAction. The
     * promo card from createOptionalItem follows when its flag is on. optionalRetryClickListener
     * may be null, because OptionalRetryAction checks it at click time.
     */
    public final List<Object> buildErrorItems(ResourceProvider contextService, ItemStateStore featureTogglingService, Resource insuranceAgreementsNetworkResource, Function0 optionalRetryClickListener, Function0 tryAgainClickListener) {
        Intrinsics.checkNotNullParameter(contextService, "contextService");
        Intrinsics.checkNotNullParameter(featureTogglingService, "featureTogglingService");
        Intrinsics.checkNotNullParameter(insuranceAgreementsNetworkResource, "insuranceAgreementsNetworkResource");
        Intrinsics.checkNotNullParameter(tryAgainClickListener, "tryAgainClickListener");
        String message = contextService.getFormattedString(SlotConstants.errorMessageFormat, new Object[]{ErrorMessages.formatErrorFromModelWithDefaults(insuranceAgreementsNetworkResource, contextService, false, 2, null)});
        List items = new ArrayList();
        items.add(new InsuranceListItem.ErrorItem(contextService.getString(SlotConstants.errorTitle), message, contextService.getString(SlotConstants.tryAgainButtonText), new TryAgainAction(tryAgainClickListener)));
        InsuranceListItem.InsurancePromoCard optionalItem = this.createOptionalItem(contextService, featureTogglingService, optionalRetryClickListener);
        if (optionalItem != null) {
            items.add(optionalItem);
        }

        return items;
    }

    /**
     * Chooses the floating claim action. The claim URL wins when present and uses the generic
     * icon. Otherwise the claim phone number is used, with the phone icon. The result is null when
     * detailsDto is null or has neither value. Example: with both URL and phone set, only the URL
     * action is returned.
     */
    public final FabAction createActionItem(AgreementDetailsDto detailsDto, ResourceProvider contextService, Function1 onClaimUrlClick, Function1 onClaimPhoneClick) {
        Intrinsics.checkNotNullParameter(contextService, "contextService");
        if (detailsDto != null) {
            String claimUrl = detailsDto.getClaimUrl();
            if (claimUrl != null) {
                String title = contextService.getString(SlotConstants.actionTitle);
                Drawable icon = contextService.getDrawable(AttributeIdsF.genericIcon);
                // ItemClickTextForwarder ignores the clicked FabAction and passes the stored URL
                // to onClaimUrlClick.
                return new FabAction(title, icon, new ItemClickTextForwarder(onClaimUrlClick, claimUrl), AlwaysTrueSupplier.INSTANCE);
            }
        }

        if (detailsDto != null) {
            String claimPhoneNumber = detailsDto.getClaimPhoneNumber();
            if (claimPhoneNumber != null) {
                String title = contextService.getString(SlotConstants.actionTitle);
                Drawable icon = contextService.getDrawable(AttributeIdsF.phoneIcon);
                // Same pattern for the phone number: ItemClickValueForwarder passes it to
                // onClaimPhoneClick.
                return new FabAction(title, icon, new ItemClickValueForwarder(onClaimPhoneClick, claimPhoneNumber), AlwaysTrueSupplierAlt.INSTANCE);
            }
        }

        return null;
    }

    /**
     * Sorts by sorting order first, then groups by display product category into a LinkedHashMap.
     * Key order is therefore the order in which categories first appear after sorting, and each
     * group stays sorted. Example: A(order 1, Car), B(order 2, Home), C(order 3, Car) gives {Car:
     * [A, C], Home: [B]}.
     */
    public final Map groupByKey(List agreements) {
        Intrinsics.checkNotNullParameter(agreements, "agreements");
        Iterable sortedAgreements = (Iterable) CollectionsKt.sortedWith((Iterable) agreements, new AgreementKeyComparator());
        Map groups = new LinkedHashMap();

        for (Object element : sortedAgreements) {
            String category = ((InsuranceAgreement) element).getDisplayProductCategory();
            // A category's list is created when its first agreement arrives; later agreements of
            // that category are appended to the same list.
            Object group = groups.get(category);
            if (group == null) {
                group = new ArrayList();
                groups.put(category, group);
            }

            ((List) group).add(element);
        }

        return groups;
    }

    /**
     * Always produces exactly two models: a header with an icon that shows the description split
     * at its first newline, followed by a SectionHeader built with only its defaults.
     */
    public final List buildInfoItems(AgreementDetailsDto detailsDto, boolean showDiagonalLine, String infoText) {
        Intrinsics.checkNotNullParameter(detailsDto, "detailsDto");
        Intrinsics.checkNotNullParameter(infoText, "infoText");
        String description = detailsDto.getDisplayDescription();
        // First line and the rest of the description
        List descriptionLines = StringsKt.split(description == null ? "" : description, new String[]{"\n"}, false, 2);
        CarouselDefaults[] models = new CarouselDefaults[2];
        // productTypeLabelRes throws NoWhenBranchMatchedException for a product type it does not
        // list.
        int iconRes = INSTANCE.productTypeLabelRes(detailsDto.getProductType());
        // The split uses a limit of 2, so any further newlines stay in the second part. Example:
        // "A\nB\nC" gives first "A" and second "B\nC". A null description, or one without a
        // newline, leaves the second line empty.
        String firstLine = (String) CollectionsKt.firstOrNull(descriptionLines);
        String secondLine = (String) CollectionsKt.getOrNull(descriptionLines, 1);
        models[0] = new HeaderWithIconAndText(firstLine == null ? "" : firstLine, secondLine == null ? "" : secondLine, infoText, iconRes, showDiagonalLine);
        models[1] = new SectionHeader(null, false, false, false, false, null, null, false, null, null, null, null, 4091, null);
        return CollectionsKt.listOf(models);
    }

    /**
     * The row order is fixed: section header; start date, end date and coverage, each only when
     * present; the agreement number, always; then the insured-object sections, then the
     * life-coverage sections.
     */
    public final List buildDetailItems(AgreementDetailsDto detailsDto, ResourceProvider contextService) {
        Intrinsics.checkNotNullParameter(detailsDto, "detailsDto");
        Intrinsics.checkNotNullParameter(contextService, "contextService");
        List items = new ArrayList();
        items.add(new SectionHeader(contextService.getString(SlotConstants.detailsHeader), false, false, false, false, null, null, false, null, null, null, null, 4092, null));
        LocalDate startDate = detailsDto.getStartDate();
        if (startDate != null) {
            // Dates are formatted through DateUtils with its default arguments. The end date below
            // uses the same call.
            items.add(new TextModel(contextService.getString(SlotConstants.startDateLabel), null, null,
                    DateUtils.formatDateWithDefaults(DateUtils.INSTANCE, startDate, null, null, 6, null), null,
                    null, null, null, null, null, null, null, null, null, 0, null, null, false, false, null, null,
                    false, null, false, false, null, null, false, null, null, null, 0, 0, null, -10, 3, null));
        }

        LocalDate endDate = detailsDto.getEndDate();
        if (endDate != null) {
            items.add(new TextModel(contextService.getString(SlotConstants.endDateLabel), null, null,
                    DateUtils.formatDateWithDefaults(DateUtils.INSTANCE, endDate, null, null, 6, null), null,
                    null, null, null, null, null, null, null, null, null, 0, null, null, false, false, null, null,
                    false, null, false, false, null, null, false, null, null, null, 0, 0, null, -10, 3, null));
        }

        String coverage = detailsDto.getCoverage();
        if (coverage != null) {
            items.add(new TextModel(contextService.getString(SlotConstants.coverageLabel), null, null, coverage, null,
                    null, null, null, null, null, null, null, null, null, 0, null, null, false, false, null, null,
                    false, null, false, false, null, null, false, null, null, null, 0, 0, null, -10, 3, null));
        }

        items.add(new TextModel(contextService.getString(SlotConstants.agreementNumberLabel), null, null, detailsDto.getAgreementNumber(), null,
                null, null, null, null, null, null, null, null, null, 0, null, null, false, false, null, null,
                false, null, false, false, null, null, false, null, null, null, 0, 0, null, -10, 3, null));
        // Both section lists are built after the fixed rows, so object sections always follow the
        // agreement number row.
        List insuredObjectItems = this.buildInsuredObjectItems(detailsDto, contextService);
        List lifeCoverageItems = this.buildOtherInsuredObjectItems(detailsDto, contextService);
        items.addAll(insuredObjectItems);
        items.addAll(lifeCoverageItems);
        return items;
    }

    // One section per insured object, numbered when there is more than one
    public final List buildInsuredObjectItems(AgreementDetailsDto detailsDto, ResourceProvider contextService) {
        // Exactly one object uses the section title as is; two or more fill it into the numbered
        // format with a 1-based number. Example: three objects get numbers 1, 2 and 3. Each header
        // is followed by one label/value row per property, in the object's own order.
        Intrinsics.checkNotNullParameter(detailsDto, "detailsDto");
        Intrinsics.checkNotNullParameter(contextService, "contextService");
        List items = new ArrayList();
        int index = 0;

        for (Object element : detailsDto.getInsuredObjects()) {
            int number = index + 1;
            // index turns negative only after more elements than an int can count. This guard then
            // throws instead of producing wrong numbers.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            InsuredObject insuredObject = (InsuredObject) element;
            String sectionTitle = detailsDto.getInsuredObjects().size() == 1 ? detailsDto.getInsuredObjectPropertiesSectionTitle()
                    : contextService.getFormattedString(SlotConstants.numberedTitleFormat, detailsDto.getInsuredObjectPropertiesSectionTitle(), Integer.valueOf(number));
            items.add(new SectionHeader(sectionTitle, false, false, false, false, null, null, false, null, null, null, null, 4094, null));

            for (ObjectProperty property : insuredObject.getObjectProperties()) {
                items.add(new TextModel(property.getDisplayLabel(), null, null, property.getDisplayValue(), null,
                        null, null, null, null, null, null, null, null, null, 0, null, null, false, false, null, null,
                        false, null, false, false, null, null, false, null, null, null, 0, 0, null, -10, 3, null));
            }

            index = number;
        }

        return items;
    }

    /**
     * Builds the amounts section for agreement, comparing each row with otherAgreement when one is
     * given. Rows in order: premium (always), yearly motor tax (when present), frequency (when its
     * label exists), monthly fee (when present), then the period line from buildPeriodItems. With
     * otherAgreement null, every difference is null and only the values show.
     */
    public final List buildAmountItems(ResourceProvider contextService, AgreementDetailsDto agreement, AgreementDetailsDto otherAgreement) {
        Intrinsics.checkNotNullParameter(contextService, "contextService");
        Intrinsics.checkNotNullParameter(agreement, "agreement");
        List items = new ArrayList();
        items.add(new SectionHeader(contextService.getString(SlotConstants.amountHeader), false, false, false, false, null, null, false, null, null, null, null, 4094, null));
        String premiumValue = MoneyFormatter.formatWithDefaults$default(EpoxyMoneyMapperKt.toEpoxyMoney(agreement.getPremiumValue()), null, false, 1, null);
        MoneyDto monthlyFee = agreement.getMonthlyFee();
        EpoxyMoney monthlyFeeMoney;
        String monthlyFeeValue;
        // Formatted once here. The result serves both as the row value and as the gate for the
        // monthly fee row further down.
        if (monthlyFee != null && (monthlyFeeMoney = EpoxyMoneyMapperKt.toEpoxyMoney(monthlyFee)) != null) {
            monthlyFeeValue = MoneyFormatter.formatWithDefaults$default(monthlyFeeMoney, null, false, 1, null);
        } else {
            monthlyFeeValue = null;
        }

        String premiumDifference;
        if (otherAgreement != null) {
            String otherPremiumValue = MoneyFormatter.formatWithDefaults$default(EpoxyMoneyMapperKt.toEpoxyMoney(otherAgreement.getPremiumValue()), null, false, 1, null);
            // Both sides go through the same formatter, so the comparison is made on display
            // strings: amounts that format identically count as equal.
            premiumDifference = INSTANCE.differenceText(contextService, premiumValue, otherPremiumValue);
        } else {
            premiumDifference = null;
        }

        String premiumLabel = agreement.getPremiumLabel();
        items.add(new TextModel(premiumLabel, null, premiumDifference, premiumValue, null,
                null, null, null, null, null, null, null, null, null, 0, null, null, false, false, null, null,
                false, null, false, false, null, null, false, null, null, null, 0, 0, null, -14, 3, null));

        MoneyDto yearlyTax = agreement.getYearlyMotorInsuranceTax();
        if (yearlyTax != null) {
            String yearlyTaxValue = MoneyFormatter.formatWithDefaults$default(EpoxyMoneyMapperKt.toEpoxyMoney(yearlyTax), null, false, 1, null);
            String difference;
            if (otherAgreement != null) {
                MoneyDto otherYearlyTax = otherAgreement.getYearlyMotorInsuranceTax();
                EpoxyMoney otherYearlyTaxMoney;
                String otherYearlyTaxValue;
                // When the other agreement has no tax, an empty string is compared instead. It
                // differs from the formatted current value, so a difference text is still
                // produced, filled with the empty string.
                if (otherYearlyTax != null && (otherYearlyTaxMoney = EpoxyMoneyMapperKt.toEpoxyMoney(otherYearlyTax)) != null) {
                    otherYearlyTaxValue = MoneyFormatter.formatWithDefaults$default(otherYearlyTaxMoney, null, false, 1, null);
                } else {
                    otherYearlyTaxValue = null;
                }

                difference = INSTANCE.differenceText(contextService, yearlyTaxValue, otherYearlyTaxValue == null ? "" : otherYearlyTaxValue);
            } else {
                difference = null;
            }

            String yearlyTaxLabel = contextService.getString(SlotConstants.yearlyTaxLabel);
            items.add(new TextModel(yearlyTaxLabel, null, difference, yearlyTaxValue, null,
                    null, null, null, null, null, null, null, null, null, 0, null, null, false, false, null, null,
                    false, null, false, false, null, null, false, null, null, null, 0, 0, null, -14, 3, null));
        }

        String frequencyLabel = agreement.getFrequencyLabel();
        if (frequencyLabel != null) {
            String otherFrequencyValue;
            String difference;
            // The frequency difference is computed only when the other agreement has a frequency
            // value. A missing current value is compared, and shown, as an empty string.
            if (otherAgreement != null && (otherFrequencyValue = otherAgreement.getFrequencyValue()) != null) {
                String currentFrequencyValue = agreement.getFrequencyValue();
                difference = INSTANCE.differenceText(contextService, currentFrequencyValue == null ? "" : currentFrequencyValue, otherFrequencyValue);
            } else {
                difference = null;
            }

            String frequencyValue = agreement.getFrequencyValue();
            items.add(new TextModel(frequencyLabel, null, difference, frequencyValue == null ? "" : frequencyValue, null,
                    null, null, null, null, null, null, null, null, null, 0, null, null, false, false, null, null,
                    false, null, false, false, null, null, false, null, null, null, 0, 0, null, -14, 3, null));
        }

        // The row exists only when the current agreement has a monthly fee that converts to money.
        // A missing fee on the other agreement is compared as an empty string, as the tax row
        // does.
        if (monthlyFeeValue != null) {
            String difference;
            if (otherAgreement != null) {
                MoneyDto otherMonthlyFee = otherAgreement.getMonthlyFee();
                EpoxyMoney otherMonthlyFeeMoney;
                String otherMonthlyFeeValue;
                if (otherMonthlyFee != null && (otherMonthlyFeeMoney = EpoxyMoneyMapperKt.toEpoxyMoney(otherMonthlyFee)) != null) {
                    otherMonthlyFeeValue = MoneyFormatter.formatWithDefaults$default(otherMonthlyFeeMoney, null, false, 1, null);
                } else {
                    otherMonthlyFeeValue = null;
                }

                difference = INSTANCE.differenceText(contextService, monthlyFeeValue, otherMonthlyFeeValue != null ? otherMonthlyFeeValue : "");
            } else {
                difference = null;
            }

            String monthlyFeeLabel = contextService.getString(SlotConstants.monthlyFeeLabel);
            String monthlyFeeDescription = contextService.getString(SlotConstants.monthlyFeeDescription);
            items.add(new TextModel(monthlyFeeLabel, null, difference, monthlyFeeValue, null,
                    monthlyFeeDescription, null, null, null, null, null, null, null, null, 0, null, null, false, false,
                    null, null, false, null, false, false, null, null, false, null, null, null, 0, 0, null, -46, 3, null));
        }

        items.addAll(this.buildPeriodItems(agreement, contextService));
        return items;
    }

    /**
     * Returns one Description with both dates filled into the date range format. Returns an empty
     * list unless both the start and end dates are present.
     */
    private final List buildPeriodItems(AgreementDetailsDto detailsDto, ResourceProvider contextService) {
        List items = new ArrayList();
        LocalDate startDate = detailsDto.getStartDate();
        LocalDate endDate = detailsDto.getEndDate();
        if (startDate != null && endDate != null) {
            String periodText = contextService.getFormattedString(SlotConstants.dateRangeFormat, new Object[]{DateUtils.INSTANCE.formatDate(startDate), DateUtils.INSTANCE.formatDate(endDate)});
            items.add(new Description(periodText, null, null, null, 14, null));
        }

        return items;
    }

    /**
     * Picks one of four item shapes. ACTIVE_WITH_RENEWAL gives the item with info. ACCEPT_ONLY
     * with a description gives top and bottom labels. Any other status with a description gives a
     * bottom label. No description gives the title only. Only one status is tested, so acceptOnly
     * is false in the renewal branch, and an accept-only agreement without a description falls
     * through to the title-only item. Every click action passes the agreement id to
     * onInsuranceItemClick.
     */
    public final InsuranceListItem createAgreementItem(InsuranceAgreement insuranceAgreement, Function1 onInsuranceItemClick, ResourceProvider contextService) {
        Intrinsics.checkNotNullParameter(insuranceAgreement, "insuranceAgreement");
        Intrinsics.checkNotNullParameter(onInsuranceItemClick, "onInsuranceItemClick");
        Intrinsics.checkNotNullParameter(contextService, "contextService");
        String renewalText = insuranceAgreement.getDisplayStatus() == InsuranceDisplayStatus.ACTIVE_WITH_RENEWAL ? contextService.getString(SlotConstants.renewalStatusText) : null;
        boolean acceptOnly = insuranceAgreement.getDisplayStatus() == InsuranceDisplayStatus.ACCEPT_ONLY;
        String acceptOnlyText = acceptOnly ? contextService.getString(SlotConstants.acceptOnlyText) : null;
        String bottomDescription = insuranceAgreement.getDisplayDescription();
        InsuranceListItem item;
        if (renewalText != null) {
            item = new InsuranceListItem.InsuranceItemWithInfo(insuranceAgreement.getDisplayProductName(), productTypeLabelRes(insuranceAgreement.getProductType()), bottomDescription, acceptOnlyText, renewalText, acceptOnly, new PrimaryAgreementClickAction(onInsuranceItemClick, insuranceAgreement));
        } else if (acceptOnlyText != null && bottomDescription != null) {
            item = new InsuranceListItem.InsuranceItemWithTopAndBottomLabels(insuranceAgreement.getDisplayProductName(), productTypeLabelRes(insuranceAgreement.getProductType()), bottomDescription, acceptOnlyText, false, new SecondaryAgreementClickAction(onInsuranceItemClick, insuranceAgreement));
        } else if (bottomDescription != null) {
            item = new InsuranceListItem.InsuranceItemWithBottomLabel(insuranceAgreement.getDisplayProductName(), productTypeLabelRes(insuranceAgreement.getProductType()), bottomDescription, false, new TertiaryAgreementClickAction(onInsuranceItemClick, insuranceAgreement));
        } else {
            item = new InsuranceListItem.InsuranceItemWithTitle(insuranceAgreement.getDisplayProductName(), productTypeLabelRes(insuranceAgreement.getProductType()), false, new QuaternaryAgreementClickAction(onInsuranceItemClick, insuranceAgreement));
        }

        return item;
    }

    /**
     * Returns the promo card only when PromoCardFlag is on in featureTogglingService, otherwise
     * null. The card's button runs optionalRetry through OptionalRetryAction, which tolerates a
     * null function.
     */
    public final InsuranceListItem.InsurancePromoCard createOptionalItem(ResourceProvider contextService, ItemStateStore featureTogglingService, Function0 optionalRetry) {
        Intrinsics.checkNotNullParameter(contextService, "contextService");
        Intrinsics.checkNotNullParameter(featureTogglingService, "featureTogglingService");
        return featureTogglingService.load(PromoCardFlag.INSTANCE).booleanValue() ? new InsuranceListItem.InsurancePromoCard(contextService.getString(SlotConstants.promoTitle), contextService.getString(SlotConstants.promoDescription), IconRes.infoIcon, contextService.getString(SlotConstants.promoButtonText), new OptionalRetryAction(optionalRetry)) : null;
    }

    /**
     * Counts the agreements whose promo card category is the same reference (==) as
     * promoCardCategory. Example: categories [X, Y, X] counted for X gives 2; an empty list gives
     * 0. The guard throws if count wraps past the int maximum.
     */
    public final int countPromoCards(List agreements, InsurancePromoCardCategory promoCardCategory) {
        Intrinsics.checkNotNullParameter(agreements, "agreements");
        Intrinsics.checkNotNullParameter(promoCardCategory, "promoCardCategory");
        int count = 0;
        Iterator iterator = ((Iterable) agreements).iterator();

        while (iterator.hasNext()) {
            InsuranceAgreement agreement = (InsuranceAgreement) iterator.next();
            if (agreement.getPromoCardProductCategory() == promoCardCategory && ++count < 0) {
                CollectionsKt.throwCountOverflow();
            }
        }

        return count;
    }

    /**
     * Always returns a contact card; unlike createDetailsButton, it never returns null. Its action
     * hands the current and renewed agreements of insuranceData to onContact when onContact is
     * non-null.
     */
    public final CarouselDefaults createInsuranceDetailsButton(InsuranceDetailsDto insuranceData,
                                                             ResourceProvider contextService,
                                                             Function2 onContact) {
        Intrinsics.checkNotNullParameter(insuranceData, "insuranceData");
        Intrinsics.checkNotNullParameter(contextService, "contextService");

        String title = contextService.getString(SlotConstants.contactTitle);
        int iconRes = AttributeIdsF.contactIcon;
        String buttonText = contextService.getString(SlotConstants.contactButtonText);
        return new InfoCard(
                null,
                title,
                null,
                buttonText,
                new InsuranceDetailsContactAction(onContact, insuranceData),
                false,
                Integer.valueOf(iconRes),
                37,
                null
        );
    }

    // One section per life coverage, numbered when there is more than one
    public final List buildOtherInsuredObjectItems(
            AgreementDetailsDto detailsDto,
            ResourceProvider contextService
    ) {
        // Uses the same layout and numbering rule as buildInsuredObjectItems, applied to life
        // coverages and their own section title. Example: one coverage gets the plain title; two
        // get numbers 1 and 2.
        Intrinsics.checkNotNullParameter(detailsDto, "detailsDto");
        Intrinsics.checkNotNullParameter(contextService, "contextService");

        List items = new ArrayList();
        int index = 0;

        for (Object element : detailsDto.getLifeCoverages()) {
            int number = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            InsuredObject lifeCoverage = (InsuredObject) element;
            String sectionTitle = detailsDto.getLifeCoverages().size() == 1 ? detailsDto.getLifeCoveragesPropertiesSectionTitle()
                    : contextService.getFormattedString(SlotConstants.numberedTitleFormat, detailsDto.getLifeCoveragesPropertiesSectionTitle(), Integer.valueOf(number));
            items.add(
                    new SectionHeader(
                            sectionTitle,
                            false,
                            false,
                            false,
                            false,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            4094,
                            null
                    )
            );

            for (ObjectProperty property : lifeCoverage.getObjectProperties()) {
                items.add(
                        new TextModel(
                                property.getDisplayLabel(),
                                null,
                                null,
                                property.getDisplayValue(),
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                0,
                                null,
                                null,
                                false,
                                false,
                                null,
                                null,
                                false,
                                null,
                                false,
                                false,
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                0,
                                0,
                                null,
                                -10,
                                3,
                                null
                        )
                );
            }

            index = number;
        }

        return items;
    }

    /**
     * Maps every listed product type to an icon attribute. Several types share an icon: the three
     * accident types, the three child-related types, and the two plain disability types. A
     * constant not listed here reaches default and throws, so a new product type needs its own
     * case.
     */
    public final int productTypeLabelRes(InsuranceProductType productType) {
        Intrinsics.checkNotNullParameter(productType, "productType");
        int iconRes;
        switch (productType) {
            case ACCIDENT:
            case ACCIDENT_COMBINED:
            case ACCIDENT_INSURANCE:
                iconRes = AttributeIdsF.accidentIcon;
                break;
            case BUILDING_UNDER_CONSTRUCTION:
                iconRes = AttributeIdsF.buildingIcon;
                break;
            case CAR:
                iconRes = AttributeIdsF.carIcon;
                break;
            case CHILD:
            case DISABILITY_CAPITAL_WITH_CHILD:
            case DISABILITY_PENSION_WITH_CHILD:
                iconRes = AttributeIdsF.childIcon;
                break;
            case CRITICAL_DISEASE:
                iconRes = AttributeIdsF.criticalDiseaseIcon;
                break;
            case DEBT_INSURANCE:
                iconRes = AttributeIdsF.debtIcon;
                break;
            case DISABILITY_CAPITAL:
            case DISABILITY_PENSION:
                iconRes = AttributeIdsF.genericIcon;
                break;
            case DOG_AND_CAT:
                iconRes = AttributeIdsF.petIcon;
                break;
            case HORSE:
                iconRes = AttributeIdsF.horseIcon;
                break;
            case HOUSE:
                iconRes = AttributeIdsF.houseIcon;
                break;
            case HOUSEHOLD_CONTENT:
                iconRes = AttributeIdsF.householdIcon;
                break;
            case LEISURE_BOAT:
                iconRes = AttributeIdsF.boatIcon;
                break;
            case LEISURE_HOME:
                iconRes = AttributeIdsF.leisureHomeIcon;
                break;
            case LIFE:
                iconRes = AttributeIdsF.lifeIcon;
                break;
            case MOPED:
                iconRes = AttributeIdsF.mopedIcon;
                break;
            case MOTORBIKE:
                iconRes = AttributeIdsF.motorbikeIcon;
                break;
            case SMALL_ELECTRIC_VEHICLE:
                iconRes = AttributeIdsF.electricVehicleIcon;
                break;
            case SNOW_SCOOTER:
                iconRes = AttributeIdsF.snowScooterIcon;
                break;
            case TRACTOR:
                iconRes = AttributeIdsF.tractorIcon;
                break;
            case TRAILER_OR_CARAVAN:
                iconRes = AttributeIdsF.trailerIcon;
                break;
            case TRAVEL:
                iconRes = AttributeIdsF.travelIcon;
                break;
            case TREATMENT:
                iconRes = AttributeIdsF.treatmentIcon;
                break;
            case VALUABLES:
                iconRes = AttributeIdsF.valuablesIcon;
                break;
            case VETERAN_CAR:
                iconRes = AttributeIdsF.veteranCarIcon;
                break;
            case UNKNOWN:
                iconRes = AttributeIdsF.unknownIcon;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return iconRes;
    }

    /**
     * Maps a fixed set of icon keys to the same icon attributes that productTypeLabelRes uses. Any
     * other key returns unknownIcon instead of throwing. Example: "objects/car_2" gives carIcon,
     * while an unlisted key such as "objects/boat" gives unknownIcon.
     */
    public final int iconLabelRes(Icon icon) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        switch (icon.getEufemiaKey()) {
            case "objects/heart_rate":
                return AttributeIdsF.lifeIcon;
            case "objects/car_2":
                return AttributeIdsF.carIcon;
            case "objects/plant":
                return AttributeIdsF.householdIcon;
            case "essentials/globe":
                return AttributeIdsF.travelIcon;
            case "objects/house_1":
                return AttributeIdsF.houseIcon;
            default:
                break;
        }

        return AttributeIdsF.unknownIcon;
    }

    /**
     * Returns a single description row with the empty-state text. buildItems never adds it; for no
     * agreements it returns an empty list instead.
     */
    public final CarouselDefaults createEmptyStateItem(ResourceProvider contextService) {
        Intrinsics.checkNotNullParameter(contextService, "contextService");
        return new Description(contextService.getString(SlotConstants.emptyStateText), null, null, null, 14, null);
    }

    /**
     * Returns a one-element list holding the claims link. With ClaimsSsoFlag on, the link targets
     * the SSO claims URL and has no section title. With the flag off, it gets the claims section
     * title and the regular claims URL. ValueForwardAction passes the chosen URL to onSummaryClick
     * and skips the call when onSummaryClick is null.
     */
    public final List<Object> createSummaryItem(
            ResourceProvider contextService,
            ItemStateStore featureTogglingService,
            InsuranceAgreementsDto insuranceAgreements,
            Function1 onSummaryClick
    ) {
        Intrinsics.checkNotNullParameter(contextService, "contextService");
        Intrinsics.checkNotNullParameter(featureTogglingService, "featureTogglingService");
        Intrinsics.checkNotNullParameter(insuranceAgreements, "insuranceAgreements");

        List items = new ArrayList();
        String url;
        String sectionTitle;

        if (featureTogglingService.load(ClaimsSsoFlag.INSTANCE).booleanValue()) {
            url = insuranceAgreements.getYourClaimsSsoUrl();
            sectionTitle = null;
        } else {
            sectionTitle = contextService.getString(SlotConstants.claimsSectionTitle);
            url = insuranceAgreements.getYourClaimsUrl();
        }

        InsuranceListItem.ClaimsLink summaryItem = new InsuranceListItem.ClaimsLink(
                contextService.getString(SlotConstants.claimsLinkTitle),
                AttributeIdsF.claimsIcon,
                sectionTitle,
                new ValueForwardAction(onSummaryClick, url)
        );

        items.add(summaryItem);
        return items;
    }

}
