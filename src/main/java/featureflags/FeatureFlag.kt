package featureflags

import app.core.ConfigConstant

/** Remote-config flags that the transaction details screen reads by this holder's name. */
object FeatureFlag {
    /** A transaction moves to another category through the suggested-recategorisation screen (else the plain one). */
    object SUGGESTED_RECATEGORISATION : ConfigConstant<Boolean>(Boolean::class.java, "suggested_recategorisation", false)
}
