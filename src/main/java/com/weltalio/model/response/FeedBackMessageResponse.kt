package com.weltalio.model.response

/**
 * One notice text in one language (lang is an upper-case country code such as "KR").
 */
data class FeedBackMessageResponse(
    val lang: String,
    val message: String
)
