package com.solrimex.uisearchbarview.view.text.auto.complete.geo

import android.content.Context
import android.graphics.Typeface
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.solrimex.uisearchbarview.AddressListAdapter
import com.solrimex.uisearchbarview.R
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class PlaceAutocompleteAdapter(
    context: Context
    , val placesClient: PlacesClient
    , private val bounds: RectangularBounds
    , private val countryCode: String
) : ArrayAdapter<AutocompletePrediction>(context, android.R.layout.simple_expandable_list_item_2, android.R.id.text1), AddressListAdapter {

    private var resultList: ArrayList<AutocompletePrediction> = arrayListOf()

    companion object {
        private const val TAG = "AutocompleteAdapter"
    }

    /**
     * Clear list
     */
    override fun clear() {
        resultList.clear()
        super.clear()
    }

    /**
     * Set the count to our filtered result list
     */
    override fun getCount(): Int {
        // Counts come from resultList, not from the superclass's storage, so ArrayAdapter's own
        // items are ignored.
        return resultList.size
    }

    /**
     * Get the item from the filtered list for display in our AutoCompleteTextView
     */
    override fun getItem(position: Int): AutocompletePrediction {
        // Throws for a position outside resultList.
        return resultList[position]
    }

    /**
     * Return a view for each item in the AutoCompleteTextView
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Sets the primary and secondary text for a row.
        // Note that getPrimaryText() and getSecondaryText() return a CharSequence that may contain
        // styling based on the given CharacterStyle.

        val row: View = super.getView(position, convertView, parent)
        var item: AutocompletePrediction = getItem(position)
        val textView1: TextView = row.findViewById(android.R.id.text1)
        val textView2: TextView = row.findViewById(android.R.id.text2)

        val nunitoTypeFace: Typeface? = ResourcesCompat.getFont(textView1.context, R.font.nunito_sans_bold)
        // Uses only the font's style flags in the span; the font family itself is not applied.
        val characterStyle: CharacterStyle = StyleSpan(nunitoTypeFace?.style ?: Typeface.BOLD)

        textView1.text = item.getPrimaryText(characterStyle)
        textView2.text = item.getSecondaryText(characterStyle)

        return row
    }


    /**
     * Returns a filter that can be used to constrain data with a filtering
     * pattern. Fetch suggestion place using google places API
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on the Filter's worker thread, so the blocking wait in getAutocomplete stays
             * off the UI thread.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                // A null constraint leaves this empty list, giving a count of 0.
                var list: ArrayList<AutocompletePrediction>? = arrayListOf()
                // Skip the autocomplete query if no constraints are given.
                constraint?.let {
                    // query the autocomplete API for the (constraint) search string
                    list = getAutocomplete(it)

                }

                // Assign the data to the FilterResults
                results.values = list
                // getAutocomplete may return null on failure, which is reported as 0 results.
                results.count = list?.size ?: 0
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (results != null && results.count > 0) {
                    // On zero results resultList keeps its old contents; only the view is
                    // invalidated.
                    resultList = results.values as ArrayList<AutocompletePrediction>
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }

            override fun convertResultToString(resultValue: Any): CharSequence {
                return if (resultValue is AutocompletePrediction) {
                    resultValue.getFullText(null)
                } else {
                    super.convertResultToString(resultValue)
                }
            }
        }
    }

    /**
     * Submits an autocomplete query to the Places Geo Data Autocomplete API.
     * Results are returned as an ArrayList of AutocompletePrediction` objects.
     *
     * @param constraint Autocomplete query string
     * @return Results from the autocomplete API or null if the query returned an error.
     */
    private fun getAutocomplete(constraint: CharSequence): ArrayList<AutocompletePrediction>? {
        val results = ArrayList<AutocompletePrediction>()

        // Create a new token for the autocomplete session. Pass this to FindAutocompletePredictionsRequest,
        // and once again when the user makes a selection (for example when calling fetchPlace()).
        val token: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()

        // Use the builder to create a FindAutocompletePredictionsRequest.
        val request = FindAutocompletePredictionsRequest.builder()

            // Call either setLocationBias() OR setLocationRestriction().
            .setLocationRestriction(bounds)
            //Only search region around country user currently stay
            .setCountry(countryCode)
            .setSessionToken(token)
            .setQuery(constraint.toString())
            .build()

        val autocompletePredictions = placesClient.findAutocompletePredictions(request)

        // Wait for predictions, set the timeout.
        try {
            // Blocks up to 60 seconds; exceptions are only logged, and the outcome is then read
            // from the task state.
            Tasks.await(autocompletePredictions, 60, TimeUnit.SECONDS)
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: TimeoutException) {
            e.printStackTrace()
        }

        // A task still running after the timeout is not successful, so it also takes the null
        // path.
        if (autocompletePredictions.isSuccessful) {
            val findAutocompletePredictionsResponse: FindAutocompletePredictionsResponse? = autocompletePredictions.result
            findAutocompletePredictionsResponse?.let {
                results.addAll(it.autocompletePredictions)
            }
        } else {
            Log.e(TAG, "Google API client is not connected for autocomplete query.")
            return null
        }

        return results
    }


}
