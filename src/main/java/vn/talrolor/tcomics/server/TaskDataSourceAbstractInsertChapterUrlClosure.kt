/*
 * Stores a single image record through insertChapterUrl; its href field holds a whole
 * ImageChapter, not a string.
 */
package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope
import vn.talrolor.tcomics.model.ImageChapter

internal class TaskDataSourceAbstractInsertChapterUrlClosure(
    private val taskDataSource: TaskDataSourceAbstract,
    private val href: ImageChapter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){ taskDataSource.localTask.insertChapterUrl(href) }
}
