/*
 * Defines a remote config constant whose value, a SeasonalThemeConfig, picks a seasonal theme and
 * its feature flags. The default has theme DEFAULT and every flag false. Each
 * SeasonalThemePreference carries a fixed SeasonalThemeSettings. Callers go from config to
 * preference to settings, then to the icon, the profile animation and the extreme-mode
 * decorations. Every nested class only holds data, and several getters expose one field under a
 * second name.
 */
package no.mivarex.common.remoteconfig.values.constant

import com.squareup.moshi.JsonClass
import config.BottomBarState
import config.BudgetDetailsArgs
import app.core.ConfigConstant
import strings.StringLookup

/**
 * Passes the config class, the lookup key and the default to ConfigConstant. With the default
 * built here, isEnabledAndInDateRange returns false.
 */
object ConstantSeasonalTheming : ConfigConstant<ConstantSeasonalTheming.SeasonalThemeConfig>(
	ConstantSeasonalTheming.SeasonalThemeConfig::class.java, key = StringLookup.get(11932),
	defaultValue = ConstantSeasonalTheming.SeasonalThemeConfig()
) {

	/**
	 * Moshi reads and writes this class with
	 * ConstantSeasonalTheming_SeasonalThemeConfigJsonAdapter. Every field has a default, so the
	 * JSON may leave out any key.
	 */
	@JsonClass(generateAdapter = true)
	data class SeasonalThemeConfig(
		val theme: SeasonalThemePreference = SeasonalThemePreference.DEFAULT,
		val isEnabled: Boolean = false,
		val featureExtremeMode: Boolean = false,
		val settingsDefault: Boolean = false,
		val settingsExtremeDefault: Boolean = false
	) {
		/** The profile's name for the chosen theme. */
		val preference: SeasonalThemePreference get() = theme
		/** The config carries no dates: the server turns the theme on for its period only. */
		fun isEnabledAndInDateRange(): Boolean = isEnabled
	}

    /**
     * Moshi's enum adapter reads the theme as a constant name such as MAY17. By that adapter's
     * standard behaviour, an unknown name throws instead of falling back to DEFAULT.
     */
    enum class SeasonalThemePreference(val value: SeasonalThemeSettings) {
		/**
		 * The only theme that has settings. Its five nav-bar decorations are ordered by rising
		 * horizontal bias, from 0.02 to 0.98. Their vertical biases, relative to the separator,
		 * range from 0.4 to 1.0. Snowfall stays off even in extreme mode.
		 */
		MAY17(
			value = SeasonalThemeSettings(
				icon = IconResource(BottomBarState.may17Icon),
				meProfileBottomAnimation = ProfileBottomAnimation(BudgetDetailsArgs.may17ProfileAnimation),
				extremeMode = SeasonalThemeExtremeMode(
					snowFall = false,
					bottomNavBarDecoration = BottomNavBarDecoration(
						decorations = listOf(
							NavBarDecorationItem(
								decorationId =BottomBarState.may17Decoration1,
								horizontalBiasToParent = 0.02f,
								verticalBiasToSeparator = 0.8f
							),
							NavBarDecorationItem(
								decorationId = BottomBarState.may17Decoration2,
								horizontalBiasToParent = 0.24f,
								verticalBiasToSeparator = 0.4f
							),
							NavBarDecorationItem(
								decorationId = BottomBarState.may17Decoration3,
								horizontalBiasToParent = 0.5f,
								verticalBiasToSeparator = 1.0f
							),
							NavBarDecorationItem(
								decorationId = BottomBarState.may17Decoration4,
								horizontalBiasToParent = 0.78f,
								verticalBiasToSeparator = 0.4f
							),
							NavBarDecorationItem(
								decorationId = BottomBarState.may17Decoration5,
								horizontalBiasToParent = 0.98f,
								verticalBiasToSeparator = 0.5f
							)
						)
					)
				)
			)
		),
		/**
		 * Every field of these settings is null, so code that reads the icon, the animation or
		 * extremeMode must handle null for this theme.
		 */
		DEFAULT(
			value = SeasonalThemeSettings()
		);

		/** The profile's name for the theme's settings. */
		val seasonalTheme: SeasonalThemeSettings get() = value
	}

	/**
	 * Every part is optional and defaults to null. Equality comes from the data class, while
	 * toString is overridden below.
	 */
	data class SeasonalThemeSettings(
		val icon: IconResource? = null,
		val meProfileBottomAnimation: ProfileBottomAnimation? = null,
		val extremeMode: SeasonalThemeExtremeMode? = null
	) {
		/** The profile's names: the animation under the profile, and the theme's icon behind its header. */
		val image: ProfileBottomAnimation? get() = meProfileBottomAnimation
		val background: IconResource? get() = icon
		/** The profile details' name: the theme's picture in the profile header. */
		val avatar: IconResource? get() = icon

		/**
		 * The text is a looked-up prefix followed by the three fields and a closing parenthesis.
		 * The nested classes' own toString overrides format those fields.
		 */
		override fun toString(): String =
			StringLookup.get(12924) + icon + ", meProfileBottomAnimation=" + meProfileBottomAnimation +
				", extremeMode=" + extremeMode + ")"
	}

	/**
	 * Both fields are required. A theme with extreme mode must therefore always supply a
	 * decoration list, which may be empty.
	 */
	data class SeasonalThemeExtremeMode(
		val snowFall: Boolean,
		val bottomNavBarDecoration: BottomNavBarDecoration
	)

	data class BottomNavBarDecoration(val decorations: List<NavBarDecorationItem>)

	/**
	 * decorationId holds a resource id taken from BottomBarState. The two biases are fractions,
	 * and every MAY17 value lies between 0 and 1.
	 */
	data class NavBarDecorationItem(
		val decorationId: Int,
		val horizontalBiasToParent: Float,
		val verticalBiasToSeparator: Float
	) {
		override fun toString(): String =
			StringLookup.get(12940) + decorationId + ", horizontalBiasToParent=" + horizontalBiasToParent +
				", verticalBiasToSeparator=" + verticalBiasToSeparator + ")"
	}

	/** The profile details' name for the theme settings. */
	typealias SeasonalTheme = SeasonalThemeSettings

	/**
	 * Wraps a single resource id. The background and avatar getters of the settings both return
	 * this same object.
	 */
	data class IconResource(val resId: Int) {
		/** The profile details' name for [resId]. */
		val imageRes: Int get() = resId

		override fun toString(): String = StringLookup.get(12914) + resId + ")"
	}

	data class ProfileBottomAnimation(val resId: Int) {
		override fun toString(): String = StringLookup.get(12949) + resId + ")"
	}
}
