package no.mivarex.ciam.authenticationlib.identity.ui.view.common.error

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Represents the type of error screen and carries its error code:
 * Standard: an error with a title and a description.
 * NoInternet: no internet connection.
 * DeviceNotSupported: the device is not supported.
 */
@Parcelize
sealed class ErrorScreenType(open val errorCode: String) : Parcelable {
    /**
     * Every subtype overrides errorCode, so any error screen type always carries a code. Being
     * Parcelable lets it travel in a Bundle, which is how ErrorFragmentArgs reads it.
     */
    @Parcelize
    data class Standard(
        val title: Int,
        val description: Int,
        override val errorCode: String,
    ) : ErrorScreenType(errorCode)

    @Parcelize
    data class NoInternet(
        override val errorCode: String,
    ) : ErrorScreenType(errorCode)

    @Parcelize
    data class DeviceNotSupported(
        override val errorCode: String
    ) : ErrorScreenType(errorCode)
}
