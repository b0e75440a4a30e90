/*
 * Exercises SavingsOverviewChips' two helpers. buildInitialChips turns one boolean into a set of
 * action buttons. updateChips turns an overview resource, an environment, a toggle and the
 * previous chip state into the next chip state. The overview and chips helpers fix every input
 * except the program, the switch flag, the environment and the toggle. The chips helper always
 * starts from Hidden, so each result comes from those inputs alone. Only the last two asserts pass
 * a visible previous state, to show when it comes back unchanged.
 */
package no.mivarex.minbank.features.savings.overview

import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.common.environment.Environment
import no.mivarex.minbank.features.savings.overview.SavingsOverviewScreenUiState.ActionButtonsState
import no.mivarex.minbank.features.savings.overview.SavingsOverviewScreenUiState.ActionButtonsState.ButtonStyle
import no.mivarex.minbank.features.savings.overview.SavingsOverviewScreenUiState.ChipsState
import no.mivarex.minbank.features.savings.overview.SavingsOverviewScreenUiState.ChipsState.Visible.ChipType
import no.mivarex.minbank.models.aws.SavingsOverviewCurrentProgram
import no.mivarex.minbank.models.dto.SavingsOverviewDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import status.Resource
import java.math.BigDecimal

/** The savings overview's action buttons and its program-switch chips. */
class SavingsOverviewChipsTest {
    /**
     * Every other field is null and the money is zero NOK, so the program and showSwitch are the
     * only overview data that differ between cases.
     */
    private fun overview(program: SavingsOverviewCurrentProgram, showSwitch: Boolean = true) = Resource.success(
        SavingsOverviewDto(null, null, null, null, MoneyDto("NOK", BigDecimal.ZERO), program, showSwitch)
    )

    private fun chips(env: Environment, toggle: Boolean, program: SavingsOverviewCurrentProgram = SavingsOverviewCurrentProgram.SBANKEN) =
        SavingsOverviewChips.updateChips(overview(program), env, toggle, ChipsState.Hidden)

    @Test
    fun uatGetsPrintDownloadShareOthersEmailAndCall() {
        assertEquals(ActionButtonsState.Visible(listOf(ButtonStyle.Print, ButtonStyle.Download, ButtonStyle.Share)),
            SavingsOverviewChips.buildInitialChips(true))
        assertEquals(ActionButtonsState.Visible(listOf(ButtonStyle.Email, ButtonStyle.Call)),
            SavingsOverviewChips.buildInitialChips(false))
    }

    private val sb = SavingsOverviewCurrentProgram.SBANKEN.programName
    private val other = SavingsOverviewCurrentProgram.DNB.programName

    @Test
    fun theEnvironmentAndToggleDecideWhichProgramIsListedFirst() {
        // With sb as the default current program, a list led by sb pairs with PRIMARY and a list
        // led by other with SECONDARY. The DNB case further down shows that the type marks whether
        // the current program's chip comes first, not which program it is.
        val sbFirst = ChipsState.Visible(sb, other, ChipType.PRIMARY)
        val otherFirst = ChipsState.Visible(other, sb, ChipType.SECONDARY)
        // In PROD the toggle alone flips the order: true leads with sb, false with other. MOCK
        // with true matches PROD with true. The two UAT cases each lead with a different program.
        assertEquals(sbFirst, chips(Environment.UAT_SBANKEN, false))
        assertEquals(sbFirst, chips(Environment.PROD, true))
        assertEquals(sbFirst, chips(Environment.MOCK, true))
        assertEquals(otherFirst, chips(Environment.PROD, false))
        assertEquals(otherFirst, chips(Environment.UAT_DNB, true))
        // The selected chip is always the current program's.
        assertEquals(ChipsState.Visible(other, sb, ChipType.PRIMARY),
            chips(Environment.UAT_DNB, true, SavingsOverviewCurrentProgram.DNB))

        // No switch: no chips. While loading the chips shown stay.
        assertSame(ChipsState.Hidden, SavingsOverviewChips.updateChips(
            overview(SavingsOverviewCurrentProgram.DNB, showSwitch = false), Environment.PROD, true, sbFirst))
        // A loading resource returns the exact previous instance even with the toggle false, which
        // for a success in PROD would have produced otherFirst.
        assertSame(sbFirst, SavingsOverviewChips.updateChips(Resource.loading(), Environment.PROD, false, sbFirst))
    }
}
