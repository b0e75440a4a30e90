/*
 * Keeps session dates in SharedPreferences as a string set of ISO dates under one key, and reads
 * them back as LocalDate lists. It also joins string lists with a fixed delimiter and adds to
 * integer counters. addSessionDate reads the stored dates, appends the new one and writes the
 * whole set back, so it depends on getSessionDates parsing every stored value. Each read uses
 * LocalDate.parse, which throws on a malformed entry.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

// SharedPreferences helpers for session dates, string lists and counters.
public abstract class SessionDateStore {

    /**
     * Read-modify-write with apply(), which commits asynchronously. Two calls that overlap can
     * each start from the same old set.
     */
    public static final void addSessionDate(SharedPreferences preferences, LocalDate date) {
        List localDate = CollectionsKt.toMutableList((Collection) getSessionDates(preferences));
        localDate.add(date);
        Iterable dates = localDate;
        Collection dateStrings = new ArrayList(CollectionsKt.collectionSizeOrDefault(dates, 10));
        for (Object item : dates) {
            LocalDate it = (LocalDate) item;
            // LocalDate.toString gives ISO form such as "2024-05-01", which LocalDate.parse reads
            // back.
            dateStrings.add(it.toString());
        }
        // Turning the list into a set merges a date that is already stored, so recording the same
        // day twice keeps one entry.
        Set sessionDateStringSet = CollectionsKt.toSet(dateStrings);
        preferences.edit().putStringSet("preference_rating_session_dates", sessionDateStringSet).apply();
    }

    public static final List getSessionDates(SharedPreferences preferences) {
        // A string set has no defined order, so the returned list of dates is not sorted.
        Set<String> sessionDateStringSet = preferences.getStringSet("preference_rating_session_dates", null);
        List localDates;
        if (sessionDateStringSet != null) {
            localDates = new ArrayList(CollectionsKt.collectionSizeOrDefault(sessionDateStringSet, 10));
            for (String it : sessionDateStringSet) {
                localDates.add(LocalDate.parse(it));
            }
        } else {
            // A missing key gives an empty list, not null.
            localDates = CollectionsKt.emptyList();
        }
        return localDates;
    }

    // Dates stored after the day that lies the given number of days back.
    public static final List getRecentSessionDates(SharedPreferences preferences, int days) {
        Set<String> sessionDateStringSet = preferences.getStringSet("preference_rating_session_dates", null);
        List recentDates;
        if (sessionDateStringSet != null) {
            List allDates = new ArrayList(CollectionsKt.collectionSizeOrDefault(sessionDateStringSet, 10));
            for (String it : sessionDateStringSet) {
                allDates.add(LocalDate.parse(it));
            }
            recentDates = new ArrayList();
            for (Object element : allDates) {
                LocalDate it = (LocalDate) element;
                // The cutoff is recomputed from today for each element, and only dates strictly
                // after it are kept. For example, with days = 7 on the 10th, the 3rd is dropped
                // and the 4th is kept.
                LocalDate minus = LocalDate.now().minusDays(days);
                if (minus.compareTo(it) < 0) {
                    recentDates.add(element);
                }
            }
        } else {
            recentDates = CollectionsKt.emptyList();
        }
        return recentDates;
    }

    public static final List getStringList(SharedPreferences preferences, String key) {
        String stringList = preferences.getString(key, null);
        // Returns null, not an empty list, when the key is missing. It splits on the same
        // delimiter that putStringList uses to join.
        return stringList != null ? StringsKt.split(stringList, new String[]{"-~|~-"}, false, 0) : null;
    }

    public static final void incrementInt(SharedPreferences preferences, int i, String key) {
        // Adds i to the stored value, starting from 0 if none exists; a negative i decrements.
        preferences.edit().putInt(key, preferences.getInt(key, 0) + i).apply();
    }

    @androidx.annotation.NonNull
    public static final SharedPreferences.Editor putStringList(@androidx.annotation.NonNull SharedPreferences.Editor editor, String key, List list) {
        // Only puts the value on the editor, so the caller must still apply or commit. An element
        // that contains the delimiter would come back as several elements.
        return editor.putString(key, TextUtils.join("-~|~-", list));
    }
}
