/*
 * Maps the API's Boolean reply to Success(true), whatever that Boolean's value is.
 */
package app.usecase

object TrueResultMapper {
    fun mapToResult(input: Boolean): Result<Exception, Boolean> = Result.Success(true)
}
