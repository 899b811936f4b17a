/*
 * Builds a StartUp model from a StartUpResponse by copying its scalar flags and turning its JSON
 * arrays and objects into lists, maps and reward settings. Star purchase entries become
 * PurchaseStar objects, and string arrays go through toStringList. Message notices are split by
 * gender into per-language maps. A missing required key raises JSONException out of toStartUp.
 */
package app.mapper

import com.weltalio.model.ChatNotice
import com.weltalio.model.PurchaseStar
import com.weltalio.model.StartUp
import com.weltalio.model.response.StartUpResponse
import json.JsonArrays
import org.json.JSONArray
import org.json.JSONException

class StartUpMapper {
    fun toStartUp(type: StartUpResponse) =
        StartUp().apply {
            // Each collection is cleared before it is filled, so it holds only entries from this
            // response.
            purchaseStartData.clear()
            JsonArrays.toList(type.mapFromStarInfo()).forEach {
                // The JSON keys map across names: name to title, star to price, price to buyPrice
                // and bonus to option; getString and getInt throw if a key is absent.
                purchaseStartData.add(
                    PurchaseStar(
                        title = it.getString("name"),
                        price = it.getInt("star"),
                        buyPrice = it.getInt("price"),
                        option = it.getInt("bonus")
                    )
                )
            }

            restrictWords.clear()
            restrictWords.addAll(toStringList(type.mapFromRestrictWords()))

            chattingRestrictWordMale.clear()
            chattingRestrictWordMale.addAll(toStringList(type.mapFromChattingRestrictWordsMale()))

            chattingRestrictWordFemale.clear()
            chattingRestrictWordFemale.addAll(toStringList(type.mapFromChattingRestrictWordsFemale()))

            restrictIds.clear()
            restrictIds.addAll(toStringList(type.mapFromChattingRestrictIds()))

            masterIds.clear()
            masterIds.addAll(toStringList(type.mapFromMasterIds()))

            restrictMaxSecond = type.restrictMaxSecond

            // Both reward objects must contain isDoing and pin, or getBoolean and getInt throw
            // JSONException.
            rewardEventMale.isDoing = type.mapFromRewardMale().getBoolean("isDoing")
            rewardEventMale.pin = type.mapFromRewardMale().getInt("pin")
            rewardEventFemale.isDoing = type.mapFromRewardFemale().getBoolean("isDoing")
            rewardEventFemale.pin = type.mapFromRewardFemale().getInt("pin")

            chatMessageMale.clear()
            JsonArrays.toList(type.mapFromMessageNotice()).forEach {
                // Only gender "M" entries are kept here, keyed by lang; with two entries for lang
                // "en", the later one stays in the map, and an absent title, message or image_url
                // becomes an empty string.
                if (it.getString("gender") == "M") {
                    val lang = it.getString("lang")
                    chatMessageMale[lang] = ChatNotice().apply {
                        title = if (it.has("title")) it.getString("title")
                        else ""
                        message = if (it.has("message")) it.getString("message")
                        else ""
                        iconImageUrl = if (it.has("image_url")) it.getString("image_url")
                        else ""
                    }
                }
            }
            chatMessageFemale.clear()
            // The same notice array is walked again for gender "F"; entries with any other gender
            // value land in neither map.
            JsonArrays.toList(type.mapFromMessageNotice()).forEach {
                if (it.getString("gender") == "F") {
                    val lang = it.getString("lang")
                    chatMessageFemale[lang] = ChatNotice().apply {
                        title = if (it.has("title")) it.getString("title")
                        else ""
                        message = if (it.has("message")) it.getString("message")
                        else ""
                        iconImageUrl = if (it.has("image_url")) it.getString("image_url")
                        else ""
                    }
                }
            }

            needPassCertification = type.usePass
            goToCsChatWEB = type.useWebViewFeedback
        }

    // Collects the array's strings, stopping quietly at the first JSON error.
    private fun toStringList(array: JSONArray): ArrayList<String> {
        val list = ArrayList<String>()
        try {
            for (i in 0 until array.length()) {
                list.add(array.get(i) as String)
            }
        } catch (e: JSONException) {
        }
        return list
    }
}
