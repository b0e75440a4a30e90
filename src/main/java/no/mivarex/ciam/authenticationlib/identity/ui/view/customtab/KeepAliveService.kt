package no.mivarex.ciam.authenticationlib.identity.ui.view.customtab

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

/**
 * Bindable service used to keep the custom tab session alive.
 * It will keep the connection as long as there is one activity bound to it.
 */
class KeepAliveService : Service() {


    private val binder = Binder()


    override fun onBind(
        intent: Intent?,
    ): IBinder = binder

}
