/*
 * Gson model of a voice assistant recommendation, where every field is a string except the link,
 * which nests a label key and a destination key.
 */
package com.dorvovex.internetbox.model

import com.google.gson.annotations.SerializedName

data class VoiceAssistantRecommendation(
    @SerializedName("id")
    val id: String,
    @SerializedName("titleKey")
    val titleKey: String,
    @SerializedName("bodyKey")
    val bodyKey: String,
    @SerializedName("color")
    val color: String,
    @SerializedName("link")
    val link: RecommendationLink
) {

    data class RecommendationLink(
        @SerializedName("labelKey")
        val labelKey: String,
        @SerializedName("destinationKey")
        val destinationKey: String
    )
}
