/*
 * Registers the bindings Dagger needs to supply ViewModels by class. One @Binds makes
 * ViewModelFactory the component's ViewModelProvider.Factory. Every other method adds one entry to
 * a Dagger multibound map, keyed by the class named in @ViewModelKey, whose value is that
 * ViewModel built through its own binding. Dagger merges these entries, and any @IntoMap
 * contributions with the same key and value types from other modules in the component, into one
 * map. It can also supply that map as a map of Providers, so instances are built only on demand.
 * The methods are never called; Dagger reads only their annotations and signatures.
 */
package com.solrimex.layerdagger.module.appmodule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solrimex.layerviewmodel.acl.ACLViewModel
import com.solrimex.layerviewmodel.booking.end.EndBookingViewModel
import com.solrimex.layerviewmodel.booking.list.FilterViewModel
import com.solrimex.layerviewmodel.booking.list.MyBookingViewModel
import com.solrimex.layerviewmodel.booking.vehicle.current.SearchVehicleViewModel
import com.solrimex.layerviewmodel.booking.vehicle.current.VehicleBookingViewModel
import com.solrimex.layerviewmodel.booking.vehicle.preview.VehicleBookingPreviewViewModel
import com.solrimex.layerviewmodel.cleanliness.CleanlinessViewModel
import com.solrimex.layerviewmodel.damage.DamageManagementViewModel
import com.solrimex.layerviewmodel.date.DateSharedPreferenceViewModel
import com.solrimex.layerviewmodel.driverlicense.DriverLicenseViewModel
import com.solrimex.layerviewmodel.fav.FavoriteVehicleViewModel
import com.solrimex.layerviewmodel.feature.vehicle.VehicleFeatureViewModel
import com.solrimex.layerviewmodel.filter.DefaultSearchFilterViewModel
import com.solrimex.layerviewmodel.filter.FilterSettingsViewModel
import com.solrimex.layerviewmodel.fuel.FuelViewModel
import com.solrimex.layerviewmodel.insurance.InsuranceViewModel
import com.solrimex.layerviewmodel.intercom.IntercomViewModel
import com.solrimex.layerviewmodel.invitation.InvitationViewModel
import com.solrimex.layerviewmodel.linkedlogin.LinkedLoginViewModel
import com.solrimex.layerviewmodel.location.LocationViewModel
import com.solrimex.layerviewmodel.login.auto.AutoLoginViewModel
import com.solrimex.layerviewmodel.member.MemberViewModel
import com.solrimex.layerviewmodel.membership.type.MembershipTypeViewModel
import com.solrimex.layerviewmodel.oauth2.OAuth2SessionViewModel
import com.solrimex.layerviewmodel.oauth2.OAuth2ViewModel
import com.solrimex.layerviewmodel.permission.PermissionViewModel
import com.solrimex.layerviewmodel.plan.PlanViewModel
import com.solrimex.layerviewmodel.pod.PodViewModel
import com.solrimex.layerviewmodel.pushnotification.PushNotificationViewModel
import com.solrimex.layerviewmodel.remoteconfig.RemoteConfigViewModel
import com.solrimex.layerviewmodel.session.SessionViewModel
import com.solrimex.layerviewmodel.setting.SettingViewModel
import com.solrimex.layerviewmodel.smartcard.SmartCardViewModel
import com.solrimex.layerviewmodel.token.access.AccessTokenViewModel
import com.solrimex.layerviewmodel.type.booking.BookingTypeViewModel
import com.solrimex.layerviewmodel.type.vehicle.VehicleTypeViewModel
import com.solrimex.layerviewmodel.user.account.AccountPlanViewModel
import com.solrimex.layerviewmodel.user.account.DriverListViewModel
import com.solrimex.layerviewmodel.user.account.HistoryViewModel
import com.solrimex.layerviewmodel.user.account.InvoiceViewModel
import com.solrimex.layerviewmodel.user.account.ProfileViewModel
import com.solrimex.layerviewmodel.user.account.location.AccountLocationViewModel
import com.solrimex.layerviewmodel.user.account.location.AddressVerificationAccessViewModel
import com.solrimex.layerviewmodel.user.account.location.AddressVerificationViewModel
import com.solrimex.layerviewmodel.user.account.location.TimezoneViewModel
import com.solrimex.layerviewmodel.vehicle.VehicleViewModel
import com.solrimex.layerviewmodel.viewmodelfactory.ViewModelFactory
import com.solrimex.layerviewmodel.viewmodelfactory.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(ACLViewModel::class)
    abstract fun bindACLViewModel(aclViewModel: ACLViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AccessTokenViewModel::class)
    abstract fun bindAccessTokenViewModel(accessTokenViewModel: AccessTokenViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AccountLocationViewModel::class)
    abstract fun bindAccountLocationViewModel(accountLocationViewModel: AccountLocationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AccountPlanViewModel::class)
    abstract fun bindAccountPlanViewModel(accountPlanViewModel: AccountPlanViewModel): ViewModel

    /**
     * AddressVerificationAccessViewModel and AddressVerificationViewModel share a package with
     * AccountLocationViewModel and TimezoneViewModel. They are distinct classes, so each has its
     * own key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AddressVerificationAccessViewModel::class)
    abstract fun bindAddressVerificationAccessViewModel(addressVerificationAccessViewModel: AddressVerificationAccessViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AddressVerificationViewModel::class)
    abstract fun bindAddressVerificationViewModel(addressVerificationViewModel: AddressVerificationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AutoLoginViewModel::class)
    abstract fun bindAutoLoginViewModel(autoLoginViewModel: AutoLoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BookingTypeViewModel::class)
    abstract fun bindBookingTypeViewModel(bookingTypeViewModel: BookingTypeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CleanlinessViewModel::class)
    abstract fun bindCleanlinessViewModel(cleanlinessViewModel: CleanlinessViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DamageManagementViewModel::class)
    abstract fun bindDamageManagementViewModel(damageManagementViewModel: DamageManagementViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DateSharedPreferenceViewModel::class)
    abstract fun bindDateSharedPreferenceViewModel(dateSharedPreferenceViewModel: DateSharedPreferenceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DriverLicenseViewModel::class)
    abstract fun bindDriverLicenseViewModel(driverLicenseViewModel: DriverLicenseViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DriverListViewModel::class)
    abstract fun bindDriverListViewModel(driverListViewModel: DriverListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EndBookingViewModel::class)
    abstract fun bindEndBookingViewModel(endBookingViewModel: EndBookingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FavoriteVehicleViewModel::class)
    abstract fun bindFavoriteVehicleViewModel(favoriteVehicleViewModel: FavoriteVehicleViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FilterSettingsViewModel::class)
    abstract fun bindFilterSettingsViewModel(filterSettingsViewModel: FilterSettingsViewModel): ViewModel

    /**
     * The method name says FilterViewModel, but both the key and the parameter are
     * DefaultSearchFilterViewModel. Dagger ignores method names, so lookups for this entry must
     * use DefaultSearchFilterViewModel::class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DefaultSearchFilterViewModel::class)
    abstract fun bindFilterViewModel(defaultSearchFilterViewModel: DefaultSearchFilterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FuelViewModel::class)
    abstract fun bindFuelViewModel(fuelViewModel: FuelViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HistoryViewModel::class)
    abstract fun bindHistoryViewModel(historyViewModel: HistoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InsuranceViewModel::class)
    abstract fun bindInsuranceViewModel(insuranceViewModel: InsuranceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(IntercomViewModel::class)
    abstract fun bindIntercomViewModel(intercomViewModel: IntercomViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InvitationViewModel::class)
    abstract fun bindInvitationViewModel(invitationViewModel: InvitationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InvoiceViewModel::class)
    abstract fun bindInvoiceViewModel(invoiceViewModel: InvoiceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LinkedLoginViewModel::class)
    abstract fun bindLinkedLoginViewModel(linkedLoginViewModel: LinkedLoginViewModel): ViewModel

    /**
     * This is the entry for FilterViewModel from the booking list package. In the map it has no
     * relation to DefaultSearchFilterViewModel or FilterSettingsViewModel despite the similar
     * names.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FilterViewModel::class)
    abstract fun bindListFilterViewModel(filterViewModel: FilterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LocationViewModel::class)
    abstract fun bindLocationViewModel(locationViewModel: LocationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MemberViewModel::class)
    abstract fun bindMemberViewModel(memberViewModel: MemberViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MembershipTypeViewModel::class)
    abstract fun bindMembershipTypeViewModel(membershipTypeViewModel: MembershipTypeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MyBookingViewModel::class)
    abstract fun bindMyBookingViewModel(myBookingViewModel: MyBookingViewModel): ViewModel

    /**
     * OAuth2SessionViewModel and the OAuth2ViewModel entry that follows are separate keys, so the
     * map holds each independently.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OAuth2SessionViewModel::class)
    abstract fun bindOAuth2SessionViewModel(oAuth2SessionViewModel: OAuth2SessionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OAuth2ViewModel::class)
    abstract fun bindOAuth2ViewModel(oAuth2ViewModel: OAuth2ViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PermissionViewModel::class)
    abstract fun bindPermissionViewModel(permissionViewModel: PermissionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PlanViewModel::class)
    abstract fun bindPlanViewModel(planViewModel: PlanViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PodViewModel::class)
    abstract fun bindPodViewModel(podViewModel: PodViewModel): ViewModel

    /**
     * Removing a method like this deletes the map entry, so a later request for ProfileViewModel
     * finds no entry at runtime. Dagger does not check which keys callers expect.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel::class)
    abstract fun bindProfileViewModel(profileViewModel: ProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PushNotificationViewModel::class)
    abstract fun bindPushNotificationViewModel(pushNotificationViewModel: PushNotificationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RemoteConfigViewModel::class)
    abstract fun bindRemoteConfigViewModel(remoteConfigViewModel: RemoteConfigViewModel): ViewModel

    /**
     * SearchVehicleViewModel and VehicleBookingViewModel share a package, while
     * VehicleBookingPreviewViewModel comes from a separate preview package; all three are
     * independent keys.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SearchVehicleViewModel::class)
    abstract fun bindSearchVehicleViewModel(searchVehicleViewModel: SearchVehicleViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SessionViewModel::class)
    abstract fun bindSessionViewModel(sessionViewModel: SessionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SettingViewModel::class)
    abstract fun bindSettingViewModel(settingViewModel: SettingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SmartCardViewModel::class)
    abstract fun bindSmartCardViewModel(smartCardViewModel: SmartCardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TimezoneViewModel::class)
    abstract fun bindTimezoneViewModel(timezoneViewModel: TimezoneViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VehicleBookingPreviewViewModel::class)
    abstract fun bindVehicleBookingPreviewViewModel(vehicleBookingPreviewViewModel: VehicleBookingPreviewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VehicleBookingViewModel::class)
    abstract fun bindVehicleBookingViewModel(vehicleBookingViewModel: VehicleBookingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VehicleFeatureViewModel::class)
    abstract fun bindVehicleFeatureViewModel(vehicleFeatureViewModel: VehicleFeatureViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VehicleTypeViewModel::class)
    abstract fun bindVehicleTypeViewModel(vehicleTypeViewModel: VehicleTypeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VehicleViewModel::class)
    abstract fun bindVehicleViewModel(vehicleViewModel: VehicleViewModel): ViewModel

}
