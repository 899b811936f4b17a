package com.weltalio.model.response

/**
 * 갤러리 앨범 목록 아이템 (DTO)
 *
 * @property content_photo 앨범에 포함된 이미지 목록
 * @property createdAt 생성 날짜/시간
 * @property id 갤러리 앨범 ID
 * @property updatedAt 마지막 수정 날짜/시간
 * @property userId 유저 ID
 * @property title 앨범 제목
 * @property nickname 닉네임
 * @property isPurchase 구매 여부
 * @property pin 고정 상태 값
 * @property type 갤러리 타입
 * @property likeCount 좋아요 수
 * @property salesCount 판매 수
 * @property periodStart 판매 시작일
 * @property periodEnd 판매 종료일
 * @property isOpen 판매 오픈 여부
 * @property isExpired 판매 종료 여부
 * @property toExpiredMessage 구매 마감 문구
 */
data class GalleryAlbumListItem(
    val content_photo: List<String>,
    val createdAt: String,
    val id: Int, //갤러리 앨범 id
    val isExpired: Boolean,
    val toExpiredMessage: String,
    val isOpen: Boolean,
    val isPurchase: Boolean, // 구매 여부
    val likeCount: Int,
    val nickname: String,
    val periodEnd: String,
    val periodStart: String,
    val pin: Int,
    val salesCount: Int,
    val title: String,
    val type: String,
    val updatedAt: String,
    val userId: String // 유저 id
)
