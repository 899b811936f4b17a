/*
 * Response failure exceptions: the classes carry response data (text, alert and circuit-break
 * responses, a document summary or an untyped payload), and four singleton objects mark states
 * without data. None of them passes text to Exception, so message stays null.
 */
package account.state

import com.weltalio.model.response.AlertResponse
import com.weltalio.model.response.CircuitBreakResponse
import com.weltalio.model.response.DocumentSummaryResponse

sealed class ResponseError :Exception() {
    class Message(val msg: String) : ResponseError()
    class AlertBreak(val alert: AlertResponse?, val circuitBreak: CircuitBreakResponse?,):ResponseError()

    /**
     * title is private with no getter, so only msg, type and url can be read from outside.
     */
    class DialogInfo(
        private val title: String,
        val msg: String,
        val type: String,
        val url: String
    ) : ResponseError()

    class DocumentError(val error: DocumentSummaryResponse) :
        ResponseError()

    class Payload(val msg: String, val payload:Any?) : ResponseError()

    object Unknown : ResponseError()
    object Idle : ResponseError()
    object Unsupported :ResponseError()
    object RequestFailed : ResponseError()
}
