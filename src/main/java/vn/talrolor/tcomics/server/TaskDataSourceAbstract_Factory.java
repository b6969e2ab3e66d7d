/*
 * Supplies TaskDataSourceAbstract instances to Dagger. The five providers given to create are kept
 * in fields. Each get call asks every provider for a value and forwards the results to
 * newInstance, which calls the constructor. newInstance can also be called on its own when all
 * five dependencies are already at hand.
 */
package vn.talrolor.tcomics.server;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import vn.talrolor.tcomics.db.TaskLocalDataSourceIf;
import vn.talrolor.tcomics.server.vn.ParseDataBase;

public final class TaskDataSourceAbstract_Factory implements Factory<TaskDataSourceAbstract> {
    /**
     * None of the providers is read until get, so dependencies are resolved on each call rather
     * than when the factory is made; whether repeated calls share instances depends on each
     * provider's scope.
     */
    private final Provider<TaskLocalDataSourceIf> localTaskProvider;

    private final Provider<CoroutineDispatcher> dispatcherProvider;

    private final Provider<Context> contextProvider;

    private final Provider<ConnectToApi> connectApiProvider;

    private final Provider<ParseDataBase> parseDataProvider;

    public TaskDataSourceAbstract_Factory(Provider<TaskLocalDataSourceIf> localTaskProvider,
                                          Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contextProvider,
                                          Provider<ConnectToApi> connectApiProvider,
                                          Provider<ParseDataBase> parseDataProvider) {
        this.localTaskProvider = localTaskProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.contextProvider = contextProvider;
        this.connectApiProvider = connectApiProvider;
        this.parseDataProvider = parseDataProvider;
    }

    /**
     * Pulls one value from each provider in constructor-argument order and builds a new object on
     * every call, with no caching in this factory.
     */
    @Override
    public TaskDataSourceAbstract get() {
        return newInstance(localTaskProvider.get(), dispatcherProvider.get(), contextProvider.get(), connectApiProvider.get(), parseDataProvider.get());
    }

    /**
     * Only wraps the providers; nothing is resolved at this point.
     */
    public static TaskDataSourceAbstract_Factory create(
            Provider<TaskLocalDataSourceIf> localTaskProvider,
            Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contextProvider,
            Provider<ConnectToApi> connectApiProvider, Provider<ParseDataBase> parseDataProvider) {
        return new TaskDataSourceAbstract_Factory(localTaskProvider, dispatcherProvider, contextProvider, connectApiProvider, parseDataProvider);
    }

    /**
     * Values are forwarded positionally, so this parameter order must stay aligned with the
     * TaskDataSourceAbstract constructor; since the five types differ, a mismatch fails to compile
     * rather than miswiring.
     */
    public static TaskDataSourceAbstract newInstance(TaskLocalDataSourceIf localTask,
                                                     CoroutineDispatcher dispatcher, Context context, ConnectToApi connectApi,
                                                     ParseDataBase parseData) {
        return new TaskDataSourceAbstract(localTask, dispatcher, context, connectApi, parseData);
    }
}
