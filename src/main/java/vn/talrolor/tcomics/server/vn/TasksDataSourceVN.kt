/*
 * Fetches novel listings, novel details, chapter text and search results for the VN source,
 * running each call on the injected dispatcher and turning pages from two connectors into models
 * through the shared parser. Most methods check connectivity first: online they fetch and parse a
 * page, offline they fall back to locally downloaded data or an empty result. The three
 * Results-returning methods wrap exceptions in Results.Error, while the schedule and search
 * methods swallow them into null or an empty list. localTask, context, connectApi and parseData
 * are base-class members, built from the same constructor arguments.
 */
package vn.talrolor.tcomics.server.vn

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.db.TaskLocalDataSourceIf
import vn.talrolor.tcomics.di.AppModule
import vn.talrolor.tcomics.model.BaseModel
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.model.ReadNewsModel
import vn.talrolor.tcomics.model.ResponseData
import vn.talrolor.tcomics.model.Results
import vn.talrolor.tcomics.server.ConnectToApi
import vn.talrolor.tcomics.server.ConnectToApiNovel
import vn.talrolor.tcomics.server.TaskDataSourceAbstract
import vn.talrolor.tcomics.server.TasksDataSourceRemote

class TasksDataSourceVN @Inject constructor(
    connectApi: ConnectToApi,
    private val connectToApiNovel: ConnectToApiNovel,
    private val dispatcher: CoroutineDispatcher,
    @AppModule.LocalTasksDataSource
    localTask: TaskLocalDataSourceIf,
    @ApplicationContext context: Context,
    parseData: ParseDataBase
) : TaskDataSourceAbstract(localTask, dispatcher, context, connectApi, parseData), TasksDataSourceRemote {

    override suspend fun getDocumentNovel(path: String): Results<ResponseData<ArrayList<BaseModel>>> {
        return try {
            withContext(dispatcher) {
                if (Utils.hasInternetConnection(context)) {
                    val doc = connectToApiNovel.getDataFromServerNovelWith(path)
                    // The parsed page becomes the hot-novel list for the home screen.
                    val modelUpdate = parseData.homePageNovelHot(doc)
                    Results.Success(ResponseData(modelUpdate))
                } else {
                    // Offline gives Success with an empty list rather than an Error, so callers
                    // see no connection the same way as an empty page.
                    Results.Success(ResponseData(ArrayList<BaseModel>()))
                }
            }
        } catch (e: Exception) {
            Results.Error(e)
        }
    }

    override suspend fun getDetailsDocumentNovel(itemAnime: ItemAnime): Results<ResponseData<ReadNewsModel>> {
        return try {
            withContext(dispatcher) {
                if (Utils.hasInternetConnection(context).not()) {
                    // Offline, the chapter list comes only from downloads looked up by title, so
                    // the passed item must already carry its title.
                    val listData = localTask.getListChapterDownload(itemAnime.title)
                    Results.Success(ResponseData(ReadNewsModel(itemAnime, listData)))
                } else {
                    val document = connectToApiNovel.checkServerDetailsNovel(itemAnime.href)
                    val modelResult = parseData.parseChapterDetailsNovel(document, itemAnime.href)
                    // This overwrites the caller's ItemAnime title with the parsed one, or with an
                    // empty string when parsing found none, in which case download marking is
                    // skipped.
                    itemAnime.title = modelResult.itemAnime?.title ?: ""
                    if (itemAnime.title.isNotBlank()) {
                        // Mark chapters that are already downloaded locally
                        val listData = localTask.getListChapterDownload(itemAnime.title)
                        // Every download is compared against every chapter. The break stops at the
                        // first chapter with a matching href, so if listChapter repeats an href
                        // only its first entry is marked.
                        listData.forEach { item ->
                            for (chapter in modelResult.listChapter) {
                                if (item.href == chapter.href) {
                                    chapter.isDownload = true
                                    break
                                }
                            }
                        }
                    }
                    Results.Success(ResponseData(modelResult))
                }
            }
        } catch (e: Exception) {
            Results.Error(e)
        }
    }

    override suspend fun getDataReadsDetailsNovel(path: String): Results<ResponseData<Pair<String, String>>> {
        return try {
            withContext(dispatcher) {
                if (Utils.hasInternetConnection(context)) {
                    val doc = connectToApiNovel.getDataFromServerNovelWith(path)
                    val content = parseData.parseReadNovel(doc)
                    // The path is returned with the content so the caller can tell which chapter
                    // the text belongs to.
                    Results.Success(ResponseData(Pair(path, content)))
                } else {
                    // Offline, the chapter text is read from local storage using the same path as
                    // its key.
                    val content = localTask.getContentImageFromChapter(path)
                    Results.Success(ResponseData(Pair(path, content)))
                }
            }
        } catch (e: Exception) {
            Results.Error(e)
        }
    }

    override suspend fun checkConnectApi(): List<String>? {
        return try {
            withContext(dispatcher) {
                // There is no connectivity check here. An empty path requests the server's base
                // page, and the schedule is parsed only if its body contains div.main_content,
                // otherwise null.
                val doc = connectApi.getDataFromServerWith("")
                if (doc?.body()?.select("div.main_content")?.isNotEmpty() == true) {
                    parseData.parseScheduleAnime(doc)
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            // Any failure, including no connection, makes the result null.
            null
        }
    }

    override suspend fun getDataSearchGet(query: String, page: Int): List<ItemAnime> =
        try {
            withContext(dispatcher) {
                if (Utils.hasInternetConnection(context)) {
                    val doc = connectApi.checkSearchVN(query, page)
                    parseData.searchPageGet(doc, context)
                } else {
                    // Offline and failed searches both give an empty list, so callers cannot tell
                    // them apart.
                    arrayListOf()
                }
            }
        } catch (e: Exception) {
            arrayListOf()
        }

    override suspend fun getDataSearchGetNovel(query: String, page: Int): List<ItemAnime> =
        try {
            withContext(dispatcher) {
                // A blocked query returns an empty list before any connectivity check or network
                // request.
                if (checkQuery18Novel(query).not()) {
                    if (Utils.hasInternetConnection(context)) {
                        parseData.dataSearchNovel(connectToApiNovel.checkSearchNovelVN(query, page))
                    } else {
                        arrayListOf()
                    }
                } else {
                    emptyList()
                }
            }
        } catch (e: Exception) {
            arrayListOf()
        }

    // Blocks adult search terms for novels
    private fun checkQuery18Novel(query: String): Boolean =
        query.contains("sex", true) || query.contains("dam", true) || query.contains("lồn", true) || query.contains("cặc", true) || query.contains(
            "dâm", true
        )
}
