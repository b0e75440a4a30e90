package app.card.epoxy

/**
 * Only the image and tint fields may be omitted; every other field must be supplied.
 */
data class TipsData(
    val smallImageId: Int? = null,
    val largeImageId: Int? = null,
    val tipsTitle: Int,
    val fragmentTitle: Int,
    val info: Int,
    val infoLong: Int,
    val id: String,
    val isEnabled: Boolean,
    val smallImageTintAttr: Int? = null,
    val campaignImageId: Int? = null
) {
    /** The id under the name the tips list model reads it by. */
    val tipsId: String get() = id
}
