/*
 * Content for an empty list state: texts, icon resource and button label.
 */
package app.rules.editor

data class EmptyScreenInfo(
    val title: String?,
    val decription: String?,
    val iconText: String?,
    val iconResId: Int,
    val buttonText: String
)
