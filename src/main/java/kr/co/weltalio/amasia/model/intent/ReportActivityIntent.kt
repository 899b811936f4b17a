/*
 * Serializable holder of a report destination, target id and target nickname.
 */
package kr.co.weltalio.amasia.model.intent

import java.io.Serializable

data class ReportActivityIntent(
    val reportTo: String,
    val targetId: String,
    val targetNickname: String
) : Serializable
