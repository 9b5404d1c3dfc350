/*
 * Registers a dagger.android injector for each class returned by the methods below, so that
 * instances of those classes can receive @Inject members from the application graph. Every
 * abstract method marked @ContributesAndroidInjector makes Dagger generate, at compile time, a
 * small subcomponent for the method's return type and a factory for it. That factory is added to
 * the class-keyed injector map that AndroidInjectionModule declares. At run time, dagger.android's
 * dispatching injector takes the concrete class of the object being injected, finds its factory in
 * that map and runs the subcomponent's members injection. The module takes effect only because
 * AppComponent lists it, so every generated subcomponent is a child of the application component.
 */
package com.solrimex.goget.di

import com.solrimex.drawer.DrawerActivity
import com.solrimex.goget.screen.chat.ChatWithUsFragment
import com.solrimex.goget.screen.chat.ChatWithUsUsActivity
import com.solrimex.goget.screen.contact.us.ContactUsFragment
import com.solrimex.goget.screen.info.HaveAnIssueActivity
import com.solrimex.goget.screen.info.InfoFragment
import com.solrimex.goget.screen.main.MainActivity
import com.solrimex.goget.screen.main.drawers.account.AccountDrawerFragment
import com.solrimex.goget.screen.main.favourite.FavoriteFragment
import com.solrimex.goget.screen.splash.SplashActivity
import com.solrimex.goget.screen.tutorial.TutorialActivity
import com.solrimex.moduleaccount.screen.login.LoginActivity
import com.solrimex.moduleaccount.screen.multiLink.AddAnotherAccountActivity
import com.solrimex.moduleaccount.screen.multiLink.MultiLinkAccountActivity
import com.solrimex.moduleaccount.screen.settings.account.AccountSettingsFragment
import com.solrimex.moduleaccount.screen.settings.account.DeleteAccountDialog
import com.solrimex.moduleaccount.screen.settings.account.DeleteRequestSubmittedDialog
import com.solrimex.moduleaccount.screen.settings.account.contact.ContactFragment
import com.solrimex.moduleaccount.screen.settings.account.driver.ManageDriverFragment
import com.solrimex.moduleaccount.screen.settings.account.fuel.FuelReimbursementExampleActivity
import com.solrimex.moduleaccount.screen.settings.account.fuel.FuelReimbursementStep1Fragment
import com.solrimex.moduleaccount.screen.settings.account.fuel.FuelReimbursementStep2Fragment
import com.solrimex.moduleaccount.screen.settings.account.fuel.FuelReimbursementStep3Fragment
import com.solrimex.moduleaccount.screen.settings.account.location.ManageLocationActivity
import com.solrimex.moduleaccount.screen.settings.account.payment.PaymentFragment
import com.solrimex.moduleaccount.screen.settings.account.profile.ProfileFragment
import com.solrimex.moduleaccount.screen.settings.account.smartcard.SmartCardActivity
import com.solrimex.moduleaccount.screen.settings.account.smartcard.SmartCardFragment
import com.solrimex.moduleaccount.screen.settings.app.AppSettingsFragment
import com.solrimex.modulebase.base.BaseActivity
import com.solrimex.modulebase.base.WebBaseFragment
import com.solrimex.modulebase.base.WebFragment
import com.solrimex.modulebase.base.WebViewActivity
import com.solrimex.modulebase.base.oauth2.WebViewOauth2Activity
import com.solrimex.modulebase.camera.CustomGalleryActivity
import com.solrimex.modulebooking.BookingBaseActivity
import com.solrimex.modulebooking.SingleBookingActivity
import com.solrimex.modulebooking.detail.BookingDetailClassicSectionFragment
import com.solrimex.modulebooking.detail.BookingDetailFragment
import com.solrimex.modulebooking.detail.BookingDetailMapFragment
import com.solrimex.modulebooking.invoice.PendingInvoiceBottomSheetDialog
import com.solrimex.modulebooking.invoice.PendingInvoiceDialog
import com.solrimex.modulebooking.screen.booking.confirmed.BookingConfirmedActivity
import com.solrimex.modulebooking.screen.booking.create.or.edit.CreateOrEditBookingActivity
import com.solrimex.modulebooking.screen.booking.create.or.edit.CreateOrEditBookingClassicFragment
import com.solrimex.modulebooking.screen.booking.create.or.edit.UpdateDamageCoverConfirmationDialog
import com.solrimex.modulebooking.screen.booking.current.CurrentBookingActivity
import com.solrimex.modulebooking.screen.booking.current.CurrentBookingFragment
import com.solrimex.modulebooking.screen.booking.current.EndTripConfirmationDialog
import com.solrimex.modulebooking.screen.booking.detail.BookingDetailActivity
import com.solrimex.modulebooking.screen.booking.extend.ExtendBookingActivity
import com.solrimex.modulebooking.screen.booking.extend.ExtendBookingFragment
import com.solrimex.modulebooking.screen.booking.filter.BookingDriverListDialog
import com.solrimex.modulebooking.screen.booking.filter.BookingFilterDialog
import com.solrimex.modulebooking.screen.booking.find.my.car.FindMyCarActivity
import com.solrimex.modulebooking.screen.booking.list.BookingListEmptyStateFragment
import com.solrimex.modulebooking.screen.booking.list.BookingListMainFragment
import com.solrimex.modulebooking.screen.booking.list.BookingListNewFragment
import com.solrimex.modulebooking.screen.booking.processing.BookingCancellingActivity
import com.solrimex.modulebooking.screen.booking.processing.BookingCreatingActivity
import com.solrimex.modulebooking.screen.booking.processing.BookingProcessingActivity
import com.solrimex.modulebooking.screen.booking.processing.BookingUpdatingActivity
import com.solrimex.modulebooking.screen.cost.breakdown.CostBreakdownActivity
import com.solrimex.modulebooking.screen.pod.occupied.FinishBookingConfirmationDialog
import com.solrimex.modulebooking.screen.pod.occupied.PodTagOffConfirmationDialog
import com.solrimex.modulebooking.screen.pod.occupied.ReportPodOccupiedActivity
import com.solrimex.modulebooking.screen.pod.occupied.ReportPodOccupiedMapFragment
import com.solrimex.modulebooking.screen.trip.breakdown.TripCostBreakdownActivity
import com.solrimex.moduleinsurance.DamageCoverPlanFragment
import com.solrimex.moduleinsurance.DriverLicenseUpdateStep1Fragment
import com.solrimex.moduleinsurance.DriverLicenseUpdateStep2Fragment
import com.solrimex.moduleinvoicereport.InvoiceReportFragment
import com.solrimex.moduleplan.ChangePlanFragment
import com.solrimex.moduleplan.upgrade.UpgradePlanActivity
import com.solrimex.moduleplan.upgrade.fragment.PlanDetailFragment
import com.solrimex.moduleplan.upgrade.fragment.PlanHeaderFragment
import com.solrimex.moduleregistration.screen.membership.type.MembershipTypeActivity
import com.solrimex.moduleregistration.screen.registration.RegistrationActivity
import com.solrimex.modulereportdamage.DamageConfirmationFragment
import com.solrimex.modulereportdamage.ReportDamageActivity
import com.solrimex.modulereportdamage.ReportDamageFragment
import com.solrimex.modulereportdamage.damageform.DamageFormActivity
import com.solrimex.modulesearch.SearchBaseActivity
import com.solrimex.modulesearch.SearchBaseFragment
import com.solrimex.modulesearch.SinglePodActivity
import com.solrimex.modulesearch.screen.pod.detail.PodDetailActivity
import com.solrimex.modulesearch.screen.pod.detail.PodDetailFragment
import com.solrimex.modulesearch.screen.pod.detail.PodVehicleListFragment
import com.solrimex.modulesearch.screen.search.filter.SearchFilterActivity
import com.solrimex.modulesearch.screen.search.result.SearchResultFragment
import com.solrimex.modulesearch.screen.search.result.SearchResultListEmptyFragment
import com.solrimex.modulesearch.screen.search.result.SearchResultListFragment
import com.solrimex.modulesearch.screen.search.result.SearchResultListLoadingFragment
import com.solrimex.modulesearch.screen.specials.MainSpecialsFragment
import com.solrimex.modulesearch.screen.specials.podspecials.SpecialFragment
import com.solrimex.modulesearch.screen.specials.promotions.PromotionFragment
import com.solrimex.modulesearch.screen.vehicle.detail.VehicleDetailActivity
import com.solrimex.modulesearch.screen.vehicle.detail.VehicleDetailFragment
import com.solrimex.pushnotification.NotificationListFragment
import com.solrimex.uipodwarningview.PodWarningFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

import goget.com.utilrating.cleanlinessrating.details.CleanlinessDetailFragment
import goget.com.utilrating.cleanlinessrating.interior.CleanlinessInteriorFragment
import goget.com.utilrating.cleanlinessrating.location.CleanlinessLocationFragment
import goget.com.utilrating.cleanlinessrating.rating.CleanlinessRatingFragment

/**
 * Dagger never instantiates this class and reads its bodiless abstract methods only as input to
 * code generation, so registering another class means adding one more annotated method of the same
 * form.
 */
@Module
abstract class ActivityBuilder {

    /**
     * Only the return type counts: it is the map key and the type the subcomponent injects. The
     * method name only names the generated ActivityBuilder_BindBaseActivity class. Lookup uses the
     * exact runtime class, so this entry serves only objects whose class is BaseActivity itself
     * and not its subclasses. Injecting a class that has no entry makes the dispatching injector
     * throw IllegalArgumentException.
     */
    @ContributesAndroidInjector
    abstract fun bindBaseActivity(): BaseActivity

    @ContributesAndroidInjector
    abstract fun bindRegistrationActivity(): RegistrationActivity

    @ContributesAndroidInjector
    abstract fun bindMembershipTypeActivity(): MembershipTypeActivity

    /**
     * An entry only makes injection possible: the class must still hand itself to the dispatching
     * injector. This is typically done with AndroidInjection.inject before super.onCreate in an
     * activity, or with AndroidSupportInjection.inject in a fragment's onAttach.
     */
    @ContributesAndroidInjector
    abstract fun bindUpgradePlanActivity(): UpgradePlanActivity

    @ContributesAndroidInjector
    abstract fun bindWebViewActivity(): WebViewActivity

    @ContributesAndroidInjector
    abstract fun bindWebViewOauth2Activity(): WebViewOauth2Activity

    /**
     * The activity and the fragment have separate keys. Injecting PodDetailActivity does not
     * inject fragments it hosts, and each fragment is injected through its own entry.
     */
    @ContributesAndroidInjector
    abstract fun bindPodDetailActivity(): PodDetailActivity

    @ContributesAndroidInjector
    abstract fun bindPodDetailFragment(): PodDetailFragment

    @ContributesAndroidInjector
    abstract fun bindVehicleDetailActivity(): VehicleDetailActivity

    @ContributesAndroidInjector
    abstract fun bindVehicleDetailFragment(): VehicleDetailFragment

    /**
     * Classes from other packages, such as modulesearch, are registered here, so this file must
     * compile against every imported type. The generated subcomponents land in
     * com.solrimex.goget.di, not in the packages that own the classes.
     */
    @ContributesAndroidInjector
    abstract fun bindSearchBaseActivity(): SearchBaseActivity

    @ContributesAndroidInjector
    abstract fun bindSinglePodActivity(): SinglePodActivity
    
    // region AUTHENTICATION
    @ContributesAndroidInjector
    abstract fun bindSplashActivity(): SplashActivity


    /**
     * Region markers only group entries for readers. Dagger ignores them, and entries placed
     * outside any region, such as the MainActivity one below, behave the same.
     */
    @ContributesAndroidInjector
    abstract fun bindLoginActivity(): LoginActivity

    // endregion
    @ContributesAndroidInjector
    abstract fun bindMainActivity(): MainActivity

    @ContributesAndroidInjector
    abstract fun bindTutorialActivity(): TutorialActivity

    @ContributesAndroidInjector
    abstract fun bindAddAnotherAccountActivity(): AddAnotherAccountActivity

    @ContributesAndroidInjector
    abstract fun bindSearchFilterActivity(): SearchFilterActivity

    /**
     * The method name speaks of a drawer, but the key is FavoriteFragment. Since only the return
     * type decides what gets injected, renaming the method changes nothing at run time.
     */
    @ContributesAndroidInjector
    abstract fun bindLeftDrawerFragment(): FavoriteFragment

    @ContributesAndroidInjector
    abstract fun bindAccountDrawerFragment(): AccountDrawerFragment

    /**
     * Likewise, bindDoubleDrawerActivity is keyed by DrawerActivity from the com.solrimex.drawer
     * package.
     */
    @ContributesAndroidInjector
    abstract fun bindDoubleDrawerActivity(): DrawerActivity

    @ContributesAndroidInjector
    abstract fun bindMultiLinkAccountActivity(): MultiLinkAccountActivity

    // region Settings
    @ContributesAndroidInjector
    abstract fun bindAccountSettingsFragment(): AccountSettingsFragment

    /**
     * Fragment entries live in the application component rather than under an activity's
     * subcomponent. A fragment such as PaymentFragment can therefore be injected under whichever
     * activity hosts it, but it can only receive bindings that AppComponent provides, never
     * objects confined to one activity.
     */
    @ContributesAndroidInjector
    abstract fun bindPaymentFragment(): PaymentFragment

    @ContributesAndroidInjector
    abstract fun bindProfileFragment(): ProfileFragment

    @ContributesAndroidInjector
    abstract fun bindAppSettingsFragment(): AppSettingsFragment

    /**
     * DeleteAccountDialog and DeleteRequestSubmittedDialog are keyed by their own classes and
     * injected independently, so this module passes nothing from the first to the second.
     */
    @ContributesAndroidInjector
    abstract fun bindDeleteAccountDialog(): DeleteAccountDialog

    @ContributesAndroidInjector
    abstract fun bindDeleteRequestSubmittedDialog(): DeleteRequestSubmittedDialog

    @ContributesAndroidInjector
    abstract fun bindContactFragment(): ContactFragment

    @ContributesAndroidInjector
    abstract fun bindSmartCardFragment(): SmartCardFragment

    @ContributesAndroidInjector
    abstract fun bindSmartCardActivity(): SmartCardActivity

    @ContributesAndroidInjector
    abstract fun bindFuelStep1Fragment(): FuelReimbursementStep1Fragment

    @ContributesAndroidInjector
    abstract fun bindFuelStep2Fragment(): FuelReimbursementStep2Fragment

    @ContributesAndroidInjector
    abstract fun bindFuelStep3Fragment(): FuelReimbursementStep3Fragment

    @ContributesAndroidInjector
    abstract fun bindFuelExampleActivity(): FuelReimbursementExampleActivity

    @ContributesAndroidInjector
    abstract fun bindInvoiceReportFragment(): InvoiceReportFragment

    /**
     * WebFragment and WebBaseFragment both appear because the map matches exact classes. An entry
     * for one does not inject an instance of the other, whatever their inheritance.
     */
    @ContributesAndroidInjector
    abstract fun bindWebFragment(): WebFragment

    @ContributesAndroidInjector
    abstract fun bindWebBaseFragment(): WebBaseFragment

    @ContributesAndroidInjector
    abstract fun bindChatWithUsFragment(): ChatWithUsFragment

    @ContributesAndroidInjector
    abstract fun bindChatWithUsUsActivity(): ChatWithUsUsActivity

    @ContributesAndroidInjector
    abstract fun bindManageDriverFragment(): ManageDriverFragment

    @ContributesAndroidInjector
    abstract fun bindManageLocationActivity(): ManageLocationActivity

    // endregion

    // region Insurance
    @ContributesAndroidInjector
    abstract fun bindChangePlanFragment(): ChangePlanFragment

    @ContributesAndroidInjector
    abstract fun bindPlanHeaderFragment(): PlanHeaderFragment

    @ContributesAndroidInjector
    abstract fun bindPlanDetailFragment(): PlanDetailFragment

    /**
     * Keyed by DamageCoverPlanFragment; the insurance wording in the method name has no effect.
     */
    @ContributesAndroidInjector
    abstract fun bindChangeInsuranceFragment(): DamageCoverPlanFragment

    @ContributesAndroidInjector
    abstract fun bindDriverLicenseUpdate1Fragment(): DriverLicenseUpdateStep1Fragment
    @ContributesAndroidInjector
    abstract fun bindDriverLicenseUpdate2Fragment(): DriverLicenseUpdateStep2Fragment
    // endregion

    // region Booking
    @ContributesAndroidInjector
    abstract fun bindBookingBaseActivity(): BookingBaseActivity

    @ContributesAndroidInjector
    abstract fun bindSingleBookingActivity(): SingleBookingActivity


    /**
     * The main, new and empty-state list fragments are three separate keys. Each instance is
     * injected by its own class whenever injection is requested for it, regardless of which one a
     * screen is showing.
     */
    @ContributesAndroidInjector
    abstract fun bindBookingListMainFragment(): BookingListMainFragment

    @ContributesAndroidInjector
    abstract fun bindBookingListNewFragment(): BookingListNewFragment

    @ContributesAndroidInjector
    abstract fun bindBookingListEmptyStateFragment(): BookingListEmptyStateFragment

    @ContributesAndroidInjector
    abstract fun bindBookingDetailActivity(): BookingDetailActivity

    @ContributesAndroidInjector
    abstract fun bindBookingDetailFragment(): BookingDetailFragment

    @ContributesAndroidInjector
    abstract fun bindCostBreakdownActivity(): CostBreakdownActivity

    @ContributesAndroidInjector
    abstract fun bindBookingDetailClassicSectionFragment(): BookingDetailClassicSectionFragment

    @ContributesAndroidInjector
    abstract fun bindBookingDetailMapFragment(): BookingDetailMapFragment

    @ContributesAndroidInjector
    abstract fun bindTripCostBreakdownActivity(): TripCostBreakdownActivity

    @ContributesAndroidInjector
    abstract fun bindPendingInvoiceDialog(): PendingInvoiceDialog

    @ContributesAndroidInjector
    abstract fun bindPendingInvoiceBottomSheetDialog(): PendingInvoiceBottomSheetDialog


    @ContributesAndroidInjector
    abstract fun bindFindMyCarActivity(): FindMyCarActivity

    @ContributesAndroidInjector
    abstract fun bindReportPodOccupiedMapFragment(): ReportPodOccupiedMapFragment

    @ContributesAndroidInjector
    abstract fun bindPodVehicleListFragment(): PodVehicleListFragment

    @ContributesAndroidInjector
    abstract fun bindPodTagOffConfirmationDialog(): PodTagOffConfirmationDialog

    @ContributesAndroidInjector
    abstract fun bindFinishBookingConfirmationDialog(): FinishBookingConfirmationDialog

    @ContributesAndroidInjector
    abstract fun bindEndTripConfirmationDialog(): EndTripConfirmationDialog

    @ContributesAndroidInjector
    abstract fun bindUpdateDamageCoverConfirmationDialog(): UpdateDamageCoverConfirmationDialog


    /**
     * CreateOrEditBookingClassicFragment and CreateOrEditBookingActivity, like every pair here,
     * have no parent-child link between their subcomponents; both are direct children of
     * AppComponent.
     */
    @ContributesAndroidInjector
    abstract fun bindCreateOrEditBookingClassicFragment(): CreateOrEditBookingClassicFragment

    @ContributesAndroidInjector
    abstract fun bindCreateOrEditBookingActivity(): CreateOrEditBookingActivity

    @ContributesAndroidInjector
    abstract fun bindExtendBookingActivity(): ExtendBookingActivity

    @ContributesAndroidInjector
    abstract fun bindExtendBookingFragment(): ExtendBookingFragment

    @ContributesAndroidInjector
    abstract fun bindCurrentBookingFragment(): CurrentBookingFragment

    @ContributesAndroidInjector
    abstract fun bindCurrentBookingActivity(): CurrentBookingActivity

    /**
     * BookingProcessingActivity and the creating, updating and cancelling activities each need an
     * entry even if they share a superclass, because an entry for a base class never serves its
     * subclasses.
     */
    @ContributesAndroidInjector
    abstract fun bindBookingProcessingActivity(): BookingProcessingActivity

    @ContributesAndroidInjector
    abstract fun bindBookingCreatingActivity(): BookingCreatingActivity

    @ContributesAndroidInjector
    abstract fun bindBookingUpdatingActivity(): BookingUpdatingActivity

    @ContributesAndroidInjector
    abstract fun bindBookingCancellingActivity(): BookingCancellingActivity

    @ContributesAndroidInjector
    abstract fun bindBookingDriverListDialog(): BookingDriverListDialog

    @ContributesAndroidInjector
    abstract fun bindBookingConfirmedActivity(): BookingConfirmedActivity



    @ContributesAndroidInjector
    abstract fun bindBookingFilterDialog(): BookingFilterDialog

    // endregion
    
    // region Search
    @ContributesAndroidInjector
    abstract fun bindSearchBaseFragment(): SearchBaseFragment

    @ContributesAndroidInjector
    abstract fun bindSearchResultFragment(): SearchResultFragment

    @ContributesAndroidInjector
    abstract fun bindSearchResultListFragment(): SearchResultListFragment

    @ContributesAndroidInjector
    abstract fun bindSearchResultListEmptyFragment(): SearchResultListEmptyFragment

    @ContributesAndroidInjector
    abstract fun bindSearchResultListLoadingFragment(): SearchResultListLoadingFragment
    // endregion
    
    // region Damage Report
    @ContributesAndroidInjector
    abstract fun bindReportDamageFragment(): ReportDamageFragment

    @ContributesAndroidInjector
    abstract fun bindDamageFormActivity(): DamageFormActivity

    @ContributesAndroidInjector
    abstract fun bindReportDamageActivity(): ReportDamageActivity

    @ContributesAndroidInjector
    abstract fun bindDamageConfirmationFragment(): DamageConfirmationFragment

    /**
     * Keyed by CustomGalleryActivity from com.solrimex.modulebase.camera. Although it sits in the
     * damage-report region, this single entry serves that class wherever it is launched.
     */
    @ContributesAndroidInjector
    abstract fun bindDamageReportingCustomGalleryActivity(): CustomGalleryActivity
    // endregion

    // region Report Pod Occupied
    @ContributesAndroidInjector
    abstract fun bindReportPodOccupiedActivity(): ReportPodOccupiedActivity

    // endregion
    // region Contact Us
    @ContributesAndroidInjector
    abstract fun bindContactUsFragment(): ContactUsFragment
    // endregion
    @ContributesAndroidInjector
    abstract fun bindNotificationFragment(): NotificationListFragment

    @ContributesAndroidInjector
    abstract fun bindPodWarningFragment(): PodWarningFragment


    /**
     * These fragments come from a package outside com.solrimex. Their injector keys still come from
     * the same map, so no separate module is needed.
     */
    @ContributesAndroidInjector
    abstract fun bindCleanlinessLocationFragment(): CleanlinessLocationFragment

    @ContributesAndroidInjector
    abstract fun bindCleanlinessInteriorFragment(): CleanlinessInteriorFragment

    @ContributesAndroidInjector
    abstract fun bindCleanlinessDetailFragment(): CleanlinessDetailFragment

    @ContributesAndroidInjector
    abstract fun bindCleanlinessRatingFragment(): CleanlinessRatingFragment

    @ContributesAndroidInjector
    abstract fun bindHaveAnIssueActivity(): HaveAnIssueActivity

    @ContributesAndroidInjector
    abstract fun bindMainSpecialsFragment(): MainSpecialsFragment

    @ContributesAndroidInjector
    abstract fun bindSpecialFragment(): SpecialFragment

    @ContributesAndroidInjector
    abstract fun bindPromotionFragment(): PromotionFragment

    /**
     * Each class may appear only once in this module. A second method returning InfoFragment, or
     * any other listed class, puts two factories under one map key, which Dagger rejects at
     * compile time.
     */
    @ContributesAndroidInjector
    abstract fun bindInfoFragment(): InfoFragment
}
