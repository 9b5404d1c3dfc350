/*
 * Shows each selected area as a button labelled with its title and styled by the model's
 * isSelected flag. The fragment builds a new instance with a fresh list after every toggle, so the
 * list is held as given and nothing here changes it.
 */
package goget.com.utilrating.cleanlinessrating.interior

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.modulebase.helper.view.changeBackground
import com.solrimex.utilrating.R
import goget.com.utilrating.cleanlinessrating.interior.model.SelectedModel
import java.util.ArrayList

class SelectedAreaAdapter(private val listItems: ArrayList<SelectedModel>) :
    RecyclerView.Adapter<SelectedAreaAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_selected_area, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position indexes listItems directly, so it must be below getItemCount.
        holder.onBind(listItems[position])
    }

    override fun getItemCount(): Int {
        return listItems.size
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var area: Button = itemView.findViewById(R.id.btnSelectedArea)

        fun onBind(data: SelectedModel?) {
            // With null data the recycled view keeps its previous text and style.
            data?.apply {
                area.text = title
                if (!isSelected) {
                    configToggleBackground(area, R.drawable.button_location_unselected, R.color.GGGreyMidDark)
                } else {
                    configToggleBackground(area, R.drawable.button_location_selected, R.color.GGBlue)
                }
            }
        }

        /**
         * The background resource id also selects the branch. Only button_location_selected adds
         * the leading icon and padding. Any other id clears them, so rebinding a recycled button
         * removes an earlier icon.
         */
        private fun configToggleBackground(view: Button?, backgroundView: Int, backgroundColor: Int) {
            view?.apply {
                val drawablePadding: Int
                if (backgroundView == R.drawable.button_location_selected) {
                    val icon = ContextCompat.getDrawable(context, R.drawable.ic_selected_button)
                    setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                    // The dimension is converted to pixels and truncated to an Int.
                    drawablePadding = resources.getDimension(R.dimen.button_padding).toInt()
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    drawablePadding = 0
                }
                compoundDrawablePadding = drawablePadding
                changeBackground(this, backgroundView)
                // backgroundColor is a color resource id, resolved against the view's context.
                setTextColor(ContextCompat.getColor(context, backgroundColor))
            }
        }
    }
}
