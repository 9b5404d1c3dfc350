package com.solrimex.layerentity.filter

/**
 * A filter to ask an explicit pod to retrieve information of available vehicle or reserved
 * vehicle
 */
class PodIdFilter(val podId: Int? = -1) : IFilter
