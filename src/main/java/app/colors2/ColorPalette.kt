/*
 * Holds the 36 colours of one palette as Compose snapshot state, and maps the many names that
 * screens use onto those colours. Each constructor argument seeds one read-only, state-backed
 * property. copy builds a new palette from changed arguments. The aliases at the end are getters
 * and functions that read the properties on each call, apart from white. Java callers pass colours
 * as packed longs: fromValues takes them in constructor order, while copyWith and copyMasked take
 * them in copy's order, where error is index 13, and both go through copy.
 */
package app.colors2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color
import strings.StringLookup

/**
 * Parameter order here is the order fromValues indexes. It differs from copy's parameter order,
 * which moves error up to just after accessory, so one index names different colours in the two
 * Java entry points: 13 is backgroundHeaderPrimary here but error in copyMasked.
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
     * Each colour is held by a mutableStateOf holder, so a read during composition or under a
     * snapshot observer is recorded. The property is val, so no setter exists and the holder keeps
     * the constructor value for the palette's life; a different colour needs a new palette from
     * copy. structuralEqualityPolicy compares values with equals, which for Color compares its
     * packed value.
     */
    val primary by mutableStateOf(primary, structuralEqualityPolicy())

    /**
     * Among the aliases, interactionLight backs the avatar and ripple colours, interactionDark
     * backs primaryVariant and the light button's content, and interactionSecondary backs
     * secondary.
     */
    val interactionLight by mutableStateOf(interactionLight, structuralEqualityPolicy())
    val interactionDark by mutableStateOf(interactionDark, structuralEqualityPolicy())
    val interactionSecondary by mutableStateOf(interactionSecondary, structuralEqualityPolicy())

    /**
     * Many app bar, toolbar, header and screen aliases resolve to background, and it is the one
     * colour that getValue exports as a long.
     */
    val background by mutableStateOf(background, structuralEqualityPolicy())
    val surface by mutableStateOf(surface, structuralEqualityPolicy())
    val surfaceBackgroundPrimary by mutableStateOf(surfaceBackgroundPrimary, structuralEqualityPolicy())
    val surfaceBackgroundSecondary by mutableStateOf(surfaceBackgroundSecondary, structuralEqualityPolicy())
    /**
     * highlightSurface backs highlight, highlightBackground and progressHighlight, while
     * highlightOnSurface backs the highlight text names.
     */
    val highlightSurface by mutableStateOf(highlightSurface, structuralEqualityPolicy())
    val highlightOnSurface by mutableStateOf(highlightOnSurface, structuralEqualityPolicy())

    val textPrimary by mutableStateOf(textPrimary, structuralEqualityPolicy())
    val textSecondary by mutableStateOf(textSecondary, structuralEqualityPolicy())
    val accessory by mutableStateOf(accessory, structuralEqualityPolicy())
    /**
     * error is declared among the text colours and is copy's parameter 13, while the constructor
     * takes it at position 33. copyMasked and copyWith number colours by copy, so their index 13
     * is error.
     */
    val error by mutableStateOf(error, structuralEqualityPolicy())

    /**
     * These two are values 13 and 14 for fromValues but 14 and 15 for copyMasked, because error
     * takes the earlier slot in copy's order.
     */
    val backgroundHeaderPrimary by mutableStateOf(backgroundHeaderPrimary, structuralEqualityPolicy())
    val backgroundHeaderSecondary by mutableStateOf(backgroundHeaderSecondary, structuralEqualityPolicy())

    /**
     * onInteraction backs onPrimary, onAccent, onError, textContrast, appBarContentLight and
     * toolbarChipSelectedText.
     */
    val onInteraction by mutableStateOf(onInteraction, structuralEqualityPolicy())
    val onInteractionSecondary by mutableStateOf(onInteractionSecondary, structuralEqualityPolicy())
    val onBackground by mutableStateOf(onBackground, structuralEqualityPolicy())
    val onSurfaceBackground by mutableStateOf(onSurfaceBackground, structuralEqualityPolicy())

    /**
     * The solid chart colours are values 19 to 22 in fromValues and 20 to 23 in copyMasked.
     */
    val chartPrimarySolid by mutableStateOf(chartPrimarySolid, structuralEqualityPolicy())
    val chartSecondarySolid by mutableStateOf(chartSecondarySolid, structuralEqualityPolicy())
    val chartTetriarySolid by mutableStateOf(chartTetriarySolid, structuralEqualityPolicy())
    val chartNegativeSolid by mutableStateOf(chartNegativeSolid, structuralEqualityPolicy())

    /**
     * The outlined chart colours are values 23 to 26 in fromValues and 24 to 27 in copyMasked.
     */
    val chartPrimaryOutlined by mutableStateOf(chartPrimaryOutlined, structuralEqualityPolicy())
    val chartSecondaryOutlined by mutableStateOf(chartSecondaryOutlined, structuralEqualityPolicy())
    val chartTetriaryOutlined by mutableStateOf(chartTetriaryOutlined, structuralEqualityPolicy())
    val chartNegativeOutlined by mutableStateOf(chartNegativeOutlined, structuralEqualityPolicy())

    /**
     * pageIndicatorActive is value 27 in fromValues and 28 in copyMasked; pageIndicatorInactive
     * follows it in both.
     */
    val pageIndicatorActive by mutableStateOf(pageIndicatorActive, structuralEqualityPolicy())

    val pageIndicatorInactive by mutableStateOf(pageIndicatorInactive, structuralEqualityPolicy())

    /**
     * success is value 29 in fromValues and 30 in copyMasked. warning is 31 and 32, so in
     * copyMasked it is the first colour governed by the second mask, at bit 0.
     */
    val success by mutableStateOf(success, structuralEqualityPolicy())
    val successBackground by mutableStateOf(successBackground, structuralEqualityPolicy())
    val warning by mutableStateOf(warning, structuralEqualityPolicy())
    val warningBackground by mutableStateOf(warningBackground, structuralEqualityPolicy())

    /**
     * errorBackground is value 34 in both orders, which is bit 2 of copyMasked's second mask.
     */
    val errorBackground by mutableStateOf(errorBackground, structuralEqualityPolicy())

    /**
     * inverseBackground is value 35 in both orders (bit 3 of the second mask). It backs
     * darkBackground, darkShimmer, inverted and snackBarBackground.
     */
    val inverseBackground by mutableStateOf(inverseBackground, structuralEqualityPolicy())

    /**
     * Every parameter defaults to this palette's current colour, so naming one changes only that
     * colour; copy(error = x) keeps the other 35. Arguments reach the constructor by name, so the
     * shuffled order of that call has no effect. The parameter order itself is what copyMasked's
     * indices follow. The result is a new instance with new state holders.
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

    /** For Java callers, which can't read Color: the background in its packed long form. */
    fun getValue(): Long = background.value.toLong()

    /** For Java callers: all 36 of copy's values, in copy's order, as packed longs. */
    fun copyWith(vararg values: Long): ColorPalette = copyMasked(this, *values, 0L, 0L)

    /**
     * The longs these functions take carry the same 64 bits as Color's packed value, and color
     * below turns each one back into a Color.
     */
    companion object {
        // Reinterprets the long's bits as ULong without changing them. A value exported by
        // getValue as background.value.toLong() therefore yields the same Color when passed back
        // through fromValues or copyWith.
        private fun color(value: Long) = Color(value.toULong())

        /** For Java callers: the constructor's 36 values, in its order, as packed longs. */
        @JvmStatic
        fun fromValues(vararg values: Long): ColorPalette = ColorPalette(
            primary = color(values[0]),
            interactionLight = color(values[1]),
            interactionDark = color(values[2]),
            interactionSecondary = color(values[3]),
            background = color(values[4]),
            surface = color(values[5]),
            surfaceBackgroundPrimary = color(values[6]),
            surfaceBackgroundSecondary = color(values[7]),
            highlightSurface = color(values[8]),
            highlightOnSurface = color(values[9]),
            textPrimary = color(values[10]),
            textSecondary = color(values[11]),
            accessory = color(values[12]),
            backgroundHeaderPrimary = color(values[13]),
            backgroundHeaderSecondary = color(values[14]),
            onInteraction = color(values[15]),
            onInteractionSecondary = color(values[16]),
            onBackground = color(values[17]),
            onSurfaceBackground = color(values[18]),
            chartPrimarySolid = color(values[19]),
            chartSecondarySolid = color(values[20]),
            chartTetriarySolid = color(values[21]),
            chartNegativeSolid = color(values[22]),
            chartPrimaryOutlined = color(values[23]),
            chartSecondaryOutlined = color(values[24]),
            chartTetriaryOutlined = color(values[25]),
            chartNegativeOutlined = color(values[26]),
            pageIndicatorActive = color(values[27]),
            pageIndicatorInactive = color(values[28]),
            success = color(values[29]),
            successBackground = color(values[30]),
            warning = color(values[31]),
            warningBackground = color(values[32]),
            error = color(values[33]),
            errorBackground = color(values[34]),
            inverseBackground = color(values[35])
        )

        /**
         * For Java callers: copy's 36 values, in copy's order, as packed longs, then two masks. A
         * set bit keeps [source]'s colour at that position (bits 0-31 of the first mask for values
         * 0-31, bits 0-3 of the second for values 32-35); the value given there is ignored.
         */
        @JvmStatic
        fun copyMasked(source: ColorPalette, vararg valuesAndMasks: Long): ColorPalette {
            // The masks sit right after the 36 colours, so the array needs at least 38 entries;
            // with fewer, this read throws ArrayIndexOutOfBoundsException. copyWith appends two
            // zero masks, so each colour it passes is taken.
            val mask = valuesAndMasks[36]
            // pick reaches mask2 only for indices 32 to 35, so only its bits 0 to 3 are tested,
            // and bits 32 to 63 of mask are never tested.
            val mask2 = valuesAndMasks[37]
            // Decides for one index whether to keep current, which is always source's colour for
            // that position, or to use the supplied long instead.
            fun pick(index: Int, current: Color): Color {
                // Take mask = 0x11, which has bits 0 and 4 set. For index 4, (0x11 shr 4) and 1 is
                // 1, so background is kept. For index 33 with mask2 = 0x2, (0x2 shr 1) and 1 is 1,
                // so warningBackground is kept. Indices below 32 never look at mask2.
                val kept = if (index < 32) (mask shr index) and 1L != 0L else (mask2 shr (index - 32)) and 1L != 0L
                // A kept colour ignores the long at its index, but that slot must still be filled
                // so that later values and both masks stay at their fixed positions.
                return if (kept) current else color(valuesAndMasks[index])
            }
            // Passes each colour to copy by name. The index given to pick must therefore be copy's
            // parameter position, not the constructor's: error is 13 and backgroundHeaderPrimary
            // 14 here.
            return source.copy(
                primary = pick(0, source.primary),
                interactionLight = pick(1, source.interactionLight),
                interactionDark = pick(2, source.interactionDark),
                interactionSecondary = pick(3, source.interactionSecondary),
                background = pick(4, source.background),
                surface = pick(5, source.surface),
                surfaceBackgroundPrimary = pick(6, source.surfaceBackgroundPrimary),
                surfaceBackgroundSecondary = pick(7, source.surfaceBackgroundSecondary),
                highlightSurface = pick(8, source.highlightSurface),
                highlightOnSurface = pick(9, source.highlightOnSurface),
                textPrimary = pick(10, source.textPrimary),
                textSecondary = pick(11, source.textSecondary),
                accessory = pick(12, source.accessory),
                error = pick(13, source.error),
                backgroundHeaderPrimary = pick(14, source.backgroundHeaderPrimary),
                backgroundHeaderSecondary = pick(15, source.backgroundHeaderSecondary),
                onInteraction = pick(16, source.onInteraction),
                onInteractionSecondary = pick(17, source.onInteractionSecondary),
                onBackground = pick(18, source.onBackground),
                onSurfaceBackground = pick(19, source.onSurfaceBackground),
                chartPrimarySolid = pick(20, source.chartPrimarySolid),
                chartSecondarySolid = pick(21, source.chartSecondarySolid),
                chartTetriarySolid = pick(22, source.chartTetriarySolid),
                chartNegativeSolid = pick(23, source.chartNegativeSolid),
                chartPrimaryOutlined = pick(24, source.chartPrimaryOutlined),
                chartSecondaryOutlined = pick(25, source.chartSecondaryOutlined),
                chartTetriaryOutlined = pick(26, source.chartTetriaryOutlined),
                chartNegativeOutlined = pick(27, source.chartNegativeOutlined),
                pageIndicatorActive = pick(28, source.pageIndicatorActive),
                pageIndicatorInactive = pick(29, source.pageIndicatorInactive),
                success = pick(30, source.success),
                successBackground = pick(31, source.successBackground),
                warning = pick(32, source.warning),
                warningBackground = pick(33, source.warningBackground),
                errorBackground = pick(34, source.errorBackground),
                inverseBackground = pick(35, source.inverseBackground)
            )
        }
    }

    /**
     * Starts with a StringLookup entry, then appends primary's value and name=value text for the
     * other colours. Each name reads the state-backed property, so the text shows this palette's
     * colours at the time of the call.
     */
    override fun toString(): String {
        return StringLookup.get(13267) + "${primary}, interactionLight=${interactionLight}, interactionDark=${interactionDark}, interactionSecondary=${interactionSecondary}, background=${background}, surface=${surface}, surfaceBackgroundPrimary=${surfaceBackgroundPrimary}, surfaceBackgroundSecondary=${surfaceBackgroundSecondary}, highlightSurface=${highlightSurface}, highlightOnSurface=${highlightOnSurface}, textPrimary=${textPrimary}, textSecondary=${textSecondary}, accessory=${accessory}, error=${error}backgroundHeaderPrimary=${backgroundHeaderPrimary}backgroundHeaderSecondary=${backgroundHeaderSecondary}onInteraction=${onInteraction}onInteractionSecondary=${onInteractionSecondary}onBackground=${onBackground}onSurfaceBackground=${onSurfaceBackground}chartPrimarySolid=${chartPrimarySolid}chartSecondarySolid=${chartSecondarySolid}chartTetriarySolid=${chartTetriarySolid}chartNegativeSolid=${chartNegativeSolid}chartPrimaryOutlined=${chartPrimaryOutlined}chartSecondaryOutlined=${chartSecondaryOutlined}chartTetriaryOutlined=${chartTetriaryOutlined}chartNegativeOutlined=${chartNegativeOutlined}pageIndicatorActive=${pageIndicatorActive}pageIndicatorInactive=${pageIndicatorInactive}success=${success}successBackground=${successBackground}warning=${warning}warningBackground=${warningBackground}errorBackground=${errorBackground}inverseBackground=${inverseBackground})"
    }

    // The names the screens read the colors under. Each is one of the colors above, so every
    // program, overlay and mode gets them from its palette.
    val accent: Color get() = primary
    /**
     * Each alias is a getter or function without a backing field, so it reads the current property
     * on every access instead of caching. A palette made by copy changes what each alias built on
     * the changed colour returns.
     */
    val accentColor: Color get() = primary
    val actionIcon: Color get() = primary
    val actionIconBackground: Color get() = surfaceBackgroundPrimary
    val actionText: Color get() = primary
    /**
     * Kotlin lets a property and a function share a name. The property compiles to getActionText
     * and the function to actionText, so both are reachable from Java and both return primary.
     */
    fun actionText(): Color = primary
    val amountColor: Color get() = textPrimary
    val appBarBackground: Color get() = background
    fun appBarBackground(): Color = background
    fun appBarContent(): Color = textPrimary
    val appBarContentDark: Color get() = textPrimary
    /**
     * appBarContentLight resolves to onInteraction while appBarContentDark resolves to
     * textPrimary, so the two variants change with different palette colours.
     */
    val appBarContentLight: Color get() = onInteraction
    val appBarSurface: Color get() = background
    val appBarTitle: Color get() = textPrimary
    fun arcBackground(): Color = surfaceBackgroundPrimary
    val arrowColor: Color get() = textSecondary
    val avatarBackgroundColor: Color get() = interactionLight
    val avatarFontColor: Color get() = onInteraction
    /**
     * The JvmName is needed because a property named Background would otherwise compile to
     * getBackground, the same JVM name as background's getter. Kotlin callers still write
     * Background.
     */
    @get:JvmName("getBackgroundCapitalized") val Background: Color get() = background
    /**
     * Inside this function, background names the property, since calling the function would need
     * parentheses, so the body reads the colour and does not recurse. error(), primary() and
     * surface() work the same way.
     */
    fun background(): Color = background
    val backgroundColor: Color get() = background
    fun backgroundColor(): Color = background
    val backgroundSecondary: Color get() = surfaceBackgroundPrimary
    /**
     * backgroundSecondary, backgroundSubtle and several icon and emphasis backgrounds all resolve
     * to surfaceBackgroundPrimary, so changing that one colour moves all of them together.
     */
    val backgroundSubtle: Color get() = surfaceBackgroundPrimary
    val barBackground: Color get() = background
    val border: Color get() = accessory
    fun border(): Color = accessory
    val brand100: Color get() = primary
    val bulletPoint: Color get() = primary
    val buttonOutlined: Color get() = accessory
    val buttonPrimaryContainer: Color get() = primary
    val buttonPrimaryContent: Color get() = onInteraction
    val buttonPrimaryLightContainer: Color get() = interactionLight
    val buttonPrimaryLightContent: Color get() = interactionDark
    val cardBackground: Color get() = surface
    fun cardBackground(): Color = surface
    val cardBorder: Color get() = accessory
    val cardContentColor: Color get() = textPrimary
    /**
     * cardGradientColor resolves to background, not surface, so it does not follow cardBackground
     * when only surface changes.
     */
    val cardGradientColor: Color get() = background
    val cellBackground: Color get() = surface
    val chipForeground: Color get() = primary
    val chipOutline: Color get() = accessory
    val chipSelected: Color get() = primary
    fun containerColor(): Color = surface
    val contentBackground: Color get() = background
    fun contentColor(): Color = textPrimary
    val contentPrimary: Color get() = textPrimary
    fun darkBackground(): Color = inverseBackground
    fun darkShimmer(): Color = inverseBackground
    /**
     * darkShimmerHighlight resolves to onSurfaceBackground, while darkShimmer uses
     * inverseBackground, so the two shimmer names follow different colours.
     */
    fun darkShimmerHighlight(): Color = onSurfaceBackground
    val deleteIconTint: Color get() = textSecondary
    val descriptionText: Color get() = textSecondary
    fun descriptionText(): Color = textSecondary
    val divider: Color get() = accessory
    val dropdownBackground: Color get() = surface
    /**
     * Both gradient ends resolve to background, so a gradient drawn between edgeGradientStart and
     * edgeGradientEnd has the same colour at each end unless the caller alters one of them.
     */
    val edgeGradientEnd: Color get() = background
    val edgeGradientStart: Color get() = background
    val emphasisBackground: Color get() = surfaceBackgroundPrimary
    fun error(): Color = error
    val fieldColor: Color get() = surface
    val footerText: Color get() = textSecondary
    fun footerText(): Color = textSecondary
    val footnoteText: Color get() = textSecondary
    val headerBackground: Color get() = background
    val headerText: Color get() = textPrimary
    fun headerText(): Color = textPrimary
    /**
     * highlight and highlightBackground both return highlightSurface, while highlightText and
     * highlightTextColor return highlightOnSurface.
     */
    val highlight: Color get() = highlightSurface
    fun highlightBackground(): Color = highlightSurface
    fun highlightText(): Color = highlightOnSurface
    val highlightTextColor: Color get() = highlightOnSurface
    val icon: Color get() = textPrimary
    val iconBackground: Color get() = surfaceBackgroundPrimary
    val iconBackgroundColor: Color get() = surfaceBackgroundPrimary
    val iconColor: Color get() = textPrimary
    fun iconColor(): Color = textPrimary
    val iconDefault: Color get() = textPrimary
    val iconPrimary: Color get() = textPrimary
    val iconTint: Color get() = textSecondary
    fun iconTint(): Color = textSecondary
    val illustrationBackground: Color get() = surfaceBackgroundPrimary
    fun indicatorColor(): Color = primary
    val infoIconTint: Color get() = textSecondary
    /**
     * inverseOnSurface and invertedSecondary return onSurfaceBackground, inversePrimary returns
     * onInteraction, and inverted returns inverseBackground.
     */
    fun inverseOnSurface(): Color = onSurfaceBackground
    fun inversePrimary(): Color = onInteraction
    fun inverted(): Color = inverseBackground
    fun invertedSecondary(): Color = onSurfaceBackground
    fun itemBackground(): Color = surface
    val itemText: Color get() = textPrimary
    val label: Color get() = textPrimary
    val linkIcon: Color get() = primary
    val listBackground: Color get() = background
    val loadingIndicator: Color get() = primary
    fun loadingIndicator(): Color = primary
    /**
     * malachite resolves to success rather than holding a fixed colour, so it changes whenever a
     * palette's success changes.
     */
    val malachite: Color get() = success
    fun mediumAppBarBackground(): Color = background
    fun navigationIconDark(): Color = textPrimary
    fun navigationIconLight(): Color = onInteraction
    val neutral: Color get() = accessory
    val onAccent: Color get() = onInteraction
    val onAccentColor: Color get() = onInteraction
    fun onBackground(): Color = onBackground
    /**
     * onError resolves to onInteraction; the palette holds no separate content colour for the
     * error colour.
     */
    fun onError(): Color = onInteraction
    val onPrimary: Color get() = onInteraction
    fun onPrimary(): Color = onInteraction
    val onSurface: Color get() = textPrimary
    fun onSurface(): Color = textPrimary
    val outline: Color get() = accessory
    fun outline(): Color = accessory
    val pageBackground: Color get() = background
    val pictogram: Color get() = textSecondary
    val placeholder: Color get() = textSecondary
    fun primary(): Color = primary
    fun primaryBackground(): Color = background
    fun primaryBold(): Color = textPrimary
    val primaryColor: Color get() = primary
    val primarySurfaceBgLighter: Color get() = surfaceBackgroundPrimary
    val primaryText: Color get() = textPrimary
    fun primaryText(): Color = textPrimary
    val primaryTint: Color get() = primary
    /**
     * primaryVariant resolves to interactionDark, not to primary.
     */
    fun primaryVariant(): Color = interactionDark
    val progress: Color get() = primary
    fun progressAccent(): Color = primary
    fun progressHighlight(): Color = highlightSurface
    val removeTagIcon: Color get() = textSecondary
    val removeTagText: Color get() = textPrimary
    val rippleColor: Color get() = interactionLight
    val screenBackground: Color get() = background
    /**
     * secondary and secondaryTransformColor both resolve to interactionSecondary, while
     * secondaryText and secondaryTint resolve to textSecondary.
     */
    val secondary: Color get() = interactionSecondary
    fun secondaryBackground(): Color = surface
    fun secondaryText(): Color = textSecondary
    val secondaryTint: Color get() = textSecondary
    val secondaryTransformColor: Color get() = interactionSecondary
    val sectionDivider: Color get() = accessory
    val sectionTitle: Color get() = textPrimary
    val selectedItemText: Color get() = textPrimary
    val snackBarAction: Color get() = primary
    /**
     * snackBarBackground uses inverseBackground while snackBarAction uses primary, so the two
     * snack bar names follow different colours.
     */
    val snackBarBackground: Color get() = inverseBackground
    fun statusBar(): Color = background
    /**
     * stripeAccent and stripeBase draw on the two surface background colours, so the stripe
     * contrast is the difference between surfaceBackgroundPrimary and surfaceBackgroundSecondary.
     */
    fun stripeAccent(): Color = surfaceBackgroundPrimary
    fun stripeBase(): Color = surfaceBackgroundSecondary
    fun subTextColor(): Color = textSecondary
    fun subtitleText(): Color = textSecondary
    val subtle: Color get() = textSecondary
    val subtleText: Color get() = textSecondary
    fun surface(): Color = surface
    /**
     * Needs the same JvmName treatment as Background, since Text and text would both compile to
     * getText.
     */
    @get:JvmName("getTextCapitalized") val Text: Color get() = textPrimary
    val text: Color get() = textPrimary
    val textAction: Color get() = primary
    val textColor: Color get() = textPrimary
    fun textColor(): Color = textPrimary
    val textContrast: Color get() = onInteraction
    /**
     * textNegative resolves to error and textPositive to success, the same colours as error() and
     * malachite.
     */
    val textNegative: Color get() = error
    val textPositive: Color get() = success
    val textRegular: Color get() = textPrimary
    val titleColor: Color get() = textPrimary
    val titleText: Color get() = textPrimary
    fun titleText(): Color = textPrimary
    val toolbarBackground: Color get() = background
    val toolbarChipBackground: Color get() = surfaceBackgroundPrimary
    val toolbarChipSelected: Color get() = primary
    /**
     * toolbarChipSelectedText returns onInteraction, while toolbarChipSelected returns primary.
     */
    val toolbarChipSelectedText: Color get() = onInteraction
    val topAppBarBackground: Color get() = background
    fun topAppBarBackground(): Color = background
    val topBarBackground: Color get() = background
    val topBarImageTint: Color get() = textSecondary
    fun transformButtonColor(): Color = primary
    /**
     * white is the fixed Color.White and reads none of the 36 colours, so copy, copyMasked and
     * fromValues cannot change it.
     */
    val white: Color get() = Color.White
}
