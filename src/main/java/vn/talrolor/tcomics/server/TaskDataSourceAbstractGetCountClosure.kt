/*
 * Returns the Int count that the local task reports for one href.
 */
package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope

class TaskDataSourceAbstractGetCountClosure(
    private val dataSource: TaskDataSourceAbstract,
    private val href: String,
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int = dataSource.localTask.getCount(href)
}
