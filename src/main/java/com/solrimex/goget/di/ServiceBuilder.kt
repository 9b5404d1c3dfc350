/*
 * Registers dagger.android injectors for two service classes, keyed by each concrete class, so
 * each can get @Inject members from AppComponent through the map that AndroidInjectionModule
 * declares.
 */
package com.solrimex.goget.di

import com.solrimex.pushnotification.BookingProgressService
import com.solrimex.pushnotification.firebaseservice.GoGetFirebaseMessagingService

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ServiceBuilder {

    @ContributesAndroidInjector
    abstract fun bindGoGetFirebaseMessagingService(): GoGetFirebaseMessagingService

    @ContributesAndroidInjector
    abstract fun bindBookingProgressService(): BookingProgressService
}
