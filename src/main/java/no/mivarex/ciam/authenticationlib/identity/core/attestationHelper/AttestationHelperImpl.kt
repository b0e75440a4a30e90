/*
 * Implements AttestationHelper with an empty body, marked for API level O through lint's TargetApi
 * annotation.
 */
package no.mivarex.ciam.authenticationlib.identity.core.attestationHelper

import android.annotation.TargetApi
import android.os.Build

@TargetApi(Build.VERSION_CODES.O)
internal class AttestationHelperImpl : AttestationHelper {}
