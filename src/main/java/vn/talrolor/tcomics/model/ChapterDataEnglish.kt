/*
 * Keeps the English chapter list in memory and in its own private JSON file, saved through one
 * background thread, with next and previous chapters in SharedPrefs under English-specific keys,
 * behind a singleton. It follows the same pattern as ChapterData. Its lookup matches a chapter by
 * exact href and returns it with the entry before it. Setting the next or previous chapter to null
 * removes its SharedPrefs key instead of storing a value.
 */
package vn.talrolor.tcomics.model

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import vn.talrolor.tcomics.localize.SharedPrefs

/**
 * Holder chapter English data, kept in a flat file
 */
class ChapterDataEnglish(private val context: Context) {
    /**
     * Single worker, so file writes are serialised in submission order.
     */
    private val singleThread: ExecutorService = Executors.newSingleThreadExecutor()
    var listChapter: MutableList<Chapter> = mutableListOf()
        get() {
            // Only an empty field reads the file; the parsed list is not kept in the field, so
            // each read parses the file again until a list is set.
            if (field.isEmpty()) {
                try {
                    // the stored list is the last line of the file
                    val storedList = context.openFileInput(KEY_LIST_CHAPTER_DATA).bufferedReader().useLines {
                        var lastLine = ""
                        it.forEach { line -> lastLine = line
                        }
                        lastLine
                    }
                    if (storedList.isNotEmpty()) {
                        return getListChapterFrom(storedList)
                    }
                } catch (error: Exception) {
                    // missing or unreadable file: fall back to the in-memory list
                }
            }
            return field
        }
        set(value) {
            // Field first, then an asynchronous write, so reads right after the set see the new
            // list before the file catches up.
            field = value
            this.saveListObject(value)
        }
    private fun saveListObject(list: List<Chapter>) {
        try {
            singleThread.execute {
                val gson = GsonBuilder().registerTypeAdapter(Chapter::class.java, ChapterDeserializer()).create()
                val type = object : TypeToken<ArrayList<ItemAnime?>?>() {}.type
                val listString = gson.toJson(list, type)
                context.openFileOutput(KEY_LIST_CHAPTER_DATA, Context.MODE_PRIVATE).use {
                    it.write(listString.toByteArray())
                }
            }

        } catch (error: Exception) {

        }
    }
    /**
     * Parses the stored JSON array, using ChapterDeserializer for each element.
     */
    private fun getListChapterFrom(str: String): MutableList<Chapter> {
        val gson = GsonBuilder().registerTypeAdapter(Chapter::class.java, ChapterDeserializer()).create()
        val type = object : TypeToken<ArrayList<Chapter?>?>() {}.type
        return gson.fromJson(str, type)

    }
    /**
     * Example: if pathQuery equals the href of the chapter at index 5, this returns that chapter
     * and the one at index 4; at index 0 the second value is null, and with no match both are
     * null.
     */
    fun getChapterRequestString(pathQuery: String): Pair<Chapter?, Chapter?> {
            val chapterTest = listChapter.firstOrNull {
                pathQuery == it.href
            }
            return if (chapterTest != null) {
                val indexChapRequest = listChapter.indexOf(chapterTest)
                val indexPrevChap = indexChapRequest - 1
                Pair(
                    chapterTest,
                    if (indexPrevChap >= 0 && indexChapRequest < listChapter.size)
                        listChapter[indexPrevChap]
                    else
                        null
                )
            } else {
                Pair(null, null)
            }
    }

    var hrefNextChapter: Chapter? = null
        get() {
            return field ?: SharedPrefs.getInstance(context).get("KEY_HREF_NEXT_CHAPTER_ENGLISH", Chapter::class.java)
        }
        set(chapter) {
            // A null chapter deletes the stored key and a non-null one is stored; the field is
            // updated only after SharedPrefs.
            if (chapter == null)
                SharedPrefs.getInstance(context).removeFor("KEY_HREF_NEXT_CHAPTER_ENGLISH")
            else
                SharedPrefs.getInstance(context).put("KEY_HREF_NEXT_CHAPTER_ENGLISH", chapter)
            field  = chapter
        }

    var hrefPreChapter: Chapter? = null
        get() {
            return field ?: SharedPrefs.getInstance(context).get("KEY_HREF_PRE_CHAPTER_ENGLISH", Chapter::class.java)
        }
        set(chapter) {
            // Same null handling as hrefNextChapter, applied to KEY_HREF_PRE_CHAPTER_ENGLISH.
            if (chapter == null)
                SharedPrefs.getInstance(context).removeFor("KEY_HREF_PRE_CHAPTER_ENGLISH")
            else
                SharedPrefs.getInstance(context).put("KEY_HREF_PRE_CHAPTER_ENGLISH", chapter)
            field  = chapter
        }

    companion object {
        /**
         * Its own file name keeps the English list and the ChapterData list from overwriting each
         * other.
         */
        const val KEY_LIST_CHAPTER_DATA = "KEY_LIST_CHAPTER_DATA_ENGLISH"
        @Volatile
        private var instance: ChapterDataEnglish? = null

        fun getInstance(context: Context): ChapterDataEnglish {
            // Double-checked locking on the volatile instance, so only one ChapterDataEnglish is
            // ever created; later context arguments are ignored.
            return instance ?: synchronized(this) {
                instance ?: createInstance(context).also { instance = it }
            }
        }

        private fun createInstance(context: Context): ChapterDataEnglish {
            return ChapterDataEnglish(context.applicationContext)
        }
    }

}
