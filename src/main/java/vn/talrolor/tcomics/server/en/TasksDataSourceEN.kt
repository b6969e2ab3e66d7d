/*
 * Supplies English-source content: novel home listings, novel search and details, manga chapter
 * search and load-more, a server reachability check, and a paged chapter-reading feed. Most
 * methods switch to the injected dispatcher, check connectivity, fetch a document through
 * connectApi or connectToApiNovel, and pass it to parseData. When offline they return empty
 * results or fall back to localTask. Failures come back as Results.Error, an empty list or null,
 * so callers never see an exception, except from the paging source. The reading feed pairs a Pager
 * with an inner PagingSource whose next key is read from the ChapterDataEnglish singleton right
 * after each page is fetched.
 */
package vn.talrolor.tcomics.server.en

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.liveData
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.json.JSONObject
import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.formatEmailUser
import vn.talrolor.tcomics.db.TaskLocalDataSourceIf
import vn.talrolor.tcomics.di.AppModule
import vn.talrolor.tcomics.localize.SharedPrefs
import vn.talrolor.tcomics.model.BaseModel
import vn.talrolor.tcomics.model.Chapter
import vn.talrolor.tcomics.model.ChapterDataEnglish
import vn.talrolor.tcomics.model.InfoAppSingleton
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.model.ReadNewContainAdsModel
import vn.talrolor.tcomics.model.ReadNewsModel
import vn.talrolor.tcomics.model.ResponseData
import vn.talrolor.tcomics.model.Results
import vn.talrolor.tcomics.model.getDataResponse
import vn.talrolor.tcomics.server.ConnectToApi
import vn.talrolor.tcomics.server.ConnectToApiNovel
import vn.talrolor.tcomics.server.TaskDataSourceAbstract
import vn.talrolor.tcomics.server.TasksDataSourceRemote
import vn.talrolor.tcomics.server.vn.ParseDataBase

/**
 * connectApi, localTask, parseData and context go to the superclass and are used below through it,
 * while connectToApiNovel and dispatcher are kept here for the novel calls.
 */
class  TasksDataSourceEN @Inject constructor(connectApi: ConnectToApi,
                                                     private val connectToApiNovel: ConnectToApiNovel,
                                                     private val dispatcher: CoroutineDispatcher,
                                                     @ApplicationContext context:Context,
                                                     @AppModule.LocalTasksDataSource localTask: TaskLocalDataSourceIf,
                                                     parseData: ParseDataBase
): TaskDataSourceAbstract(localTask,dispatcher,context,connectApi, parseData),
    TasksDataSourceRemote {
    /**
     * Offline yields Success with an empty list, not an Error. Only a thrown exception becomes
     * Results.Error.
     */
    override suspend fun getDocumentNovel(path: String): Results<ResponseData<ArrayList<BaseModel>>> = try {
        withContext(dispatcher) {
            Results.Success(ResponseData(if (Utils.hasInternetConnection(context)) parseData.homePageNovelHot(connectToApiNovel.getDataFromServerNovelWith(path))
            else arrayListOf()))
        }
    } catch (e: Exception) {
        Results.Error(e)
    }
    /**
     * This is a plain case-sensitive substring test: "sex" or "essex" match, "Sex" does not.
     */
    private fun checkQuery18NovelEN(query: String)= query.contains("sex")

    /**
     * The pageSize of 3 is only a hint, since load ignores params.loadSize and returns whatever
     * one fetched chapter holds.
     */
    override suspend fun getReadsNewPaging(path: String): LiveData<PagingData<ReadNewContainAdsModel>>  {
        return Pager(
                PagingConfig(pageSize = 3, enablePlaceholders = false),
            ) {
                // The factory builds a fresh PagingSource whenever the Pager needs one, such as
                // after invalidation, and each one starts again from path.
                TaskRemoteDataSourceReadsNewPaging(path)
            }.liveData
    }


    /**
     * Filtered queries return empty before any connectivity check or request. Exceptions also give
     * an empty list, so the caller cannot tell a failure from no matches.
     */
    override suspend fun getDataSearchGetNovel(query: String,page:Int): List<ItemAnime> {
        return try {
            withContext(dispatcher) {
                return@withContext if (checkQuery18NovelEN(query)) return@withContext emptyList()
                else if (Utils.hasInternetConnection(context)) {
                    val document=connectToApiNovel.checkSearchNovelEN(query,page)
                    return@withContext parseData.dataSearchNovel(document)
                } else {
                    return@withContext arrayListOf()
                }
            }
        } catch (e: Exception) {
            arrayListOf()
        }
    }
    /**
     * The first element just echoes path. Offline, the second comes from
     * localTask.getContentImageFromChapter(path) instead of the server.
     */
    override suspend fun getDataReadsDetailsNovel(path: String): Results<ResponseData<Pair<String, String>>> = try {
        withContext(dispatcher) {
            Results.Success(ResponseData(Pair(path,if (Utils.hasInternetConnection(context)) parseData.parseReadNovel(connectToApiNovel.getDataFromServerNovelWith(path))
            else localTask.getContentImageFromChapter(path))))
        }
    } catch (e: Exception) {
        Results.Error(e)
    }
    override suspend fun getDetailsDocumentNovel(itemAnime: ItemAnime): Results<ResponseData<ReadNewsModel>> {
        return try {
            withContext(dispatcher) {
                // Offline, the caller's itemAnime is returned unchanged together with the chapters
                // stored locally under its title.
                if (!Utils.hasInternetConnection(context)) {
                    val listDownloaded = localTask.getListChapterDownload(itemAnime.title)
                    return@withContext Results.Success(
                        ResponseData(
                            ReadNewsModel(
                                itemAnime,
                                listDownloaded
                            )
                        )
                    )
                }
                val readsModel = ReadNewsModel()
                val document = connectToApiNovel.getDataFromServerNovelWith(itemAnime.href)
                // The chapter list is fetched separately from the page document, so it fills in
                // even when document is null.
                val listChapter = connectToApiNovel.checkServerDetailsNovelEN(itemAnime.href)
                readsModel.listChapter = listChapter.map {
                    // Each chapter object is modified in place to carry the caller's title.
                    it.titleAnime = itemAnime.title
                    it
                }.toCollection(ArrayList())
                // With a null document, readsModel keeps its default itemAnime, status and view.
                if (document != null) {
                    val readsModelSetUp = parseData.parseChapterDetailsNovel(Pair(document, JSONObject()),itemAnime.href)
                    readsModel.status = readsModelSetUp.status
                    readsModel.itemAnime = readsModelSetUp.itemAnime
                    readsModel.view = readsModelSetUp.view

                }
                // This overwrites the caller's itemAnime.title with the parsed title, or with an
                // empty string when nothing was parsed.
                itemAnime.title = readsModel.itemAnime?.title ?: String()
                // Downloaded chapters are looked up by title, so a blank title skips download
                // marking.
                if (itemAnime.title.isBlank()) return@withContext Results.Success(ResponseData(readsModel))
                val listChapterHd = localTask.getListChapterDownload(itemAnime.title)
                // A chapter is flagged downloaded when any stored chapter has the same href. This
                // is a nested scan costing chapters times downloads.
                readsModel.listChapter = readsModel.listChapter.map {
                    for (hd in listChapterHd) {
                        if (hd.href == it.href) {
                            it.isDownload = true
                            break
                        }
                    }
                    it
                }.toCollection(ArrayList())

                Results.Success(ResponseData(readsModel))
            }
        } catch (e: Exception) {
            Results.Error(e)
        }
    }

    override suspend fun getSearchChapter(
        mangaId: String,
        page: String,
        key: String
    ): Results<List<Chapter>> {
        return try {
            withContext(dispatcher) {
                return@withContext if (Utils.hasInternetConnection(context)) {
                    val document =
                        connectApi.checkLoadMoreData(InfoAppSingleton.getInstance(context).host + "?act=ajax&code=load_list_chapter_modal&manga_id=" + mangaId + "&page_num=" + page + "&keyword=" + key)
                    Results.Success(parseData.parseChapterSearchDetails(document,context))
                } else {
                    Results.Success(arrayListOf())
                }
            }
        } catch (e: Exception) {
            Results.Error(e)
        }
    }
    override suspend fun getLoadMoreDetails(
        mangaId: String,
        page: String
    ): Results<List<Chapter>> {
        return try {
            withContext(dispatcher) {
                return@withContext if (Utils.hasInternetConnection(context)) {
                    val document =
                        connectApi.checkLoadMoreData(InfoAppSingleton.getInstance(context).host + "?act=ajax&code=load_list_chapter&manga_id=" + mangaId + "&page_num=" + page + "&chap_id=0&keyword=")
                    Results.Success(parseData.parseChapterLoadMoreDetails(document,context))
                } else {
                    Results.Success(arrayListOf())
                }
            }
        } catch (e: Exception) {
            Results.Error(e)
        }
    }

    override suspend fun checkConnectApi(): List<String>? {
        return try {
            withContext(dispatcher) {
                // An empty path fetches the host root.
                val document = connectApi.getDataFromServerWith("")
                // A parsed schedule is returned only when the body has a div with classes
                // container and mt-2. Null covers both a missing document and a page of another
                // shape.
                if(document!=null)if (document.body().select("div.container.mt-2").isNotEmpty()) {
                    return@withContext parseData.parseScheduleAnime(document)
                } else return@withContext null
                else return@withContext null
            }
        } catch (e: Exception) {
            null
        }
    }
    override suspend fun getDataSearchGet(query: String,page:Int): List<ItemAnime> {
        return try {
            withContext(dispatcher) {
                // Unlike the other methods, this one makes no connectivity check. A failed request
                // falls to the catch and gives an empty list.
                val document=connectApi.checkSearchEN(query,page)
                return@withContext parseData.searchPageGet(document,context)
            }
        } catch (e: Exception) {
            arrayListOf()
        }
    }
    /**
     * It is an inner class so it can reach context and the inherited getReadsNewDocument.
     */
    inner class TaskRemoteDataSourceReadsNewPaging(private val query: String) : PagingSource<String, ReadNewContainAdsModel>() {
        /**
         * A null refresh key makes a refresh start over from query.
         */
        override fun getRefreshKey(state: PagingState<String, ReadNewContainAdsModel>): String? = null
        override suspend fun load(params: LoadParams<String>): LoadResult<String, ReadNewContainAdsModel> {
            // The first load has no key, so it fetches query. Later loads use the nextKey href
            // returned by the previous page.
            val key: String = params.key ?: query
            // An empty key ends paging with an empty page and no next key.
            return if (key.isNotEmpty()) {
                return try {
                    val data=getReadsNewDocument(key).getDataResponse()?.data
                    // A null or empty data list gives an empty page, but nextKey is still read
                    // from the singleton.
                    val newList:MutableList<ReadNewContainAdsModel>? = if(data!=null && data.isNotEmpty()){
                        val tempList = arrayListOf<ReadNewContainAdsModel>()
                        // The header row carries the previous chapter's title in urlImage and its
                        // href in urlImageServer4, with blanks when there is none.
                        tempList.add(ReadNewContainAdsModel(urlImage = ChapterDataEnglish.getInstance(context).hrefPreChapter?.title?:"",
                            urlImageServer2 = "", urlImageServer3 = "",urlImageServer4 = ChapterDataEnglish.getInstance(context).hrefPreChapter?.href?:"")); // for header
                        when {
                            // When SAVE_READ_SCROLL_RV is 1, the page tries to resume at a
                            // position saved under query.formatEmailUser().
                            SharedPrefs.getInstance(context).get("SAVE_READ_SCROLL_RV", Int::class.java)==1 ->{
                                val resultSave=SharedPrefs.getInstance(context).get(query.formatEmailUser(), String::class.java)?:""
                                // && binds tighter than ||, so the test is (non-empty and contains
                                // "http") or contains the package name.
                                if(resultSave!=""&& resultSave.contains("http")|| resultSave.contains("vn.talrolor.tcomics")){
                                    // Matching is on urlImage, and the first equal entry wins.
                                    val model=data.firstOrNull { it.urlImage == resultSave }
                                    if(model!=null){
                                        val modelIndex=  data.indexOf(model)
                                        if(modelIndex in 0 until data.size){
                                            // For example, a saved URL matching item 5 of 20 gives
                                            // the header plus items 5 to 19. The saved key is then
                                            // removed, so the resume happens only once.
                                            tempList.addAll(data.subList(modelIndex,data.size))
                                            SharedPrefs.getInstance(context).removeFor(query.formatEmailUser())
                                        }else tempList.addAll(data)
                                    }else tempList.addAll(data)
                                }else tempList.addAll(data)
                            }else -> tempList.addAll(data)
                        }
                        tempList
                    }else arrayListOf()
                    // prevKey is always null, so the feed only pages forward.
                    return LoadResult.Page(
                        data = newList ?: arrayListOf(),
                        prevKey = null,
                        nextKey = ChapterDataEnglish.getInstance(context).hrefNextChapter?.href
                    )
                } catch (e: IOException) {
                    LoadResult.Error(e)
                }
            } else {
                LoadResult.Page(
                    data = arrayListOf(),
                    prevKey = null,
                    nextKey = null
                )
            }
        }
    }
}
