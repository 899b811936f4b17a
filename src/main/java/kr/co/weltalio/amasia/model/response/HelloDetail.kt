/*
 * Holds one entry that Gson reads from a JSON object. The @JsonFieldName annotations map
 * snake_case keys such as alarm_yn onto the properties: language, the alarm flag, title, message,
 * type and URL, and the base, AMQP and chat server addresses. Keys missing from the JSON keep
 * their initializer values.
 */
package kr.co.weltalio.amasia.model.response

import com.google.gson.annotations.SerializedName as JsonFieldName

class HelloDetail {
    @JsonFieldName("lang")
    val lang = ""

    @JsonFieldName("alarm_yn")
    val alarmYn = ""

    @JsonFieldName("alarm_msg")
    val alarmMsg = ""

    @JsonFieldName("alarm_title")
    val alarmTitle = ""

    @JsonFieldName("alarm_type")
    val alarmType = ""

    @JsonFieldName("alarm_url")
    val alarmUrl = ""

    @JsonFieldName("base_url")
    val baseUrl = ""

    @JsonFieldName("amqp_server")
    val amqpServer = ""

    @JsonFieldName("chat_server")
    val chatServer = ""

    @JsonFieldName("chat_server_review")
    val chatServerReview = ""

    /**
     * The string form lists every field except chatServerReview.
     */
    override fun toString(): String = "HelloDetail(" +
            "lang='$lang', " +
            "alarmYn='$alarmYn', " +
            "alarmMsg='$alarmMsg', " +
            "alarmTitle='$alarmTitle', " +
            "alarmType='$alarmType', " +
            "alarmUrl='$alarmUrl', " +
            "baseUrl='$baseUrl', " +
            "amqpServer='$amqpServer', " +
            "chatServer='$chatServer'" +
            ")"
}
