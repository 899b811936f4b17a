/*
 * Update-related exceptions, each a data class with an overridable Korean message; only
 * Maintenance adds a field, a nullable info that has no default and must be passed.
 */
package account.state

sealed class UpdateError :Exception() {
    data class Maintenance(override val message: String? = "서버 유지 보수 작업 진행 중 .. 접속 불가",val info:String?) : UpdateError()
    data class ForceUpdate(override val message: String? = "강업시작")  : UpdateError()
    data class UpdateRecommend(override val message: String? = "업데이트 팝업 안내") : UpdateError()
    data class UpdateInfo(override val message: String? = "업데이트 토스트 안내") : UpdateError()
}
