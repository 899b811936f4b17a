package app.usecase

import app.chat.StoreRepository
import com.weltalio.exception.Failure
import java.util.concurrent.Executors

/**
 * Sends one line of a purchase run's log to the server (payment history), under the run's start
 * time as its transaction id.
 */
class WriteLogUseCase(private val storeRepository: StoreRepository) {

    data class Params(val startTime: Long, val log: String)

    fun write(params: Params): Result<Failure, Boolean> =
        storeRepository.fetchPaymentHistory(params.startTime.toString(), params.log)
}

/** One background thread, so the lines of a run reach the server in the order they were written. */
private val logWriter = Executors.newSingleThreadExecutor()

/** Writes the line in the background and ignores the answer. */
fun WriteLogUseCase.execute(params: WriteLogUseCase.Params) {
    logWriter.execute { runCatching { write(params) } }
}
