/*
 * Sets up the whole app process when it starts: after Dagger injection it registers a fixed set of
 * event-bus handlers, starts Firebase Remote Config, and configures Zendesk, Places, Firebase
 * Analytics and Crashlytics, Intercom, Segment and Customer.io, taking some keys from native
 * methods in a library that the companion object loads. When a Remote Config fetch completes, its
 * three feature flags are written into RemoteConfigViewModel, and getSegment and the Customer.io
 * token hand-off read that view model. After a login, didFinishLoginAutoLoginSwitch loads the
 * current member, passes its id and plan to Sift, Firebase and Crashlytics, then opens an Intercom
 * session and pushes member attributes. onStateChanged starts a timer on stop events and finishes
 * the front activity's task unless a start event cancels it first.
 */
package com.solrimex.goget

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.solrimex.goget.di.AppInjector
import com.solrimex.goget.handler.event.Redirect.RedirectEventHandler
import com.solrimex.goget.handler.event.account.StartAnotherAccountActivityHandler
import com.solrimex.goget.handler.event.account.StartLoginActivityHandler
import com.solrimex.goget.handler.event.booking.StartBookingConfirmedActivityEventHandler
import com.solrimex.goget.handler.event.booking.StartBookingDetailActivityEventHandler
import com.solrimex.goget.handler.event.booking.StartBookingProcessingActivityEventHandler
import com.solrimex.goget.handler.event.booking.StartCostBreakdownActivityEventHandler
import com.solrimex.goget.handler.event.booking.StartCurrentBookingActivityEventHandler
import com.solrimex.goget.handler.event.booking.StartFindMyCarActivityEventHandler
import com.solrimex.goget.handler.event.booking.StartModifyBookingActivityHandler
import com.solrimex.goget.handler.event.booking.StartTripCostBreakdownActivityEventHandler
import com.solrimex.goget.handler.event.chat.ChatWithUsActivityEventHandler
import com.solrimex.goget.handler.event.info.StartHaveAnIssueActivityEventHandler
import com.solrimex.goget.handler.event.info.StartReportDamageActivityEventHandler
import com.solrimex.goget.handler.event.info.zendesk.StartZenDeskArticleActivityEventHandler
import com.solrimex.goget.handler.event.info.zendesk.StartZenDeskDamageReportEventHandler
import com.solrimex.goget.handler.event.info.zendesk.StartZenDeskSupportActivityEventHandler
import com.solrimex.goget.handler.event.invoice.StartOverdueInvoiceEventHandler
import com.solrimex.goget.handler.event.log.`in`.out.LoginLogoutEventHandler
import com.solrimex.goget.handler.event.main.StartMainActivityEventHandler
import com.solrimex.goget.handler.event.registration.StartMembershipTypeActivityEventHandler
import com.solrimex.goget.handler.event.registration.StartRegistrationActivityEventHandler
import com.solrimex.goget.handler.event.search.StartPodDetailActivityEventHandler
import com.solrimex.goget.handler.event.search.StartSearchFilterActivityEventHandler
import com.solrimex.goget.handler.event.search.StartVehicleDetailActivityEventHandler
import com.solrimex.goget.handler.event.tutorial.StartTutorialActivityEventHandler
import com.solrimex.moduleregistration.screen.registration.RegistrationActivity
import com.solrimex.layerdagger.module.appmodule.NetworkModule
import com.solrimex.layerentity.data.Member
import com.solrimex.layerentity.data.OAuth2Session
import com.solrimex.layereventbus.EventBusProvider
import com.solrimex.layereventbus.handler.event.IEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartMainActivityFragmentBookingEvent
import com.solrimex.layernetwork.TLSUtil
import com.solrimex.layerviewmodel.ErrorMessageLogger
import com.solrimex.layerviewmodel.observeOnce
import com.solrimex.layerviewmodel.booking.vehicle.VehicleBookingManager
import com.solrimex.layerviewmodel.init.InitManager
import com.solrimex.layerviewmodel.intercom.IntercomViewModel
import com.solrimex.layerviewmodel.member.MemberViewModel
import com.solrimex.layerviewmodel.plan.PlanViewModel
import com.solrimex.layerviewmodel.pushnotification.PushNotificationViewModel
import com.solrimex.layerviewmodel.remoteconfig.RemoteConfigViewModel
import com.solrimex.layerviewmodel.token.access.AccessTokenViewModel
import com.solrimex.moduleaccount.screen.multiLink.StartMultiLinkAccountEventHandler
import com.solrimex.modulebase.DeepLinkId
import com.solrimex.modulebase.IGogetApplication
import com.solrimex.modulebase.LoggerConfigurator
import com.solrimex.modulebase.common.CommonData
import com.solrimex.utilanalytics.FirebaseIAnalyticsHandler
import com.solrimex.utilanalytics.IAnalyticsHandler
import com.solrimex.utilgeolocation.gps.GPSServiceManager
import com.solrimex.utilgeolocation.gps.IGPSServiceManager
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.segment.analytics.Analytics
import com.segment.analytics.android.integrations.firebase.FirebaseIntegration
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.customer.messagingpush.CustomerIOFirebaseMessagingService
import io.customer.messagingpush.MessagingPushModuleConfig
import io.customer.messagingpush.ModuleMessagingPushFCM
import io.customer.messagingpush.data.communication.CustomerIOPushNotificationCallback
import io.customer.messagingpush.data.model.CustomerIOParsedPushPayload
import io.customer.sdk.CustomerIO
import io.customer.sdk.util.CioLogLevel
import io.intercom.android.sdk.Company
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import io.intercom.android.sdk.push.IntercomPushClient
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import siftscience.android.Sift
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Support

/**
 * Is the process-wide Application: AppInjector wires it up as the HasAndroidInjector, it takes
 * lifecycle events through onStateChanged, and configCustomerIOSDK sets it as the Customer.io
 * push-notification callback.
 */
open class GoGetApplication : MultiDexApplication(), IGogetApplication, HasAndroidInjector,
    LifecycleEventObserver, CustomerIOPushNotificationCallback {
    /**
     * Set only by configPlacesClient during onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var placesClient: PlacesClient

    companion object {
        /**
         * 180000 ms is 3 minutes, how long onStateChanged waits after ON_STOP before finishing the
         * front activity's task.
         */
        private const val DELAY = 180000L // in ms
        /**
         * 43200 seconds is 12 hours, the minimum Remote Config fetch interval: a fetchAndActivate
         * within 12 hours of the last fetch keeps the cached values.
         */
        private const val HALF_DAY = 43200L // in second
        private val logger: Logger = LoggerFactory.getLogger(GoGetApplication::class.java)
        /**
         * Set to true on ON_STOP in onStateChanged; being in the companion, it is shared
         * process-wide rather than held per instance.
         */
        var isAppBackground = false
        /**
         * The pending close-after-delay coroutine; ON_START cancels and clears it, and ON_STOP
         * assigns a new one.
         */
        private var job: Job? = null

        /**
         * A null list registers nothing; each handler registers itself through its own register
         * method.
         */
        private fun registerEventHandlers(eventHandlers: List<IEventHandler>?, eventBus: EventBus) {
            eventHandlers?.forEach { eventHandler ->
                eventHandler.register(eventBus)
            }
        }

        private fun unregisterEventHandlers(
            eventHandlers: List<IEventHandler>?,
            eventBus: EventBus
        ) {
            // Unlike registration, removal goes through the bus directly, with each handler passed
            // as the subscriber.
            eventHandlers?.forEach { eventHandler ->
                eventBus.unregister(eventHandler)
            }
        }
        /**
         * Set by configSegmentAnalyticsSDK in onCreate and also installed as Segment's singleton;
         * getSegment hands it out only while the Segment flag is on.
         */
        var analytics: Analytics? = null

        // load library
        init {
            // Runs once when the companion is initialised, before any external function below can
            // be called; those methods resolve against this native library and would fail with
            // UnsatisfiedLinkError without it.
            System.loadLibrary("GOOGLE_GEO_API_KEY")
        }
    }

    /**
     * Filled by AppInjector.init in onCreate; every lazy view model below calls it, so none of
     * them may be touched before injection.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Each lazy view model is built directly by the factory on first use, not through a
     * ViewModelProvider, and is then reused for the life of this application instance.
     */
    private val accessTokenViewModel: AccessTokenViewModel by lazy {
        viewModelFactory.create(
            AccessTokenViewModel::class.java
        )
    }

    private val memberViewModel: MemberViewModel by lazy {
        viewModelFactory.create(
            MemberViewModel::class.java
        )
    }

    private val planViewModel: PlanViewModel by lazy {
        viewModelFactory.create(
            PlanViewModel::class.java
        )
    }

    private val intercomViewModel: IntercomViewModel by lazy {
        viewModelFactory.create(
            IntercomViewModel::class.java
        )
    }

    private val remoteConfigViewModel: RemoteConfigViewModel by lazy {
        viewModelFactory.create(
            RemoteConfigViewModel::class.java
        )
    }

    private val pushNotificationViewModel: PushNotificationViewModel by lazy {
        viewModelFactory.create(
            PushNotificationViewModel::class.java
        )
    }

    @Inject
    lateinit var initManager: InitManager

    /**
     * Holds the handlers registered in onCreate so that onTerminate can unregister the same
     * instances.
     */
    private var eventHandlers: List<IEventHandler>? = null

    @Inject
    lateinit var gpsServiceManager: GPSServiceManager

    @Inject
    lateinit var firebaseAnalyticsHandler: FirebaseIAnalyticsHandler

    @Inject
    lateinit var activityDispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Exposes the injected Firebase handler through the IGogetApplication interface.
     */
    override val analyticsHandler: IAnalyticsHandler
        get() = firebaseAnalyticsHandler

    override fun getGPSServiceManager(): IGPSServiceManager {
        return gpsServiceManager
    }

    override fun getSegment(): Analytics? {
        // Returns null while the Segment flag in RemoteConfigViewModel is off, so callers must
        // handle a missing client.
        return if (remoteConfigViewModel.isSegmentEnabled()) analytics else null
    }

    /**
     * Taken from EventBusProvider when the instance is constructed, so the handlers and openLink
     * all post and subscribe on this one bus.
     */
    private val eventBus = EventBusProvider.getEventBus()

    override fun getEventBus(): EventBus {
        return eventBus
    }

    override fun getCommonData(): CommonData {
        // Builds a new CommonData on each call from the root and web URLs that NetworkModule
        // provides.
        return CommonData(NetworkModule.provideRootUrlString(), NetworkModule.provideWebUrlString())
    }

    override fun androidInjector(): AndroidInjector<Any> {
        // Dagger Android asks this for the injector used by activities and other framework
        // classes.
        return activityDispatchingAndroidInjector
    }

    /**
     * Assigned from setRemoteConfig in onCreate; getRemoteConfig throws before then.
     */
    private lateinit var remoteConfig: FirebaseRemoteConfig

    override fun getRemoteConfig(): FirebaseRemoteConfig {
        return remoteConfig
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installs the secondary dex files once the base context is attached, before onCreate runs
        // any code that could load classes from them.
        MultiDex.install(this)
    }

    /**
     * The order matters: injection comes first because getEventHandlers reads injected managers
     * and the lazy view models need viewModelFactory, and setRemoteConfig runs before the Segment
     * and Customer.io setup that read RemoteConfigViewModel.
     */
    override fun onCreate() {
        super.onCreate()
        AppInjector.init(this, this)
        LoggerConfigurator.config(applicationContext)
        eventHandlers = getEventHandlers()
        registerEventHandlers(eventHandlers, getEventBus())
        // The fetch completes asynchronously and its listener runs on the main thread only after
        // onCreate returns, so the flag checks in configSegmentAnalyticsSDK and
        // configCustomerIOSDK below see whatever RemoteConfigViewModel held before this fetch.
        remoteConfig = setRemoteConfig()
        configZenDeskSDK()
        configPlacesClient()
        configServiceProvider()
        configIntercom()
        configSegmentAnalyticsSDK()
        configCustomerIOSDK()

        // Runs last, after every SDK above has been set up.
        TLSUtil.installTls12(this)
    }

    private fun configCustomerIOSDK() {
        // The site id and API key come from the native production getters.
        val builder = CustomerIO.Builder(
            siteId = getCIOProductionSiteId(),
            apiKey = getCIOProductionAPIKey(),
            appContext = this
        )
        val configBuilder = MessagingPushModuleConfig.Builder()
        // Makes this class the push callback, so the SDK calls back into
        // createTaskStackFromPayload below.
        configBuilder.setNotificationCallback(this)
        configBuilder.setRedirectDeepLinksToOtherApps(
         false
        )
        val moduleConfig = configBuilder.build()
        builder.addCustomerIOModule(ModuleMessagingPushFCM(moduleConfig))
        builder.setLogLevel(CioLogLevel.DEBUG)
        // The Customer.io instance is initialised here; the value that build returns is not kept
        // in this class.
        builder.build()

        // The current push token goes to the Customer.io messaging service only while the
        // Customer.io flag is on; with it off, no token is registered from here.
        if (remoteConfigViewModel.isCustomerIOEnabled()) {
            CustomerIOFirebaseMessagingService.onNewToken(pushNotificationViewModel.getPushToken())
        }

    }

    private fun configSegmentAnalyticsSDK() {
        // Built on every onCreate, with the Firebase integration, lifecycle and deep-link tracking
        // and device-id collection turned on, whatever the Segment flag says; the flag gates only
        // the device token and getSegment.
        analytics = Analytics.Builder(this, applicationContext.resources.getString(R.string.SEGMENT_ANALYTICS_KEY))
            .use(FirebaseIntegration.FACTORY)
            .trackApplicationLifecycleEvents()
            .collectDeviceId(true)
            .trackDeepLinks()
            .build()


        // Setting the singleton lets code that reaches Segment through its static accessor get
        // this same client.
        Analytics.setSingletonInstance(analytics)
        if (remoteConfigViewModel.isSegmentEnabled())
            // Puts the production sender key in as the device token, and only when Segment is
            // enabled.
            analytics?.analyticsContext?.putDeviceToken(getGoogleProductionSenderKey())
    }

    override fun onTerminate() {
        // Unregisters the same handler list that onCreate registered.
        unregisterEventHandlers(eventHandlers, getEventBus())
        super.onTerminate()
    }

    private fun configIntercom() {
        // The API key and app id come from string resources.
        Intercom.initialize(
            this,
            applicationContext.resources.getString(R.string.INTERCOM_API_KEY),
            applicationContext.resources.getString(R.string.INTERCOM_APP_ID)
        )

        // The push token is sent to Intercom on every launch, whatever the Intercom flag in Remote
        // Config says.
        IntercomPushClient().sendTokenToIntercom(
            this,
            pushNotificationViewModel.getPushToken()
        );
    }

    private fun configPlacesClient() {
        placesClient = createPlacesClient()

    }

    private fun createPlacesClient(): PlacesClient {
        // Places has to be initialised with the production geo key before createClient is called,
        // which is the order used here.
        Places.initialize(applicationContext, getGoogleProductionGeoAPIkey())
        return Places.createClient(this)
    }

    private fun configCrashlytics() {
        // Turns Crashlytics collection on at every launch.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    private fun configServiceProvider() {
        // Firebase analytics is configured before Crashlytics collection is enabled.
        configFirebase()
        configCrashlytics()
    }

    private fun configZenDeskSDK() {
        // The URL, app id and OAuth client id come from string resources.
        Zendesk.init(
            this,
            applicationContext.resources.getString(R.string.ZENDESK_URL),
            applicationContext.resources.getString(R.string.ZENDESK_APP_ID),
            applicationContext.resources.getString(R.string.ZENDESK_OAUTH_CLIENT_ID)
        )
        val identity = AnonymousIdentity()
        // Every session starts with an anonymous identity, and Support.init follows both init and
        // the identity so the support module uses this configured instance.
        Zendesk.setIdentity(identity)
        Support.init(Zendesk)
    }

    /**
     * Called once a login or an automatic login finishes; it starts the member lookup that feeds
     * every client SDK.
     */
    fun didFinishLoginAutoLoginSwitch() {
        fetchMemberInfoForClients()
    }

    private fun fetchMemberInfoForClients() {
        // A view model of this login's own, read from the server: after a logout and another login,
        // the app's one and the stored member still hold the member who logged out.
        val memberViewModel = viewModelFactory.create(MemberViewModel::class.java)
        memberViewModel.getCurrentMember(true)
        // A null member leaves every client untouched.
        memberViewModel.currentMemberObserver.observeOnce { member ->
            if (member != null) {
                // Each consumer gets the same memberId: Sift here, then Firebase and Crashlytics
                // in setMemberFirebaseProperty.
                Sift.setUserId(member.memberId)
                setMemberFirebaseProperty(member.memberId)
                // A missing plan id becomes -1 and a missing plan type name an empty string; for
                // example, a member with both null looks up plan -1 and sets the plan type to "".
                fetchPlainInfo(member.planId ?: -1, member.planTypeName ?: "")
                //fetch intercom session
                val accessTokenHash = accessTokenViewModel.getAccessTokenHash()
                // A null or blank hash skips the Intercom session, so only Sift, Firebase and
                // Crashlytics learn of this member.
                if (accessTokenHash != null && accessTokenHash.isNotBlank()) {
                    setIntercomUserSession(
                        member,
                        accessTokenHash
                    )
                }
            }
        }
    }

    private fun setIntercomUserSession(member: Member, accessToken: String) {
        // Its own view model too, so that the previous member's chat session is not the one observed.
        val intercomViewModel = viewModelFactory.create(IntercomViewModel::class.java)
        intercomViewModel.getSession(accessToken, member.memberId)
        intercomViewModel.session.observeOnce { response ->
            Intercom.client().setUserHash(response?.userHash ?: "")
            val registration = Registration.create().withUserId(
                member.memberId
            )
            // Both callbacks are empty, so the outcome of the login is not acted on.
            Intercom.client().loginIdentifiedUser(
                registration,
                object : IntercomStatusCallback {
                    override fun onFailure(intercomError: IntercomError) {

                    }

                    override fun onSuccess() {

                    }
                })
            // Runs right after loginIdentifiedUser is called, without waiting for its onSuccess.
            setIntercomMemberProperties()

        }
    }

    private fun setIntercomMemberProperties() {
        // Unlike the session, this uses the shared lazy intercomViewModel, whose memberProperties
        // the observer below watches.
        intercomViewModel.fetchMemberProperties()
        // observeForever is never removed here. The observer captures nothing, so every call
        // passes the same instance: a later call adds no observer and replays nothing to it, and
        // each emission (the fetched member's properties) is pushed once.
        intercomViewModel.memberProperties.observeForever {
            // A null emission is skipped.
            it?.let { response ->
                val customAttributes = HashMap<String, String>()
                // Each value goes through toString, so a null field reaches Intercom as the text
                // "null" instead of being left out.
                customAttributes["created_at"] = response.signedUpDate.toString()
                customAttributes["Year of birth"] = response.yearOfBirth.toString()
                customAttributes["Plan name"] = response.planName.toString()
                customAttributes["Plan type"] = response.planType.toString()
                customAttributes["Suburb"] = response.suburb.toString()
                customAttributes["Region at signup"] = response.region.toString()
                customAttributes["Member pack option"] = response.memberPack.toString()
                customAttributes["Damage cover"] = response.damageCover.toString()
                customAttributes["Activated on"] = response.activatedDate.toString()
                customAttributes["Next booking"] = response.nextBooking.toString()
                customAttributes["License type"] = response.licenseType.toString()
                customAttributes["Next booking vehicle"] = response.nextBookingVehicleName.toString()
                customAttributes["Driver status"] = response.status.toString()

                // With no company, the builder stays empty and an empty company is still attached
                // below.
                val company: Company.Builder = Company.Builder()
                response.company?.let { companyProperties ->
                    val customAttributesCompany = HashMap<String, String>()
                    customAttributesCompany["Account status"] =
                        companyProperties.status.toString()
                    customAttributesCompany["Driver count"] =
                        companyProperties.totalDrivers.toString()
                    customAttributesCompany["Num bookings"] =
                        companyProperties.totalBookings.toString()
                    customAttributesCompany["Payment type"] =
                        companyProperties.paymentType.toString()
                    // The result of this build is discarded; the builder keeps the values, and
                    // company.build() below produces the one that is used.
                    company.withName(companyProperties.name)
                        .withCompanyId(companyProperties.id.toString())
                        .withCreatedAt(companyProperties.createdAt)
                        .withPlan(companyProperties.planName)
                        .withCustomAttributes(customAttributesCompany)
                        .build()
                }
                val attributes = UserAttributes.Builder()
                    .withName(response.name.toString()) //optional
                    .withPhone(response.phone.toString()) //optional
                    .withEmail(response.email.toString()) //optional
                    .withCompany(company.build())
                    .withCustomAttributes(customAttributes) //optional
                    .build() //required
                // Both update callbacks are empty, so a failed update is neither retried nor
                // reported.
                Intercom.client().updateUser(attributes, object : IntercomStatusCallback {
                    override fun onFailure(intercomError: IntercomError) {
                    }

                    override fun onSuccess() {
                    }
                })
            }


        }
    }

    private fun fetchPlainInfo(planId: Int, planType: String) {
        // The plan type is set at once from the member; the plan name follows only when the plan
        // lookup emits, and it is empty for a null plan.
        setMemberPlanTypeFirebaseProperty(planType)

        planViewModel.getPlanById(planId).observeOnce { plan ->
            setMemberPlanNameFirebaseProperty(plan?.name ?: "")
        }
    }

    private fun setMemberFirebaseProperty(id: String) {
        //member id
        firebaseAnalyticsHandler.setUser(id)

        // The same id goes to Crashlytics as its user id.
        val analytics = FirebaseCrashlytics.getInstance()
        analytics.setUserId(id)
    }

    private fun setMemberPlanNameFirebaseProperty(planName: String) {
        firebaseAnalyticsHandler.setUserPlanName(planName)
    }

    private fun setMemberPlanTypeFirebaseProperty(planType: String) {
        firebaseAnalyticsHandler.setUserPlanType(planType)
    }

    private fun configFirebase() {
        firebaseAnalyticsHandler.configure(this)
    }

    override fun openLink(
        oAuth2Session: OAuth2Session,
        deepLinkId: DeepLinkId,
        activity: AppCompatActivity,
    ) {
        // Only DeepLinkId.BOOKINGS does anything, posting an event that carries the activity to a
        // handler on the bus; every other id returns without action.
        when (deepLinkId) {
            DeepLinkId.BOOKINGS -> {
                getEventBus()
                    .post(StartMainActivityFragmentBookingEvent(activity))
            }
            else -> return
        }
    }

    private fun getEventHandlers(): List<IEventHandler> {
        // Each call builds a new list of new handler instances; it must run after injection
        // because two entries read vehicleBookingManager and initManager.
        return mutableListOf<IEventHandler>().apply {
            add(StartTutorialActivityEventHandler())
            add(StartMainActivityEventHandler())
            add(StartLoginActivityHandler())
            add(StartMultiLinkAccountEventHandler())
            add(StartAnotherAccountActivityHandler())
            add(StartSearchFilterActivityEventHandler())
            add(StartVehicleDetailActivityEventHandler())
            add(StartPodDetailActivityEventHandler())
            add(StartBookingProcessingActivityEventHandler())
            add(StartBookingConfirmedActivityEventHandler())
            add(StartCostBreakdownActivityEventHandler())
            add(ChatWithUsActivityEventHandler())
            add(StartTripCostBreakdownActivityEventHandler())
            add(StartBookingDetailActivityEventHandler())
            add(StartModifyBookingActivityHandler())
            add(StartCurrentBookingActivityEventHandler())
            add(StartOverdueInvoiceEventHandler())
            add(StartHaveAnIssueActivityEventHandler())
            add(StartReportDamageActivityEventHandler())
            add(StartZenDeskDamageReportEventHandler())
            add(StartZenDeskSupportActivityEventHandler())
            add(StartZenDeskArticleActivityEventHandler())
            add(ErrorMessageLogger())
            // Holds the application only through a WeakReference.
            add(
                LoginLogoutEventHandler(
                    vehicleBookingManager = vehicleBookingManager,
                    application = WeakReference(this@GoGetApplication)
                )
            )
            // initManager is likewise passed wrapped in a WeakReference.
            add(
                RedirectEventHandler(
                    initManager = WeakReference(initManager)
                )
            )
            add(StartRegistrationActivityEventHandler())
            add(StartMembershipTypeActivityEventHandler())
            add(StartFindMyCarActivityEventHandler())
        }
    }

    /**
     * Read by getEventHandlers in onCreate, so injection must have filled it by then.
     */
    @Inject
    lateinit var vehicleBookingManager: VehicleBookingManager

    private fun setRemoteConfig(): FirebaseRemoteConfig {

        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = HALF_DAY
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        // The values in this XML are used for any key that the fetched config does not provide.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener {
                // Each flag ends up equal to its key's boolean: true only when the key reads true,
                // false otherwise.
                val isSegmentEnabled =
                    if (remoteConfig["android_segment_enabled"].asBoolean())
                        remoteConfig["android_segment_enabled"].asBoolean() else false
                val isIntercomEnabled =
                    if (remoteConfig["android_intercom_chat_enabled"].asBoolean())
                        remoteConfig["android_intercom_chat_enabled"].asBoolean() else false
                val isCustomerIOEnabled =
                    if (remoteConfig["android_customerio_enabled"].asBoolean())
                        remoteConfig["android_customerio_enabled"].asBoolean() else false
                // The argument order is Customer.io, Intercom, Segment, which differs from the
                // order in which the flags are read above.
                remoteConfigViewModel.saveRemoteConfigSettings(
                    isCustomerIOEnabled,
                    isIntercomEnabled,
                    isSegmentEnabled
                )
            }
        // Returned before the fetch completes, so callers get the instance and not the fetched
        // values.
        return remoteConfig
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Coming back to the foreground cancels a pending close; for example, stopping and
        // restarting within 3 minutes keeps the task open.
        if (event == Lifecycle.Event.ON_START) {
            job?.cancel()
            job = null
        } else if (event == Lifecycle.Event.ON_STOP) {
            isAppBackground = true
            // The coroutine waits DELAY, 3 minutes; GlobalScope ties it to no lifecycle, so only
            // job?.cancel() on ON_START stops it.
            job = GlobalScope.launch {
                delay(DELAY)
                try {
                    AppInjector.activity?.also {
                        // A finishing activity or a RegistrationActivity is left alone, so a
                        // registration in the background is not closed; otherwise the whole task
                        // of that activity is finished and the reference cleared.
                        if (!it.isFinishing && it !is RegistrationActivity) {
                            ActivityCompat.finishAffinity(it)
                            AppInjector.activity = null
                        }
                    }
                } catch (ex: Exception) {
                    // Any exception from finishing is printed and swallowed, so the coroutine ends
                    // without crashing.
                    ex.printStackTrace()
                }
            }

        }
    }

    /**
     * Native methods backed by the library loaded in the companion init; each returns a key or id
     * string through a JNI call.
     */
    private external fun getCIOProductionAPIKey (): String
    private external fun getCIOProductionSiteId (): String
    private external fun getCIOBetaAPIKey (): String
    private external fun getCIOBetaSiteId (): String
    private external fun getGoogleDebugGeoAPIkey (): String
    private external fun getGoogleDebugSenderKey (): String
    private external fun getGoogleProductionGeoAPIkey (): String
    private external fun getGoogleProductionSenderKey (): String

    /**
     * Returns null for every payload, so no custom task stack is supplied from here.
     */
    override fun createTaskStackFromPayload(
        context: Context,
        payload: CustomerIOParsedPushPayload
    ): TaskStackBuilder? {
        return null
    }
}
