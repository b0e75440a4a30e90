/*
 * Predicate that returns true only for a sound choice equal to its stored one.
 */
package no.mivarex.minbank.features.settings.appearancesettings

internal class SoundThemeMatcher(
    private val theme: DescribedThemeChoice,
) : (DescribedThemeChoice) -> Boolean {
    override fun invoke(option: DescribedThemeChoice): Boolean =
        option == theme
}
