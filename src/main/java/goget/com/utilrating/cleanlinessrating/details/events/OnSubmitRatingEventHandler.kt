/*
 * Carries a rating submission: an optional number, issues and description, and a required image
 * list.
 */
package goget.com.utilrating.cleanlinessrating.details.events

class OnSubmitRatingEventHandler(
    val ratingNumber: Int? = null,
    val issues: List<String>?,
    val description: String?,
    val images: List<String>
)
