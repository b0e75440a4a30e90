package app.remoteconfig2

import app.core.ConfigConstant

/**
 * The JPEG quality, as a fraction, that a photographed receipt is compressed with before upload.
 */
object ImageQualityToggle : ConfigConstant<Double>(Double::class.java, "receipt_image_quality", 0.85)
