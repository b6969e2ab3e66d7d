/*
 * Suspending function object that passes the follow flag and href to the data source's local task
 * updateFollow when invoked. The scope is not used.
 */
package vn.talrolor.tcomics.server

import kotlinx.coroutines.CoroutineScope

internal class TaskDataSourceAbstractUpdateFollowClosure(
    private val taskDataSource: TaskDataSourceAbstract,
    private val isFollow: Boolean,
    private val href: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){ taskDataSource.localTask.updateFollow(isFollow, href) }
}
