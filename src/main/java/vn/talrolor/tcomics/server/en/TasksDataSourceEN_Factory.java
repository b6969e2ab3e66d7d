/*
 * Produces TasksDataSourceEN objects for Dagger from six providers: the two API connections, a
 * dispatcher, a Context, the local task source and the parser. create stores them, get takes one
 * value from each and hands them to newInstance, and newInstance calls the constructor directly.
 * The same six dependencies appear in a different order than in TaskDataSourceAbstract_Factory, so
 * each factory must follow its own constructor.
 */
package vn.talrolor.tcomics.server.en;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import vn.talrolor.tcomics.db.TaskLocalDataSourceIf;
import vn.talrolor.tcomics.server.ConnectToApi;
import vn.talrolor.tcomics.server.ConnectToApiNovel;
import vn.talrolor.tcomics.server.vn.ParseDataBase;

public final class TasksDataSourceEN_Factory implements Factory<TasksDataSourceEN> {
    /**
     * Both API connections are separate types, so each needs its own provider and cannot be
     * swapped by mistake.
     */
    private final Provider<ConnectToApi> connectApiProvider;

    private final Provider<ConnectToApiNovel> connectToApiNovelProvider;

    private final Provider<CoroutineDispatcher> dispatcherProvider;

    private final Provider<Context> contextProvider;

    private final Provider<TaskLocalDataSourceIf> localTaskProvider;

    private final Provider<ParseDataBase> parseDataProvider;

    public TasksDataSourceEN_Factory(Provider<ConnectToApi> connectApiProvider,
                                     Provider<ConnectToApiNovel> connectToApiNovelProvider,
                                     Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contextProvider,
                                     Provider<TaskLocalDataSourceIf> localTaskProvider,
                                     Provider<ParseDataBase> parseDataProvider) {
        this.connectApiProvider = connectApiProvider;
        this.connectToApiNovelProvider = connectToApiNovelProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.contextProvider = contextProvider;
        this.localTaskProvider = localTaskProvider;
        this.parseDataProvider = parseDataProvider;
    }

    /**
     * Resolves all six providers on each call, in constructor order, so every call yields a new
     * TasksDataSourceEN; no instance is kept by this factory.
     */
    @Override
    public TasksDataSourceEN get() {
        return newInstance(connectApiProvider.get(), connectToApiNovelProvider.get(), dispatcherProvider.get(), contextProvider.get(), localTaskProvider.get(), parseDataProvider.get());
    }

    /**
     * Only builds the factory; no provider is called until get.
     */
    public static TasksDataSourceEN_Factory create(
            Provider<ConnectToApi> connectApiProvider,
            Provider<ConnectToApiNovel> connectToApiNovelProvider,
            Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contextProvider,
            Provider<TaskLocalDataSourceIf> localTaskProvider,
            Provider<ParseDataBase> parseDataProvider) {
        return new TasksDataSourceEN_Factory(connectApiProvider, connectToApiNovelProvider, dispatcherProvider, contextProvider, localTaskProvider, parseDataProvider);
    }

    /**
     * Forwards arguments positionally to the constructor. Because every parameter type is
     * distinct, a reordering in the constructor breaks compilation here instead of silently mixing
     * up dependencies.
     */
    public static TasksDataSourceEN newInstance(ConnectToApi connectApi,
                                                ConnectToApiNovel connectToApiNovel, CoroutineDispatcher dispatcher, Context context,
                                                TaskLocalDataSourceIf localTask, ParseDataBase parseData) {
        return new TasksDataSourceEN(connectApi, connectToApiNovel, dispatcher, context, localTask, parseData);
    }
}
