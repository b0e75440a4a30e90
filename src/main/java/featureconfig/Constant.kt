package featureconfig

import app.core.ConfigConstant

/**
 * Remote config constants that the receipt screens read.
 */
object Constant {

    /**
     * The largest width and height, in pixels, that a receipt image is scaled down to before it is
     * cached for sharing.
     */
    object ImageLimit {
        val IMAGE_LIMIT_WIDTH: ConfigConstant<Long> =
            object : ConfigConstant<Long>(Long::class.java, "image_limit_width", 2048L) {}
        val IMAGE_LIMIT_HEIGH: ConfigConstant<Long> =
            object : ConfigConstant<Long>(Long::class.java, "image_limit_height", 2048L) {}
    }
}
