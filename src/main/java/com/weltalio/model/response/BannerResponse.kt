/*
 * Holds one banner's id, images, text, links, screen name and order. Gson fills these through the
 * annotated keys, and the private setters stop other code from changing them.
 */
package com.weltalio.model.response

import com.google.gson.annotations.SerializedName as JsonFieldName

class BannerResponse {
	@JsonFieldName("id")
	var id: Int = 0
		private set

	/**
	 * Camel-case "imageUrl" lands here, while snake-case "image_url" fills the separate imageUrl
	 * field below.
	 */
	@JsonFieldName("imageUrl")
	var imagePath: String? = null
		private set

	@JsonFieldName("image_url")
	var imageUrl: String? = null
		private set

	@JsonFieldName("title")
	var title: String? = null
		private set

	@JsonFieldName("content")
	var content: String? = null
		private set

	/**
	 * The JSON key is spelled "landing_schema" but maps to landingScheme.
	 */
	@JsonFieldName("landing_schema")
	var landingScheme: String? = null
		private set

	@JsonFieldName("link_url")
	var linkUrl: String? = null
		private set

	@JsonFieldName("screen_name")
	var screenName: String? = null
		private set

	/**
	 * Unlike id, this stays null rather than 0 when the key is absent.
	 */
	@JsonFieldName("view_order")
	var viewOrder: Int? = null
		private set
}
