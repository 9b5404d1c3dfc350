/*
 * Holds a title and its selection flag, which defaults to selected.
 */
package goget.com.utilrating.cleanlinessrating.interior.model

data class SelectedModel(
        var title: String = "",
        var isSelected: Boolean = true
)
