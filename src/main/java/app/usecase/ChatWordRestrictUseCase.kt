package app.usecase

import account.state.RestrictedTextError
import app.pref.AppPrefs
import app.pref.UserPrefs

/**
 * 금칙어 필터링
 * 성별에 맞는 금칙어가 메세지에 포함되어 있는지 검사
 */
class ChatWordRestrictUseCase(
    private val appPref: AppPrefs,
    private val userPref: UserPrefs
) : BaseUseCase<String, Result<Exception, Boolean>>() {

    // 대소문자 구분 없이 금칙어 포함 여부 확인
    private fun containsRestrictedWord(text: String, words: List<String>): Boolean {
        for (word in words) {
            // Both sides are lowercased, so the match ignores case and also hits a word found
            // inside a longer word.
            if (text.lowercase().contains(word.lowercase())) {
                return true
            }
        }
        return false
    }

    // 금칙어 제한 시간이 없을경우 true
    // 메세지 각각에 대한 결과
    override suspend fun execute(params: String): Result<Exception, Boolean> {
        // A missing startUp or restrictMaxSecond counts as 0, and any value of 0 or less turns
        // filtering off.
        val restrictMax = appPref.startUp?.restrictMaxSecond ?: 0

        if (restrictMax <= 0) {
            return Result.Success(true)
        }

        // Female users are checked against the female list and all others against the male list. A
        // missing list blocks nothing.
        val restrictedWordList = appPref.startUp?.let {
            (if (userPref.isUserGenderIsFemale) it.chattingRestrictWordFemale else it.chattingRestrictWordMale) ?: listOf()
        } ?: listOf()

        if (containsRestrictedWord(params, restrictedWordList)) {
            // A match is reported as a failure carrying restrictMax, never as Success(false).
            return Result.Fail(
                RestrictedTextError.HasRestrictWord(
                    restrictSecond = restrictMax
                )
            )
        }

        return Result.Success(true)
    }
}
