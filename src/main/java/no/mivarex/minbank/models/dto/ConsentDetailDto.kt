/*
 * Parcelable marker type that different consent detail models share.
 */
package no.mivarex.minbank.models.dto

import android.os.Parcelable

interface ConsentDetailDto : Parcelable
