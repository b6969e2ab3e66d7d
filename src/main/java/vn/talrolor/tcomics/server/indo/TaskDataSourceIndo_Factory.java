/*
 * Creates TaskDataSourceIndo objects for Dagger from six providers: the ConnectToApi and
 * ConnectToApiNovel connections, a coroutine dispatcher, a Context, the local task source and the
 * parser. create captures the providers, get resolves one value from each and passes them on, and
 * newInstance invokes the constructor. Its parameter order is the same as
 * TasksDataSourceEN_Factory's.
 */
package vn.talrolor.tcomics.server.indo;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import vn.talrolor.tcomics.db.TaskLocalDataSourceIf;
import vn.talrolor.tcomics.server.ConnectToApi;
import vn.talrolor.tcomics.server.ConnectToApiNovel;
import vn.talrolor.tcomics.server.vn.ParseDataBase;

public final class TaskDataSourceIndo_Factory implements Factory<TaskDataSourceIndo> {
    /**
     * Providers stay unresolved until get runs, so a Context or dispatcher is obtained at
     * construction time of each data source, not when the factory is built.
     */
    private final Provider<ConnectToApi> connectApiProvider;

    private final Provider<ConnectToApiNovel> connectApiNovelProvider;

    private final Provider<CoroutineDispatcher> dispatcherProvider;

    private final Provider<Context> contextProvider;

    private final Provider<TaskLocalDataSourceIf> localTaskProvider;

    private final Provider<ParseDataBase> parseDataProvider;

    public TaskDataSourceIndo_Factory(Provider<ConnectToApi> connectApiProvider,
                                      Provider<ConnectToApiNovel> connectApiNovelProvider,
                                      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contextProvider,
                                      Provider<TaskLocalDataSourceIf> localTaskProvider,
                                      Provider<ParseDataBase> parseDataProvider) {
        this.connectApiProvider = connectApiProvider;
        this.connectApiNovelProvider = connectApiNovelProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.contextProvider = contextProvider;
        this.localTaskProvider = localTaskProvider;
        this.parseDataProvider = parseDataProvider;
    }

    /**
     * Calls each provider once per invocation, in constructor order, and returns a new
     * TaskDataSourceIndo; instances are not cached here, so sharing depends only on the providers'
     * scopes.
     */
    @Override
    public TaskDataSourceIndo get() {
        return newInstance(connectApiProvider.get(), connectApiNovelProvider.get(), dispatcherProvider.get(), contextProvider.get(), localTaskProvider.get(), parseDataProvider.get());
    }

    /**
     * Static entry that wraps the six providers in a new factory without resolving any of them.
     */
    public static TaskDataSourceIndo_Factory create(Provider<ConnectToApi> connectApiProvider,
                                                    Provider<ConnectToApiNovel> connectApiNovelProvider,
                                                    Provider<CoroutineDispatcher> dispatcherProvider,
                                                    Provider<Context> contextProvider,
                                                    Provider<TaskLocalDataSourceIf> localTaskProvider,
                                                    Provider<ParseDataBase> parseDataProvider) {
        return new TaskDataSourceIndo_Factory(connectApiProvider, connectApiNovelProvider, dispatcherProvider, contextProvider, localTaskProvider, parseDataProvider);
    }

    /**
     * Usable without Dagger when all six dependencies are already at hand. Arguments map to the
     * constructor by position, so this order must track the TaskDataSourceIndo constructor;
     * distinct parameter types turn a mismatch into a compile error.
     */
    public static TaskDataSourceIndo newInstance(ConnectToApi connectApi,
                                                 ConnectToApiNovel connectApiNovel, CoroutineDispatcher dispatcher, Context context,
                                                 TaskLocalDataSourceIf localTask, ParseDataBase parseData) {
        return new TaskDataSourceIndo(connectApi, connectApiNovel, dispatcher, context, localTask, parseData);
    }
}
