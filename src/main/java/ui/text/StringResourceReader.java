package ui.text;

import android.content.Context;

import app.navigation.AppBlockContentData;

import we.s_2;

import strings.StringLookup;

public final class StringResourceReader {
    public final String readString(Context context) {
        s_2.i(context, StringLookup.get(13114));
        // Throws Resources.NotFoundException when AppBlockContentData.c names no string resource.
        String string = context.getString(AppBlockContentData.c);
        s_2.h(string, "getString(...)");
        return string;
    }
}
