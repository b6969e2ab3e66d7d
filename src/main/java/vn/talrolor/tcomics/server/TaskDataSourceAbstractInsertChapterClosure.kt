/*
 * Writes one chapter through the local task's insertChapter; it returns Unit, so finishing the
 * call is the only result.
 */
package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope

import vn.talrolor.tcomics.model.Chapter

internal class TaskDataSourceAbstractInsertChapterClosure(
    private val dataSource: TaskDataSourceAbstract,
    private val chapter: Chapter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        dataSource.localTask.insertChapter(chapter)
    }
}
