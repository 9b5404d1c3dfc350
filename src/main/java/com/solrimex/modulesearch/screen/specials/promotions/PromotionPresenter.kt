/*
 * Fetches promotions over GraphQL and forwards the result to the listener registered through
 * setUpData. apolloClientCall runs the request in the activity's lifecycle scope on
 * Dispatchers.Default and hands this presenter to the provider as its response provider. The
 * provider's answers come in through promotionList or onError, which relay them to onSuccess or
 * onFailure.
 */
package com.solrimex.modulesearch.screen.specials.promotions

import android.content.Context

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider

import com.solrimex.layergraphql.graphql.model.ApolloPromotionProvider
import com.solrimex.layergraphql.graphql.model.PromotionQuery
import com.solrimex.layergraphql.graphql.provider.IApolloPromotionResponseProvider
import com.solrimex.modulebase.base.BaseActivity

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PromotionPresenter @Inject constructor(
    internal val context: Context,
    internal val viewModelFactory: ViewModelProvider.Factory
) :
    IApolloPromotionResponseProvider {
    private lateinit var listener: IPromotionEventHandler

    fun setUpData(listener: IPromotionEventHandler) {
        this.listener = listener
    }

    fun apolloClientCall(rootUrl: String) {
        (context as? BaseActivity)?.lifecycleScope?.launch(Dispatchers.Default) {
            // A root of X becomes X/graphql.
            val url = StringBuilder(rootUrl).append("/graphql").toString()
            ApolloPromotionProvider(viewModelFactory).getApolloClientPromotions(context, url, this@PromotionPresenter)
        }
    }

    override fun promotionList(promotionList: List<PromotionQuery.Promotion>) {
        listener.onSuccess(promotionList)
    }

    override fun onError(exception: String) {
        listener.onFailure(exception)
    }

}
