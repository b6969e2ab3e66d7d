/*
 * Builds an ItemAnime from a Gson JSON object one key at a time, so a missing key gives an empty
 * string or false instead of an error. Gson calls deserialize for each ItemAnime once this
 * deserializer is registered. ItemAnime fields that are not passed to the constructor keep its
 * defaults.
 */
package vn.talrolor.tcomics.db

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import vn.talrolor.tcomics.model.ItemAnime

class ItemAnimeDeserializer : JsonDeserializer<ItemAnime> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): ItemAnime {
        // Null input and non-object input, such as an array or a primitive, skip this block and
        // fall through to the default ItemAnime at the end.
        json?.let {
            if (it.isJsonObject) {
                val jsonObject = it.asJsonObject
                // has() only checks that the key exists. A key present with a JSON null value
                // still reaches asString, which throws for JsonNull.
                val img = if (jsonObject.has("img")) {
                    // asString also accepts JSON numbers and booleans, so 42 becomes "42".
                    jsonObject.get("img").asString
                } else {
                    ""
                }
                val title = if (jsonObject.has("title")) {
                    jsonObject.get("title").asString
                } else {
                    ""
                }
                val href = if (jsonObject.has("href")) {
                    jsonObject.get("href").asString
                } else {
                    ""
                }
                val des = if (jsonObject.has("des")) {
                    jsonObject.get("des").asString
                } else {
                    ""
                }
                // asBoolean on a string primitive parses the text: "true" gives true and any other
                // text gives false. A number is read through its text, so 1 gives false.
                val isRead = if (jsonObject.has("isRead")) {
                    jsonObject.get("isRead").asBoolean
                } else {
                    false
                }
                val chapterUserReading = if (jsonObject.has("chapterUserReading")) {
                    jsonObject.get("chapterUserReading").asString
                } else {
                    ""
                }
                val isFollow = if (jsonObject.has("isFollow")) {
                    jsonObject.get("isFollow").asBoolean
                } else {
                    false
                }
                val isHost = if (jsonObject.has("isHost")) {
                    jsonObject.get("isHost").asBoolean
                } else {
                    false
                }
                val isNewAnimeUpdate = if (jsonObject.has("isNewAnimeUpdate")) {
                    jsonObject.get("isNewAnimeUpdate").asBoolean
                } else {
                    false
                }
                val isReadNewChapter = if (jsonObject.has("isReadNewChapter")) {
                    jsonObject.get("isReadNewChapter").asBoolean
                } else {
                    false
                }
                val lastChapter = if (jsonObject.has("lastChapter")) {
                    jsonObject.get("lastChapter").asString
                } else {
                    ""
                }
                val timeUpdateOnline = if (jsonObject.has("timeUpdateOnline")) {
                    // Kept as a string here, so a numeric value such as 12345 arrives as "12345".
                    jsonObject.get("timeUpdateOnline").asString
                } else {
                    ""
                }
                val type = if (jsonObject.has("type")) {
                    jsonObject.get("type").asString
                } else {
                    ""
                }
                val isNovel = if (jsonObject.has("isNovel")) {
                    jsonObject.get("isNovel").asBoolean
                } else {
                    false
                }

                // The first six arguments are positional and must follow the constructor's
                // parameter order. Swapping the String parameters there would silently swap title,
                // des, img or href.
                return ItemAnime(
                    title,
                    des,
                    img,
                    href,
                    isRead,
                    lastChapter,
                    type = type,
                    chapterUserReading = chapterUserReading,
                    isNewAnimeUpdate = isNewAnimeUpdate,
                    isFollow = isFollow,
                    isReadNewChapter = isReadNewChapter,
                    isHost = isHost,
                    timeUpdateOnline = timeUpdateOnline,
                    isNovel = isNovel
                )
            }
        }
        // Reached only for null or non-object input, and it yields an ItemAnime built entirely
        // from constructor defaults.
        return ItemAnime()
    }
}
