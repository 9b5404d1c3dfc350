/*
 * Registers the view models with Dagger and exposes ViewModelFactory as the
 * ViewModelProvider.Factory. Each @IntoMap method adds one entry to a multibound map of ViewModel
 * bindings keyed by the class given in @ViewModelKey; nine entries are declared. The class is
 * abstract because @Binds methods must be abstract; Dagger generates their bodies and only aliases
 * the bound instance.
 */
package com.solrimex.layerdagger.module.seedmodule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solrimex.layerviewmodel.feature.vehicle.VehicleFeatureViewModel
import com.solrimex.layerviewmodel.insurance.InsuranceViewModel
import com.solrimex.layerviewmodel.plan.PlanViewModel
import com.solrimex.layerviewmodel.pod.PodViewModel
import com.solrimex.layerviewmodel.session.SessionViewModel
import com.solrimex.layerviewmodel.token.access.AccessTokenViewModel
import com.solrimex.layerviewmodel.type.booking.BookingTypeViewModel
import com.solrimex.layerviewmodel.type.vehicle.VehicleTypeViewModel
import com.solrimex.layerviewmodel.vehicle.VehicleViewModel
import com.solrimex.layerviewmodel.viewmodelfactory.ViewModelFactory
import com.solrimex.layerviewmodel.viewmodelfactory.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class SeedViewModelModule {

    // View Model Provider Factory
    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    // Access Token View Model
    @Binds
    @IntoMap
    @ViewModelKey(AccessTokenViewModel::class)
    abstract fun bindAccessTokenViewModel(accessTokenViewModel: AccessTokenViewModel): ViewModel

    // Booking Type View Model
    @Binds
    @IntoMap
    @ViewModelKey(BookingTypeViewModel::class)
    abstract fun bindBookingTypeViewModel(bookingTypeViewModel: BookingTypeViewModel):
            ViewModel

    // Insurance View Model
    @Binds
    @IntoMap
    @ViewModelKey(InsuranceViewModel::class)
    abstract fun bindInsuranceViewModel(insuranceViewModel: InsuranceViewModel): ViewModel

    // Plan View Model
    @Binds
    @IntoMap
    @ViewModelKey(PlanViewModel::class)
    abstract fun bindPlanViewModel(planViewModel: PlanViewModel): ViewModel

    // Pod View Model
    @Binds
    @IntoMap
    @ViewModelKey(PodViewModel::class)
    abstract fun bindPodViewModel(podViewModel: PodViewModel): ViewModel

    // Session View Model
    @Binds
    @IntoMap
    @ViewModelKey(SessionViewModel::class)
    abstract fun bindSessionViewModel(sessionViewModel: SessionViewModel): ViewModel

    // Vehicle Feature View Model
    @Binds
    @IntoMap
    @ViewModelKey(VehicleFeatureViewModel::class)
    abstract fun bindVehicleFeatureViewModel(vehicleFeatureViewModel: VehicleFeatureViewModel):
            ViewModel

    // Vehicle Type View Model
    @Binds
    @IntoMap
    @ViewModelKey(VehicleTypeViewModel::class)
    abstract fun bindVehicleTypeViewModel(vehicleTypeViewModel: VehicleTypeViewModel): ViewModel

    // Vehicle View Model
    @Binds
    @IntoMap
    @ViewModelKey(VehicleViewModel::class)
    abstract fun bindVehicleViewModel(vehicleViewModel: VehicleViewModel): ViewModel
}
