/*
 * Hilt-injected ViewModel that connects the UI to TasksDataSourceRemote: anime items arrive as
 * LiveData forwarded from the data source, while novel loading and deletion run as coroutines in
 * viewModelScope and are cancelled when the ViewModel is cleared.
 */
package vn.talrolor.tcomics.model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch
import vn.talrolor.tcomics.server.TasksDataSourceRemote

@HiltViewModel
class HomePageActivityViewModel  @Inject constructor(@ApplicationContext private val context: Context, private val tasksRemoteDataSource: TasksDataSourceRemote):ViewModel() {
    val repAllItemsAnime: LiveData<List<ItemAnime>> = liveData { emitSource(tasksRemoteDataSource.observerItemAnime())}
    fun getNovelHomePage(){
        viewModelScope.launch {
            tasksRemoteDataSource.getDocumentNovel("")
        }
    }



    /**
     * The three deletes run in this order inside one coroutine, so an exception from one skips the
     * ones after it.
     */
    fun deleteAllDataStKiss() {
        viewModelScope.launch {
            tasksRemoteDataSource.deleteAllImage()
            tasksRemoteDataSource.deleteAllChapter()
            tasksRemoteDataSource.deleteAllAnime()
        }
    }

}
