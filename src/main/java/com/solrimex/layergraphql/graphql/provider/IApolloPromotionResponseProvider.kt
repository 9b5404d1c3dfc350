/*
 * Receives the list of PromotionQuery promotions or an error message.
 */
package com.solrimex.layergraphql.graphql.provider

import com.solrimex.layergraphql.graphql.model.PromotionQuery

interface IApolloPromotionResponseProvider {
    fun promotionList(promotionList: List<PromotionQuery.Promotion>)
    fun onError(exception: String)
}
