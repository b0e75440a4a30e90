/*
 * Chooses the action buttons and the program-switch chips for the savings overview, and keeps no
 * state of its own. buildInitialChips picks buttons from one flag. updateChips turns the loaded
 * SavingsOverviewDto, the environment and the toggle into a Visible pair of program names, with
 * one chip marked PRIMARY or SECONDARY, or into Hidden. shouldShowChip reads that ChipsState back
 * with the same inputs.
 */
package no.mivarex.minbank.features.savings.overview;

import kotlin.collections.CollectionsKt;

import no.mivarex.common.data.repository.core.Status;
import no.mivarex.common.environment.Environment;
import no.mivarex.minbank.features.savings.overview.SavingsOverviewScreenUiState.ActionButtonsState;
import no.mivarex.minbank.features.savings.overview.SavingsOverviewScreenUiState.ActionButtonsState.ButtonStyle;
import no.mivarex.minbank.features.savings.overview.SavingsOverviewScreenUiState.ChipsState;
import no.mivarex.minbank.features.savings.overview.SavingsOverviewScreenUiState.ChipsState.Hidden;
import no.mivarex.minbank.features.savings.overview.SavingsOverviewScreenUiState.ChipsState.Visible;
import no.mivarex.minbank.features.savings.overview.SavingsOverviewScreenUiState.ChipsState.Visible.ChipType;
import no.mivarex.minbank.models.aws.SavingsOverviewCurrentProgram;
import no.mivarex.minbank.models.dto.SavingsOverviewDto;

import status.Resource;

import strings.StringLookup;

public abstract class SavingsOverviewChips {

    /**
     * UAT gets Print, Download and Share, and any other environment gets Email and Call; both
     * cases return Visible, never a hidden state.
     */
    public static final ActionButtonsState buildInitialChips(boolean isUatEnv) {
        if (isUatEnv) {
            return new ActionButtonsState.Visible(CollectionsKt.listOf(new ButtonStyle[]{
                    ButtonStyle.Print.INSTANCE, ButtonStyle.Download.INSTANCE, ButtonStyle.Share.INSTANCE}));
        } else {
            return new ActionButtonsState.Visible(CollectionsKt.listOf(new ButtonStyle[]{ButtonStyle.Email.INSTANCE, ButtonStyle.Call.INSTANCE}));
        }
    }

    public static final ChipsState updateChips(Resource<SavingsOverviewDto> resource, Environment environment, boolean isFeatureToggleOverviewStateSwitchingEnabled, ChipsState currentChipState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resource, StringLookup.get(10219));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(environment, "environment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentChipState, "currentChipState");
        SavingsOverviewDto data = resource.getData();

        // True in UAT_SBANKEN whatever the toggle, and in PROD or MOCK only with the toggle on;
        // any other environment gives false.
        boolean shouldShowBasedOnProxyState = ((environment == Environment.PROD && isFeatureToggleOverviewStateSwitchingEnabled) || environment == Environment.UAT_SBANKEN) || (environment == Environment.MOCK && isFeatureToggleOverviewStateSwitchingEnabled);

        // While loading, the caller's state is returned unchanged, so a reload keeps the chips it
        // had before.
        if (resource.getStatus() != Status.LOADING) {
            if (data != null && data.getShowSwitch() && shouldShowBasedOnProxyState) {
                // The first-listed program is the PRIMARY one: UAT_SBANKEN with current program
                // DNB lists SBANKEN then DNB and selects SECONDARY.
                currentChipState = new Visible(SavingsOverviewCurrentProgram.SBANKEN.getProgramName(), SavingsOverviewCurrentProgram.DNB.getProgramName(),
                        data.getCurrentProgram() == SavingsOverviewCurrentProgram.SBANKEN ? ChipType.PRIMARY : ChipType.SECONDARY);
            } else if (data != null && data.getShowSwitch() && !shouldShowBasedOnProxyState) {
                // DNB is listed first here, so PRIMARY means DNB is current; any other current
                // program, null included, gives SECONDARY.
                currentChipState = new Visible(SavingsOverviewCurrentProgram.DNB.getProgramName(), SavingsOverviewCurrentProgram.SBANKEN.getProgramName(),
                        data.getCurrentProgram() == SavingsOverviewCurrentProgram.DNB ? ChipType.PRIMARY : ChipType.SECONDARY);
            } else {
                // Null data or a false showSwitch hides the chips.
                currentChipState = Hidden.INSTANCE;
            }
        }
        return currentChipState;
    }

    public static final boolean shouldShowChip(Environment environment, boolean isFeatureToggleOverviewStateSwitchingEnabled, ChipsState chipState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(environment, "environment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chipState, "chipState");

        // Hidden ignores the environment and returns the toggle alone.
        if (chipState instanceof Hidden)
            return isFeatureToggleOverviewStateSwitchingEnabled;

        Visible visibleChipState = (Visible) chipState;

        // Any state that is not Hidden is cast to Visible, and environments other than
        // UAT_SBANKEN, UAT_DNB and PROD give false. With a state from updateChips for the same
        // inputs, every true case means DNB is not current: PROD with the toggle off lists DNB
        // first, so SECONDARY means another program is current.
        return (environment == Environment.UAT_SBANKEN && visibleChipState.getSelectedChip() == ChipType.PRIMARY) ||
                (environment == Environment.UAT_DNB && visibleChipState.getSelectedChip() == ChipType.SECONDARY) ||
                (environment == Environment.PROD && visibleChipState.getSelectedChip() == ChipType.PRIMARY && isFeatureToggleOverviewStateSwitchingEnabled) ||
                (environment == Environment.PROD && visibleChipState.getSelectedChip() == ChipType.SECONDARY && !isFeatureToggleOverviewStateSwitchingEnabled);
    }
}
