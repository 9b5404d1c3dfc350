/*
 * Shows one pod's details: the surcharge, the description and out-of-bay description, the partner,
 * the opening hours, an embedded map, and actions that open directions or a map. The pod and
 * vehicle location come from the fragment arguments on first creation, or from saved state after
 * recreation. They are held in fields, and onSaveInstanceState writes them back. onViewCreated
 * binds every view field before calling config, which fills each section from those fields. All
 * clicks go through onClick, which targets the vehicle coordinates when they are valid and the pod
 * coordinates otherwise.
 */
package com.solrimex.modulesearch.screen.pod.detail

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou
import com.solrimex.layerentity.data.Pod
import com.solrimex.layerentity.data.PodPartner
import com.solrimex.layerentity.data.VehicleLocation
import com.solrimex.modulebase.common.Injectable
import com.solrimex.modulebase.segment.SegmentEventHandler
import com.solrimex.modulebase.segment.SegmentScreenParam
import com.solrimex.modulebase.util.string.toHtml
import com.solrimex.modulesearch.R
import com.solrimex.modulesearch.SearchBaseFragment
import com.solrimex.modulesearch.utils.openInDirection
import com.solrimex.modulesearch.utils.openInMap
import com.solrimex.modulesearch.utils.openingHoursText
import com.google.android.gms.maps.model.LatLng
import com.squareup.picasso.Picasso

class PodDetailFragment : SearchBaseFragment(), Injectable, View.OnClickListener {

	/**
	 * Starts as Pod.NULL, but onViewCreated overwrites it with the bundle value, which is null
	 * when the key is absent.
	 */
	private var pod: Pod? = Pod.NULL
	private var vehicleLocation: VehicleLocation? = null
	private var openInMapsButton: Button? = null
	private var openInDirectionButton: Button? = null
	private var podSurchargeTextView: TextView? = null
	private var descriptionInfoTextView: TextView? = null
	private var podPartnerLayout: LinearLayout? = null
	private var podPartnerTextView: TextView? = null
	private var podPartnerImageView: ImageView? = null
	private var outBayDescriptionInfoTextView: TextView? = null
	private var openingHoursTextView: TextView? = null
	private var titleGetDirection: TextView? = null
	private var termsLinkTextView: TextView? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_pod_detail, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// A null saved state means first creation, so the values come from newInstance's
		// arguments. Otherwise they come from the bundle written by onSaveInstanceState.
		if (savedInstanceState == null) {
			arguments?.run {
				pod = getParcelable(POD_KEY)
				vehicleLocation = getParcelable(VEHICLE_LOCATION_KEY)
			}
		} else {
			pod = savedInstanceState.getParcelable(POD_KEY)
			vehicleLocation = savedInstanceState.getParcelable(VEHICLE_LOCATION_KEY)
		}

		openInMapsButton = view.findViewById(R.id.btn_pd_open_in_maps)
		openInDirectionButton = view.findViewById(R.id.btn_pd_open_in_direction)
		titleGetDirection = view.findViewById(R.id.title_get_direction)
		podSurchargeTextView = view.findViewById(R.id.txt_pd_pod_surcharge)
		descriptionInfoTextView = view.findViewById(R.id.txt_pd_description_info)
		podPartnerLayout = view.findViewById(R.id.layout_pd_partner)
		podPartnerTextView = view.findViewById(R.id.txt_pd_partner)
		podPartnerImageView = view.findViewById<ImageView>(R.id.img_pd_partner)
		outBayDescriptionInfoTextView = view.findViewById(R.id.txt_pd_out_bay_description_info)
		openingHoursTextView = view.findViewById(R.id.txt_pd_opening_hours)
		termsLinkTextView = view.findViewById(R.id.txt_terms)
		// Without LinkMovementMethod, the links in the HTML below would render but would not
		// respond to taps.
		termsLinkTextView?.movementMethod = LinkMovementMethod.getInstance()
		// The flags overload of Html.fromHtml exists only from API 24, so older devices use the
		// single-argument form.
		if (Build.VERSION.SDK_INT >= 24) {
			termsLinkTextView?.text = Html.fromHtml(getString(R.string.google_terms_link), Html.FROM_HTML_MODE_LEGACY);
		} else {
			termsLinkTextView?.text = Html.fromHtml(getString(R.string.google_terms_link));
		}
		// Must run after the findViewById calls, because config reads only the bound fields.
		config()

		SegmentEventHandler().sendScreenEvent(requireContext(), SegmentScreenParam.PARAM_POD_INFO.key)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		// Only non-null values are stored, so on restore a missing key yields null for that field.
		pod?.let { outState.putParcelable(POD_KEY, it) }
		vehicleLocation?.let { outState.putParcelable(VEHICLE_LOCATION_KEY, it) }
		super.onSaveInstanceState(outState)
	}

	private fun config() {
		// The embedded map fragment receives the same pod and vehicle location as this screen.
		replaceFragment(R.id.fragment_container_pd_map, PodMapFragment.newInstance(pod, vehicleLocation) as Fragment)

		// When extraCharges is null, the surcharge section keeps the visibility set in the layout.
		pod?.extraCharges?.run { showHidePodSurchargeSection(this) }

		// The surcharge text is filled whether or not the section is visible, using the hour and
		// day values of extraChargesDetails.
		podSurchargeTextView?.let {
			val sampleMxToDay = String.format(
				getString(R.string.format_string_pd_pod_surcharge),
				pod?.extraChargesDetails?.hour,
				pod?.extraChargesDetails?.day
			)

			podSurchargeTextView?.run {
				text = sampleMxToDay
			}
		}

		configDescriptionInfo(descriptionInfoTextView)

		configPodPartnerLayout(podPartnerLayout, podPartnerTextView, podPartnerImageView)

		configOutBayDescriptionInfoTextView(outBayDescriptionInfoTextView)

		configOpeningHoursTextView(openingHoursTextView)

		titleGetDirection?.setOnClickListener(this)

		configOpenInMapsButton()

		configOpenInDirectionButton()
	}

	companion object {

		private const val POD_KEY = "POD"
		private const val VEHICLE_LOCATION_KEY = "VEHICLE LOCATION"
		private const val SVG_FILE = ".svg"

		/**
		 * This variant stores no vehicle location, so getVehicleCoordinates returns null and every
		 * action targets the pod's own coordinates.
		 */
		fun newInstance(pod: Pod?): PodDetailFragment {
			return PodDetailFragment().apply {
				arguments = Bundle().apply {
					putParcelable(POD_KEY, pod)
				}
			}
		}

		fun newInstance(pod: Pod?, vehicleLocation: VehicleLocation?): PodDetailFragment {
			return PodDetailFragment().apply {
				arguments = Bundle().apply {
					putParcelable(POD_KEY, pod)
					putParcelable(VEHICLE_LOCATION_KEY, vehicleLocation)
				}
			}
		}
	}

	/**
	 * A zero in either coordinate counts as missing. For example, lat 0.0 with lon 103.8 returns
	 * null, and the caller then falls back to the pod location.
	 */
	private fun getVehicleCoordinates(): LatLng? {
		val lat = vehicleLocation?.lat
		val lon = vehicleLocation?.lon
		return if (lat == null || lat == 0.0 || lon == null || lon == 0.0) null else LatLng(lat, lon)
	}

	private fun configOpenInDirectionButton() {
		openInDirectionButton?.setOnClickListener(this)
	}

	private fun configOpenInMapsButton() {
		openInMapsButton?.setOnClickListener(this)
	}

	private fun configOpeningHoursTextView(openingHoursTextView: TextView?) {
		openingHoursTextView?.run { text = pod?.openingHoursText() }
	}

	/**
	 * The same prefix resource is used by configOutBayDescriptionInfoTextView, and both results go
	 * through toHtml.
	 */
	private fun configDescriptionInfo(descriptionInfoTextView: TextView?) {
		val descriptionPrefixString = getString(R.string.pod_desc_prefix)
		val descriptionInfoString = StringBuilder(descriptionPrefixString)
			.append(pod?.description)

		descriptionInfoTextView?.text = descriptionInfoString.toString().toHtml()
	}

	private fun configPodPartnerLayout(podPartnerLayout: LinearLayout?, podPartnerTextView: TextView?, podPartnerImageView: ImageView?) {
		// The partner views are shown only when the partner differs from a default-constructed
		// PodPartner. Otherwise they keep their layout visibility and no click listener is set.
		if (pod != null && pod?.podPartner != null && pod?.podPartner != PodPartner()) {
			podPartnerLayout?.visibility = View.VISIBLE
			podPartnerTextView?.visibility = View.VISIBLE

			configPodPartner(podPartnerTextView, podPartnerImageView)

			podPartnerLayout?.setOnClickListener {
				val externalLink = pod?.podPartner?.externalLink

				// A null or blank link makes the tap do nothing. resolveActivity checks that some
				// app can handle the URI before starting it, and shows a message if none can.
				if (externalLink != null && externalLink.isNotBlank()) {
					val uri = Uri.parse(externalLink)
					val intent = Intent(Intent.ACTION_VIEW, uri)

					if (intent.resolveActivity(requireContext().packageManager) != null) {
						startActivity(intent)
					} else {
						popMessage(getString(com.solrimex.moduleaccount.R.string.error_unable_found_browsing_app))
					}
				}
			}
		}
	}

	private fun configPodPartner(podPartnerTextView: TextView?, podPartnerImageView: ImageView?) {
		// Builds the prefix, then the partner name in colour, then the suffix, then the
		// beneficiary and a full stop. The span runs from 0 to the name length, so an empty name
		// gets an empty span.
		val podPartnerString = SpannableStringBuilder(getString(R.string.pod_partner_prefix))
		val partnerName = pod?.podPartner?.name ?: ""
		val colorSpan = SpannableString(partnerName).apply {
			setSpan(
				ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.GGBlueLight)),
				0,
				partnerName.length,
				0
			)
		}
		podPartnerString
			.append(colorSpan)
			.append(getString(R.string.pod_partner_suffix))
			.append(pod?.podPartner?.beneficiary)
			.append(".")

		podPartnerTextView?.setText(podPartnerString, TextView.BufferType.SPANNABLE).toString().toHtml()

		val podPartnerImagePath = pod?.podPartner?.imageLink
		// The image view becomes visible only for a non-blank image path. Otherwise it keeps its
		// layout visibility.
		if (podPartnerImagePath != null && podPartnerImagePath.isNotBlank()) {
			podPartnerImageView?.visibility = View.VISIBLE
			// check if the image is a vector image
			if (podPartnerImagePath.endsWith(SVG_FILE, true)) {
				try {
					val imageUri = Uri.parse(podPartnerImagePath)
					GlideToVectorYou.justLoadImage(activity, imageUri, podPartnerImageView)
				} catch (e: Exception) {
					// A failure while parsing or loading the SVG is only printed, leaving the
					// image view visible with no image.
					e.printStackTrace()
				}
			} else {
				Picasso.get().load(podPartnerImagePath).into(podPartnerImageView)
			}
		}
	}

	private fun configOutBayDescriptionInfoTextView(outBayDescriptionInfoTextView: TextView?) {
		val descriptionPrefixString = getString(R.string.pod_desc_prefix)
		val descriptionInfoString = StringBuilder(descriptionPrefixString)
			.append(pod?.outBayDescription)

		outBayDescriptionInfoTextView?.text = descriptionInfoString.toString().toHtml()
	}

	/**
	 * Looks the section up on the fragment's root view. GONE also removes the space the section
	 * takes in the layout.
	 */
	private fun showHidePodSurchargeSection(showOrHide: Boolean) {
		view?.findViewById<View>(R.id.section_pd_pod_surcharge)?.visibility = if (showOrHide) View.VISIBLE else View.GONE
	}

	/**
	 * Vehicle coordinates win when valid. Otherwise the pod coordinates are used, and -1.0 stands
	 * in for a null pod or a null coordinate.
	 */
	private fun getFinalLocation(): LatLng {
		return getVehicleCoordinates() ?: LatLng(pod?.lat ?: -1.0, pod?.lon ?: -1.0)
	}

	/**
	 * The direction button and the title both open directions to the same point. The maps action
	 * also passes the pod name along with the location.
	 */
	override fun onClick(view: View) {
		when (view.id) {
			R.id.btn_pd_open_in_direction, R.id.title_get_direction -> {
				requireContext().openInDirection(getFinalLocation())
			}
			R.id.btn_pd_open_in_maps -> {
				requireContext().openInMap(getFinalLocation(), pod?.podName)
			}
		}
	}
}
