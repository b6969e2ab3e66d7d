/*
 * Serves comic, novel, chapter and image data by combining a local store (localTask) with remote
 * sources (Firebase Realtime Database and the page-fetching methods). Most suspend methods switch
 * to the injected dispatcher and pass the work to a closure object that holds this instance and
 * the call's arguments. Remote document fetches turn any Exception into Results.Error, so paging
 * sources receive failures as values. Several novel and search methods return fixed empty results
 * that subclasses can override. The nested PagingSource classes turn page numbers or chapter hrefs
 * into fetch calls, and the reading sources record the previous and next chapter in the shared
 * ChapterData singleton before each page is returned.
 */
package vn.talrolor.tcomics.server

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.liveData
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import vn.talrolor.tcomics.activity.LanguageActivity
import vn.talrolor.tcomics.db.TaskLocalDataSourceIf
import vn.talrolor.tcomics.di.AppModule
import vn.talrolor.tcomics.formatChapter
import vn.talrolor.tcomics.formatEmailUser
import vn.talrolor.tcomics.formatTitleAnime
import vn.talrolor.tcomics.localize.CurrentAppLanguage
import vn.talrolor.tcomics.localize.SharedPrefs
import vn.talrolor.tcomics.model.BaseModel
import vn.talrolor.tcomics.model.Chapter
import vn.talrolor.tcomics.model.ChapterData
import vn.talrolor.tcomics.model.ImageChapter
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.model.ReadNewContainAdsModel
import vn.talrolor.tcomics.model.ReadNewsModel
import vn.talrolor.tcomics.model.ResponseData
import vn.talrolor.tcomics.model.Results
import vn.talrolor.tcomics.model.dataResponse
import vn.talrolor.tcomics.server.vn.ParseDataBase

/**
 * Implements both the local and the remote interface, so a single injected object answers every
 * call. Being open, subclasses can replace the stub methods below that return fixed empty values.
 */
open class TaskDataSourceAbstract @Inject constructor(
    @AppModule.LocalTasksDataSource internal val localTask: TaskLocalDataSourceIf,
    private val dispatcher: CoroutineDispatcher,
    @ApplicationContext internal val context: Context,
    internal val connectApi: ConnectToApi,
    internal val parseData: ParseDataBase
) : TaskLocalDataSourceIf, TasksDataSourceRemote {

    /**
     * Any Exception thrown inside the closure is caught and returned as Results.Error rather than
     * rethrown. TaskRemoteDataSourceHomePagingItemAnime relies on this and converts the Error into
     * LoadResult.Error.
     */
    override suspend fun getDocument(path: String): Results<ResponseData<ArrayList<BaseModel>>> =
        try {
            withContext(dispatcher, TaskDataSourceAbstractGetDocumentClosure(this, path))
        } catch (e: Exception) {
            Results.Error(e)
        }

    /**
     * Always returns Success with an empty list. As a result, TaskRemoteDataSourceHomeNovelPaging
     * gets an empty first page and stops (page 1 → no data → nextKey null) unless a subclass
     * overrides this method.
     */
    override suspend fun getDocumentNovel(path: String): Results<ResponseData<ArrayList<BaseModel>>> =
        Results.Success(ResponseData(ArrayList<BaseModel>()))

    override suspend fun getDocumentNovelHomePaging(path: String): LiveData<PagingData<BaseModel>> =
        withContext(dispatcher, TaskDataSourceAbstractGetDocumentNovelHomePagingClosure(this, path))

    override suspend fun getDetailsDocument(
        itemAnime: ItemAnime
    ): Results<ResponseData<ReadNewsModel>> =
        try {
            withContext(dispatcher, TaskDataSourceAbstractGetDetailsDocumentClosure(this, itemAnime))
        } catch (e: Exception) {
            Results.Error(e)
        }

    /**
     * Returns a default ReadNewsModel without any lookup.
     */
    override suspend fun getDetailsDocumentNovel(itemAnime: ItemAnime): Results<ResponseData<ReadNewsModel>> =
        Results.Success(ResponseData(ReadNewsModel()))

    /**
     * Same error wrapping as getDocument. TaskRemoteDataSourceReadsNewPaging sends a chapter href
     * here for each page.
     */
    override suspend fun getReadsNewDocument(
        path: String
    ): Results<ResponseData<List<ReadNewContainAdsModel>>> =
        try {
            withContext(dispatcher, TaskDataSourceAbstractGetReadsNewDocumentClosure(this, path))
        } catch (e: Exception) {
            Results.Error(e)
        }


    /**
     * Echoes the given path back as the first element, with an empty second element.
     */
    override suspend fun getDataReadsDetailsNovel(path: String): Results<ResponseData<Pair<String, String>>> =
        Results.Success(ResponseData(Pair(path, "")))

    /**
     * Both search methods return empty lists. The two search paging sources therefore load a
     * single empty page and end.
     */
    override suspend fun getDataSearchGet(query: String, page: Int): List<ItemAnime> = emptyList<ItemAnime>()
    override suspend fun getDataSearchGetNovel(query: String, page: Int): List<ItemAnime> = emptyList<ItemAnime>()

    override suspend fun getDocumentHomePaging(path: String): LiveData<PagingData<BaseModel>> =
        withContext(dispatcher, TaskDataSourceAbstractGetDocumentHomePagingClosure(this, path))


    /**
     * Builds the Pager here instead of going through a closure on the dispatcher; the
     * Pager.liveData extension defers loading until the LiveData is observed. Keys are chapter
     * strings, so there is no page count and placeholders stay off. pageSize 3 is only a hint;
     * each load returns one whole chapter.
     */
    override suspend fun getReadsNewPaging(path: String): LiveData<PagingData<ReadNewContainAdsModel>> =
        Pager<String, ReadNewContainAdsModel>(
            config = PagingConfig(
                pageSize = 3,
                enablePlaceholders = false,
            ),
            pagingSourceFactory = TaskDataSourceAbstractGetReadsNewPagingClosure(this, path)
        ).liveData

    /**
     * Reads the "AllAnimeApp" node once. Each child is deserialized with the type indicator, and
     * children that come back null are skipped. On failure the call resumes with an empty list, so
     * callers see the same result for a failed read and an empty node.
     */
    override suspend fun getAllDataAnimeFirebase(): List<ItemAnime> =
        suspendCancellableCoroutine<List<ItemAnime>> { continuation ->
            val onSuccess: (DataSnapshot) -> Unit = { respone ->
                val list = ArrayList<ItemAnime>()
                respone.children.forEach { data ->
                    data.getValue(TaskDataSourceAbstractItemAnimeTypeIndicator())
                        ?.let { item ->
                            list.add(item)
                        }
                }
                continuation.resume(list.toList())
            }
            // get() performs a single read. The success adapter passes the snapshot to onSuccess,
            // which resumes the coroutine once with the collected list.
            FirebaseDatabase.getInstance().reference
                .child("AllAnimeApp")
                .get()
                .addOnSuccessListener(TaskDataSourceAbstractOnSuccessListenerAdapter(onSuccess))
                .addOnFailureListener {
                    continuation.resume(ArrayList())
                }
        }

    override suspend fun getDataSearchPaging(path: String): LiveData<PagingData<ItemAnime>> =
        withContext(dispatcher, TaskDataSourceAbstractGetDataSearchPagingClosure(this, path))

    override suspend fun getDataSearchPagingNovel(path: String): LiveData<PagingData<ItemAnime>> =
        withContext(dispatcher, TaskDataSourceAbstractGetDataSearchPagingNovelClosure(this, path))

    /**
     * Registers a one-shot listener on ListChapterAnime/<titleAnime> and hands it the
     * continuation. The call stays suspended until that listener resumes it.
     */
    internal suspend fun getDetailsDataFromFirebase(titleAnime: String) =
        suspendCancellableCoroutine<Results<ResponseData<ReadNewsModel>>> { coroutine ->
            FirebaseDatabase.getInstance().reference
                .child("ListChapterAnime")
                .child(titleAnime)
                .addListenerForSingleValueEvent(
                    TaskDataSourceAbstractGetDetailsDataFromFirebaseListener(coroutine)
                )
        }

    /**
     * Checks the local store first and goes to Firebase only when nothing is stored. For example,
     * 12 stored chapters give a Success with ItemAnime(titleAnime) and those 12 chapters, with no
     * network read.
     */
    override suspend fun getChapterFromTitleAnime(titleAnime: String): Results<ResponseData<ReadNewsModel>> {
        val list = getListChapter(titleAnime)
        return if (list.isNotEmpty()) {
            val detailChapter =
                ReadNewsModel(ItemAnime(titleAnime), list)
            Results.Success(ResponseData(detailChapter))
        } else {
            getDetailsDataFromFirebase(titleAnime)
        }
    }

    override suspend fun getReadsNewFirebase(
        titleAnime: String,
        titleChapter: String
    ): LiveData<PagingData<ReadNewContainAdsModel>> =
        withContext(dispatcher, TaskDataSourceAbstractGetReadsNewFirebaseClosure(this, titleAnime, titleChapter))

    /**
     * Both chapter-list methods always succeed with an empty list.
     */
    override suspend fun getLoadMoreDetails(mangaId: String, page: String): Results<List<Chapter>> =
        Results.Success(arrayListOf<Chapter>())

    override suspend fun getSearchChapter(mangaId: String, page: String, key: String): Results<List<Chapter>> =
        Results.Success(arrayListOf<Chapter>())


    /**
     * Calls localTask directly without switching dispatcher. The returned LiveData or Flow
     * performs its own loading when observed.
     */
    override suspend fun observerItemAnime(): LiveData<List<ItemAnime>> = localTask.observerItemAnime()

    override fun searchAnimePaging(title: String): Flow<PagingData<ItemAnime>> =
        localTask.searchAnimePaging(title)

    override fun searchAnimeTypePaging(type: String): Flow<PagingData<ItemAnime>> =
        localTask.searchAnimeTypePaging(type)

    override fun getAllAnimeLocalPaging(): Flow<PagingData<ItemAnime>> = localTask.getAllAnimeLocalPaging()

    override suspend fun getItemsAnimeGay(): List<ItemAnime> =
        withContext(dispatcher, TaskDataSourceAbstractGetItemsAnimeGayClosure(this))

    override suspend fun getItemsAnimeDownload(): LiveData<List<ItemAnime>> =
        withContext(dispatcher, TaskDataSourceAbstractGetItemsAnimeDownloadClosure(this))

    override suspend fun searchAnime(title: String): List<ItemAnime> =
        withContext(dispatcher, TaskDataSourceAbstractSearchAnimeClosure(this, title))

    override suspend fun searchAnimeType(type: String): List<ItemAnime> =
        withContext(dispatcher, TaskDataSourceAbstractSearchAnimeTypeClosure(this, type))

    override suspend fun getItemsAnimeRead(): List<ItemAnime> =
        withContext(dispatcher, TaskDataSourceAbstractGetItemsAnimeReadClosure(this))

    override suspend fun getItemsAnimeReadObserver(): LiveData<List<ItemAnime>> =
        withContext(dispatcher, TaskDataSourceAbstractGetItemsAnimeReadObserverClosure(this))

    override suspend fun getAllAnimeLocal(): List<ItemAnime> =
        withContext(dispatcher, TaskDataSourceAbstractGetAllAnimeLocalClosure(this))

    /**
     * Unlike insertList and update, runs localTask.insert in the caller's coroutine context
     * without switching to the dispatcher.
     */
    override suspend fun insert(itemsAnime: ItemAnime) {
        localTask.insert(itemsAnime)
    }

    override suspend fun insertList(itemsAnime: List<ItemAnime>) {
        withContext(dispatcher, TaskDataSourceAbstractInsertListClosure(this, itemsAnime))
    }

    override suspend fun update(itemsAnime: ItemAnime) {
        withContext(dispatcher, TaskDataSourceAbstractUpdateClosure(this, itemsAnime))
    }

    override suspend fun updateQuery(itemsAnime: ItemAnime) {
        // Uses an inline lambda where the neighbouring methods use named closure objects; either
        // way, the call runs on the dispatcher.
        withContext(dispatcher) { localTask.updateQuery(itemsAnime) }
    }

    override suspend fun updateAnimeDownloadQuery(itemsAnime: ItemAnime) {
        withContext(dispatcher, TaskDataSourceAbstractUpdateAnimeDownloadQueryClosure(this, itemsAnime))
    }

    override suspend fun chapterUserReading(chapterReading: String, titleAnime: String) {
        withContext(dispatcher, TaskDataSourceAbstractChapterUserReadingClosure(this, chapterReading, titleAnime))
    }

    override suspend fun getCurrentChapterUserReading(titleAnime: String): String =
        withContext(dispatcher, TaskDataSourceAbstractGetCurrentChapterUserReadingClosure(this, titleAnime))

    override suspend fun getCount(href: String): Int =
        withContext(dispatcher, TaskDataSourceAbstractGetCountClosure(this, href))

    override suspend fun delete(href: String): Int =
        withContext(dispatcher, TaskDataSourceAbstractDeleteClosure(this, href))

    override suspend fun deleteChapter(href: String): Int =
        withContext(dispatcher, TaskDataSourceAbstractDeleteChapterClosure(this, href))

    override suspend fun deleteImageChapter(href: String): Int =
        withContext(dispatcher, TaskDataSourceAbstractDeleteImageChapterClosure(this, href))

    override suspend fun insertListChapter(chapters: List<Chapter>) {
        withContext(dispatcher, TaskDataSourceAbstractInsertListChapterClosure(this, chapters))
    }

    override suspend fun getListChapter(titleAnime: String): List<Chapter> =
        withContext(dispatcher, TaskDataSourceAbstractGetListChapterClosure(this, titleAnime))

    override suspend fun getListChapterDownload(titleAnime: String): List<Chapter> =
        withContext(dispatcher, TaskDataSourceAbstractGetListChapterDownloadClosure(this, titleAnime))

    override suspend fun getListChapterDownloadFrom(href: String): List<Chapter> =
        withContext(dispatcher, TaskDataSourceAbstractGetListChapterDownloadFromClosure(this, href))

    override suspend fun insertChapter(chapter: Chapter) {
        withContext(dispatcher, TaskDataSourceAbstractInsertChapterClosure(this, chapter))
    }

    override suspend fun insertChapterUrl(href: ImageChapter) {
        withContext(dispatcher, TaskDataSourceAbstractInsertChapterUrlClosure(this, href))
    }

    override suspend fun insertListChapterUrl(lists: List<ImageChapter>) {
        withContext(dispatcher, TaskDataSourceAbstractInsertListChapterUrlClosure(this, lists))
    }

    override suspend fun getUrlImageFromChapter(href: String): List<ImageChapter> =
        withContext(dispatcher, TaskDataSourceAbstractGetUrlImageFromChapterClosure(this, href))

    override suspend fun getContentImageFromChapter(href: String): String =
        withContext(dispatcher, TaskDataSourceAbstractGetContentImageFromChapterClosure(this, href))

    override fun getAnimeNewUpdatePaging(): Flow<PagingData<ItemAnime>> = localTask.getAnimeNewUpdatePaging()

    override suspend fun getAnimeNotifyObserver(): LiveData<List<ItemAnime>> =
        withContext(dispatcher, TaskDataSourceAbstractGetAnimeNotifyObserverClosure(this))

    override suspend fun getFollow(itemsAnime: ItemAnime): LiveData<Int> =
        withContext(dispatcher, TaskDataSourceAbstractGetFollowClosure(this, itemsAnime))

    override suspend fun getAllAnimeFollowObserver(): LiveData<List<ItemAnime>> =
        withContext(dispatcher, TaskDataSourceAbstractGetAllAnimeFollowObserverClosure(this))

    override suspend fun getAllAnimeFollow(): List<ItemAnime> =
        withContext(dispatcher, TaskDataSourceAbstractGetAllAnimeFollowClosure(this))

    override suspend fun getAllAnimeSyncData(): List<ItemAnime> =
        withContext(dispatcher, TaskDataSourceAbstractGetAllAnimeSyncDataClosure(this))

    override suspend fun getAnime(href: String): ItemAnime? =
        withContext(dispatcher, TaskDataSourceAbstractGetAnimeClosure(this, href))

    override suspend fun updateFollow(isFollow: Boolean, href: String) {
        withContext(dispatcher, TaskDataSourceAbstractUpdateFollowClosure(this, isFollow, href))
    }

    override suspend fun deleteAllAnime() {
        withContext(dispatcher, TaskDataSourceAbstractDeleteAllAnimeClosure(this))
    }

    /**
     * backUp and restore delegate straight to localTask in the caller's context.
     */
    override suspend fun backUp(uri: Uri): Boolean = localTask.backUp(uri)

    override suspend fun restore(uri: Uri): List<ItemAnime> = localTask.restore(uri)

    override suspend fun deleteAllChapter() {
        withContext(dispatcher, TaskDataSourceAbstractDeleteAllChapterClosure(this))
    }

    override suspend fun deleteAllImage() {
        withContext(dispatcher, TaskDataSourceAbstractDeleteAllImageClosure(this))
    }

    /**
     * Always returns null.
     */
    override suspend fun checkConnectApi(): List<String>? = null

    /**
     * Integer page keys start at 1. The page URL is built from query according to the app language
     * read at each load, so a language change affects the next page that loads.
     */
    inner class TaskRemoteDataSourceHomePagingItemAnime(var query: String) :
        PagingSource<Int, BaseModel>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BaseModel> {
            return try {
                // The initial load has no key, so it uses page 1.
                val pageNumber = params.key ?: 1
                val language = CurrentAppLanguage.getInstance(context).currentLanguage
                // For page 3: INDONESIA appends the number ("…/page/" → "…/page/3"). English
                // replaces everything after the first "pageNum=" ("a?pageNum=1#pages" →
                // "a?pageNum=3#pages"); if "pageNum=" is missing, replaceAfter returns query
                // unchanged. Thai adds a trailing slash ("…/3/"). Other languages append the
                // number.
                val pathPage = when (language) {
                    LanguageActivity.INDONESIA -> query + pageNumber
                    LanguageActivity.English_CODE -> query.replaceAfter(
                        "pageNum=",
                        "$pageNumber#pages"
                    )
                    LanguageActivity.THAILAND -> "$query$pageNumber/"
                    else -> "$query$pageNumber"
                }
                val items = getDocument(pathPage)
                (items as? Results.Error)?.let { return LoadResult.Error(it.exception) }
                val data = ArrayList<BaseModel>()
                // A Success with null data gives an empty page.
                items.dataResponse?.data?.let { data.addAll(it) }
                // Page 1 has no previous key, and an empty page ends forward paging. Example: page
                // 4 with 20 items gives prevKey 3 and nextKey 5.
                LoadResult.Page(
                    data = data,
                    prevKey = if (pageNumber == 1) null else pageNumber - 1,
                    nextKey = if (data.isNotEmpty()) pageNumber + 1 else null
                )
            } catch (e: IOException) {
                LoadResult.Error(e)
            }

        }

        /**
         * Reloads the page next to the anchor's nearest page. Example: a page with prevKey 2
         * refreshes from 3; the first page (prevKey null, nextKey 2) also refreshes from 1.
         */
        override fun getRefreshKey(state: PagingState<Int, BaseModel>): Int? {
            return state.anchorPosition?.let { anchor ->
                val anchorPage = state.closestPageToPosition(anchor)
                anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
            }
        }
    }

    /**
     * Builds URLs as "$query$pageNumber/" and reads through getDocumentNovel. Since that method
     * returns an empty list in this class, paging stops after page 1 unless it is overridden.
     */
    inner class TaskRemoteDataSourceHomeNovelPaging(var query: String) :
        PagingSource<Int, BaseModel>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BaseModel> {
            return try {
                val pageNumber = params.key ?: 1
                val items = getDocumentNovel("$query$pageNumber/")
                // Missing data is treated as an empty page, which ends paging.
                val data = items.dataResponse?.data ?: arrayListOf()
                LoadResult.Page(
                    data = data,
                    prevKey = if (pageNumber == 1) null else pageNumber - 1,
                    nextKey = if (data.isNotEmpty()) pageNumber + 1 else null
                )
            } catch (e: IOException) {
                LoadResult.Error(e)
            }

        }

        override fun getRefreshKey(state: PagingState<Int, BaseModel>): Int? {
            return state.anchorPosition?.let { anchor ->
                val anchorPage = state.closestPageToPosition(anchor)
                anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
            }
        }
    }

    /**
     * Each page is one chapter, and each key is that chapter's href. Paging runs forward only:
     * prevKey is always null, and nextKey is the next chapter's href stored in ChapterData.
     */
    inner class TaskRemoteDataSourceReadsNewPaging(private val query: String) :
        PagingSource<String, ReadNewContainAdsModel>() {
        override suspend fun load(params: LoadParams<String>): LoadResult<String, ReadNewContainAdsModel> {
            // The first load uses the initial query; later loads use the href returned as nextKey.
            var pathPage = params.key ?: query
            var chapterRequest: Pair<Chapter?, Chapter?>? = null
            if (pathPage.isNotBlank()) {
                // Example: "abc-chap-12.html" becomes ["abc", "chap", "12"] and is passed to
                // getChapterRequestString.
                val listStringChapter = pathPage.replace(".html", "")
                    .split("-")
                chapterRequest = ChapterData.getInstance(context).getChapterRequestString(listStringChapter)
                // The pair's second element is stored as the next chapter and the first as the
                // previous one. The return below reads nextKey back from ChapterData, so this
                // assignment must happen before it. Other code using the same singleton sees these
                // values change on every load.
                ChapterData.getInstance(context).hrefNextChapter = chapterRequest.second
                ChapterData.getInstance(context).hrefPreChapter = chapterRequest.first
            }

            return try {
                // An empty path returns a final empty page with no fetch.
                if (pathPage.isEmpty()) return LoadResult.Page(
                    data = arrayListOf(),
                    prevKey = null,
                    nextKey = null
                )
                val items = getReadsNewDocument(pathPage)
                val data = items.dataResponse?.data
                if (!data.isNullOrEmpty()) {
                    // The first item of every page is a header row carrying the title of
                    // chapterRequest's first element, or "" when there is none or the path was
                    // blank. The chapter's images follow it.
                    val newData = arrayListOf<ReadNewContainAdsModel>()
                    newData.add(
                        ReadNewContainAdsModel(
                            chapterRequest?.first?.title ?: "", "", "", ""
                        )
                    )
                    // The saved-position resume runs only when the stored SAVE_READ_SCROLL_RV
                    // value is 1. Any other value returns all images.
                    when (SharedPrefs.getInstance(context)
                        .get("SAVE_READ_SCROLL_RV", Int::class.java)) {
                        1 -> {
                            // The key comes from the initial query, not pathPage. Because the
                            // entry is removed after a match, later chapters loaded through the
                            // same source usually find no saved URL.
                            val urlSaveRead =
                                SharedPrefs.getInstance(context)
                                    .get(query.formatEmailUser(), String::class.java).orEmpty()
                            // The saved value counts only if it contains "http" or contains
                            // "vn.talrolor.tcomics"; otherwise all images are shown.
                            if ((urlSaveRead.isNotEmpty() && urlSaveRead.contains("http")) || urlSaveRead.contains(
                                    "vn.talrolor.tcomics"
                                )
                            ) {
                                // Resume from the saved image, then forget the saved position
                                val savedIndex =
                                    data.firstOrNull { it.urlImage == urlSaveRead }?.let {
                                        data.indexOf(it)
                                    }
                                // Example: 10 images with a saved index of 4 adds images 4 to 9
                                // (six items) after the header and skips the first four.
                                if (savedIndex != null && savedIndex >= 0 && savedIndex < data.size) {
                                    (savedIndex..(data.size - 1)).forEach {
                                        data[it].let {
                                            newData.add(it)
                                        }
                                    }
                                    // The saved entry is cleared after use, so the next time the
                                    // chapter opens it starts from the top.
                                    SharedPrefs.getInstance(context).removeFor(query.formatEmailUser())
                                } else {
                                    newData.addAll(data)
                                }
                            } else {
                                newData.addAll(data)
                            }

                        }
                        else -> {
                            newData.addAll(data)
                        }
                    }

                    // A null next href in ChapterData ends paging after this chapter.
                    return LoadResult.Page(
                        data = newData,
                        prevKey = null,
                        nextKey = ChapterData.getInstance(context).hrefNextChapter?.href
                    )
                } else {
                    // Even without images, the page still carries the next chapter's href, so
                    // paging continues to the following chapter.
                    return LoadResult.Page(
                        data = data ?: arrayListOf(),
                        prevKey = null,
                        nextKey = ChapterData.getInstance(context).hrefNextChapter?.href
                    )
                }


            } catch (e: IOException) {
                LoadResult.Error(e)
            }
        }

        /**
         * Always returns null, so a refresh restarts from the initial query chapter.
         */
        override fun getRefreshKey(state: PagingState<String, ReadNewContainAdsModel>): String? {
            return null
        }
    }

    /**
     * Same forward-only, one-chapter-per-page scheme as above, but the images come from Firebase
     * and the keys are chapter titles instead of hrefs.
     */
    inner class TaskRemoteDataSourceReadsNewPagingFirebase(
        private val titleAnime: String,
        private val titleChapter: String,
    ) :
        PagingSource<String, ReadNewContainAdsModel>() {

        /**
         * Reads ListLinkPlayer/<titleAnime>/<titleChapter> once. Both the success and the failure
         * handler receive the continuation and resume it.
         */
        private suspend fun getDataReadNewFirebase(titleAnime: String, titleChapter: String) =
            suspendCancellableCoroutine<Results<ResponseData<List<ReadNewContainAdsModel>>>> { corotine ->
                FirebaseDatabase.getInstance().reference.child("ListLinkPlayer")
                    .child(titleAnime)
                    .child(titleChapter).get()
                    .addOnSuccessListener(
                        TaskDataSourceAbstractOnSuccessListenerAdapter(
                            TaskDataSourceAbstractGetDataReadNewFirebaseOnSuccess(
                                corotine
                            )
                        )
                    )
                    .addOnFailureListener(
                        TaskDataSourceAbstractGetDataReadNewFirebaseOnFailure(
                            corotine
                        )
                    )
            }

        override suspend fun load(params: LoadParams<String>): LoadResult<String, ReadNewContainAdsModel> {
            var pathPage =
                params.key ?: titleChapter
            // Looks up the previous and next chapter for the current key before fetching.
            val chapterRequest =
                ChapterData.getInstance(context)
                    .getChapterRequestFirebase(pathPage)

            // ChapterData is only overwritten with non-null values, so a missing neighbour leaves
            // the earlier value in place. nextKey below uses chapterRequest directly, so this does
            // not affect paging.
            chapterRequest.second?.let {
                ChapterData.getInstance(context).hrefNextChapter = it
            }

            chapterRequest.first?.let {
                ChapterData.getInstance(context).hrefPreChapter = it
            }

            return try {
                // An empty key returns a final empty page with no read.
                if (pathPage.isEmpty()) return LoadResult.Page(
                    data = arrayListOf(),
                    prevKey = null,
                    nextKey = null
                )
                // The formatted forms are used only as database child keys. The raw pathPage is
                // still used for the header row and for the ChapterData lookup.
                val items = getDataReadNewFirebase(
                    titleAnime = titleAnime.formatTitleAnime(),
                    titleChapter = pathPage.formatChapter()
                )
                val data = items.dataResponse?.data
                if (!data.isNullOrEmpty()) {
                    val newData = arrayListOf<ReadNewContainAdsModel>()
                    // The header row carries the current chapter key as its first field, ahead of
                    // the images.
                    newData.add(
                        ReadNewContainAdsModel(
                            pathPage, "", "", ""
                        )
                    )
                    newData.addAll(data)
                    // The next chapter's title becomes the next key; if there is no next chapter,
                    // this is the final page.
                    return LoadResult.Page(
                        data = newData,
                        prevKey = null,
                        nextKey = chapterRequest.second?.title
                    )
                } else {
                    // An empty or missing chapter still moves on to the next chapter's title.
                    return LoadResult.Page(
                        data = data ?: arrayListOf(),
                        prevKey = null,
                        nextKey = chapterRequest.second?.title
                    )
                }


            } catch (e: IOException) {
                LoadResult.Error(e)
            }
        }

        override fun getRefreshKey(state: PagingState<String, ReadNewContainAdsModel>): String? {
            return null
        }
    }

    /**
     * Integer page keys start at 1, and results come from getDataSearchGet. In this class that
     * method returns an empty list, so the first page is empty and nextKey is null.
     */
    inner class TaskRemoteDataSourceSearchPaging(var query: String) :
        PagingSource<Int, ItemAnime>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ItemAnime> {
            return try {
                val pageNumber = params.key ?: 1
                val data = arrayListOf<ItemAnime>()
                val items = getDataSearchGet(
                    query,
                    pageNumber
                )
                if (items.isNotEmpty())
                    data.addAll(items)

                // Same key rules as the home source: no prevKey on page 1, and no nextKey after an
                // empty page.
                LoadResult.Page(
                    data = data,
                    prevKey = if (pageNumber == 1) null else pageNumber - 1,
                    nextKey = if (data.isNotEmpty()) pageNumber + 1 else null
                )
            } catch (e: IOException) {
                LoadResult.Error(e)
            }

        }

        /**
         * Refreshes from the page next to the anchor's nearest page, as in the home source.
         */
        override fun getRefreshKey(state: PagingState<Int, ItemAnime>): Int? {
            return state.anchorPosition?.let { anchor ->
                val anchorPage = state.closestPageToPosition(anchor)
                anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
            }
        }
    }

    /**
     * Same as the search source, but results come from getDataSearchGetNovel, which also returns
     * an empty list in this class.
     */
    inner class TaskRemoteDataSourceSearchPagingNovel(var query: String) :
        PagingSource<Int, ItemAnime>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ItemAnime> {
            return try {
                val pageNumber = params.key ?: 1
                val data = arrayListOf<ItemAnime>()
                val items = getDataSearchGetNovel(
                    query,
                    pageNumber
                )
                if (items.isNotEmpty())
                    data.addAll(items)

                // Page 1 with results gives prevKey null and nextKey 2, and an empty page ends
                // paging.
                LoadResult.Page(
                    data = data,
                    prevKey = if (pageNumber == 1) null else pageNumber - 1,
                    nextKey = if (data.isNotEmpty()) pageNumber + 1 else null
                )
            } catch (e: IOException) {
                LoadResult.Error(e)
            }

        }

        /**
         * Same refresh rule as the other integer-keyed sources: prevKey + 1, otherwise nextKey −
         * 1.
         */
        override fun getRefreshKey(state: PagingState<Int, ItemAnime>): Int? {
            return state.anchorPosition?.let { anchor ->
                val anchorPage = state.closestPageToPosition(anchor)
                anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
            }
        }
    }
}
