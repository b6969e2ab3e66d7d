/*
 * Backs a detail screen by turning trigger calls into remote queries: start, getFollow,
 * loadMoreData and searchChapter each set a private MutableLiveData, and the matching switchMap
 * LiveData (rep, isFollow, repLoadMore, repSearchChapter) runs a new liveData block against
 * TasksDataSourceRemote. Nothing is emitted on those streams until the trigger is called. A new
 * trigger value replaces the previous inner block's output. update and updateFollow write through
 * viewModelScope, so they are cancelled when the ViewModel is cleared.
 */
package vn.talrolor.tcomics.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import vn.talrolor.tcomics.model.Chapter
import vn.talrolor.tcomics.model.InfoAppSingleton
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.model.ReadNewsModel
import vn.talrolor.tcomics.model.ResponseData
import vn.talrolor.tcomics.model.Results
import vn.talrolor.tcomics.server.TasksDataSourceRemote

class ActivityDetailsEnglishViewModel @Inject constructor(
        internal val tasksRemoteDataSource: TasksDataSourceRemote,
        @ApplicationContext internal val context: Context
) : ViewModel() {

    private val path = MutableLiveData<ItemAnime>()
    private val _isFollow = MutableLiveData<ItemAnime>()

    fun start(itemsAnime: ItemAnime) {
        path.value = itemsAnime
    }

    /**
     * Each call builds a separate LiveData that runs its own query, so calling it repeatedly
     * starts repeated requests.
     */
    fun getCurrentChapterUserReading(titleAnime: String): LiveData<String> = liveData {
        emit(tasksRemoteDataSource.getCurrentChapterUserReading(titleAnime))
    }

    /**
     * emitSource forwards every later value from the data source's LiveData, so follow state keeps
     * updating after the first result.
     */
    val isFollow: LiveData<Int> = _isFollow.switchMap {
        liveData {
            emitSource(tasksRemoteDataSource.getFollow(it))
        }
    }

    fun getFollow(itemAnime: ItemAnime) {
        _isFollow.value = itemAnime
    }

    // Details come from the Firebase data by title, otherwise from the remote document (novel or comic)
    val rep: LiveData<Results<ResponseData<ReadNewsModel>?>> = path.switchMap { anime ->
        liveData {
            // The Firebase flag is read each time start() sets a new item, so a change to it
            // affects only later loads.
            val data = if (!InfoAppSingleton.getInstance(context).isFirebaseData) {
                if (anime.isNovel)
                    tasksRemoteDataSource.getDetailsDocumentNovel(anime)
                else
                    tasksRemoteDataSource.getDetailsDocument(anime)
            } else {
                tasksRemoteDataSource.getChapterFromTitleAnime(anime.title)
            }
            emit(data)
        }
    }

    suspend fun getListChapterDownload(titleAnime: String) = tasksRemoteDataSource.getListChapterDownload(titleAnime)

    private val _repLoadMore: MutableLiveData<Pair<String, String>> = MutableLiveData()

    val repLoadMore: LiveData<Results<List<Chapter>>> = _repLoadMore.switchMap {
        // The (mangaId, page) pair from loadMoreData is handed to the closure that does the
        // loading.
        liveData(block = ActivityDetailsEnglishViewModelRepLoadMoreClosure(this@ActivityDetailsEnglishViewModel, it))
    }

    fun loadMoreData(mangaId: String, page: String) {
        _repLoadMore.value = Pair(mangaId, page)
    }

    private val _repSearchChapter: MutableLiveData<List<String>> = MutableLiveData()

    val repSearchChapter: LiveData<Results<List<Chapter>>> = _repSearchChapter.switchMap {
        liveData(block = ActivityDetailsEnglishViewModelRepSearchChapterClosure(it, this@ActivityDetailsEnglishViewModel))
    }

    fun searchChapter(mangaId: String, page: String, key: String) {
        // Packed positionally as mangaId, page, key; the list carries no names, so this order must
        // match how the closure reads it.
        _repSearchChapter.value = arrayListOf(mangaId, page, key)
    }

    fun update(readNewsModel: ReadNewsModel) {
        viewModelScope.launch(block = ActivityDetailsEnglishViewModelUpdateClosure(readNewsModel, this))
    }

    fun updateFollow(itemsAnime: ItemAnime) {
        viewModelScope.launch {
            val anime = tasksRemoteDataSource.getAnime(itemsAnime.href)
            // A stored record found by href has its follow flag toggled. With no record, the item
            // is inserted already followed, so the first tap follows.
            if (anime != null) {
                anime.isFollow = !anime.isFollow
                anime.time = Calendar.getInstance().timeInMillis
                tasksRemoteDataSource.updateFollow(anime.isFollow, itemsAnime.href)
            } else {
                itemsAnime.isFollow = true
                itemsAnime.time = Calendar.getInstance().timeInMillis
                tasksRemoteDataSource.insert(itemsAnime)
            }
        }
    }
}
