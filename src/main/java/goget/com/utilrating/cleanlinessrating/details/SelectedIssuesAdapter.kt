/*
 * Shows each Issues item as a button in a RecyclerView and styles it as selected or unselected
 * from the item's isSelected flag. Each holder stores its bound Issues in the button's tag and
 * passes every click to the one shared IssueClickEventHandler, so the handler can read the item
 * from the clicked view. The adapter never calls a notify method itself, so a changed flag only
 * shows after the caller asks the list to rebind.
 */
package goget.com.utilrating.cleanlinessrating.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.layerentity.data.cleanliness.Issues
import com.solrimex.modulebase.helper.view.changeBackground
import com.solrimex.modulebase.util.imagepicker.IssueClickEventHandler
import com.solrimex.utilrating.R

class SelectedIssuesAdapter(private var listItems: ArrayList<Issues>, var issueClickEvent: IssueClickEventHandler) :
    RecyclerView.Adapter<SelectedIssuesAdapter.ViewHolder>() {
    //region Override function
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_selected_area, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listItems[position]
        holder.onBind(item)
    }

    override fun getItemCount(): Int {
        return listItems.size
    }
    //endregion

    //region Inner class
    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        //region Variables & Initializer
        var area: Button

        init {
            area = itemView.findViewById(R.id.btnSelectedArea)
            // The listener is set once per holder, not on each bind, so it works out which item
            // was clicked from the tag that onBind sets.
            area.setOnClickListener {
                issueClickEvent.onIssueClickEvent(it)
            }
        }
        //endregion

        //region public function
        fun onBind(selectedModel: Issues) {
            // The tag is reset on every bind, so after a holder is recycled a click reports the
            // item now shown, not the old one.
            area.tag = selectedModel
            area.text = selectedModel.name
            if (!selectedModel.isSelected) {
                configToggleBackground(
                    area,
                    R.drawable.button_location_unselected,
                    R.color.GGGreyMidDark
                )
            } else {
                configToggleBackground(area, R.drawable.button_location_selected, R.color.GGBlue)
            }
        }
        //endregion
        //region Private function
        private fun configToggleBackground(
            view: Button?,
            backgroundView: Int,
            backgroundColor: Int
        ) {
            view?.let {
               // The case is picked by comparing the drawable id, not the flag; for example,
               // button_location_selected adds the check icon at the start with a button_padding
               // gap, and anything else gets no icon and a gap of 0.
               val dimensionPixelSize = if (backgroundView == R.drawable.button_location_selected) {
                    view.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(view.context, R.drawable.ic_selected_button),
                        null,
                        null,
                        null
                    )
                    view.resources.getDimension(R.dimen.button_padding).toInt()
                } else {
                    // The icon is cleared explicitly because a recycled holder may still show the
                    // icon from an earlier selected row.
                    view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    0
                }
                view.compoundDrawablePadding = dimensionPixelSize
                changeBackground(view, backgroundView)
                view.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        backgroundColor
                    )
                )
            }
        }
        //endregion
    }

    //endregion
}
