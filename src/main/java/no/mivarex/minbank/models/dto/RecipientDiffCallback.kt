/*
 * Compares two recipient lists for DiffUtil. Rows count as the same item when their ids match, and
 * as unchanged when their account number and name are equal. For a changed row it returns a Bundle
 * holding only the differing new values, keyed by the companion constants, so a bound view can
 * update just those fields.
 */
package no.mivarex.minbank.models.dto

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil

class RecipientDiffCallback(
  private val oldList: List<RecipientDto>,
  private val newList: List<RecipientDto>
) : DiffUtil.Callback() {

  override fun getOldListSize(): Int {
    return oldList.size
  }

  override fun getNewListSize(): Int {
    return newList.size
  }

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    // CharSequence == calls equals, so a String and a spanned text with the same characters may
    // compare unequal here.
    return oldList[oldItemPosition].accountNumber == newList[newItemPosition].accountNumber &&
      oldList[oldItemPosition].name == newList[newItemPosition].name
  }

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    // RecipientDto's id defaults to a random UUID, so two separately built DTOs for the same
    // recipient never match unless the id is carried over.
    return oldList[oldItemPosition].id == newList[newItemPosition].id
  }

  /**
   * DiffUtil asks for a payload only when the items match but their contents differ, so at least
   * one of the two keys ends up in the bundle.
   */
  override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
    val old = oldList[oldItemPosition]
    val new = newList[newItemPosition]
    // Payload carries only the fields that changed
    val diff = Bundle()

    if (old.accountNumber != new.accountNumber) {
      diff.putCharSequence(ACCOUNT_NUMBER, new.accountNumber)
    }

    if (old.name != new.name) {
      diff.putCharSequence(NAME, new.name)
    }

    return diff
  }

  companion object {
    const val ACCOUNT_NUMBER = "ACCOUNT_NUMBER"
    const val NAME = "NAME"
  }
}
