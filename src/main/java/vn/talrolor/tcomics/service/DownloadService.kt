/*
 * Runs a foreground Android service that downloads chapters of one ItemAnime, keeps a notification
 * showing the current chapter title, and broadcasts each chapter result inside the app. Callers
 * use start or startListChapter, which put the item and either the chapters or a shared-list flag
 * in the intent. onStartCommand reads them, marks the item as downloading (status 2), saves it,
 * and passes the list to DownloadDataSource's novel or comic callback. Every callback result is
 * handled in a coroutine on serviceScope: status 1 or 0 is stored and stops the service, and every
 * status refreshes the notification and is broadcast. onDestroy marks an unfinished download as
 * -1, cancels the scope and releases the wake lock.
 */
package vn.talrolor.tcomics.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.Parcelable
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.activity.LanguageActivity
import vn.talrolor.tcomics.localize.CurrentAppLanguage
import vn.talrolor.tcomics.model.Chapter
import vn.talrolor.tcomics.model.ChapterData
import vn.talrolor.tcomics.model.ChapterDataEnglish
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.server.en.DownloadDataSource

@AndroidEntryPoint(Service::class)
class DownloadService : Hilt_DownloadService() {

    /**
     * Set in onCreate and released in onDestroy, so it is held for the service's whole lifetime.
     */
    private lateinit var wakeLock: PowerManager.WakeLock
    @Inject
    lateinit var downloadDataSource: DownloadDataSource

    /**
     * Null until onStartCommand reads it, so the notification built in onCreate carries no item on
     * its Stop intent; onDestroy reads its status to decide whether to save a -1.
     */
    var itemAnime: ItemAnime? = null
    lateinit var serviceScope: CoroutineScope
    override fun onCreate() {
        super.onCreate()
        FirebaseCrashlytics.getInstance().log("service download chapter")
        // Calls startForeground right away with a blank title, which startForegroundService
        // requires on Android O and later; the title is filled in once a chapter is known.
        startMyOwnForeground("")
        // SupervisorJob keeps one failing child coroutine from cancelling the others; the work is
        // dispatched on the main thread.
        serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        wakeLock = application.acquireWakeLock(javaClass.name)
    }

    companion object {
        const val CHANNEL_DOWNLOADER_PROGRESS = "downloader_progress_channel"
        const val ANIME_EXTRA = "ANIME_EXTRA"
        const val CHAPTER_EXTRA = "CHAPTER_EXTRA"
        const val CHAPTER_EXTRA_Shared = "CHAPTER_EXTRA_Shared"
        /**
         * Every startForeground call reuses this id, so each refresh replaces the same
         * notification instead of adding a new one.
         */
        const val ID_DOWNLOAD_CHAPTER_PROGRESS = 201
        /**
         * Action of the local broadcast sent by sendMessageToActivity; the two keys below carry
         * the status and the chapter.
         */
        const val STATUS_DOWNLOAD_CHAPTER_INTENT = "STATUS_DOWNLOAD_CHAPTER_INTENT"
        const val STATUS_DOWNLOAD_CHAPTER_EXTRACT = "STATUS_DOWNLOAD_CHAPTER_EXTRACT"
        const val CHAPTER_DOWNLOAD_Result_EXTRACT = "CHAPTER_DOWNLOAD_Result_EXTRACT"

        /**
         * Convenience for a single chapter, sent as a one-element list.
         */
        fun start(context: Context, chapter: Chapter, itemAnime: ItemAnime) {
            Intent(context, DownloadService::class.java).apply {
                putExtra(ANIME_EXTRA, itemAnime)
                // onStartCommand reads the chapters as a list
                putParcelableArrayListExtra(CHAPTER_EXTRA, arrayListOf(chapter))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(context, this)
                } else {
                    context.startService(this)
                }
            }
        }

        /**
         * The threshold is strict: 300 chapters still travel in the intent, while 301 send only
         * the flag set to true.
         */
        fun startListChapter(
            context: Context, chapter: ArrayList<Chapter>, itemAnime: ItemAnime
        ) {
            Intent(context, DownloadService::class.java).apply {
                putExtra(ANIME_EXTRA, itemAnime)
                // Large lists are read from the shared chapter data instead of the intent
                if (chapter.size > 300) {
                    putExtra(CHAPTER_EXTRA_Shared, true)
                } else {
                    putParcelableArrayListExtra(CHAPTER_EXTRA, chapter)
                    putExtra(CHAPTER_EXTRA_Shared, false)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(context, this)
                } else {
                    context.startService(this)
                }
            }
        }

        /**
         * Triggers onDestroy, which saves a -1 status if the download had not reached 1 or 0.
         */
        fun stop(context: Context) {
            context.stopService(Intent(context, DownloadService::class.java))
        }

        fun isRunning(context: Context): Boolean {
            return context.isServiceRunning(DownloadService::class.java)
        }
    }

    /**
     * Lets the download callbacks refresh the foreground notification with a new chapter title.
     */
    internal fun startNotify(chapterTitle: String) {
        startMyOwnForeground(chapterTitle)
    }

    private fun startMyOwnForeground(chapterTitle: String) {
        // The Stop action is a broadcast to Receiver carrying the current item when one is set.
        val notifyIntent = Intent(this.applicationContext, Receiver::class.java).apply {
            itemAnime?.let {
                putExtra(ANIME_EXTRA, it)
            }
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every rebuild update the extras of the
        // same pending intent.
        val notifyPendingIntent =
            PendingIntent.getBroadcast(
                applicationContext,
                0,
                notifyIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        val action = NotificationCompat.Action.Builder(
            0, "Stop", notifyPendingIntent
        ).build()
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel(
                CHANNEL_DOWNLOADER_PROGRESS,
                "Service Download Chapter",
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                enableVibration(true)
                notificationManager.createNotificationChannel(this)
            }
        }

        // setOnlyAlertOnce keeps the repeated per-chapter updates under the same id from alerting
        // again.
        val notificationBuilder =
            NotificationCompat.Builder(this, CHANNEL_DOWNLOADER_PROGRESS)
                .setContentTitle(
                    getString(R.string.download_chapter) + " $chapterTitle"
                )
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.image_download)
                .addAction(action)
                .build()
        startForeground(
            ID_DOWNLOAD_CHAPTER_PROGRESS,
            notificationBuilder
        )
    }

    /**
     * The order matters: the status update is launched before serviceScope.cancel(), and NonCancellable
     * replaces the scope's job, so cancelling the scope does not stop that save.
     */
    override fun onDestroy() {
        itemAnime?.let {
            val status = it.statusDownload
            // Download stopped before it finished
            if (status != 0 && status != 1) {
                it.statusDownload = -1
                serviceScope.launch(NonCancellable) {
                    downloadDataSource.tasksDataSourceVN.updateAnimeDownloadQuery(it)
                }
            }
        }
        serviceScope.cancel()
        wakeLock.releaseIfNeeded()
        itemAnime = null
        super.onDestroy()
    }


    /**
     * Acquires only when the lock is not already held, with a ten-minute timeout.
     */
    private fun PowerManager.WakeLock.acquireIfNeeded() {
        if (!this.isHeld) {
            acquire(10 * 60 * 1000L /*10 minutes*/)
        }
    }

    /**
     * The isHeld check avoids releasing a lock that is not held, which throws on Android.
     */
    private fun PowerManager.WakeLock.releaseIfNeeded() {
        if (this.isHeld) {
            release()
        }
    }

    /**
     * Started-only service: binding is not supported.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Built through the notification helper on the download progress channel, with the chapter
     * title as text.
     */
    private fun getPlaceholderNotification(chapterTitle: String): Notification = notification(
        CHANNEL_DOWNLOADER_PROGRESS
    ) {
        setContentTitle(getString(R.string.download_chapter))
        setContentText(chapterTitle)
    }

    /**
     * A null intent, a missing item or a missing chapter list skips all work and stops the
     * service; the return value is the base Service default.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            // On older APIs the untyped extra is cast with as?, so a value of the wrong type
            // yields null and nothing is downloaded.
            itemAnime = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra(ANIME_EXTRA, ItemAnime::class.java)
            } else {
                it.getParcelableExtra<Parcelable>(ANIME_EXTRA) as? ItemAnime
            }
            itemAnime?.let { itemAnimeChapter ->
                val listChapter =
                    if (it.getBooleanExtra(CHAPTER_EXTRA_Shared, false)) {
                        if (CurrentAppLanguage.getInstance(this).currentLanguage == LanguageActivity.English_CODE) {
                            ChapterDataEnglish.getInstance(this).listChapter.reversed()
                        } else {
                            ChapterData.getInstance(this).listChapter.reversed()
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getParcelableArrayListExtra(CHAPTER_EXTRA, Chapter::class.java)
                        } else {
                            it.getParcelableArrayListExtra<Chapter>(CHAPTER_EXTRA)
                        }
                    }

                // A missing chapter list leaves the item unchanged and starts nothing: the service stops.
                listChapter?.let {
                    // Starts loading the cover image through Glide without waiting for the result.
                    Glide.with(this).load(itemAnimeChapter.img).submit()
                    itemAnimeChapter.isDownload = true
                    itemAnimeChapter.time = Calendar.getInstance().timeInMillis
                    // 2 marks a download in progress; only 1 and 0 are treated as finished here
                    // and in onDestroy.
                    itemAnimeChapter.statusDownload = 2
                    startNotify(it.first().title)
                    // The item is saved before the download call inside the same coroutine, so the
                    // in-progress record exists before any result arrives.
                    serviceScope.launch {
                        downloadDataSource.tasksDataSourceVN.updateAnimeDownloadQuery(
                            itemAnimeChapter
                        )
                        // Result callbacks reach the service's data source and stopSelf through
                        // this weak reference.
                        val weakReference = WeakReference(this@DownloadService)
                        // Novels and other items use different data-source calls but identical
                        // result handling.
                        if (itemAnimeChapter.isNovel) {
                            downloadDataSource.downloadNovelCallBack(
                                it, itemAnimeChapter
                            ) { chapterDownload, status ->
                                serviceScope.launch {
                                    // Only 1 and 0 end the download: the status is stored, saved
                                    // and the service stopped. Any other status, such as a
                                    // per-chapter progress value, falls through to the
                                    // notification update and broadcast.
                                    when (status) {
                                        1 -> {
                                            itemAnimeChapter.statusDownload = 1
                                            weakReference.get()?.downloadDataSource?.tasksDataSourceVN
                                                ?.updateAnimeDownloadQuery(itemAnimeChapter)
                                            stopSelf()
                                        }
                                        0 -> {
                                            itemAnimeChapter.statusDownload = 0
                                            weakReference.get()?.downloadDataSource?.tasksDataSourceVN
                                                ?.updateAnimeDownloadQuery(itemAnimeChapter)
                                            weakReference.get()?.stopSelf()
                                        }
                                    }
                                    // Runs for every status, so the notification always shows the
                                    // chapter of the latest result.
                                    startNotify(chapterDownload.title)
                                    sendMessageToActivity(status, chapterDownload)
                                }
                            }
                        } else {
                            downloadDataSource.downloadCallBack(
                                it, itemAnimeChapter
                            ) { chapterDownload, status ->
                                serviceScope.launch {
                                    // Same handling as the novel branch: 1 or 0 is stored, saved
                                    // and stops the service.
                                    when (status) {
                                        1 -> {
                                            itemAnimeChapter.statusDownload = 1
                                            weakReference.get()?.downloadDataSource?.tasksDataSourceVN
                                                ?.updateAnimeDownloadQuery(itemAnimeChapter)
                                            stopSelf()
                                        }
                                        0 -> {
                                            itemAnimeChapter.statusDownload = 0
                                            weakReference.get()?.downloadDataSource?.tasksDataSourceVN
                                                ?.updateAnimeDownloadQuery(itemAnimeChapter)
                                            weakReference.get()?.stopSelf()
                                        }
                                    }
                                    // The notification and broadcast follow each result here as
                                    // well.
                                    startNotify(chapterDownload.title)
                                    sendMessageToActivity(status, chapterDownload)
                                }
                            }
                        }
                    }
                }
            }
        } ?: stopSelf(startId)
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered inside this app process get
     * the status and chapter.
     */
    internal fun sendMessageToActivity(result: Int, chapter: Chapter) {
        val intent = Intent(STATUS_DOWNLOAD_CHAPTER_INTENT)
        intent.apply {
            putExtra(STATUS_DOWNLOAD_CHAPTER_EXTRACT, result)
            putExtra(CHAPTER_DOWNLOAD_Result_EXTRACT, chapter)
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

}
