/*
 * Single application-level interface that merges eight getter and deep-link contracts, so modules
 * can depend on one type to reach shared services such as the event bus, analytics and GPS.
 */
package com.solrimex.modulebase

import com.solrimex.layereventbus.handler.event.IEventBusGettable
import com.solrimex.modulebase.common.ICommonDataGettable
import com.solrimex.modulebase.remoteconfig.IRemoteConfigGettable
import com.solrimex.modulebase.segment.ISegmentAnalyticsGettable
import com.solrimex.utilanalytics.IAnalyticsHandlerGettable
import com.solrimex.utilgeolocation.gps.IGPSServiceGettable

interface IGogetApplication : IEventBusGettable, IPlacesClientGettable, IAnalyticsHandlerGettable, IDeepLinkable,
    ICommonDataGettable, IRemoteConfigGettable, IGPSServiceGettable, ISegmentAnalyticsGettable
