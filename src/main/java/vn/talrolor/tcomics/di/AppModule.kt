/*
 * Hilt bindings for the whole app, installed in the singleton component. Networking is built as a
 * chain: the platform trust manager feeds a TLS context, one shared OkHttpClient adds a disk cache
 * and the cache interceptor, and each API client is derived from that client with its own
 * user-agent interceptor. The single database supplies the three DAOs, which, together with the IO
 * dispatcher, make up the local data source. The parser and the remote source are chosen by the
 * current language, and the download source joins the local source with TasksDataSourceVN.
 */
package vn.talrolor.tcomics.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import java.security.KeyStore
import javax.inject.Provider
import javax.inject.Qualifier
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.Cache
import okhttp3.OkHttpClient
import vn.talrolor.tcomics.activity.LanguageActivity
import vn.talrolor.tcomics.db.AppDb
import vn.talrolor.tcomics.db.ChapterAnimeDAO
import vn.talrolor.tcomics.db.ImageUrlChapterDAO
import vn.talrolor.tcomics.db.ItemAnimeDAO
import vn.talrolor.tcomics.db.TaskLocalDataSourceIf
import vn.talrolor.tcomics.db.TaskLocalDataSourceIml
import vn.talrolor.tcomics.localize.CurrentAppLanguage
import vn.talrolor.tcomics.server.ConnectToApi
import vn.talrolor.tcomics.server.ConnectToApiNovel
import vn.talrolor.tcomics.server.CustomUserAgent
import vn.talrolor.tcomics.server.CustomUserAgentNovel
import vn.talrolor.tcomics.server.RandomUserAgent
import vn.talrolor.tcomics.server.TasksDataSourceRemote
import vn.talrolor.tcomics.server.en.DownloadDataSource
import vn.talrolor.tcomics.server.en.ParseDataEN
import vn.talrolor.tcomics.server.en.TasksDataSourceEN
import vn.talrolor.tcomics.server.indo.ParseDataIndo
import vn.talrolor.tcomics.server.indo.TaskDataSourceIndo
import vn.talrolor.tcomics.server.thailand.ParseDataThaiLand
import vn.talrolor.tcomics.server.thailand.TaskDataSourceThaiLand
import vn.talrolor.tcomics.server.vn.CacheInterceptor
import vn.talrolor.tcomics.server.vn.ParseDataBase
import vn.talrolor.tcomics.server.vn.ParseDataVN
import vn.talrolor.tcomics.server.vn.RefreshToken
import vn.talrolor.tcomics.server.vn.TasksDataSourceVN

/*
 * The app's bindings. The site, and with it the parser and the remote data source, follows the
 * language chosen in the app (0 English, 1 Vietnamese, 2 Indonesian, 3 Thai); it is read each time
 * a data source is injected, so a new language takes effect on the next screen.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * Marks the TaskLocalDataSourceIf binding from provideLocalTasksDataSource; the same qualifier
     * must appear at the injection site, as in provideDownloadDataSource.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class LocalTasksDataSource

    /**
     * Unscoped, so each call builds a new CustomUserAgent from whatever randomUserAgent returns at
     * that call; the novel variant below works the same way.
     */
    @Provides
    fun getCustomUserAgent(@ApplicationContext context: Context): CustomUserAgent =
        CustomUserAgent(context, RandomUserAgent.getInstance().randomUserAgent(context))

    @Provides
    fun getCustomUserAgentNovel(@ApplicationContext context: Context): CustomUserAgentNovel =
        CustomUserAgentNovel(context, RandomUserAgent.getInstance().randomUserAgent(context))

    @Provides
    fun getX509TrustManager(): X509TrustManager {
        // Initialising with a null KeyStore makes the factory use the platform's default trust
        // store.
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        // first() throws NoSuchElementException if the factory offers no X509TrustManager.
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    @Provides
    fun provideCacheNetwork(): CacheInterceptor = CacheInterceptor()

    @Provides
    @Singleton
    fun provideOkHttpClient(
        @ApplicationContext context: Context,
        cacheInterceptor: CacheInterceptor,
        trustManager: X509TrustManager,
    ): OkHttpClient {
        val sslContext = SSLContext.getInstance("TLS")
        // The same trust manager goes into the SSL context and, next to its socket factory, into
        // OkHttp, so both check certificates the same way.
        sslContext.init(null, arrayOf(trustManager), null)
        // The cache lives in cacheDir/http and is capped at 10L * 1024 * 1024 = 10,485,760 bytes;
        // as a network interceptor, cacheInterceptor sees only responses from the network, not
        // those served from this cache.
        return OkHttpClient.Builder()
            .cache(Cache(File(context.cacheDir, "http"), 10L * 1024 * 1024))
            .addNetworkInterceptor(cacheInterceptor)
            .sslSocketFactory(sslContext.socketFactory, trustManager)
            .build()
    }

    // Comic pages go out with the comic host as Referer, novel pages with the novel host.
    @Provides
    fun provideConnectApi(httpClient: OkHttpClient, refreshToken: RefreshToken, @ApplicationContext context: Context): ConnectToApi =
        ConnectToApi(httpClient.newBuilder().addInterceptor(getCustomUserAgent(context)).build(), refreshToken, context)

    /**
     * The user-agent helper is called directly rather than injected, so each call adds a new
     * interceptor to a new client built from the shared one.
     */
    @Provides
    fun provideConnectNovelApi(httpClient: OkHttpClient, refreshToken: RefreshToken, @ApplicationContext context: Context): ConnectToApiNovel =
        ConnectToApiNovel(httpClient.newBuilder().addInterceptor(getCustomUserAgentNovel(context)).build(), refreshToken, context)

    /**
     * Unscoped, but Dispatchers.IO is one shared dispatcher, so every consumer runs on the same IO
     * pool.
     */
    @Provides
    fun provideDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @Singleton
    fun provideDataBase(@ApplicationContext context: Context): AppDb = AppDb.getInstance(context)

    @Provides
    fun provideItemAnimeDao(db: AppDb): ItemAnimeDAO = db.itemsAnimeDao

    @Provides
    fun provideChapterAnimeDao(db: AppDb): ChapterAnimeDAO = db.chapterUpdateAnimeDao

    @Provides
    fun provideImageUrlChapterDao(db: AppDb): ImageUrlChapterDAO = db.imageUrlAnimeDao

    /**
     * Unscoped: each injection site gets a new TaskLocalDataSourceIml over the same DAOs and
     * dispatcher.
     */
    @Provides
    @LocalTasksDataSource
    fun provideLocalTasksDataSource(
        itemAnimeDao: ItemAnimeDAO,
        chapterAnimeDao: ChapterAnimeDAO,
        imageUrlChapterDao: ImageUrlChapterDAO,
        dispatcher: CoroutineDispatcher,
        @ApplicationContext context: Context,
    ): TaskLocalDataSourceIf = TaskLocalDataSourceIml(itemAnimeDao, chapterAnimeDao, imageUrlChapterDao, dispatcher, context)

    /**
     * Any language value other than the three matched constants falls to ParseDataIndo; for
     * example, THAILAND gives ParseDataThaiLand and an unknown code gives ParseDataIndo.
     */
    @Provides
    fun provideParseData(@ApplicationContext context: Context): ParseDataBase =
        when (CurrentAppLanguage.getInstance(context).currentLanguage) {
            LanguageActivity.English_CODE -> ParseDataEN()
            LanguageActivity.VN_CODE -> ParseDataVN()
            LanguageActivity.THAILAND -> ParseDataThaiLand()
            else -> ParseDataIndo()
        }

    /**
     * Providers are taken instead of instances so only the selected source is built: with
     * English_CODE only english.get() runs and the other three are never constructed.
     */
    @Provides
    fun provideTasksDataSourceRemote(
        @ApplicationContext context: Context,
        english: Provider<TasksDataSourceEN>,
        vietnamese: Provider<TasksDataSourceVN>,
        indonesian: Provider<TaskDataSourceIndo>,
        thai: Provider<TaskDataSourceThaiLand>,
    ): TasksDataSourceRemote =
        when (CurrentAppLanguage.getInstance(context).currentLanguage) {
            LanguageActivity.English_CODE -> english.get()
            LanguageActivity.VN_CODE -> vietnamese.get()
            LanguageActivity.THAILAND -> thai.get()
            else -> indonesian.get()
        }

    /**
     * The download source always receives TasksDataSourceVN, whatever language is selected, plus
     * the qualified local source.
     */
    @Provides
    fun provideDownloadDataSource(
        dispatcher: CoroutineDispatcher,
        @ApplicationContext context: Context,
        @LocalTasksDataSource localTask: TaskLocalDataSourceIf,
        tasksDataSourceVN: TasksDataSourceVN,
    ): DownloadDataSource = DownloadDataSource(dispatcher, localTask, context, tasksDataSourceVN)
}
