/*
 * Returns the stored image rows for a chapter href, using the same local query that the offline
 * branch of the reading-page loader uses.
 */
package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope

import vn.talrolor.tcomics.model.ImageChapter

internal class TaskDataSourceAbstractGetUrlImageFromChapterClosure(
    private val dataSource: TaskDataSourceAbstract,
    private val href: String
) : suspend (CoroutineScope) -> List<ImageChapter> {

    override suspend fun invoke(scope: CoroutineScope): List<ImageChapter> {
        return dataSource.localTask.getUrlImageFromChapter(href)
    }
}
