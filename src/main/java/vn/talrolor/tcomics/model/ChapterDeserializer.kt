/*
 * Builds a Chapter from a JSON object field by field, so a stored list still loads when fields are
 * absent: missing strings become empty, missing flags become false and a missing position becomes
 * -1.
 */
package vn.talrolor.tcomics.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class ChapterDeserializer: JsonDeserializer<Chapter> {
     override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Chapter {
        // A null or non-object element yields a default Chapter() instead of an error.
        return if (json != null && json.isJsonObject ) {
            val jsonObject : JsonObject = json.asJsonObject
            val title = if (jsonObject.has("title")) jsonObject.get("title").asString else ""
            val titleAnime = if (jsonObject.has("titleAnime")) jsonObject.get("titleAnime").asString else ""
            val href = if (jsonObject.has("href")) jsonObject.get("href").asString else ""
            val isDownload = if (jsonObject.has("isDownload")) jsonObject.get("isDownload").asBoolean else false
            val isCheck = if (jsonObject.has("isCheck")) jsonObject.get("isCheck").asBoolean else false
            val position = if (jsonObject.has("position")) jsonObject.get("position").asInt else -1
            // Example: {"href":"a.html"} gives Chapter("", "a.html", "", false, -1, false); the
            // constructor order is title, href, titleAnime, isDownload, position, isCheck.
            Chapter(title, href, titleAnime, isDownload,position, isCheck)
        } else {
            Chapter()
        }
    }
}
