/*
 * Lets code that expects a one-argument function turn a string resource id into text through a
 * Context; the FunctionReferenceImpl superclass holds that Context as the receiver.
 */
package app.listitems;

import android.content.Context;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function1;

import strings.StringLookup;

/**
 * Adapts Context.getString(int) to Function1. invoke accepts only a Number resource id.
 */
final class ContextStringFunction extends FunctionReferenceImpl implements Function1 {
    ContextStringFunction(Object receiver) {
        super(1, receiver, Context.class, StringLookup.get(6079), "getString(I)Ljava/lang/String;", 0);
    }

    @Override
    public Object invoke(Object param1) {
        // A non-Number argument throws ClassCastException, and null throws NullPointerException at
        // intValue.
        return getString(((Number)param1).intValue());
    }

    public final String getString(int resId) {
        return ((Context)this.receiver).getString(resId);
    }
}
