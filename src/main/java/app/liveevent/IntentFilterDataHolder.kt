package app.liveevent

import android.content.Intent

/**
 * Keeps the intent that opened the app (a link or a shared file) from the splash screen until the
 * screen that handles it reads it. One instance serves the whole process.
 */
class IntentFilterDataHolder {
    var intent: Intent? = null
        private set

    fun store(intent: Intent) {
        this.intent = intent
    }

    /** Drops the kept intent once the screen that handles it has read it. */
    fun clear() {
        intent = null
    }
}
