package app.remoteconfig2

import app.core.ConfigConstant

/**
 * The longest edge, in pixels, that a photographed receipt is scaled down to before upload.
 */
object ImageMaxDimensionToggle : ConfigConstant<Long>(Long::class.java, "receipt_image_max_dimension", 2048L)
