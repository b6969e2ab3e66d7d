/*
 * Suspending block for a LiveData builder. It fetches more chapters from the remote data source
 * using the pair's two strings and emits that result.
 */
package vn.talrolor.tcomics.viewmodel

import androidx.lifecycle.LiveDataScope
import vn.talrolor.tcomics.model.Chapter
import vn.talrolor.tcomics.model.Results

internal class ActivityDetailsEnglishViewModelRepLoadMoreClosure(
    private val model: ActivityDetailsEnglishViewModel,
    private val pair: Pair<String, String>
) : suspend (LiveDataScope<Results<List<Chapter>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Results<List<Chapter>>>) {
        val result = model.tasksRemoteDataSource.getLoadMoreDetails(pair.first, pair.second)
        scope.emit(result)
    }
}
