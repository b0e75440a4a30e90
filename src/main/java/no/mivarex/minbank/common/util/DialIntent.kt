package no.mivarex.minbank.common.util

import android.content.Context
import android.content.Intent

/** The dialer intent for [phoneNumber] (Norwegian numbers by default), or null: [IntentFactory.createDialIntent]. */
fun createDialIntent(context: Context, phoneNumber: String): Intent? =
    IntentFactory.createDialIntentDefaults(context, phoneNumber, null, 4, null)
