/*
 * Declares a service that can both save and load FilterSettings by joining the two generic service
 * interfaces.
 */
package com.solrimex.layerviewmodel.filter

import com.solrimex.layerentity.filter.FilterSettings
import com.solrimex.layerviewmodel.ILoadableService
import com.solrimex.layerviewmodel.ISavableService

interface IFilterSettingsService : ISavableService<FilterSettings>, ILoadableService<FilterSettings>
