package no.mivarex.minbank.common.util

import android.content.Context

/**
 * The FileProvider authority the app shares its files under: the package name, as ImageFileHelper
 * uses it.
 */
object FileProviderHelper {
    fun getAuthority(context: Context): String = AppInfo.INSTANCE.getPackageName2(context)
}
