/*
 * Turns a budget frequency (weekly, monthly or yearly) into display text by choosing a string
 * resource through the given ResourceProvider. Three methods map each frequency straight to one
 * resource. frequencyDateLabel also formats the given date into the monthly and yearly texts. None
 * of the methods keep state, and all are reached through one shared INSTANCE.
 */
package no.mivarex.minbank.features.spending.budget;

import kotlin.NoWhenBranchMatchedException;

import java.time.LocalDate;

import app.constants2.SlotConstants;

import app.resources.ResourceProvider;

import no.mivarex.minbank.common.util.DateUtils;
import no.mivarex.minbank.models.aws.BudgetFrequency;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class BudgetFrequencyText {

    /**
     * The only instance; the private constructor below keeps callers on this shared object.
     */
    public static final BudgetFrequencyText INSTANCE = new BudgetFrequencyText();

    private BudgetFrequencyText() {}

    public final String frequencyLabel(BudgetFrequency frequency, ResourceProvider applicationContextService) {
        // Both arguments go through Intrinsics.checkNotNullParameter before any resource lookup happens.
        Intrinsics.checkNotNullParameter(frequency, StringLookup.get(12863));
        Intrinsics.checkNotNullParameter(applicationContextService, "applicationContextService");

        // Covers WEEKLY, MONTHLY and YEARLY. A new enum constant falls to the default branch and
        // throws NoWhenBranchMatchedException until a case is added here and in the three sibling methods.
        switch (frequency) {
            case WEEKLY:
                return applicationContextService.getString(SlotConstants.weeklyFrequencyLabel);

            case MONTHLY:
                return applicationContextService.getString(SlotConstants.monthlyFrequencyLabel);

            case YEARLY:
                return applicationContextService.getString(SlotConstants.yearlyFrequencyLabel);

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Same dispatch as frequencyLabel, selecting each frequency's title resource; a null argument
     * fails the checks before the switch is reached.
     */
    public final String frequencyTitle(BudgetFrequency frequency, ResourceProvider applicationContextService) {
        Intrinsics.checkNotNullParameter(frequency, "frequency");
        Intrinsics.checkNotNullParameter(applicationContextService, "applicationContextService");

        switch (frequency) {
            case WEEKLY:
                return applicationContextService.getString(SlotConstants.weeklyFrequencyTitle);

            case MONTHLY:
                return applicationContextService.getString(SlotConstants.monthlyFrequencyTitle);

            case YEARLY:
                return applicationContextService.getString(SlotConstants.yearlyFrequencyTitle);

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Same dispatch again, this time selecting each frequency's short-label resource.
     */
    public final String frequencyShortLabel(BudgetFrequency frequency, ResourceProvider applicationContextService) {
        Intrinsics.checkNotNullParameter(frequency, "frequency");
        Intrinsics.checkNotNullParameter(applicationContextService, "applicationContextService");

        switch (frequency) {
            case WEEKLY:
                return applicationContextService.getString(SlotConstants.weeklyFrequencyShortLabel);

            case MONTHLY:
                return applicationContextService.getString(SlotConstants.monthlyFrequencyShortLabel);

            case YEARLY:
                return applicationContextService.getString(SlotConstants.yearlyFrequencyShortLabel);

            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * date must be non-null even for WEEKLY, whose text is a fixed resource that ignores it.
     */
    public final String frequencyDateLabel(BudgetFrequency frequency, LocalDate date, ResourceProvider applicationContextService) {
        Intrinsics.checkNotNullParameter(frequency, "frequency");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(applicationContextService, "applicationContextService");

        switch (frequency) {
            case WEEKLY:
                return applicationContextService.getString(SlotConstants.weeklyDateLabel);

            case MONTHLY:
                // Monthly and yearly share one formatted resource and differ only in the argument:
                // the month name from DateUtils here, and below the int from getYear turned into
                // decimal text by String.valueOf.
                return applicationContextService.getFormattedString(SlotConstants.periodDateLabel, DateUtils.INSTANCE.formatMonthName(date));

            case YEARLY:
                return applicationContextService.getFormattedString(SlotConstants.periodDateLabel, String.valueOf(date.getYear()));

            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
