package no.mivarex.minbank.features.profile.menu

import androidx.compose.runtime.Composable

/**
 * The profile view model's menu on the profile menu's rows: its cards, loans, insurance and savings entries on the rows of
 * the same kind. Its promotions, program, pension and investment entries have no row of their own here.
 */
@Composable
fun ProfileMenuItems(
    promotionsOnClick: () -> Unit, promotionsEnabled: Boolean,
    programOnClick: () -> Unit, programEnabled: Boolean,
    savingsOnClick: () -> Unit, savingsEnabled: Boolean,
    cardsOnClick: () -> Unit, cardsEnabled: Boolean,
    loansOnClick: () -> Unit, loansEnabled: Boolean,
    pensionOnClick: () -> Unit, pensionEnabled: Boolean,
    investmentOnClick: () -> Unit, investmentEnabled: Boolean,
    insuranceOnClick: () -> Unit, insuranceEnabled: Boolean
) = no.mivarex.minbank.features.profile.ProfileMenuItems(
    {}, false,
    cardsOnClick, cardsEnabled,
    insuranceOnClick, insuranceEnabled,
    loansOnClick, loansEnabled,
    {}, false,
    {}, false,
    savingsOnClick, savingsEnabled,
    {}, false
)
