/*
 * Shared scaffolding for the server tests. SitesTestBase starts one SitesServer per test class.
 * remoteFor builds a language's remote data source through AppModule's provider functions, with
 * its hosts pointed at that server and a fresh in-memory local database. withSiteServing serves a
 * fixed sequence of pages from a short-lived HttpServer, networkUp marks the device as online, and
 * io and page run suspend calls and single paging loads blocking on Dispatchers.IO.
 */
package vn.talrolor.tcomics.server

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.paging.PagingSource
import androidx.room.Room
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import vn.talrolor.tcomics.db.AppDb
import vn.talrolor.tcomics.di.AppModule
import vn.talrolor.tcomics.localize.CurrentAppLanguage
import vn.talrolor.tcomics.model.BaseModel
import vn.talrolor.tcomics.model.InfoAppSingleton
import vn.talrolor.tcomics.server.en.TasksDataSourceEN
import vn.talrolor.tcomics.server.indo.TaskDataSourceIndo
import vn.talrolor.tcomics.server.thailand.TaskDataSourceThaiLand
import vn.talrolor.tcomics.server.vn.RefreshToken
import vn.talrolor.tcomics.server.vn.TasksDataSourceVN
import vn.talrolor.tcomics.stubs.SitesServer

// Tests against the sites stand-in, started once for the class on a free port.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class SitesTestBase {
    protected val context: Application = RuntimeEnvironment.getApplication()

    companion object {
        // Set by startSites before any test of the class runs, and read by every helper that needs
        // a host.
        lateinit var sites: SitesServer

        @BeforeClass @JvmStatic
        fun startSites() { sites = SitesServer.start(0) }

        @AfterClass @JvmStatic
        fun stopSites() = sites.stop()
    }
}

// The remote data source of a language, put together the way AppModule binds it, against the sites stand-in.
fun remoteFor(context: Application, sites: SitesServer, language: Int): TaskDataSourceAbstract {
    // The source is expected to check connectivity, so the network is marked up before anything is
    // built.
    networkUp(context)
    // the device starts the manifest's FirebaseInitProvider with the process; Robolectric leaves that to the test
    if (FirebaseApp.getApps(context).isEmpty()) {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "vn.talrolor.tcomics.firebaseinitprovider")
    }
    CurrentAppLanguage.getInstance(context).currentLanguage = language
    val info = InfoAppSingleton.getInstance(context)
    // The index selects the host: 0 "en", 1 "vn", 2 "id", 3 "th"; the novel host is "novel-en"
    // only for 0 and "novel-vn" for the others.
    info.host = sites.host(listOf("en", "vn", "id", "th")[language])
    info.hostNovel = sites.host(if (language == 0) "novel-en" else "novel-vn")
    val client = appClient(context)
    val api = AppModule.provideConnectApi(client, RefreshToken(), context)
    val novel = AppModule.provideConnectNovelApi(client, RefreshToken(), context)
    // Each call gets its own in-memory database, so local rows are never shared between sources
    // built by separate calls.
    val db = Room.inMemoryDatabaseBuilder(context, AppDb::class.java).build()
    val local = AppModule.provideLocalTasksDataSource(db.itemsAnimeDao, db.chapterUpdateAnimeDao, db.imageUrlAnimeDao, Dispatchers.IO, context)
    val parse = AppModule.provideParseData(context)
    val io = Dispatchers.IO
    // Each Provider builds its source only when get is called; the result is cast to
    // TaskDataSourceAbstract for the tests' helpers.
    return AppModule.provideTasksDataSourceRemote(
        context,
        Provider { TasksDataSourceEN(api, novel, io, context, local, parse) },
        Provider { TasksDataSourceVN(api, novel, io, local, context, parse) },
        Provider { TaskDataSourceIndo(api, novel, io, context, local, parse) },
        Provider { TaskDataSourceThaiLand(api, novel, io, context, local, parse) },
    ) as TaskDataSourceAbstract
}

// The device is online: its active network reaches the internet.
fun networkUp(context: Application) {
    val connectivity = context.getSystemService(ConnectivityManager::class.java)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    // Giving the active network the INTERNET capability is what marks the device as online.
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}

// A site answering each request with the next of the given pages, the last one from then on, while use runs;
// use gets the site's address to set as the host.
fun <T> withSiteServing(vararg served: String, use: (String) -> T): T {
    // A mutable copy, because pages are removed from it as requests arrive.
    val pages = served.toMutableList()
    val site = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    site.createContext("/") { exchange ->
        val body = (if (pages.size > 1) pages.removeAt(0) else pages[0]).toByteArray()
        // The length is the byte count of the encoded body, which differs from the character count
        // for non-ASCII pages.
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
    site.start()
    try {
        return use("http://127.0.0.1:${site.address.port}/")
    } finally {
        // Stopped with no delay in finally, so the server goes down even when use throws.
        site.stop(0)
    }
}

// The client the app's module builds.
fun appClient(context: Application) = AppModule.provideOkHttpClient(context, AppModule.provideCacheNetwork(), AppModule.getX509TrustManager())

fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

/**
 * Loads one Refresh page of size 5 at the given key; an Error result makes the cast throw
 * ClassCastException.
 */
fun <K : Any, V : Any> PagingSource<K, V>.page(key: K?): PagingSource.LoadResult.Page<K, V> =
    io { load(PagingSource.LoadParams.Refresh(key, 5, false)) } as PagingSource.LoadResult.Page<K, V>

/**
 * Every item is cast to ItemAnime, so a list holding any other BaseModel throws
 * ClassCastException.
 */
fun List<BaseModel>.titles() = map { (it as vn.talrolor.tcomics.model.ItemAnime).title }
