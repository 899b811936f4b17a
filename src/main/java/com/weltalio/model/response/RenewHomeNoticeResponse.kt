/*
 * Subclasses ArrayList, so the response is itself a mutable list of RenewHomeNoticeResponseItem.
 */
package com.weltalio.model.response

class RenewHomeNoticeResponse : ArrayList<RenewHomeNoticeResponseItem>()
