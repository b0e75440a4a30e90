/*
 * Singleton function reference to InboxService.getTasks; invoke casts its two arguments to the
 * service and the continuation, and forwards them.
 */
package app.inbox.repository;

import app.inbox.InboxService;

import kotlin.coroutines.Continuation;

import strings.StringLookup;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class TasksRef extends FunctionReferenceImpl implements Function2 {

    public static final TasksRef INSTANCE = new TasksRef();

    TasksRef() {
        // Arity 2 counts the receiver plus the continuation; the string is the JVM descriptor of
        // getTasks.
        super(2, InboxService.class, StringLookup.a(3734), "getTasks(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object service, Object continuation) {
        return callApi((InboxService) service, (Continuation) continuation);
    }

    public final Object callApi(InboxService service, Continuation continuation) {
        return service.getTasks(continuation);
    }
}
