package no.mivarex.minbank.common.view.epoxy.data

/**
 * Insets for the four sides of an item, in the unit [insetType] names: pixels, dp, or dimension
 * resource ids that BorderInsetApplier resolves.
 */
data class BorderInset @JvmOverloads constructor(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
    val insetType: InsetType = InsetType.PX
) {
    enum class InsetType { PX, DP, RESOURCE }

    companion object {
        // Every side is the same dimension resource.
        fun of(dimenRes: Int) = BorderInset(dimenRes, dimenRes, dimenRes, dimenRes, InsetType.RESOURCE)

        fun fromDimen(dimenRes: Int) = of(dimenRes)

        fun ofResourceSides(left: Int, top: Int, right: Int, bottom: Int) =
            BorderInset(left, top, right, bottom, InsetType.RESOURCE)
    }
}
