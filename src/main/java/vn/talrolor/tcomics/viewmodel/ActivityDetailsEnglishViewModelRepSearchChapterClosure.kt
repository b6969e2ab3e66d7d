/*
 * Suspending block for a LiveData builder. It asks the remote data source to search a comic's
 * chapters and emits the result.
 */
package vn.talrolor.tcomics.viewmodel

import androidx.lifecycle.LiveDataScope
import vn.talrolor.tcomics.model.Chapter
import vn.talrolor.tcomics.model.Results

internal class ActivityDetailsEnglishViewModelRepSearchChapterClosure(
    private val list: List<String>,
    private val model: ActivityDetailsEnglishViewModel
) : suspend (LiveDataScope<Results<List<Chapter>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Results<List<Chapter>>>) {
        // The list needs at least two items. With exactly two, the href and the search text come
        // from the same item.
        val language = list.first()
        val text = list[1]
        val href = list.last()
        val result = model.tasksRemoteDataSource.getSearchChapter(language, text, href)
        scope.emit(result)
    }
}
