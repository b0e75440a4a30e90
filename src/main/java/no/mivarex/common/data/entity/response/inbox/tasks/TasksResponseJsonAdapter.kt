/*
 * Converts TasksResponse, a wrapper whose tasks property holds a list of TaskResponse, to and from
 * JSON. Each list element is read and written by the adapter Moshi returns for TaskResponse, so
 * every element must meet that adapter's rules.
 */
package no.mivarex.common.data.entity.response.inbox.tasks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class TasksResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TasksResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tasks")

  private val listOfTaskResponseAdapter: JsonAdapter<List<TaskResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TaskResponse::class.java), emptySet(), "tasks")

  override fun toString(): String = "GeneratedJsonAdapter(${"TasksResponse"})"

  /**
   * A missing "tasks" key fails after the object is read, an explicit null fails at once, extra
   * keys are skipped, and an empty array gives an empty list.
   */
  override fun fromJson(reader: JsonReader): TasksResponse {
    var tasks: List<TaskResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            tasks = listOfTaskResponseAdapter.fromJson(reader)
            if (tasks == null) {
              throw Util.unexpectedNull("tasks", "tasks", reader)
            }
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TasksResponse(
        tasks = tasks ?: throw Util.missingProperty("tasks", "tasks", reader)
    )
  }

  /**
   * Writes exactly one key, even when the task list is empty, giving {"tasks":[]}.
   */
  override fun toJson(writer: JsonWriter, value_: TasksResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tasks")
    listOfTaskResponseAdapter.toJson(writer, value_.tasks)
    writer.endObject()
  }
}
