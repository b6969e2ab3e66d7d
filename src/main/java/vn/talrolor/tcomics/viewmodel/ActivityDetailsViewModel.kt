/*
 * Backs a detail screen for an ItemAnime. Callers push an item through getFollow or start, and
 * switchMap turns each pushed item into a LiveData fed by the remote data source, so isFollow and
 * rep stay empty until those setters run. Follow toggling, inserts and updates run as coroutines
 * in viewModelScope, which are cancelled when the ViewModel is cleared. The Context is only used
 * to read InfoAppSingleton's isFirebaseData flag when choosing where details come from.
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
import vn.talrolor.tcomics.model.InfoAppSingleton
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.model.ReadNewsModel
import vn.talrolor.tcomics.model.ResponseData
import vn.talrolor.tcomics.model.Results
import vn.talrolor.tcomics.server.TasksDataSourceRemote

class ActivityDetailsViewModel @Inject constructor(
    internal val tasksRemoteDataSource: TasksDataSourceRemote,
    @ApplicationContext private val context: Context
) : ViewModel() {

    private var _isFollow = MutableLiveData<ItemAnime>()


    /**
     * Each new item set on _isFollow replaces the previous inner source, and emitSource forwards
     * every value the getFollow LiveData produces rather than a single result.
     */
    val isFollow: LiveData<Int> = _isFollow.switchMap { follow ->
        liveData {
            emitSource(tasksRemoteDataSource.getFollow(follow))
        }
    }

    fun getFollow(itemAnime: ItemAnime) {
        // Assigning value must happen on the main thread.
        _isFollow.value = itemAnime
    }

    private val path = MutableLiveData<ItemAnime>()

    val rep: LiveData<Results<ResponseData<ReadNewsModel>>> = path.switchMap { itemsAnime ->
        liveData {
            // When isFirebaseData is false, novels go to getDetailsDocumentNovel and other items
            // to getDetailsDocument. When it is true, only the title is used, through
            // getChapterFromTitleAnime.
            val result = if (!InfoAppSingleton.getInstance(context).isFirebaseData)
                if (itemsAnime.isNovel)
                    tasksRemoteDataSource.getDetailsDocumentNovel(itemsAnime)
                else
                    tasksRemoteDataSource.getDetailsDocument(itemsAnime)
            else tasksRemoteDataSource.getChapterFromTitleAnime(itemsAnime.title)
            emit(result)
        }
    }

    fun start(itemsAnime: ItemAnime) {
        path.value = itemsAnime
    }

    /**
     * Each call builds a new LiveData that fetches and emits once it gets an active observer.
     */
    fun getCurrentChapterUserReading(titleAnime: String) = liveData {
        emit(tasksRemoteDataSource.getCurrentChapterUserReading(titleAnime))
    }

    fun updateFollow(itemsAnime: ItemAnime) {
        viewModelScope.launch {
            //Lấy anime đã lưu để xem( anime đã theo dõi hay chưa)
            val getFollowAnime =
                tasksRemoteDataSource.getAnime(itemsAnime.href)

            //Nếu anime đấy đã tồn tại thì việc follow anime sẽ là update lại check true hoặc false
            if (getFollowAnime != null) {
                val isFollow = getFollowAnime.isFollow
                // Flips the stored flag, so a followed item becomes unfollowed and an unfollowed
                // one becomes followed again.
                getFollowAnime.isFollow = !isFollow
                getFollowAnime.time = Calendar.getInstance().timeInMillis

                tasksRemoteDataSource.updateFollow(
                    getFollowAnime.isFollow,
                    itemsAnime.href
                )
            } else {
                //Nếu anime chưa tồn tại thì việc follow anime sẽ là insert anime đấy và đặt trạng thái follow là true
                itemsAnime.isFollow = true
                // Stores the current time in epoch milliseconds.
                itemsAnime.time = Calendar.getInstance().timeInMillis
                tasksRemoteDataSource.insert(itemsAnime)
            }
        }
    }

    fun insertItemFirebase(itemAnime: ItemAnime) {
        viewModelScope.launch {
            tasksRemoteDataSource.insert(itemAnime)
        }
    }

    fun update(readNewsModel: ReadNewsModel) {
        // Runs ActivityDetailsViewModelUpdateClosure in viewModelScope, built from the given model
        // and this ViewModel.
        viewModelScope.launch(
            block = ActivityDetailsViewModelUpdateClosure(
                readNewsModel,
                this@ActivityDetailsViewModel
            )
        )
    }


}
