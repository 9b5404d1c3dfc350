/*
 * Callbacks an account list row uses to switch to or remove a linked account.
 */
package com.solrimex.moduleaccount.screen.multiLink

interface IAccountListItemClickListener{
    fun switchAccount(publicId: String, userName: String)

    fun removeAccount(publicId: String)
}
