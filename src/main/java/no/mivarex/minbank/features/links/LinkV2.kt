/*
 * Models the entries of a link list as a sealed hierarchy in which each subclass carries a
 * different kind of target: a url resource, an app package plus url, a phone uri, a Navigation
 * value, a destination id, an SSO resource, a path on a LinkDomain, or no target at all. Every
 * subclass shares an icon, a name, an optional description, an optional analytics event, an icon
 * tint attribute and the locales in which it is offered. Locale filtering goes through
 * isAvailableIn and isSingleLocale. The id comes from the data class hashCode, so it follows the
 * primary constructor values. Companion invoke operators and mask constructors give shorter or
 * defaulted ways to build instances.
 */
package no.mivarex.minbank.features.links

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import app.navigation.Navigation
import no.mivarex.common.data.dto.multilogger.LogEntry.AnalyticEvent
import no.mivarex.common.linkhandler.LinkDomain
import no.mivarex.minbank.R
import no.mivarex.minbank.common.util.LocaleHelper
import java.util.Locale

/**
 * Being sealed, all subclasses live in this file, so an exhaustive when expression over LinkV2
 * needs no else branch, and adding a subclass makes such expressions stop compiling until they
 * handle it.
 */
sealed class LinkV2 {
    abstract val iconResId: Int
    abstract val linkNameResId: Int
    /**
     * Null means the link has no description; most subclasses default it to null, and
     * NavigationLink and ResourceLink fix it at null.
     */
    abstract val linkDescriptionResId: Int?
    open val analyticsEvent: LinkEvent? = null
    /**
     * Holds a theme attribute rather than a color, and every subclass here defaults it to
     * colorPrimary.
     */
    abstract val linkIconTintAttrRes: Int?
    abstract val availableInLocales: List<Locale>

    // Identifier derived from the link's content
    val id: Int
        get() = hashCode()

    /**
     * True only when exactly one locale is listed; an empty list gives false, as does a list of
     * two or more.
     */
    val isSingleLocale: Boolean
        get() = availableInLocales.size == 1

    /**
     * Compares only the language and ignores country and variant, so a link listing Locale("nb",
     * "NO") counts as available for Locale("nb") and for Locale("nb", "SE"). With an empty list it
     * returns false for every locale.
     */
    fun isAvailableIn(locale: Locale) = availableInLocales.any { it.language.equals(locale.language) }

    /**
     * As a data class, two events with the same type, action, name and value are equal, and the
     * event takes part in the owning link's equality and id.
     */
    data class LinkEvent(
        val eventType: AnalyticEvent.EventType,
        val eventAction: AnalyticEvent.EventAction,
        val eventName: String,
        val eventValue: String? = null
    ) {
        /** The overview links' names (OverviewLinksViewModel): type, action, label, value. */
        companion object {
            /**
             * Builds the same event in the same parameter order, with label going to eventName.
             */
            operator fun invoke(type: AnalyticEvent.EventType, action: AnalyticEvent.EventAction, label: String, value: String? = null) =
                LinkEvent(type, action, label, value)
        }
    }

    data class WebLink(
        @DrawableRes override val iconResId: Int,
        @StringRes override val linkNameResId: Int,
        @StringRes val urlResId: Int,
        @StringRes override val linkDescriptionResId: Int? = null,
        override val analyticsEvent: LinkEvent? = null,
        @AttrRes override val linkIconTintAttrRes: Int? = R.attr.colorPrimary,
        override val availableInLocales: List<Locale> = LocaleHelper.INSTANCE.getSupportedLocales()
    ) : LinkV2() {
        /** The overview links' names (OverviewLinksViewModel): icon, title, the url's string, event. */
        companion object {
            /**
             * Lets callers pass the event as the fourth positional argument. In the primary
             * constructor that slot is linkDescriptionResId, so the event is passed by name here
             * and the description stays null.
             */
            operator fun invoke(icon: Int, title: Int, textUrl: Int, event: LinkEvent?) =
                WebLink(icon, title, textUrl, analyticsEvent = event)
        }

        /** The defaults bridge of the decompiled Java callers: each set bit of the mask takes that parameter's default. */
        constructor(
            iconResId: Int, linkNameResId: Int, urlResId: Int, linkDescriptionResId: Int?, analyticsEvent: LinkEvent?,
            linkIconTintAttrRes: Int?, availableInLocales: List<Locale>?, mask: Int, marker: Any?
        ) : this(
            iconResId, linkNameResId, urlResId,
            if (mask and 8 != 0) null else linkDescriptionResId,
            if (mask and 16 != 0) null else analyticsEvent,
            if (mask and 32 != 0) R.attr.colorPrimary else linkIconTintAttrRes,
            if (mask and 64 != 0 || availableInLocales == null) LocaleHelper.INSTANCE.getSupportedLocales() else availableInLocales
        )
    }

    /**
     * Requires both a url string resource and an app package string resource; neither has a
     * default.
     */
    data class AppLink(
        @DrawableRes override val iconResId: Int,
        @StringRes override val linkNameResId: Int,
        @StringRes val urlResId: Int,
        @StringRes val appPackageNameResId: Int,
        @StringRes override val linkDescriptionResId: Int? = null,
        override val analyticsEvent: LinkEvent? = null,
        @AttrRes override val linkIconTintAttrRes: Int? = R.attr.colorPrimary,
        override val availableInLocales: List<Locale> = LocaleHelper.INSTANCE.getSupportedLocales()
    ) : LinkV2() {
        /** The overview links' names (OverviewLinksViewModel): icon, title, the url's string, the app's package string, event. */
        companion object {
            /**
             * targetMobile lands in appPackageNameResId, and the event goes by name, so
             * description, tint and locales keep their defaults.
             */
            operator fun invoke(icon: Int, title: Int, textUrl: Int, targetMobile: Int, event: LinkEvent?) =
                AppLink(icon, title, textUrl, targetMobile, analyticsEvent = event)
        }
    }

    /**
     * phoneNumberUri is a literal String rather than a resource id, so the text itself takes part
     * in equality and id.
     */
    data class CallLink(
        @DrawableRes override val iconResId: Int,
        @StringRes override val linkNameResId: Int,
        val phoneNumberUri: String,
        @StringRes override val linkDescriptionResId: Int? = null,
        override val analyticsEvent: LinkEvent? = null,
        @AttrRes override val linkIconTintAttrRes: Int? = R.attr.colorPrimary,
        override val availableInLocales: List<Locale> = LocaleHelper.INSTANCE.getSupportedLocales()
    ) : LinkV2()

    /**
     * Only icon, name, navigation and event are constructor properties, so equals, hashCode and id
     * depend on those alone; the event has no default and must always be given, even as null.
     */
    data class NavigationLink (
        @DrawableRes override val iconResId: Int,
        @StringRes override val linkNameResId: Int,
        val navigation: Navigation,
        override val analyticsEvent: LinkEvent?
    ) : LinkV2() {
        /**
         * These body properties sit outside the primary constructor, so they are left out of
         * equality, copy and toString and cannot vary per instance.
         */
        override val linkDescriptionResId: Int? = null
        @AttrRes override val linkIconTintAttrRes: Int? = R.attr.colorPrimary
        /**
         * The locale list is read from LocaleHelper each time an instance is built.
         */
        override val availableInLocales: List<Locale> = LocaleHelper.INSTANCE.getSupportedLocales()
    }

    data class FragmentLink(
        @DrawableRes override val iconResId: Int,
        @StringRes override val linkNameResId: Int,
        @IdRes val destId: Int,
        @StringRes override val linkDescriptionResId: Int? = null,
        override val analyticsEvent: LinkEvent? = null,
        @AttrRes override val linkIconTintAttrRes: Int? = R.attr.colorPrimary,
        override val availableInLocales: List<Locale> = LocaleHelper.INSTANCE.getSupportedLocales()
    ) : LinkV2() {
        /** The overview links' names (OverviewLinksViewModel): icon, title, the destination id, event. */
        companion object {
            /**
             * Passes fragment to destId and the event by name, leaving description, tint and
             * locales at their defaults.
             */
            operator fun invoke(icon: Int, title: Int, fragment: Int, event: LinkEvent? = null) =
                FragmentLink(icon, title, fragment, analyticsEvent = event)
        }
    }

    /**
     * url is a var in the primary constructor, so assigning it changes equals, hashCode and
     * therefore id. A link stored in a hash-based collection or matched by id before the
     * assignment will not match after it.
     */
    data class WebLinkSSO(
        @DrawableRes override val iconResId: Int,
        @StringRes override val linkNameResId: Int,
        @StringRes val ssoResId: Int,
        var url: String? = null,
        @StringRes override val linkDescriptionResId: Int? = null,
        override val analyticsEvent: LinkEvent? = null,
        @AttrRes override val linkIconTintAttrRes: Int? = R.attr.colorPrimary,
        override val availableInLocales: List<Locale> = LocaleHelper.INSTANCE.getSupportedLocales(),
        val type: SsoType = SsoType.MOBILE
    ) : LinkV2() {
        /** The defaults bridge of the decompiled Java callers: each set bit of the mask takes that parameter's default. */
        constructor(
            iconResId: Int, linkNameResId: Int, ssoResId: Int, url: String?, linkDescriptionResId: Int?, analyticsEvent: LinkEvent?,
            linkIconTintAttrRes: Int?, availableInLocales: List<Locale>?, type: SsoType?, mask: Int, marker: Any?
        ) : this(
            iconResId, linkNameResId, ssoResId,
            if (mask and 8 != 0) null else url,
            if (mask and 16 != 0) null else linkDescriptionResId,
            if (mask and 32 != 0) null else analyticsEvent,
            if (mask and 64 != 0) R.attr.colorPrimary else linkIconTintAttrRes,
            if (mask and 128 != 0 || availableInLocales == null) LocaleHelper.INSTANCE.getSupportedLocales() else availableInLocales,
            if (mask and 256 != 0 || type == null) SsoType.MOBILE else type
        )

        /** The overview links' names (OverviewLinksViewModel): icon, title, the sso path's string, event, locales. */
        companion object {
            // Unlike the other invoke operators, this one also takes the locale list; url stays
            // null and type stays MOBILE.
            operator fun invoke(icon: Int, title: Int, textUrl: Int, event: LinkEvent?, locales: List<Locale> = LocaleHelper.INSTANCE.getSupportedLocales()) =
                WebLinkSSO(icon, title, textUrl, analyticsEvent = event, availableInLocales = locales)
        }

        /**
         * MOBILE is the default both in the primary constructor and in the mask constructor, where
         * a null type also falls back to MOBILE.
         */
        enum class SsoType {
            MOBILE_IDENTITY,
            MOBILE,
            DESKTOP,
            CHATBOT,
        }
    }


    /**
     * Carries a path string resource together with a LinkDomain host instead of a single url
     * resource, and both are required.
     */
    data class WebLinkPath(
        @DrawableRes override val iconResId: Int,
        @StringRes override val linkNameResId: Int,
        @StringRes val urlPathRes: Int,
        val host: LinkDomain,
        @StringRes override val linkDescriptionResId: Int? = null,
        override val analyticsEvent: LinkEvent? = null,
        @AttrRes override val linkIconTintAttrRes: Int? = R.attr.colorPrimary,
        override val availableInLocales: List<Locale> = LocaleHelper.INSTANCE.getSupportedLocales()
    ) : LinkV2()

    /**
     * Carries no target beyond its icon and name; its other properties are fixed in the body and
     * so take no part in equality or id.
     */
    data class ResourceLink(
        @DrawableRes override val iconResId: Int,
        @StringRes override val linkNameResId: Int
    ) : LinkV2() {
        override val linkDescriptionResId: Int? = null
        override val linkIconTintAttrRes: Int? = R.attr.colorPrimary
        override val availableInLocales: List<Locale> = LocaleHelper.INSTANCE.getSupportedLocales()
    }
}
