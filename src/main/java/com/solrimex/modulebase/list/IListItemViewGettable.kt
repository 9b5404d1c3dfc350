package com.solrimex.modulebase.list

import android.view.View
import android.view.ViewGroup

interface IListItemViewGettable {
    /**
     * convertView may be reused; a null return is allowed.
     */
    fun getListItemView(convertView: View?, parent: ViewGroup?): View?

}
