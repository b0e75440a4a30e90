/*
 * Function object that accepts a seasonal option only when it equals the stored one.
 */
package no.mivarex.minbank.features.settings.appearancesettings

internal class ExtremeThemeMatcher(
    private val theme: DescribedThemeOption,
) : (DescribedThemeOption) -> Boolean {
    override fun invoke(option: DescribedThemeOption): Boolean =
        option == theme
}
