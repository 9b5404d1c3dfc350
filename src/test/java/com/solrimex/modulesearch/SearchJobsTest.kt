/*
 * Renders the search module's list adapters inside a Robolectric activity and checks what their
 * rows show. Each test builds an adapter and passes it to show(), which lays out a RecyclerView at
 * a fixed size so view holders exist. The test then reads the bound custom views by adapter
 * position. The shared pod and vehicle fixtures are linked by pod id 7, so the search results hold
 * the pod row at position 0 and its vehicle row at position 1. The favourite test also hands a bus
 * event straight to the adapter, then lays the list out again to see the row rebind.
 */
package com.solrimex.modulesearch

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrimex.layerentity.data.Pod
import com.solrimex.layerentity.data.PodDistance
import com.solrimex.layerentity.data.Vehicle
import com.solrimex.layereventbus.handler.event.IEventPoster
import com.solrimex.layergraphql.graphql.model.LocationPodSpecialQuery
import com.solrimex.layerviewmodel.fav.event.OnFavoriteVehicleChangeEvent
import com.solrimex.modulesearch.screen.pod.detail.PodVehicleListAdapter
import com.solrimex.modulesearch.screen.search.result.list.PodInfoItem
import com.solrimex.modulesearch.screen.search.result.list.SearchResultListAdapter
import com.solrimex.modulesearch.screen.search.result.list.VehicleInfoItem
import com.solrimex.modulesearch.screen.specials.podspecials.SpecialAdapter
import com.solrimex.uipodinfoview.PodInfoView
import com.solrimex.uivehicleinfoview.VehicleInfoView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.slf4j.LoggerFactory
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {

    /**
     * The Material Components theme is set on the activity before any list is built, so every row
     * inflated from this context sees that theme.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        .apply { setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light) }

    /**
     * The name holds both the pod name and its address, joined by " - ". The first test expects
     * the pod row to show them split, as "Town Hall" and "1 Main St".
     */
    private val pod = Pod(id = 7, name = "Town Hall - 1 Main St")
    /**
     * podId 7 matches the pod's id, which ties this vehicle to that pod in every list below.
     */
    private val vehicle = Vehicle(id = 42, name = "Corolla", numberPlate = "ABC123", podId = 7)

    /**
     * Measuring and laying out by hand at 1080 x 4000 makes the RecyclerView create and bind a
     * holder for each row that fits, without waiting for a frame. That is why
     * findViewHolderForAdapterPosition returns non-null right after this call. The 4000 px height
     * leaves room for every row these tests add.
     */
    private fun show(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(FrameLayout(activity).apply { addView(list, 1080, 4000) })
        list.measure(1080, 4000)
        list.layout(0, 0, 1080, 4000)
        return list
    }

    /**
     * Every listener here does nothing except the favourite listener. It appends a (vehicle, new
     * state) pair to the given list, so a test can read exactly what a like click reported. The
     * event poster drops every event, and the remaining slots get the dummy listener or null.
     */
    private fun searchResults(favourites: MutableList<Pair<Vehicle, Boolean>>): SearchResultListAdapter {
        val onFav = object : VehicleInfoItem.OnFavoriteVehicleChangeListener {
            override fun onFavoriteVehicleChanged(vehicle: Vehicle, fav: Boolean) { favourites += vehicle to fav }
        }
        val onPod = object : PodInfoItem.OnItemClickListener { override fun onItemClick(item: PodInfoItem) {} }
        val onSurcharge = object : PodInfoItem.OnPodSurchargeClickListener { override fun onItemClick(item: PodInfoItem) {} }
        return SearchResultListAdapter(
            object : IEventPoster { override fun postEvent(event: Any) {} }, VehicleInfoItem.DUMMY_LISTENER, onPod, onSurcharge, onFav, VehicleInfoItem.DUMMY_LISTENER, null, null,
            LoggerFactory.getLogger(SearchJobsTest::class.java)
        ).apply {
            // The pod is attached to the PodDistance after construction. The items are added pod
            // first, then vehicle, which fixes the row positions the tests read.
            addAll(listOf(PodInfoItem(PodDistance(podId = 7, metres = 300).also { it.pod = pod }),
                VehicleInfoItem(vehicle, Date(), false, true, pod)))
        }
    }

    @Test
    fun searchResultsListEachPodThenItsVehicles() {
        val list = show(searchResults(mutableListOf()))

        val podRow = list.findViewHolderForAdapterPosition(0)!!.itemView as PodInfoView
        val vehicleRow = list.findViewHolderForAdapterPosition(1)!!.itemView as VehicleInfoView
        assertEquals("Town Hall", podRow.nameTextView?.text.toString())
        assertEquals("1 Main St", podRow.addressTextView?.text.toString())
        assertEquals("Corolla", vehicleRow.nameTextView?.text.toString())
        assertEquals("ABC123", vehicleRow.plateNumberTextView?.text.toString())
    }

    @Test
    fun aVehicleLikedInTheResultsIsMarkedFavouriteAndFollowsFavouriteEvents() {
        val favourites = mutableListOf<Pair<Vehicle, Boolean>>()
        val adapter = searchResults(favourites)
        val list = show(adapter)
        val likeButton = (list.findViewHolderForAdapterPosition(1)!!.itemView as VehicleInfoView).likeButton!!

        // The vehicle item was built with its favourite flag false, so one click is expected to
        // report (vehicle, true) and nothing else.
        likeButton.performClick()
        assertEquals(listOf(vehicle to true), favourites)

        // A change made elsewhere (vehicle detail) reaches the row through the bus event.
        adapter.onEvent(OnFavoriteVehicleChangeEvent(42, false))
        // onEvent changes the item in place. Measuring and laying out again makes the RecyclerView
        // rebind row 1 before its like button is read.
        list.measure(1080, 4000)
        list.layout(0, 0, 1080, 4000)
        assertEquals(false, (list.findViewHolderForAdapterPosition(1)!!.itemView as VehicleInfoView).likeButton!!.isLiked)
    }

    @Test
    fun podDetailListsTheVehiclesAtThePod() {
        val other = Vehicle(id = 43, name = "Yaris", numberPlate = "XYZ789", podId = 7)
        val list = show(PodVehicleListAdapter(listOf(VehicleInfoItem(vehicle, Date(), true, true, pod),
            VehicleInfoItem(other, Date(), false, true, pod))))

        // Both items belong to the same pod, and the rows keep the order of the list given to the
        // adapter.
        val names = (0..1).map { (list.findViewHolderForAdapterPosition(it)!!.itemView as VehicleInfoView).nameTextView?.text.toString() }
        assertEquals(listOf("Corolla", "Yaris"), names)
        // The first item was built with its favourite flag true, so its row starts liked.
        assertEquals(true, (list.findViewHolderForAdapterPosition(0)!!.itemView as VehicleInfoView).likeButton!!.isLiked)
    }

    @Test
    fun specialsListWhatTheAnswerHoldsAndGiveAWalkOnlyUpToAnHour() {
        // special() builds a special with the given id and walking distance, for a Corolla at a
        // pod in Newtown whose last field is "20". That "20" shows up in the title as "$20
        // discount per day".
        fun special(id: String, distance: String) = LocationPodSpecialQuery.PodSpecial(id, distance,
            LocationPodSpecialQuery.Vehicle("Corolla", LocationPodSpecialQuery.Pod(null, "1 Main St", "Newtown", "20")))
        // One special is 45 minutes' walk away and the other 90, on either side of the one-hour
        // limit the detail line applies.
        val list = show(SpecialAdapter(listOf(special("1", "45"), special("2", "90")), object : SpecialAdapter.Callback {
            override fun onItemClicked(special: LocationPodSpecialQuery.PodSpecial) {}
        }))

        fun text(row: Int, id: Int) = list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(id).text.toString()
        // The title joins the suburb, the vehicle name and the discount, with " \n" between them.
        assertEquals("Newtown \nCorolla \n\$20 discount per day", text(0, R.id.special_title))
        assertEquals("1 Main St, 45 mins walk.", text(0, R.id.special_detail))
        // At 90 minutes the walk part is left out, and the detail ends with the address and a full
        // stop.
        assertEquals("1 Main St.", text(1, R.id.special_detail))
    }
}
