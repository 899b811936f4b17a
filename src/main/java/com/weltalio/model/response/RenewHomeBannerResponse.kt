/*
 * Extending ArrayList lets a top-level JSON array map straight onto this type.
 */
package com.weltalio.model.response

class RenewHomeBannerResponse : ArrayList<RenewHomeBannerResponseItem>()
