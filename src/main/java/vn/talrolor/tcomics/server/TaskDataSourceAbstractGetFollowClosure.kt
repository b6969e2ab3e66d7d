/*
 * Returns the LiveData<Int> that the local task's getFollow exposes for one anime item, so callers
 * observe changes instead of reading a single value.
 */
package vn.talrolor.tcomics.server

import androidx.lifecycle.LiveData

import kotlinx.coroutines.CoroutineScope

import vn.talrolor.tcomics.model.ItemAnime

internal class TaskDataSourceAbstractGetFollowClosure(
        private val taskDataSource: TaskDataSourceAbstract,
        private val itemsAnime: ItemAnime
) : suspend (CoroutineScope) -> LiveData<Int> {

    override suspend fun invoke(scope: CoroutineScope): LiveData<Int> {
        return taskDataSource.localTask.getFollow(itemsAnime)
    }
}
