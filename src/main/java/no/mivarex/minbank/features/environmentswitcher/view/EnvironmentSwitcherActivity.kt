/*
 * Shows the environment switcher fragment as a dialog over a host layout. It shows the dialog only
 * when no fragment with the looked-up tag is in the fragment manager yet.
 */
package no.mivarex.minbank.features.environmentswitcher.view

import android.os.Bundle
import no.mivarex.minbank.R
import strings.StringLookup

class EnvironmentSwitcherActivity : EnvironmentSwitcherActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.environment_switcher_host)

        val fragment = EnvironmentSwitcherFragment()

        // The tag check stops a recreated activity, whose fragment manager restores the dialog,
        // from showing a second copy.
        if (supportFragmentManager.findFragmentByTag(StringLookup.a(5110)) == null) {
            fragment.show(supportFragmentManager, StringLookup.a(5110))
        }
    }

    companion object
}
