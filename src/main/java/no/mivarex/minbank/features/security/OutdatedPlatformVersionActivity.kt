/*
 * Shows a notice that the device platform version is too old, filled from a parcelable
 * MinPlatformVersionData passed in the launching intent under MIN_PLATFORM_VERSION_DATA. Title and
 * body come from the Norwegian or English fields, chosen by device locale. Before the data's
 * expiry date the button lets the user continue to onboarding or the login options; from that date
 * on it only offers opening the app download URL. Each button path starts the next screen and then
 * finishes this activity.
 */
package no.mivarex.minbank.features.security

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import ui.binding.ScrollButtonBinding
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLauncherHelper
import no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.common.util.LocaleHelper
import no.mivarex.minbank.features.onboarding.OnboardingActivity
import no.mivarex.minbank.R
import strings.StringLookup

@AndroidEntryPoint
class OutdatedPlatformVersionActivity : OutdatedPlatformVersionHiltActivity() {
    private lateinit var binding: ScrollButtonBinding

    companion object {
        const val MIN_PLATFORM_VERSION_DATA = "MIN_PLATFORM_VERSION_DATA"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ScrollButtonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If the extra is missing, the layout keeps no text from the data and the action button
        // gets no click listener.
        val data = intent.getParcelableExtra<MinPlatformVersionData>(MIN_PLATFORM_VERSION_DATA)
        data?.let {
            when (LocaleHelper.INSTANCE.isNorwegianContext(this)) {
                true -> {
                    binding.footerText.text = data.titleNo
                    binding.bodyText.text = data.descriptionNo
                }

                false -> {
                    binding.footerText.text = data.titleEn
                    binding.bodyText.text = data.descriptionEn
                }
            }
            // isBefore is strict: on the expiry date itself the check is false, so the update
            // button is shown.
            if (DateUtils.getCurrentDate().isBefore(data.expireDate)) {
                binding.actionButton.apply {
                    text = getString(R.string.general_continue)
                    setOnClickListener(::onContinueClick)
                }
            } else {
                binding.actionButton.apply {
                    text = getString(R.string.general_update)
                    setOnClickListener(::onUpdateClick)
                }
            }
        }
    }

    /**
     * Its fields travel through a Parcel in the fixed order that writeToParcel uses.
     */
    data class MinPlatformVersionData(
        val minVersion: Int,
        val expireDate: LocalDate,
        val titleEn: String,
        val descriptionEn: String,
        val titleNo: String,
        val descriptionNo: String,
    ) : Parcelable {
        class MinPlatformVersionDataCreator : Parcelable.Creator<MinPlatformVersionData> {
            /**
             * Reads fields in exactly the order writeToParcel writes them; changing one side
             * without the other shifts every later field.
             */
            override fun createFromParcel(parcel: Parcel): MinPlatformVersionData =
                MinPlatformVersionData(
                    minVersion = parcel.readInt(),
                    expireDate = @Suppress("DEPRECATION") (parcel.readSerializable() as LocalDate),
                    titleEn = parcel.readString()!!,
                    descriptionEn = parcel.readString()!!,
                    titleNo = parcel.readString()!!,
                    descriptionNo = parcel.readString()!!,
                )

            override fun newArray(size: Int) = arrayOfNulls<MinPlatformVersionData?>(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeInt(minVersion)
            parcel.writeSerializable(expireDate)
            parcel.writeString(titleEn)
            parcel.writeString(descriptionEn)
            parcel.writeString(titleNo)
            parcel.writeString(descriptionNo)
        }

        companion object {
            @JvmField
            val CREATOR = MinPlatformVersionDataCreator()
        }
    }

    private fun onContinueClick(view: View) {
        continueToApp()
    }

    private fun continueToApp() {
        val launchIntent =
            if (appPreferences.getBoolean(StringLookup.get(2200), true)) {
                Intent(this, OnboardingActivity::class.java)
            } else {
                IdentityLauncherHelper.createLaunchIntent(
                    context = this,
                    launchMode = LaunchMode.LoginOptions(),
                )
            }
        // REORDER_TO_FRONT brings an existing instance of the target activity to the front instead
        // of stacking a new one.
        launchIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(launchIntent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        // Finishing removes this notice from the back stack so back navigation does not return to
        // it.
        finish()
    }

    private fun onUpdateClick(view: View) {
        openAppStore()
    }

    private fun openAppStore() {
        val intent =
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.url_app_download)),
            )
        startActivity(intent)
        finish()
    }
}
