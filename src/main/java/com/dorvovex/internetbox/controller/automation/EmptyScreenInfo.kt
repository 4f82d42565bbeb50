/*
 * Holds the title, description, icon and button text for an empty-list screen.
 */
package com.dorvovex.internetbox.controller.automation

data class EmptyScreenInfo(
    val title: String?,
    val decription: String?,
    val iconText: String?,
    val iconResId: Int,
    val buttonText: String
)
