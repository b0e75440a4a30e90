package no.mivarex.minbank.features.payments.domestic.newpayment.state

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Abstraction class for string messages , such that they may be consumed properly by the UI layer
 */
sealed class StringMessage {

    /**
     * Composable because stringResource reads resources from the current composition, so call only
     * while composing UI.
     */
    @Composable
    abstract fun toMessageString(): String

    data class Resource(val res: Int) : StringMessage() {
        @Composable
        override fun toMessageString(): String {
            return stringResource(res)
        }
    }

    /**
     * The message is of string type, and this can take a argument
     *
     * @param res resource id for the message
     * @param arg string value
     *
     */
    data class ResourceWithArg(val res: Int, private val arg: String) : StringMessage() {
        @Composable
        override fun toMessageString(): String {
            return stringResource(res, arg)
        }
    }

    /**
     * argRes is resolved first and its text becomes the single format argument of res.
     */
    data class ResourceWithArgRes(val res: Int, private val argRes: Int) : StringMessage() {
        @Composable
        override fun toMessageString(): String {
            return stringResource(res, stringResource(argRes))
        }
    }

    /**
     * The message is of string type, and this can take 2 arguments
     */
    data class ResourceWithDoubleArg(val res: Int, private val arg: String, private val arg2: String) :
        StringMessage() {
        @Composable
        override fun toMessageString(): String {
            // Arguments fill the placeholders of res in order: arg first, then arg2.
            return stringResource(res, arg, arg2)
        }
    }

}
