/*
 * Lets the user pick a membership type and returns it to the caller as an activity result. The
 * caller launches it through the companion's startActivity, and onCreate calls
 * initManager.resetCurrentSession before setup. Setup prepares the footer, close button and list,
 * then shows a ripple while the ViewModel loads the types. A successful load hides the ripple and
 * fills the adapter, while an error hides it and pops a message. A tapped row calls back into
 * onSelectItem, which packs the item into the result intent and finishes.
 */
package com.solrimex.moduleregistration.screen.membership.type

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrimex.layerentity.data.MembershipType
import com.solrimex.layerviewmodel.init.InitManager
import com.solrimex.layerviewmodel.membership.type.MembershipTypeViewModel
import com.solrimex.modulebase.base.BaseActivity
import com.solrimex.modulebase.util.SpacesItemDecoration
import com.solrimex.moduleregistration.R
import com.solrimex.moduleregistration.databinding.ActivityMembershipTypeBinding
import javax.inject.Inject

class MembershipTypeActivity : BaseActivity(), MembershipTypeItemClickListener {
    private lateinit var binding: ActivityMembershipTypeBinding

    /**
     * Lazy, so the factory is used on first access rather than when the activity is constructed.
     */
    private val membershipTypeViewModel by lazy {
        viewModelFactory.create(MembershipTypeViewModel::class.java)
    }

    @Inject
    lateinit var initManager: InitManager

    companion object {
        @JvmStatic
        val listSpacing = 10
        @JvmStatic
        val MEMBERSHIP_TYPE_REQUEST_KEY = "MEMBERSHIP_TYPE_REQUEST_KEY"
        @JvmStatic
        val MEMBERSHIP_TYPE_REQUEST_CODE = 666

        @JvmStatic
        val fontFileName = "fontawesomewebfont.ttf"

        fun startActivity(activity: Activity) {
            val intent = Intent(activity, MembershipTypeActivity::class.java)
            // The caller must match this request code in its result handling to recognise the
            // returned selection.
            activity.startActivityForResult(intent, MEMBERSHIP_TYPE_REQUEST_CODE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enterFullScreen()
        super.onCreate(savedInstanceState)
        binding = ActivityMembershipTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initManager.resetCurrentSession()
        setup()
    }

    fun setup() {
        val htmlTxt = getString(R.string.membership_type_footer)
        binding.txtFooter.setLinksClickable(true)
        // Without LinkMovementMethod, links in the HTML footer render but do not respond to taps.
        binding.txtFooter.movementMethod = LinkMovementMethod.getInstance()
        // The flag-taking fromHtml exists only from API 24 (N), so older devices fall back to the
        // single-argument form.
        val htmlText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(htmlTxt, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(htmlTxt)
        binding.txtFooter.text = htmlText
        val typeface = Typeface.createFromAsset(assets, fontFileName)
        binding.btnClose.typeface = typeface
        binding.btnClose.setOnClickListener { close() }
        binding.membershipList.layoutManager = LinearLayoutManager(activity)
        val itemDecoration = SpacesItemDecoration(listSpacing)
        binding.membershipList.addItemDecoration(itemDecoration)
        // The list stays hidden until the types arrive, while the ripple signals loading.
        binding.membershipList.visibility = View.INVISIBLE
        binding.ripple.startRippleAnimation()
        membershipTypeViewModel.getMembershipTypes().observe(this, { response ->
            val membershipTypes = response?.membershipTypeList ?: listOf()
            binding.ripple.stopRippleAnimation()
            binding.rippleContainer.visibility = View.GONE
            binding.txtPrompt.text = getString(R.string.membership_type_prompt)
            binding.membershipList.visibility = View.VISIBLE
            binding.membershipList.adapter = MembershipTypeAdapter(membershipTypes, this)
        })
        // The error path never reveals the list, so it stays invisible and only the message is
        // shown.
        membershipTypeViewModel.errorMessage.observe(this, { failedResponse ->
            binding.ripple.stopRippleAnimation()
            binding.rippleContainer.visibility = View.GONE
            popMessage(failedResponse.userMessage)
        })
    }

    private fun close() {
        // No result is set here, so the caller receives RESULT_CANCELED with no data.
        finish()
    }

    override fun onSelectItem(item: MembershipType) {
        val intent = Intent()
        // This putExtra overload needs MembershipType to be Parcelable or Serializable.
        intent.putExtra(MEMBERSHIP_TYPE_REQUEST_KEY, item)
        setResult(RESULT_OK, intent)
        finish()
    }
}
