package modules;

import android.content.Context;

import we.s_2;

import strings.StringLookup;

public final class DeepLinkFactory {
    /**
     * The link is a constant; context does not influence the result.
     */
    public final String getMainActivityLink(Context context) {
        s_2.i(context, StringLookup.get(201));
        return "app://bank.example/main-activity";
    }
}
