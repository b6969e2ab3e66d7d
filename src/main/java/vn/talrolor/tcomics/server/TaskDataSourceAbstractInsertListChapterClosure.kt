/*
 * Hands a whole chapter list to insertListChapter in one call instead of inserting chapters one by
 * one.
 */
package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope
import vn.talrolor.tcomics.model.Chapter

internal class TaskDataSourceAbstractInsertListChapterClosure(
    private val taskDataSource: TaskDataSourceAbstract,
    private val chapters: List<Chapter>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){ taskDataSource.localTask.insertListChapter(chapters) }
}
