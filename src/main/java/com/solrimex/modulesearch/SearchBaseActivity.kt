/*
 * An empty abstract base for search activities that adds nothing to BaseActivity.
 */
package com.solrimex.modulesearch

import com.solrimex.modulebase.base.BaseActivity

abstract class SearchBaseActivity : BaseActivity() {

}
