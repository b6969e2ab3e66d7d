/*
 * Fetches pages from the Thai comic source on the injected dispatcher and passes the documents to
 * the injected parser. Any exception from fetching or parsing becomes null or an empty list
 * instead of reaching the caller.
 */
package vn.talrolor.tcomics.server.thailand

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import vn.talrolor.tcomics.db.TaskLocalDataSourceIf
import vn.talrolor.tcomics.di.AppModule
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.server.ConnectToApi
import vn.talrolor.tcomics.server.ConnectToApiNovel
import vn.talrolor.tcomics.server.TaskDataSourceAbstract
import vn.talrolor.tcomics.server.TasksDataSourceRemote
import vn.talrolor.tcomics.server.vn.ParseDataBase

class TaskDataSourceThaiLand @Inject constructor(
    connectApi: ConnectToApi,
    private val connectApiNovel: ConnectToApiNovel,
    private val dispatcher: CoroutineDispatcher,
    @ApplicationContext context: Context,
    @AppModule.LocalTasksDataSource localTask: TaskLocalDataSourceIf,
    parseData: ParseDataBase
) : TaskDataSourceAbstract(localTask, dispatcher, context, connectApi, parseData), TasksDataSourceRemote {

    /**
     * Loads the root path and treats a div.body-wrap in it as proof that the site is reachable. In
     * that case it returns parseScheduleAnime's result, and otherwise it returns null. With
     * ParseDataThaiLand as the parser that list is empty, so callers can only tell success by the
     * result being non-null.
     */
    override suspend fun checkConnectApi(): List<String>? {
        try {
            return withContext(dispatcher) {
                val data = connectApi.getDataFromServerWith("")
                if (data != null) {
                    val checkConnect = data.body().select("div.body-wrap")
                    if (!checkConnect.isEmpty()) {
                        return@withContext parseData.parseScheduleAnime(doc = data)
                    }
                }
                null
            }
        } catch (ignore: Exception) {}

        return null
    }

    /**
     * The query and page go to checkSearchTH, and searchPageGet parses what comes back. A failure
     * in either step returns an empty list.
     */
    override suspend fun getDataSearchGet(query: String, page: Int): List<ItemAnime> {
        return try {
            withContext(dispatcher) {
                val doc = connectApi.checkSearchTH(query, page)
                parseData.searchPageGet(doc, context)
            }
        } catch (ignore: Exception) {
            ArrayList()
        }
    }
}
