/*
 * A list adapter that also filters, used for address lists.
 */
package com.solrimex.uisearchbarview

import android.widget.Filterable
import android.widget.ListAdapter

interface AddressListAdapter: ListAdapter, Filterable
