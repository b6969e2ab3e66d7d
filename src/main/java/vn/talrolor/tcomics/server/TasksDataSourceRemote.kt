/*
 * Declares what a remote source must supply on top of the local contract it extends. One-shot
 * fetches come back wrapped in Results<ResponseData<...>>, paged streams come back as
 * LiveData<PagingData<...>>, and search and the connectivity check return plain lists. Most
 * members come in comic and novel pairs with matching signatures, so a caller picks the variant by
 * name alone.
 */
package vn.talrolor.tcomics.server

import androidx.lifecycle.LiveData
import androidx.paging.PagingData

import java.util.ArrayList

import kotlin.Pair

import vn.talrolor.tcomics.db.TaskLocalDataSourceIf
import vn.talrolor.tcomics.model.BaseModel
import vn.talrolor.tcomics.model.Chapter
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.model.ReadNewContainAdsModel
import vn.talrolor.tcomics.model.ReadNewsModel
import vn.talrolor.tcomics.model.ResponseData
import vn.talrolor.tcomics.model.Results

/**
 * Implementers must also satisfy every member of TaskLocalDataSourceIf, so one object answers both
 * remote and local calls.
 */
abstract interface TasksDataSourceRemote : TaskLocalDataSourceIf {

    suspend fun getDocument(path: String): Results<ResponseData<ArrayList<BaseModel>>>

    suspend fun getDocumentNovel(path: String): Results<ResponseData<ArrayList<BaseModel>>>

    suspend fun getDetailsDocument(itemAnime: ItemAnime): Results<ResponseData<ReadNewsModel>>

    suspend fun getDetailsDocumentNovel(itemAnime: ItemAnime): Results<ResponseData<ReadNewsModel>>

    suspend fun getReadsNewDocument(path: String): Results<ResponseData<List<ReadNewContainAdsModel>>>

    suspend fun getDataReadsDetailsNovel(
        path: String
    ): Results<ResponseData<Pair<String, String>>>

    suspend fun getChapterFromTitleAnime(titleAnime: String): Results<ResponseData<ReadNewsModel>>

    /**
     * Unlike the other paged members, this stream is keyed by two titles rather than by a path.
     */
    suspend fun getReadsNewFirebase(
        titleAnime: String,
        titleChapter: String,
    ): LiveData<PagingData<ReadNewContainAdsModel>>

    /**
     * The page number here is an Int and the result a finished list, while getSearchChapter below
     * takes its page as a String and wraps its list in Results.
     */
    suspend fun getDataSearchGet(
        query: String,
        page: Int
    ): List<ItemAnime>

    suspend fun getDataSearchGetNovel(
        query: String,
        page: Int
    ): List<ItemAnime>

    suspend fun getDataSearchPaging(
        path: String,
    ): LiveData<PagingData<ItemAnime>>

    suspend fun getDataSearchPagingNovel(
        path: String,
    ): LiveData<PagingData<ItemAnime>>

    suspend fun getReadsNewPaging(
        path: String
    ): LiveData<PagingData<ReadNewContainAdsModel>>

    suspend fun getAllDataAnimeFirebase(): List<ItemAnime>

    suspend fun getDocumentHomePaging(
        path: String
    ): LiveData<PagingData<BaseModel>>

    suspend fun getDocumentNovelHomePaging(
        path: String
    ): LiveData<PagingData<BaseModel>>

    suspend fun checkConnectApi(): List<String>?

    suspend fun getSearchChapter(
        mangaId: String,
        page: String,
        key: String
    ): Results<List<Chapter>>

    suspend fun getLoadMoreDetails(
        mangaId: String,
        page: String
    ): Results<List<Chapter>>


}
