/*
 * Returns the observable form of the read list via getItemsAnimeReadObserver; the one-shot list
 * comes from the getItemsAnimeRead closure instead.
 */
package vn.talrolor.tcomics.server

import androidx.lifecycle.LiveData

import kotlinx.coroutines.CoroutineScope

import vn.talrolor.tcomics.model.ItemAnime

internal class TaskDataSourceAbstractGetItemsAnimeReadObserverClosure(
        private val taskDataSource: TaskDataSourceAbstract
) : suspend (CoroutineScope) -> LiveData<List<ItemAnime>> {

    override suspend fun invoke(scope: CoroutineScope): LiveData<List<ItemAnime>> {
        return taskDataSource.localTask.getItemsAnimeReadObserver()
    }
}
