/*
 * Holds a startup payload bound by Gson, where several list-like settings arrive as JSON text
 * inside string fields. Each mapFrom method parses its string again with org.json on every call
 * and returns one named array or object from it. Most keys repeat the property name; pinInfo,
 * messageNoticeInfo and rewardEvent use other keys. Only the pin parser recovers from bad input;
 * the others throw JSONException.
 */
package com.weltalio.model.response

import org.json.JSONArray
import org.json.JSONObject
import com.google.gson.annotations.SerializedName as JsonFieldName
import app.log.Logger

/**
 * JSON keys come from the aliased SerializedName annotation, so renaming a property keeps its key.
 */
data class StartUpResponse(
  @JsonFieldName("id") val id: Int,
  @JsonFieldName("amqp") val amqp: String,
  @JsonFieldName("appLink") val appLink: Any,
  @JsonFieldName("chattingRestrictWords") val chattingRestrictWords: String,
  @JsonFieldName("chattingRestrictWordsFemale") val chattingRestrictWordsFemale: String,
  @JsonFieldName("chattingRestrictWordsMale") val chattingRestrictWordsMale: String,
  @JsonFieldName("currency") val currency: Int,
  /**
   * 현재 버전
   */
  @JsonFieldName("currentVersion") val currentVersion: String,
  /**
   * 앱 강제 업데이트
   */
  @JsonFieldName("forceUpdate") val forceUpdate: Boolean,
  /**
   * 릴리즈빌드
   */
  @JsonFieldName("isRelease") val isRelease: Boolean,
  @JsonFieldName("maintenance") val maintenance: Boolean,
  @JsonFieldName("maintenanceInfo") val maintenanceInfo: String,

  /***
   * 마스터들의 유저아이디
   */
  @JsonFieldName("masterIds") val masterIds: String,
  @JsonFieldName("messageNoticeInfo") val messageNoticeInfo: String,
  @JsonFieldName("pinInfo") val pinInfo: String,
  @JsonFieldName("restrictIds") val restrictIds: String,
  @JsonFieldName("restrictMaxSecond") val restrictMaxSecond: Int,
  /**
   * 전체 금칙어
   */
  @JsonFieldName("restrictWords") val restrictWords: String,
  @JsonFieldName("rewardEvent") val rewardEvent: String,
  @JsonFieldName("starInfo") val starInfo: String,
  @JsonFieldName("useCaptcha") val useCaptcha: Boolean,
  @JsonFieldName("updateType") val updateType: String,
  /**
   * 릴리즈 빌드 버전
   */
  @JsonFieldName("releaseVersion") val releaseVersion: Int,
  /***
   * PASS 이용 여부 FLAG
   */
  @JsonFieldName("usePass") val usePass: Boolean,
  @JsonFieldName("useWebViewFeedback") val useWebViewFeedback: Boolean,
) {

  // Nothing is cached, so a caller that reads the array repeatedly should keep the result.
  fun mapFromStarInfo(): JSONArray = JSONObject(starInfo).getJSONArray("starInfo")

  fun mapFromRestrictWords(): JSONArray = JSONObject(restrictWords).getJSONArray("restrictWords")

  fun mapFromChattingRestrictWordsMale(): JSONArray = JSONObject(chattingRestrictWordsMale).getJSONArray("chattingRestrictWordsMale")
  fun mapFromChattingRestrictWordsFemale(): JSONArray = JSONObject(chattingRestrictWordsFemale).getJSONArray("chattingRestrictWordsFemale")
  // The male and female reward methods each parse the whole rewardEvent string, which is expected
  // to look like {"male":{...},"female":{...}}.
  fun mapFromRewardMale(): JSONObject = JSONObject(rewardEvent).getJSONObject("male")
  fun mapFromRewardFemale(): JSONObject = JSONObject(rewardEvent).getJSONObject("female")
  fun mapFromPinInfo(): JSONArray {
    return runCatching {
      // Malformed text or a missing pinInfo_v1 key is logged through Logger.d, and an empty
      // JSONArray is returned instead.
      JSONObject(pinInfo).getJSONArray("pinInfo_v1")
    }.onFailure { throwable: Throwable -> Logger.d(throwable) }.getOrDefault(
      JSONArray()
    )
  }

  fun mapFromMasterIds(): JSONArray = JSONObject(masterIds).getJSONArray("masterIds")

  // The array is read from the messageNotices key, not from a key named after the property.
  fun mapFromMessageNotice(): JSONArray = JSONObject(messageNoticeInfo).getJSONArray("messageNotices")

  // Reads the restrictIds array, throwing if the key is missing.
  fun mapFromChattingRestrictIds(): JSONArray = JSONObject(restrictIds).getJSONArray("restrictIds")
}
