/*
 * Remote data source that fetches pages through connectApi on the injected dispatcher and hands
 * the resulting Document to parseData. The connection, parser and context are passed to
 * TaskDataSourceAbstract and used from there. Both methods turn any exception into a null or empty
 * result, so callers see no error.
 */
package vn.talrolor.tcomics.server.indo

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

class TaskDataSourceIndo @Inject constructor(connectApi: ConnectToApi, private val connectApiNovel: ConnectToApiNovel,
                                             private val dispatcher: CoroutineDispatcher,
                                             @ApplicationContext context: Context,
                                             @AppModule.LocalTasksDataSource localTask: TaskLocalDataSourceIf,
                                             parseData: ParseDataBase) : TaskDataSourceAbstract(localTask, dispatcher, context, connectApi, parseData), TasksDataSourceRemote {

    /**
     * Returns null when the request yields no document, when the page lacks a div.body-wrap block,
     * or when anything throws. Otherwise it returns what parseScheduleAnime produces from the same
     * page.
     */
    override suspend fun checkConnectApi(): List<String>? {
        return try {
            withContext(dispatcher){
                // An empty path requests the connection's base page.
                val getData = connectApi.getDataFromServerWith("")
                if (getData == null) return@withContext null

                val directionContent = getData.body().select("div.body-wrap")
                if (directionContent.isNotEmpty()){
                    parseData.parseScheduleAnime(getData)
                } else {
                    null
                }
            }
        } catch (e: java.lang.Exception){
            null
        }
    }

    /**
     * A failed request and a search with no matches both come back as an empty list, so callers
     * cannot tell them apart.
     */
    override suspend fun getDataSearchGet(query: String, page: Int): List<ItemAnime> {
        return try {
            withContext(dispatcher){
                val data = connectApi.checkSearchIndo(query, page)
                parseData.searchPageGet(data, context)
            }
        } catch (e:java.lang.Exception) {
            ArrayList()
        }
    }
}
