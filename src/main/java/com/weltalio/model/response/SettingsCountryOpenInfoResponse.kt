/*
 * Country-open setting as an integer code; only message may be null.
 */
package com.weltalio.model.response

data class SettingsCountryOpenInfoResponse(
    val countryOpen: Int,
    val message: String?
)
