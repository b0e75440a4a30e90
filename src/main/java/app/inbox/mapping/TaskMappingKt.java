/*
 * Turns inbox task responses into the app's task models. toTaskList unwraps the response's task
 * list, and mapTaskItems converts each TaskResponse, in input order, into a TaskItem. formatDate
 * reduces each due date from a date-time string to a formatted date.
 */
package app.inbox.mapping;

import app.inbox.model.TaskItem;
import app.inbox.model.TaskList;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import no.mivarex.common.data.entity.response.inbox.tasks.TaskResponse;
import no.mivarex.common.data.entity.response.inbox.tasks.TasksResponse;
import no.mivarex.common.data.entity.type.inbox.tasks.TaskStatus;
import no.mivarex.minbank.common.util.DateUtils;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class TaskMappingKt {
    // Parses a date-time string and formats its date part.
    public static final String formatDate(String str) {
        Intrinsics.checkNotNullParameter(str, StringLookup.get(1417));
        DateUtils dateUtils = DateUtils.INSTANCE;
        // The time of day is dropped here, so only the calendar date reaches formatLocalDate.
        LocalDate localDate = dateUtils.parseDateTime(str).toLocalDate();
        Intrinsics.checkNotNullExpressionValue(localDate, "toLocalDate(...)");
        return dateUtils.formatLocalDate(localDate);
    }

    public static final List<TaskItem> mapTaskItems(List<TaskResponse> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Iterable iterable = list;
        // For a List, collectionSizeOrDefault returns its size, so the capacity matches the input
        // exactly; the 10 is used only for iterables that are not collections.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object item : iterable) {
            TaskResponse taskResponse = (TaskResponse) item;
            TaskStatus status = taskResponse.getStatus();
            String taskId = taskResponse.getTaskId();
            String taskUrl = taskResponse.getTaskUrl();
            String title = taskResponse.getTitle();
            String dueDate = taskResponse.getDueDate();
            // A null due date fails formatDate's not-null check and aborts the whole mapping,
            // while an empty input list yields an empty result list.
            arrayList.add(new TaskItem(formatDate(dueDate), status, taskId, taskUrl, title));
        }
        return arrayList;
    }

    public static final TaskList toTaskList(TasksResponse tasksResponse) {
        Intrinsics.checkNotNullParameter(tasksResponse, "<this>");
        return new TaskList(mapTaskItems(tasksResponse.getTasks()));
    }
}
