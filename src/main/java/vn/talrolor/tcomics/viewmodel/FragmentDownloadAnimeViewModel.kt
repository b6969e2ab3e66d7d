/*
 * Lists downloaded anime and deletes one anime's downloaded chapters on request.
 * allAnimeDownloaded re-emits whatever the data source's LiveData publishes. startDelete puts an
 * item into itemAnimeDelete, and deleteAnime reacts by removing each chapter's files and records
 * on ioDispatcher, then emitting true. The deletion only runs while deleteAnime is observed.
 */
package vn.talrolor.tcomics.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.server.TasksDataSourceRemote

class FragmentDownloadAnimeViewModel @Inject constructor(
    private val tasksRemoteDataSource: TasksDataSourceRemote,
    @ApplicationContext private val context: Context,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {
    val allAnimeDownloaded = liveData {
        emitSource(tasksRemoteDataSource.getItemsAnimeDownload())
    }
    private val itemAnimeDelete = MutableLiveData<ItemAnime>()

    /**
     * Each item set through startDelete starts a new liveData block, and switchMap stops
     * forwarding values from the previous one.
     */
    val deleteAnime = itemAnimeDelete.switchMap { itemAnime ->
        liveData(ioDispatcher) {
            val listChapterDownload = tasksRemoteDataSource.getListChapter(itemAnime.title)
            listChapterDownload.forEach { chapter ->
                    // Remove the stored image files of the chapter, then its folder
                    val file =
                        context.getDir(Utils.getDirStoreFrom(chapter.titleAnime, chapter.title), Context.MODE_PRIVATE)
                    // listFiles() can return null, which orEmpty turns into an empty loop; only
                    // plain files are deleted here.
                    for (f in file.listFiles().orEmpty()) {
                        if (!f.isDirectory)
                            f.delete()
                    }
                    file.delete()
                // Records are looked up by the chapter's href, and image entries are removed
                // before the chapter entry itself.
                tasksRemoteDataSource.deleteImageChapter(chapter.href)
                tasksRemoteDataSource.deleteChapter(chapter.href)
            }
            // Clears the flag on the same object that was passed in, then persists it so the
            // downloaded list can reflect the change.
            itemAnime.isDownload = false
            tasksRemoteDataSource.update(itemAnime)
            emit(true)
        }
    }

    suspend fun update(itemAnime: ItemAnime) {
        // Runs the query on ioDispatcher and suspends the caller until it completes.
        withContext(ioDispatcher) {
            tasksRemoteDataSource.updateAnimeDownloadQuery(itemAnime)
        }
    }

    fun startDelete(itemAnime: ItemAnime) {
        itemAnimeDelete.value = itemAnime
    }

}
