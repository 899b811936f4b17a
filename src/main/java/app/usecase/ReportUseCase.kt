/*
 * Sends a tracked event for an item, a target user, a category and a sub-category through
 * TrackingRepository.trackSubscription.
 */
package app.usecase

import app.chat.TrackingRepository
import app.usecase.BaseUseCase.None

class ReportUseCase(private val reportRepository: TrackingRepository) : BaseUseCase<ReportUseCase.Request, Result<Exception, None>>() {

    data class Request(
        val item: String,
        val targetId: String,
        val category: String,
        val subCategory: String,
    )

    override suspend fun execute(params: Request): Result<Exception, None> {
        return reportItem(params)
    }

    suspend fun reportItem(params: Request): Result<Exception, None> {
        // Both branches return Success(None()), so a failed tracking call never reaches the caller
        // as Fail.
        return reportRepository.trackSubscription(
            itemName = params.item,
            userId = params.targetId,
            category = params.category,
            subCategory = params.subCategory
        ).fold(
            switchSuccess = {
                Result.Success(None())
            }, switchFail = {
                Result.Success(None())
            })
    }
}
