/*
 * Decides which locale the app runs in and answers locale questions. English is supported, plus
 * one Norwegian locale found among the runtime's available locales and cached in a static field.
 * toSupportedLocale keeps a locale whose language matches that Norwegian locale or English, and
 * maps any other to English. applyAppLocale and updateConfiguration read the first configured
 * locale and set the JVM default from it; canOpenLinks and the default-argument bridges then read
 * that default. RuntimeInit.init runs before the singleton is built.
 */
package no.mivarex.minbank.common.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import runtime.RuntimeInit;
import strings.StringLookup;
import kotlin.jvm.internal.Intrinsics;

public final class LocaleHelper {

    /**
     * Stays null until getNorwegianLocale finds a match; if none exists, the search repeats on
     * every call.
     */
    private static Locale cachedLocale;

    public static final LocaleHelper INSTANCE;

    static {
        RuntimeInit.init();
        INSTANCE = new LocaleHelper();
    }

    private LocaleHelper() {
    }

    /** The locale the app runs in now (written for SsoLinkHandler's chat bot link). */
    /** Whether links to the bank's pages are offered: their pages are Norwegian. */
    public static boolean canOpenLinks() {
        // Reads the JVM default, which applyAppLocale and updateConfiguration set.
        return INSTANCE.isNorwegian(currentLocale());
    }

    public static Locale currentLocale() {
        return Locale.getDefault();
    }

    public final Locale getNorwegianLocale() {
        if (cachedLocale == null) {

            Locale[] availableLocales = Locale.getAvailableLocales();
            Intrinsics.checkNotNullExpressionValue(availableLocales, "getAvailableLocales(...)");
            int count = availableLocales.length;

            cachedLocale = null;

            // Matches on the lowercased toString form, so nb_NO or nn_NO qualifies and the first
            // one in array order wins. A locale with a script or variant does not match.
            for (int index = 0; index < count; ++index) {
                Locale candidate = availableLocales[index];
                List norwegianTags = CollectionsKt.listOf(new String[]{"nb_no", "nn_no"});
                String tag = candidate.toString();
                Intrinsics.checkNotNullExpressionValue(tag, "toString(...)");
                String lowerTag = tag.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerTag, "this as java.lang.String).toLowerCase()");
                if (norwegianTags.contains(lowerTag)) {
                    cachedLocale = candidate;
                    break;
                }
            }
        }

        return cachedLocale;
    }

    private Locale toSupportedLocale(Locale locale) {
        String locLanguage = locale.getLanguage();
        Locale norwegianLocale = getNorwegianLocale();
        // Only languages are compared. If the cached locale is nb_NO, an nb locale with any
        // country is kept, while fr, and nn as well, become English.
        if (!Intrinsics.areEqual(locLanguage, norwegianLocale != null ? norwegianLocale.getLanguage() : null) && !Intrinsics.areEqual(locLanguage, Locale.ENGLISH.getLanguage())) {
            Locale english = Locale.ENGLISH;
            Intrinsics.checkNotNullExpressionValue(english, "ENGLISH");
            return english;
        } else {
            return locale;
        }
    }

    public final Locale getLocaleFromConfiguration(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        Locale result;

        // An empty list falls back to the JVM default; otherwise the first, most preferred locale
        // is used.
        if (configuration.getLocales().isEmpty()) {
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNull(locale);
            result = locale;
        } else {
            result = configuration.getLocales().get(0);
            Intrinsics.checkNotNull(result);
        }

        return result;
    }

    public static String formatLocaleDefaults(LocaleHelper helper, Locale locale, int mask, Object unused) {
        if ((mask & 1) != 0) {
            locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, StringLookup.get(14505));
        }

        return helper.formatLocale(locale);
    }

    public final String formatLocale(Locale locale) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        String country = locale.getCountry();
        Intrinsics.checkNotNullExpressionValue(country, "getCountry(...)");
        // E.g. nb_NO gives "nb-NO", and Locale.ENGLISH, which has no country, gives "en".
        if (country.length() > 0) {
            return locale.getLanguage() + "-" + locale.getCountry();
        }
        String language = locale.getLanguage();
        Intrinsics.checkNotNull(language);
        return language;
    }

    public final List<Locale> getSupportedLocales() {
        Locale englishLocale = Locale.ENGLISH;
        Intrinsics.checkNotNullExpressionValue(englishLocale, "ENGLISH");
        Locale norwegianLocale = getNorwegianLocale();
        // Throws a NullPointerException when no Norwegian locale is available.
        Intrinsics.checkNotNull(norwegianLocale);
        return CollectionsKt.listOf(new Locale[]{englishLocale, norwegianLocale});
    }

    public final boolean isNorwegianContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Configuration configuration = context.getResources().getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "getConfiguration(...)");
        return isNorwegian(getLocaleFromConfiguration(configuration));
    }

    public final boolean isNorwegian(Locale locale) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        // Only the language counts, so nb or nn with any country, or with none, is Norwegian; the
        // code "no" is not.
        return Intrinsics.areEqual(locale.getLanguage(), new Locale("nn", "no").getLanguage()) || Intrinsics.areEqual(locale.getLanguage(), new Locale("nb", "no").getLanguage());
    }

    public final Context applyAppLocale(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Configuration configuration = context.getResources().getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "getConfiguration(...)");
        Locale appLocale = getLocaleFromConfiguration(configuration);
        // The JVM default is set to the mapped locale, whereas the new configuration keeps the
        // configured locale as read.
        Locale.setDefault(toSupportedLocale(appLocale));
        Configuration localizedConfiguration = new Configuration(context.getResources().getConfiguration());
        localizedConfiguration.setLocale(appLocale);
        Context localizedContext = context.createConfigurationContext(localizedConfiguration);
        Intrinsics.checkNotNullExpressionValue(localizedContext, "createConfigurationContext(...)");
        return localizedContext;
    }

    public static boolean isNorwegianDefaults(LocaleHelper helper, Locale locale, int mask, Object unused) {
        // Bit 1 marks locale as omitted. The default is mapped through toSupportedLocale first, so
        // a default of de ends up as English, which is not Norwegian.
        if ((mask & 1) != 0) {
            Locale defaultLocale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(defaultLocale, "getDefault(...)");
            locale = helper.toSupportedLocale(defaultLocale);
        }

        return helper.isNorwegian(locale);
    }

    public final Configuration updateConfiguration(Configuration newConfiguration) {
        Intrinsics.checkNotNullParameter(newConfiguration, "newConfiguration");
        // Mutates and returns the same Configuration, and also resets the JVM default. E.g. a
        // configured fr_FR becomes English in both.
        Locale appLocale = INSTANCE.toSupportedLocale(INSTANCE.getLocaleFromConfiguration(newConfiguration));
        newConfiguration.setLocale(appLocale);
        Locale.setDefault(appLocale);
        return newConfiguration;
    }
}
