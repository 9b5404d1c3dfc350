/*
 * Builds a drop-down popup menu of icon-and-title rows backed by a new IconMenuAdapter. Styling is
 * fixed: corner radius, shadow, a one-unit divider in popup_divider color and zero background
 * alpha. The width comes from MenuWidth. Clicks go to the caller's listener, and the menu is bound
 * to the given lifecycle owner.
 */
package com.solrimex.modulebase.popupmenu

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.solrimex.modulebase.R
import com.skydoves.powermenu.CustomPowerMenu
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.OnMenuItemClickListener

object PopupMenuUtils {
    fun getIconPowerMenu(
        context: Context, itemList: ArrayList<IconPowerMenuItem>,
        lifecycleOwner: LifecycleOwner, widthType: MenuWidth,
        onMenuItemClickListener: OnMenuItemClickListener<IconPowerMenuItem>
    ): CustomPowerMenu<IconPowerMenuItem, IconMenuAdapter> {
        // Width resolves to 650 for FULL_WIDTH and 500 for every other value, so SMALL_WIDTH gives
        // 500.
        val menuIconWithText = CustomPowerMenu.Builder<IconPowerMenuItem, IconMenuAdapter>(
            context,
            IconMenuAdapter()
        )
            .addItemList(itemList)
            .setOnMenuItemClickListener(onMenuItemClickListener)
            .setAnimation(MenuAnimation.DROP_DOWN)
            .setMenuRadius(30f) // sets the corner radius.
            .setMenuShadow(20f) // sets the shadow.
            .setDivider(ColorDrawable(ContextCompat.getColor(context, R.color.popup_divider)))
            .setDividerHeight(1)
            .setWidth(if (widthType == MenuWidth.FULL_WIDTH) 650 else 500)
            .setBackgroundAlpha(0f)
            .setLifecycleOwner(lifecycleOwner)
            .build()
        return menuIconWithText
    }

    /**
     * Width choice for getIconPowerMenu; only FULL_WIDTH gets the wider value.
     */
    enum class MenuWidth {
        SMALL_WIDTH,
        FULL_WIDTH
    }
}
