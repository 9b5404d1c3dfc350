/*
 * Reports the outcome of a promotions fetch: the promotion list on success, or an error string on
 * failure.
 */
package com.solrimex.modulesearch.screen.specials.promotions

import com.solrimex.layergraphql.graphql.model.PromotionQuery

interface IPromotionEventHandler {
    fun onSuccess(promotionList:List<PromotionQuery.Promotion>)
    fun onFailure(exception: String)
}
