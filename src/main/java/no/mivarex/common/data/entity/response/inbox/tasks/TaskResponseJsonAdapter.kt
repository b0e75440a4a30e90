/*
 * Converts TaskResponse to and from a JSON object with Moshi. Four delegate adapters, fetched once
 * from the Moshi instance at construction, handle the property values. One string adapter is
 * shared by the seven String properties, one boolean adapter by both flags, and there is one each
 * for the status and the tag list. Reading matches each key against a fixed name table and keeps
 * values in nullable locals. The object is built only after the whole JSON object has been
 * consumed, so an absent property fails there. Writing emits all eleven properties in a fixed
 * order.
 */
package no.mivarex.common.data.entity.response.inbox.tasks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import no.mivarex.common.data.entity.type.inbox.tasks.TaskStatus

class TaskResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TaskResponse>() {
  /**
   * Positions in this table are the indices selectName returns, so the when branches in fromJson
   * depend on this exact order; for example "status" is index 6. Adding or reordering a name means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("created", "description",
      "dueDate", "mandatory", "namespace", "skippable", "status", "tags", "taskId", "taskUrl",
      "title")

  /**
   * A single String adapter, looked up under the first string property's name, is reused for all
   * seven String properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "created")

  /**
   * Requested for the primitive boolean type, since mandatory and skippable are non-null Boolean
   * properties; both share it.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "mandatory")

  private val taskStatusAdapter: JsonAdapter<TaskStatus> = moshi.adapter(TaskStatus::class.java,
      emptySet(), "status")

  /**
   * Builds the List<String> type at run time, because a class literal alone cannot express the
   * generic element type.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

  override fun toString(): String = "GeneratedJsonAdapter(${"TaskResponse"})"

  /**
   * Each property starts null and is set when its key is read; a repeated key simply overwrites
   * the earlier value, so the last occurrence wins.
   */
  override fun fromJson(reader: JsonReader): TaskResponse {
    var created: String? = null
    var description: String? = null
    var dueDate: String? = null
    var mandatory: Boolean? = null
    var namespace: String? = null
    var skippable: Boolean? = null
    var status: TaskStatus? = null
    var tags: List<String>? = null
    var taskId: String? = null
    var taskUrl: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes the key only on a match; on -1 the key is still unread, which is why
      // the unknown branch calls skipName before skipValue.
      when (reader.selectName(options)) {
        0 -> {
            created = stringAdapter.fromJson(reader)
            // An explicit JSON null for a required property fails here at once, with the reader's
            // path in the error, instead of being reported later as missing.
            if (created == null) {
              throw Util.unexpectedNull("created", "created", reader)
            }
        }
        1 -> {
            description = stringAdapter.fromJson(reader)
            if (description == null) {
              throw Util.unexpectedNull("description", "description", reader)
            }
        }
        2 -> {
            dueDate = stringAdapter.fromJson(reader)
            if (dueDate == null) {
              throw Util.unexpectedNull("dueDate", "dueDate", reader)
            }
        }
        3 -> {
            mandatory = booleanAdapter.fromJson(reader)
            if (mandatory == null) {
              throw Util.unexpectedNull("mandatory", "mandatory", reader)
            }
        }
        4 -> {
            namespace = stringAdapter.fromJson(reader)
            if (namespace == null) {
              throw Util.unexpectedNull("namespace", "namespace", reader)
            }
        }
        5 -> {
            skippable = booleanAdapter.fromJson(reader)
            if (skippable == null) {
              throw Util.unexpectedNull("skippable", "skippable", reader)
            }
        }
        6 -> {
            status = taskStatusAdapter.fromJson(reader)
            if (status == null) {
              throw Util.unexpectedNull("status", "status", reader)
            }
        }
        7 -> {
            tags = listOfStringAdapter.fromJson(reader)
            if (tags == null) {
              throw Util.unexpectedNull("tags", "tags", reader)
            }
        }
        8 -> {
            taskId = stringAdapter.fromJson(reader)
            if (taskId == null) {
              throw Util.unexpectedNull("taskId", "taskId", reader)
            }
        }
        9 -> {
            taskUrl = stringAdapter.fromJson(reader)
            if (taskUrl == null) {
              throw Util.unexpectedNull("taskUrl", "taskUrl", reader)
            }
        }
        10 -> {
            title = stringAdapter.fromJson(reader)
            if (title == null) {
              throw Util.unexpectedNull("title", "title", reader)
            }
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    // Unknown keys have all been skipped by now, so endObject closes this object and leaves the
    // reader positioned after it.
    reader.endObject()
    // Arguments are checked in declaration order, so the first absent property is the one
    // reported; for {"title":"A"} the error names created, not title.
    return TaskResponse(
        created = created ?: throw Util.missingProperty("created", "created", reader),
        description = description ?: throw Util.missingProperty("description", "description", reader),
        dueDate = dueDate ?: throw Util.missingProperty("dueDate", "dueDate", reader),
        mandatory = mandatory ?: throw Util.missingProperty("mandatory", "mandatory", reader),
        namespace = namespace ?: throw Util.missingProperty("namespace", "namespace", reader),
        skippable = skippable ?: throw Util.missingProperty("skippable", "skippable", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
        taskId = taskId ?: throw Util.missingProperty("taskId", "taskId", reader),
        taskUrl = taskUrl ?: throw Util.missingProperty("taskUrl", "taskUrl", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  /**
   * Only non-null values are written; every property of TaskResponse is non-null, so each key
   * below always gets a value.
   */
  override fun toJson(writer: JsonWriter, value_: TaskResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the name table, though fromJson accepts them in any
    // order.
    writer.beginObject()
    writer.name("created")
    stringAdapter.toJson(writer, value_.created)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("dueDate")
    stringAdapter.toJson(writer, value_.dueDate)
    writer.name("mandatory")
    booleanAdapter.toJson(writer, value_.mandatory)
    writer.name("namespace")
    stringAdapter.toJson(writer, value_.namespace)
    writer.name("skippable")
    booleanAdapter.toJson(writer, value_.skippable)
    writer.name("status")
    taskStatusAdapter.toJson(writer, value_.status)
    writer.name("tags")
    listOfStringAdapter.toJson(writer, value_.tags)
    writer.name("taskId")
    stringAdapter.toJson(writer, value_.taskId)
    writer.name("taskUrl")
    stringAdapter.toJson(writer, value_.taskUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
