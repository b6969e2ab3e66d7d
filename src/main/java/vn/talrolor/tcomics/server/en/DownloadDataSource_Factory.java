/*
 * Builds DownloadDataSource objects for Dagger from four providers: a coroutine dispatcher, the
 * local task source, a Context and a TasksDataSourceVN. create stores the providers, get resolves
 * one value from each and passes them to newInstance, and newInstance calls the constructor. The
 * dispatcher comes first here, unlike in the sibling factories.
 */
package vn.talrolor.tcomics.server.en;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import vn.talrolor.tcomics.db.TaskLocalDataSourceIf;
import vn.talrolor.tcomics.server.vn.TasksDataSourceVN;

public final class DownloadDataSource_Factory implements Factory<DownloadDataSource> {
    /**
     * Held unread until get, so each call to get resolves a fresh value subject to the provider's
     * own scope.
     */
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    private final Provider<TaskLocalDataSourceIf> localTaskProvider;

    private final Provider<Context> contextProvider;

    private final Provider<TasksDataSourceVN> tasksDataSourceVNProvider;

    public DownloadDataSource_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
                                      Provider<TaskLocalDataSourceIf> localTaskProvider,
                                      Provider<Context> contextProvider,
                                      Provider<TasksDataSourceVN> tasksDataSourceVNProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.localTaskProvider = localTaskProvider;
        this.contextProvider = contextProvider;
        this.tasksDataSourceVNProvider = tasksDataSourceVNProvider;
    }

    /**
     * Calls the four providers in constructor order and returns a new DownloadDataSource every
     * time.
     */
    @Override
    public DownloadDataSource get() {
        return newInstance(dispatcherProvider.get(), localTaskProvider.get(), contextProvider.get(), tasksDataSourceVNProvider.get());
    }

    /**
     * Wraps the providers without resolving any of them.
     */
    public static DownloadDataSource_Factory create(
            Provider<CoroutineDispatcher> dispatcherProvider,
            Provider<TaskLocalDataSourceIf> localTaskProvider, Provider<Context> contextProvider,
            Provider<TasksDataSourceVN> tasksDataSourceVNProvider) {
        return new DownloadDataSource_Factory(dispatcherProvider, localTaskProvider, contextProvider, tasksDataSourceVNProvider);
    }

    /**
     * Arguments pass to the constructor by position; changing the constructor's order means
     * changing this signature and the call in get to match.
     */
    public static DownloadDataSource newInstance(CoroutineDispatcher dispatcher,
                                                 TaskLocalDataSourceIf localTask, Context context, TasksDataSourceVN tasksDataSourceVN) {
        return new DownloadDataSource(dispatcher, localTask, context, tasksDataSourceVN);
    }
}
