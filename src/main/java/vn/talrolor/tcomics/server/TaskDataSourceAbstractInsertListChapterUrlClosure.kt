/*
 * Stores a list of image records through the local task's insertListChapterUrl in a single call;
 * nothing is returned.
 */
package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope
import vn.talrolor.tcomics.model.ImageChapter

internal class TaskDataSourceAbstractInsertListChapterUrlClosure(
    private val taskDataSource: TaskDataSourceAbstract,
    private val lists: List<ImageChapter>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){ taskDataSource.localTask.insertListChapterUrl(lists) }
}
