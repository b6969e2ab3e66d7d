/*
 * Returns downloaded chapters selected by an href rather than by title, through the local task's
 * getListChapterDownloadFrom.
 */
package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope

import vn.talrolor.tcomics.model.Chapter

internal class TaskDataSourceAbstractGetListChapterDownloadFromClosure(
    private val dataSource: TaskDataSourceAbstract,
    private val href: String
) : suspend (CoroutineScope) -> List<Chapter> {

    override suspend fun invoke(scope: CoroutineScope): List<Chapter> {
        return dataSource.localTask.getListChapterDownloadFrom(href)
    }
}
