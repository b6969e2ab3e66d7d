/*
 * Fetches a novel chapter's details from the remote source whenever a new path is posted and
 * exposes the result as LiveData; it also sends the user's current chapter to that source.
 */
package vn.talrolor.tcomics.novel.pulltonextlayout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Inject

import kotlinx.coroutines.async

import vn.talrolor.tcomics.model.ResponseData
import vn.talrolor.tcomics.model.Results
import vn.talrolor.tcomics.server.TasksDataSourceRemote

class ReadTextNovelViewModel @Inject constructor(
    internal val tasksRemoteDataSource: TasksDataSourceRemote,
) : ViewModel() {

    private val pathFirst = MediatorLiveData<String>()

    var repReadsNewFirst: LiveData<Results<ResponseData<Pair<String, String>>>> =
        pathFirst.switchMap {
            liveData {
                emit(tasksRemoteDataSource.getDataReadsDetailsNovel(it))
            }
        }

    fun startFirst(urlHref: String) {
        // Posting the current path again returns early, so no refetch happens.
        if (urlHref == pathFirst.value) {
            return
        }
        FirebaseCrashlytics.getInstance().log("tieu thuyet: $urlHref")
        pathFirst.postValue(urlHref)
    }

    fun updateChapterUserReading(titleChapter: String, titleAnime: String) {
        // The Deferred is never awaited; the call runs in viewModelScope and is cancelled if the
        // ViewModel is cleared first.
        viewModelScope.async {
            tasksRemoteDataSource.chapterUserReading(titleChapter, titleAnime)
        }
    }
}
