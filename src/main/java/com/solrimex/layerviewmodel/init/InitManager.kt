/*
 * Boots the app's view-model layer. On start it fetches an access token and loads reference data,
 * and when stored credentials allow, it logs in again and publishes the result. Each view model is
 * built lazily from the injected factory, so none is created until a step first uses it. Results
 * arrive through observeOnce callbacks, so later steps run inside the callbacks of earlier ones.
 * onAppInit, onLoginAutoLoginSwitchSuccess, onRedirect and resetCurrentSession all write the same
 * three session values: session, hash and ACL list. sessionViewModel.onSessionCallback receives
 * true or false when a startup path ends.
 */
package com.solrimex.layerviewmodel.init

import com.solrimex.layerentity.data.AccessToken
import com.solrimex.layerentity.data.LoginInfo
import com.solrimex.layerentity.data.Member
import com.solrimex.layerentity.data.Session
import com.solrimex.layerviewmodel.acl.ACLViewModel
import com.solrimex.layerviewmodel.damage.DamageManagementViewModel
import com.solrimex.layerviewmodel.date.DateSharedPreferenceViewModel
import com.solrimex.layerviewmodel.feature.vehicle.VehicleFeatureViewModel
import com.solrimex.layerviewmodel.insurance.InsuranceViewModel
import com.solrimex.layerviewmodel.location.LocationViewModel
import com.solrimex.layerviewmodel.login.auto.AutoLoginViewModel
import com.solrimex.layerviewmodel.member.MemberViewModel
import com.solrimex.layerviewmodel.observeOnce
import com.solrimex.layerviewmodel.plan.PlanViewModel
import com.solrimex.layerviewmodel.pod.PodViewModel
import com.solrimex.layerviewmodel.pushnotification.PushNotificationViewModel
import com.solrimex.layerviewmodel.session.SessionViewModel
import com.solrimex.layerviewmodel.token.access.AccessTokenViewModel
import com.solrimex.layerviewmodel.type.booking.BookingTypeViewModel
import com.solrimex.layerviewmodel.type.vehicle.VehicleTypeViewModel
import com.solrimex.layerviewmodel.user.account.InvoiceViewModel
import com.solrimex.layerviewmodel.user.account.ProfileViewModel
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class InitManager @Inject constructor(

    private val viewModelFactory: ViewModelProvider.Factory
) {

    /**
     * Built with factory.create rather than through a ViewModelProvider, so these instances belong
     * to this InitManager and are not shared through a ViewModelStore.
     */
    val accessTokenViewModel : AccessTokenViewModel by lazy {viewModelFactory.create(AccessTokenViewModel::class.java)}
    val sessionViewModel : SessionViewModel by lazy {viewModelFactory.create(SessionViewModel::class.java)}
    private val autoLoginViewModel : AutoLoginViewModel by lazy {viewModelFactory.create(AutoLoginViewModel::class.java)}
    private val memberViewModel : MemberViewModel by lazy {viewModelFactory.create(MemberViewModel::class.java)}
    private val profileViewModel : ProfileViewModel by lazy {viewModelFactory.create(ProfileViewModel::class.java)}
    val podViewModel : PodViewModel by lazy{viewModelFactory.create(PodViewModel::class.java)}
    private val vehicleTypeViewModel : VehicleTypeViewModel by lazy{viewModelFactory.create(VehicleTypeViewModel::class.java)}
    private val bookingTypeViewModel : BookingTypeViewModel by lazy{viewModelFactory.create(BookingTypeViewModel::class.java)}
    private val planViewModel : PlanViewModel by lazy{viewModelFactory.create(PlanViewModel::class.java)}
    private val insuranceViewModel : InsuranceViewModel by lazy{viewModelFactory.create(InsuranceViewModel::class.java)}
    private val damageManagementViewModel : DamageManagementViewModel by lazy{viewModelFactory.create(DamageManagementViewModel::class.java)}
    private val dateSharedPreferenceViewModel : DateSharedPreferenceViewModel by lazy {viewModelFactory.create(DateSharedPreferenceViewModel::class.java)}
    private val locationViewModel : LocationViewModel by lazy{viewModelFactory.create(LocationViewModel::class.java)}
    private val vehicleFeatureViewModel: VehicleFeatureViewModel by lazy{viewModelFactory.create(VehicleFeatureViewModel::class.java)}
    private val pushNotificationViewModel : PushNotificationViewModel by lazy{viewModelFactory.create(PushNotificationViewModel::class.java)}
    private val invoiceViewModel : InvoiceViewModel by lazy {viewModelFactory.create(InvoiceViewModel::class.java)}
    private val aclViewModel : ACLViewModel by lazy {viewModelFactory.create(ACLViewModel::class.java)}

    fun onAppInit() {
        // fetch token always
        accessTokenViewModel.getAccessToken()
        // Reference data is loaded only after a token arrives; a null result skips every step
        // and reports no session to listeners.
        accessTokenViewModel.accessTokenObserver.observeOnce {

            if (it == null) sessionViewModel.onSessionCallback.value = false
            it?.let {

                // Precondition: the response holds at least one token. Only the first is used, and
                // it is stored as the local token for later calls.
                val token = it.accessTokens[0]
                accessTokenViewModel.localAccessTokenData = token

                // These four loaders need only the token, not a session, so they start before any
                // login attempt.
                setVehicleFeatures()
                setBookingType()
                setPlan()
                setAcl()

                // get session by username & password
                if (autoLoginViewModel.shouldAutoLogin()) {

                    val loginInfo = autoLoginViewModel.loginInfo
                    // Auto-login goes ahead only with real stored credentials; LoginInfo.NULL or
                    // an empty password falls through to the false branch below.
                    if (loginInfo != LoginInfo.NULL && loginInfo.password != "") {
                        // A null hash, username or password is sent as an empty string.
                        sessionViewModel.getRemoteSession(accessTokenViewModel.getAccessTokenHash() ?: "", loginInfo.username ?: "", loginInfo.password ?: "").observeOnce {

                            var session : Session? = null
                            if (it != null) {

                                session = it.sessions[0]
                                // The stored password is copied onto the returned session before
                                // it is saved.
                                session?.password = loginInfo.password

                                // A null first session is stored as Session.NULL with an empty
                                // hash.
                                sessionViewModel.setSession(session ?: Session.NULL)
                                sessionViewModel.setSessionHash ( session?.sessionHash ?: ""  )
                                session?.aclList?.let {
                                    sessionViewModel.setACLLocalList(it)
                                }

                                // Insurance and invoice data are requested only here, after the
                                // session is set, and true is reported once both requests have
                                // been started.
                                setInsurances()
                                setLastInvoice()
                                sessionViewModel.onSessionCallback.value = true
                            } else {

                                sessionViewModel.onSessionCallback.value = false
                            }
                        }
                    } else {

                        sessionViewModel.onSessionCallback.value = false
                    }
                } else {

                    sessionViewModel.onSessionCallback.value = false
                }
            }
        }
    }

    private fun setAcl() {


        // The save step runs in the callback, so the list stored locally is whatever the fetch
        // delivers, passed on unchanged.
        aclViewModel.getACLRemoteList()
        aclViewModel.aclObserver.observeOnce {

            aclViewModel.saveACLLocalList(it)
        }
    }

    // update all local data
    fun onLoginAutoLoginSwitchSuccess(accessToken: AccessToken, session: Session?) {

        // Takes an explicit token and session from a login. A null session is stored as
        // Session.NULL with an empty hash and an empty ACL list, and then member, location and pod
        // data are reloaded.
        accessTokenViewModel.localAccessTokenData = accessToken
        sessionViewModel.setSession(session ?: Session.NULL)
        sessionViewModel.setSessionHash ( session?.sessionHash ?: ""  )
        sessionViewModel.setACLLocalList(session?.aclList ?: emptyList())

        setMember()
        setLocations()
        getPods()
    }

    fun onRedirect(session: Session?) {
        // Writes the same three session values as a login but reloads no member, location or pod
        // data.
        sessionViewModel.setSession(session ?: Session.NULL)
        sessionViewModel.setSessionHash ( session?.sessionHash ?: ""  )
        sessionViewModel.setACLLocalList (session?.aclList ?: emptyList())
    }

    fun resetCurrentSession() {

        // Clears the session to the same empty values used when a null session is given.
        sessionViewModel.setSession(Session.NULL)
        sessionViewModel.setSessionHash ( ""  )
        sessionViewModel.setACLLocalList (emptyList())
    }

    private fun setInsurances() {

        insuranceViewModel.setAll (null, null)
    }

    private fun setLastInvoice() {

        invoiceViewModel.setLastInvoice()
    }

    private fun setPlan() {

        planViewModel.setAll()
    }

    private fun setBookingType() {

        bookingTypeViewModel.setAll()
    }

    private fun getPods() {

        // Pods are requested from the last successful update date, and the other two arguments are
        // left null.
        podViewModel.getAll (
            dateSharedPreferenceViewModel.getLastSuccessUpdate(),
            null,
            null)
    }

    private fun setLocations() {

        locationViewModel.setAll()
    }

    private fun setVehicleFeatures() {

        vehicleFeatureViewModel.setAll()
    }

    private fun setMember() {

        memberViewModel.setCurrentMember()
        memberViewModel.updateMemberObserver.observeOnce {

            // A null member result falls back to Member.ANONYMOUS so the steps below still run.
            val member = it ?: Member.ANONYMOUS
            try {

                // Every path here calls getAll with the same planId. A null planId makes the !!
                // check throw, which sends control to the retry in the catch, and a second failure
                // is only logged.
                if (member.planId!! > 0)
                    vehicleTypeViewModel.getAll (member.planId)
                else
                    vehicleTypeViewModel.getAll (member.planId)
            }
            catch (e : Exception) {

                try {

                    vehicleTypeViewModel.getAll (member.planId)
                }
                catch (e : Exception) {

                    logger.debug("Unable to get vehicle types")
                }
            }

            // Passing false means the device token is registered rather than deleted.
            configPushNotification(member, false)
            setProfile()
        }
    }

    private fun  setProfile() {

        profileViewModel.setProfile()
        profileViewModel.updateProfileObserver.observeOnce {  }
    }

    fun configPushNotification( member : Member, isLogout : Boolean ) {

        // set push notification token
        if(member.preferredNotificationChannel == "PUSH_NOTIFICATION" ) {

            // Only members whose preferredNotificationChannel is exactly "PUSH_NOTIFICATION" reach
            // here; for all others the token is left unchanged.
            FirebaseMessaging.getInstance(

            ).token
                .addOnCompleteListener { task ->

                    if (!task.isSuccessful) {

                        // A failed token fetch is dropped with no retry and no log.
                        return@addOnCompleteListener
                    }

                    // Get new FCM registration token
                    val token = task.result

                    logger.debug(token)

                    // isLogout selects exactly one action: delete the token on logout, or
                    // otherwise create it with 0 as the first argument.
                    if (isLogout)
                        pushNotificationViewModel.deletePushNotification(token)
                            .observeOnce {  }

                    if(!isLogout)
                        pushNotificationViewModel.createPushNotification(
                            0,
                            token

                        ).observeOnce { }
                }
        }
    }

    companion object {

        /**
         * Shared by all instances; used for debug output of the token and of vehicle-type
         * failures.
         */
        val logger: Logger = LoggerFactory.getLogger(InitManager::class.java)
    }
}
