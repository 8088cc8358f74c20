package app1001.common.domain.model.consent

import kotlinx.serialization.Serializable

/** Whether the user gave the consent a content needs (by code). */
@Serializable
data class ConsentUserResponse(val consentCode: String = "", val isGiven: Boolean = false)
