package app.listitems;

import android.content.Context;

import we.p_2;

import ve.l_2;

import strings.StringLookup;

/**
 * Adapts Context.getString(int) to l_2. b0 accepts only a Number resource id.
 */
final class ContextStringFunction extends p_2 implements l_2 {
    ContextStringFunction(Object receiver) {
        super(1, receiver, Context.class, StringLookup.get(6079), "getString(I)Ljava/lang/String;", 0);
    }

    @Override
    public Object b0(Object param1) {
        return getString(((Number)param1).intValue());
    }

    public final String getString(int p1) {
        return ((Context)this.r).getString(p1);
    }
}
