package app.colors2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color
import strings.StringLookup

/**
 * Holds every theme color in its own Compose snapshot state. A read during composition is
 * recorded, and only readers of that one color are tied to it. The properties are read-only
 * delegates, so an instance's colors stay fixed after construction, and a different palette has to
 * come from copy. The constructor takes error and backgroundHeaderPrimary later in its list than
 * the properties are declared, so positional calls must follow the parameter order, not the
 * property order.
 */
class ColorPalette(
    primary: Color,
    interactionLight: Color,
    interactionDark: Color,
    interactionSecondary: Color,
    background: Color,
    surface: Color,
    surfaceBackgroundPrimary: Color,
    surfaceBackgroundSecondary: Color,
    highlightSurface: Color,
    highlightOnSurface: Color,
    textPrimary: Color,
    textSecondary: Color,
    accessory: Color,
    backgroundHeaderPrimary: Color,
    backgroundHeaderSecondary: Color,
    onInteraction: Color,
    onInteractionSecondary: Color,
    onBackground: Color,
    onSurfaceBackground: Color,
    chartPrimarySolid: Color,
    chartSecondarySolid: Color,
    chartTetriarySolid: Color,
    chartNegativeSolid: Color,
    chartPrimaryOutlined: Color,
    chartSecondaryOutlined: Color,
    chartTetriaryOutlined: Color,
    chartNegativeOutlined: Color,
    pageIndicatorActive: Color,
    pageIndicatorInactive: Color,
    success: Color,
    successBackground: Color,
    warning: Color,
    warningBackground: Color,
    error: Color,
    errorBackground: Color,
    inverseBackground: Color
) {
    /**
     * The structural policy compares Color values by equality, so storing a color equal to the
     * current one does not count as a change.
     */
    val primary by mutableStateOf(primary, structuralEqualityPolicy())

    val interactionLight by mutableStateOf(interactionLight, structuralEqualityPolicy())
    val interactionDark by mutableStateOf(interactionDark, structuralEqualityPolicy())
    val interactionSecondary by mutableStateOf(interactionSecondary, structuralEqualityPolicy())

    val background by mutableStateOf(background, structuralEqualityPolicy())
    val surface by mutableStateOf(surface, structuralEqualityPolicy())
    val surfaceBackgroundPrimary by mutableStateOf(surfaceBackgroundPrimary, structuralEqualityPolicy())
    val surfaceBackgroundSecondary by mutableStateOf(surfaceBackgroundSecondary, structuralEqualityPolicy())
    val highlightSurface by mutableStateOf(highlightSurface, structuralEqualityPolicy())
    val highlightOnSurface by mutableStateOf(highlightOnSurface, structuralEqualityPolicy())

    val textPrimary by mutableStateOf(textPrimary, structuralEqualityPolicy())
    val textSecondary by mutableStateOf(textSecondary, structuralEqualityPolicy())
    val accessory by mutableStateOf(accessory, structuralEqualityPolicy())
    /**
     * Declared here next to the text colors, though the constructor takes it near the end of its
     * parameter list.
     */
    val error by mutableStateOf(error, structuralEqualityPolicy())

    val backgroundHeaderPrimary by mutableStateOf(backgroundHeaderPrimary, structuralEqualityPolicy())
    val backgroundHeaderSecondary by mutableStateOf(backgroundHeaderSecondary, structuralEqualityPolicy())

    val onInteraction by mutableStateOf(onInteraction, structuralEqualityPolicy())
    val onInteractionSecondary by mutableStateOf(onInteractionSecondary, structuralEqualityPolicy())
    val onBackground by mutableStateOf(onBackground, structuralEqualityPolicy())
    val onSurfaceBackground by mutableStateOf(onSurfaceBackground, structuralEqualityPolicy())

    val chartPrimarySolid by mutableStateOf(chartPrimarySolid, structuralEqualityPolicy())
    val chartSecondarySolid by mutableStateOf(chartSecondarySolid, structuralEqualityPolicy())
    val chartTetriarySolid by mutableStateOf(chartTetriarySolid, structuralEqualityPolicy())
    val chartNegativeSolid by mutableStateOf(chartNegativeSolid, structuralEqualityPolicy())

    val chartPrimaryOutlined by mutableStateOf(chartPrimaryOutlined, structuralEqualityPolicy())
    val chartSecondaryOutlined by mutableStateOf(chartSecondaryOutlined, structuralEqualityPolicy())
    val chartTetriaryOutlined by mutableStateOf(chartTetriaryOutlined, structuralEqualityPolicy())
    val chartNegativeOutlined by mutableStateOf(chartNegativeOutlined, structuralEqualityPolicy())

    val pageIndicatorActive by mutableStateOf(pageIndicatorActive, structuralEqualityPolicy())

    val pageIndicatorInactive by mutableStateOf(pageIndicatorInactive, structuralEqualityPolicy())

    val success by mutableStateOf(success, structuralEqualityPolicy())
    val successBackground by mutableStateOf(successBackground, structuralEqualityPolicy())
    val warning by mutableStateOf(warning, structuralEqualityPolicy())
    val warningBackground by mutableStateOf(warningBackground, structuralEqualityPolicy())

    val errorBackground by mutableStateOf(errorBackground, structuralEqualityPolicy())

    val inverseBackground by mutableStateOf(inverseBackground, structuralEqualityPolicy())

    /**
     * Returns a new palette and leaves this one unchanged. Each default reads this instance's
     * current value, so any color not passed carries over. The new instance gets its own state
     * holders, so code observing the old palette does not see the new colors. Its parameter order
     * differs from the constructor's (error comes right after accessory here), so callers should
     * pass arguments by name.
     */
    fun copy(
        primary: Color = this.primary,
        interactionLight: Color = this.interactionLight,
        interactionDark: Color = this.interactionDark,
        interactionSecondary: Color = this.interactionSecondary,
        background: Color = this.background,
        surface: Color = this.surface,
        surfaceBackgroundPrimary: Color = this.surfaceBackgroundPrimary,
        surfaceBackgroundSecondary: Color = this.surfaceBackgroundSecondary,
        highlightSurface: Color = this.highlightSurface,
        highlightOnSurface: Color = this.highlightOnSurface,
        textPrimary: Color = this.textPrimary,
        textSecondary: Color = this.textSecondary,
        accessory: Color = this.accessory,
        error: Color = this.error,
        backgroundHeaderPrimary: Color = this.backgroundHeaderPrimary,
        backgroundHeaderSecondary: Color = this.backgroundHeaderSecondary,
        onInteraction: Color = this.onInteraction,
        onInteractionSecondary: Color = this.onInteractionSecondary,
        onBackground: Color = this.onBackground,
        onSurfaceBackground: Color = this.onSurfaceBackground,
        chartPrimarySolid: Color = this.chartPrimarySolid,
        chartSecondarySolid: Color = this.chartSecondarySolid,
        chartTetriarySolid: Color = this.chartTetriarySolid,
        chartNegativeSolid: Color = this.chartNegativeSolid,
        chartPrimaryOutlined: Color = this.chartPrimaryOutlined,
        chartSecondaryOutlined: Color = this.chartSecondaryOutlined,
        chartTetriaryOutlined: Color = this.chartTetriaryOutlined,
        chartNegativeOutlined: Color = this.chartNegativeOutlined,
        pageIndicatorActive: Color = this.pageIndicatorActive,
        pageIndicatorInactive: Color = this.pageIndicatorInactive,
        success: Color = this.success,
        successBackground: Color = this.successBackground,
        warning: Color = this.warning,
        warningBackground: Color = this.warningBackground,
        errorBackground: Color = this.errorBackground,
        inverseBackground: Color = this.inverseBackground
    ) = ColorPalette(primary = primary,
        interactionLight = interactionLight,
        interactionDark = interactionDark,
        interactionSecondary = interactionSecondary,
        background = background,
        surface = surface,
        surfaceBackgroundPrimary = surfaceBackgroundPrimary,
        highlightSurface = highlightSurface,
        highlightOnSurface = highlightOnSurface,
        surfaceBackgroundSecondary = surfaceBackgroundSecondary,
        textPrimary = textPrimary,
        textSecondary = textSecondary,
        accessory = accessory,
        backgroundHeaderSecondary = backgroundHeaderSecondary,
        onInteraction = onInteraction,
        onInteractionSecondary = onInteractionSecondary,
        onBackground = onBackground,
        onSurfaceBackground = onSurfaceBackground,
        chartPrimarySolid = chartPrimarySolid,
        chartSecondarySolid = chartSecondarySolid,
        chartTetriarySolid = chartTetriarySolid,
        chartNegativeSolid = chartNegativeSolid,
        chartPrimaryOutlined = chartPrimaryOutlined,
        chartSecondaryOutlined = chartSecondaryOutlined,
        chartTetriaryOutlined = chartTetriaryOutlined,
        chartNegativeOutlined = chartNegativeOutlined,
        pageIndicatorActive = pageIndicatorActive,
        pageIndicatorInactive = pageIndicatorInactive,
        success = success,
        warning = warning,
        successBackground = successBackground,
        warningBackground = warningBackground,
        error = error,
        backgroundHeaderPrimary = backgroundHeaderPrimary,
        errorBackground = errorBackground,
        inverseBackground = inverseBackground)

    /**
     * Reads every color state, so calling this inside composition records a read of all of them.
     */
    override fun toString(): String {
        // The opening text comes from StringLookup by id and the field list is built inline, so
        // any color added to the class must also be added here by hand.
        return StringLookup.get(13267) + "${primary}, interactionLight=${interactionLight}, interactionDark=${interactionDark}, interactionSecondary=${interactionSecondary}, background=${background}, surface=${surface}, surfaceBackgroundPrimary=${surfaceBackgroundPrimary}, surfaceBackgroundSecondary=${surfaceBackgroundSecondary}, highlightSurface=${highlightSurface}, highlightOnSurface=${highlightOnSurface}, textPrimary=${textPrimary}, textSecondary=${textSecondary}, accessory=${accessory}, error=${error}backgroundHeaderPrimary=${backgroundHeaderPrimary}backgroundHeaderSecondary=${backgroundHeaderSecondary}onInteraction=${onInteraction}onInteractionSecondary=${onInteractionSecondary}onBackground=${onBackground}onSurfaceBackground=${onSurfaceBackground}chartPrimarySolid=${chartPrimarySolid}chartSecondarySolid=${chartSecondarySolid}chartTetriarySolid=${chartTetriarySolid}chartNegativeSolid=${chartNegativeSolid}chartPrimaryOutlined=${chartPrimaryOutlined}chartSecondaryOutlined=${chartSecondaryOutlined}chartTetriaryOutlined=${chartTetriaryOutlined}chartNegativeOutlined=${chartNegativeOutlined}pageIndicatorActive=${pageIndicatorActive}pageIndicatorInactive=${pageIndicatorInactive}success=${success}successBackground=${successBackground}warning=${warning}warningBackground=${warningBackground}errorBackground=${errorBackground}inverseBackground=${inverseBackground})"
    }

}
