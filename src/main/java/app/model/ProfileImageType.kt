package app.model

/** What an uploaded file is for; code is the upload type the server files it under. */
enum class ProfileImageType(val code: String) {
    회원가입_프로필_메인("profile_main"),
    회원가입_프로필_배경("profile_background"),
    회원가입_여성_인증("female_certification"),
    회원가입_셀피_심사("selfie_review"),
    회원가입_인사말_음성("greeting_voice"),
    채팅_사진("chat_photo");

    fun value(): String = code
}
