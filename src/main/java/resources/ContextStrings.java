package resources;

import android.content.Context;

import navigation.NavigationStrings;

import strings.StringLookup;

import we.s_2;

/**
 * Resolves the navigation title string for the given context.
 */
public final class ContextStrings {
    public String resolve(Context context) {
        s_2.i(context, StringLookup.lookup(2647));
        String title = context.getString(NavigationStrings.TITLE);
        s_2.h(title, "getString(...)");
        return title;
    }
}
