/*
 * Supplies spinner rows from a fixed list of strings, each row inflated from one layout and
 * showing its string in a caption text view. The closed spinner view reuses recycled rows through
 * a holder kept in the view's tag, while every drop-down entry gets a newly inflated row.
 */
package app.debugger

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.constants2.AttributeIdsJ
import app.ui.binding.CaptionTextBinding

class ApiCodeAdapter(private val items: List<String>) : BaseAdapter() {

    override fun getItem(position: Int): String =
        items[position] // Return the actual string at that position

    override fun getCount(): Int = items.size

    /**
     * Every item reports id 0, so ids cannot tell rows apart.
     */
    override fun getItemId(position: Int): Long = 0L

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        val rowView: View

        // A row created here stores its holder in its tag, and the else branch depends on that: it
        // casts the recycled view's tag back to ViewHolder instead of binding the layout again.
        if (convertView == null) {
            rowView = View.inflate(parent?.context, AttributeIdsJ.codeItemLayout, null)
            holder = ViewHolder(rowView)
            rowView.tag = holder
        } else {
            rowView = convertView
            holder = rowView.tag as ViewHolder
        }

        // Get the actual string based on the position
        val currentItem = items[position]

        // Bind the string to the TextView
        holder.textView.setText(currentItem)

        return rowView
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val context = parent?.context

        // A fresh row is inflated for every drop-down entry
        val rowView: View = LayoutInflater.from(context).inflate(AttributeIdsJ.codeItemLayout, null)
        val textView: TextView = CaptionTextBinding.bind(rowView).text

        textView.text = items[position]
        return rowView
    }

    inner class ViewHolder(view: View) {
        val textView: TextView = CaptionTextBinding.bind(view).text
    }
}
