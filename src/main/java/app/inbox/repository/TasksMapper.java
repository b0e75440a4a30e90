/*
 * Converts a BaseResponse carrying a TasksResponse into a TaskList with TaskMappingKt.toTaskList;
 * invoke casts its argument and delegates.
 */
package app.inbox.repository;

import app.inbox.mapping.TaskMappingKt;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.common.data.entity.response.inbox.tasks.TasksResponse;

import strings.StringLookup;

import app.inbox.model.TaskList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TasksMapper extends Lambda implements Function1 {

    public static final TasksMapper INSTANCE = new TasksMapper();

    TasksMapper() {
        super(1);
    }

    public final TaskList extractTasks(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.a(10371));
        // Data of any type other than TasksResponse fails this cast with ClassCastException.
        TasksResponse tasksResponse = (TasksResponse) baseResponse.getData();
        // Missing data gives null instead of an empty TaskList.
        if (tasksResponse != null) {
            return TaskMappingKt.toTaskList(tasksResponse);
        }
        return null;
    }

    @Override
    public Object invoke(Object baseResponse) {
        return extractTasks((BaseResponse) baseResponse);
    }
}
