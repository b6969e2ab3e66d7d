/*
 * Runs as a background worker that looks for a newly released chapter among the followed comics
 * and posts one notification for it. doWork first checks a stored timestamp. It then builds a list
 * of candidate titles from one of three sources, chosen by app language and day: a remote
 * document, a cached daily schedule, or a schedule filtered by the current hour. synData matches
 * those titles to local items, shuffles them and asks getNewChapterFrom about each one until one
 * reports a newer chapter. That item is saved through tasksRemoteDataSource, the badge counter in
 * Utils goes up, and showNotification posts at most one notification per run.
 */
package vn.talrolor.tcomics.service

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.delay
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.activity.LanguageActivity
import vn.talrolor.tcomics.activity.SplashActivity
import vn.talrolor.tcomics.localize.CurrentAppLanguage
import vn.talrolor.tcomics.localize.SharedPrefs
import vn.talrolor.tcomics.model.Chapter
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.model.dataResponse
import vn.talrolor.tcomics.model.succeeded
import vn.talrolor.tcomics.server.TasksDataSourceRemote
import java.util.Calendar

/**
 * Hilt builds the worker by assisted injection: WorkManager passes the context and parameters, and
 * Hilt supplies the data source.
 */
@HiltWorker
class SynDataFollowPriori @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted workerParameters: WorkerParameters,
    val tasksRemoteDataSource: TasksDataSourceRemote,
) : CoroutineWorker(context, workerParameters) {

    /**
     * Keeps each local item whose title appears inside some update title, in the order of
     * listUpdate; for example, "One Piece [14:30]" matches a local "One Piece". If two update
     * titles match the same item, it is added twice.
     */
    private fun getListAnimeUpdate(listLocal: List<ItemAnime>, listUpdate: List<String>?): List<ItemAnime> {
        val listNew = arrayListOf<ItemAnime>()
        if (listUpdate.isNullOrEmpty().not()) {
            listUpdate!!.forEach { titleUpdate ->
                val itemVM = listLocal.find { itemOfLocal -> // check contains Title vì có thể title bị thừa hoặc thiếu từ trên web ảnh hưởng đến result
                    titleUpdate.contains(itemOfLocal.title)
                } ?: return@forEach
                listNew.add(itemVM)
            }
        } else { // nếu list result rỗng và data list local có vậy thì sẽ lấy ngẫu nhiên để kiểm tra.
            listNew.addAll(listLocal)
        }
        return listNew
    }

    /**
     * Returns the chosen chapter together with its item, or null when no candidate has a newer
     * chapter or there are no candidates.
     */
    private suspend fun synData(listNameAnimeUpdate: List<String>?): Pair<Chapter, ItemAnime>? {
        val listLocal = tasksRemoteDataSource.getAllAnimeSyncData()
        val listNew = arrayListOf<ItemAnime>()
        listNew.addAll(getListAnimeUpdate(listLocal, listNameAnimeUpdate))
        // Shuffling changes which items are tried first, which matters because the search stops at
        // the first hit.
        listNew.shuffle()
        // The inner return exits synData itself with the first non-null result, while
        // return@forEach only moves on to the next item.
        listNew.forEach { itemAnime ->
            return getNewChapterFrom(itemAnime) ?: return@forEach
        }
        return null
    }

    /**
     * Locates the stored last chapter in the freshly fetched list and treats every chapter before
     * it as new, so the list is read as newest first. Example: fetched [c12, c11, c10] with
     * lastChapter "c10" gives index 2, then subList(0, 2) = [c12, c11], and c12 becomes the new
     * last chapter.
     */
    private suspend fun getNewChapterFrom(itemLocalAnime : ItemAnime): Pair<Chapter, ItemAnime>? {
        // A one-second pause before each request spaces out the fetches when several items are
        // checked in a row.
        delay(1000)
        val result = tasksRemoteDataSource.getDetailsDocument(itemLocalAnime)
        if (result.succeeded.not()) return null
        val data = result.dataResponse
        val readData = data?.data ?: return null
        // check new Chapter hay k?
        val indexChapterOld: Int = readData.listChapter.indexOfFirst {
            it.title.trim() == itemLocalAnime.lastChapter.trim()
        }
        if (indexChapterOld >= readData.listChapter.size) return null
        // -1 means the stored title, compared after trimming, is not in the fetched list, so no
        // update is reported.
        if (indexChapterOld <= -1) return null
        val listChapterNew: List<Chapter> = readData.listChapter.subList(0, indexChapterOld)
        // Index 0 means the stored chapter is already the newest one.
        if (listChapterNew.isEmpty()) return null

        val newLastChapter = listChapterNew.first()
        itemLocalAnime.lastChapter = newLastChapter.title
        itemLocalAnime.time = Calendar.getInstance().timeInMillis
        itemLocalAnime.isNewAnimeUpdate = true
        itemLocalAnime.isReadNewChapter = false // Đánh dấu là chưa xem

        // The item is changed in place before saving, so the caller gets the same object that was
        // stored.
        tasksRemoteDataSource.update(itemLocalAnime)
        return newLastChapter to itemLocalAnime
    }

    /**
     * Also sets the vibration default and small icon on the builder; it is called only on API 26
     * and above, where NotificationChannel exists.
     */
    private fun createChannel(notificationBuilder : NotificationCompat.Builder, channelId : String) {
        val manager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
        notificationBuilder.setSmallIcon(R.drawable.ic_notifications_none_blac)
        // Create the NotificationChannel
        val name: CharSequence = "WorkManagerApp"
        val description = "Chanel notification new chapter"
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(
            channelId, name, importance
        )
        channel.description = description
        // Register the channel with the system. You can't change the importance
        // or other notification behaviors after this.
        manager.createNotificationChannel(channel)
    }

    /**
     * Every notification uses id 1, so a new one replaces the previous one, and setNumber carries
     * the total badge count instead.
     */
    private fun showNotification(newChapter: Chapter, itemAnime: ItemAnime, badgeCount : Int) {
        val intent = Intent(context, SplashActivity::class.java).apply {
            // Tapping starts SplashActivity in a fresh task that stays out of recents, carrying
            // the item and a flag that marks a chapter notification.
            flags =
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS + Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("javaClass", itemAnime)
            putExtra("isNotifyChapter", true)
        }

        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addNextIntent(intent)
        // From Android 12 a PendingIntent must state its mutability; request code 0 with
        // FLAG_CANCEL_CURRENT replaces any earlier intent, so the extras always hold the newest
        // item.
        val resultPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            stackBuilder.getPendingIntent(
                0, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
            )
        } else {
            stackBuilder.getPendingIntent(0, PendingIntent.FLAG_CANCEL_CURRENT)
        }

        val channelId = "SynDataChapter"
        val notificationBuilder = NotificationCompat.Builder(applicationContext, channelId)
        notificationBuilder.setContentIntent(resultPendingIntent)
        notificationBuilder.setContentTitle(itemAnime.title)
        notificationBuilder.setContentText(context.getString(R.string.new_chapter_anime) + newChapter.title)
        notificationBuilder.setSmallIcon(R.drawable.ic_notifications_none_blac)
        notificationBuilder.setNumber(badgeCount)
        notificationBuilder.setAutoCancel(true)
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(notificationBuilder, channelId)
        }

        val notificationManager = NotificationManagerCompat.from(context)
        // notificationId is a unique int for each notification that you must define
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Without notification permission nothing is shown, even though doWork has already
            // saved the increased badge count.
            return
        }
        notificationManager.notify(1, notificationBuilder.build())
    }

    /**
     * When no value is stored, the default is the current time, so the check in doWork lets the
     * run continue.
     */
    private fun getTimeExpireUserOnl(): Long {
        val sharedPreferences = context.getSharedPreferences(context.getString(R.string.preference_time_onl), Context.MODE_PRIVATE)
        return sharedPreferences.getLong("KeyNotifyUserOnl", System.currentTimeMillis())
    }

    override suspend fun doWork(): Result {
        FirebaseCrashlytics.getInstance().log("do work data follow")
        val timeExpireUserOnl = getTimeExpireUserOnl()
        // Skips the run while the stored time is more than one second ahead; for example, a stored
        // value of now+5000 returns at once. Every path returns success, so WorkManager never
        // retries.
        if (System.currentTimeMillis()+1000 <= timeExpireUserOnl) return Result.success()
        FirebaseCrashlytics.getInstance().log("do work data follow fetch")
        val listNameAnimeUpdate: List<String>? =
            if (CurrentAppLanguage.getInstance(context).currentLanguage != LanguageActivity.VN_CODE) {
                val result = tasksRemoteDataSource.getDocument("")
                val data = result.dataResponse
                data?.data?.map { model ->
                    (model as? ItemAnime)?.title ?: ""
                }
            } else {
                val dateCheck = Utils.getCurrentDay()
                val sharePref = SharedPrefs.getInstance(context)
                // On the same day as the cached schedule, the cached titles are reused and
                // non-string entries are dropped; a missing list becomes an empty list, so synData
                // checks every local item.
                if (dateCheck == sharePref.get("KEY_SCHEDULE_ANIME_DAY", Int::class.java)!!) {
                    sharePref.get("KEY_SCHEDULE_ANIME_LIST", ArrayList::class.java)
                        ?.mapNotNull { it as? String } ?: arrayListOf()
                } else {
                    // Otherwise only schedule entries whose bracketed hour equals the current hour
                    // are kept; a null result makes synData check every local item.
                    tasksRemoteDataSource.checkConnectApi()?.map { title ->
                        if (haveUpdateChapter(title)) {
                            title
                        } else {
                            ""
                        }
                    }?.filter { title ->
                        title.isNotEmpty()
                    }
                }
            }
        val chapter = synData(listNameAnimeUpdate)
        if (chapter != null) {
            // The badge count is increased and saved before the notification is built.
            val number = Utils.getNumberBadge(context) + 1
            Utils.saveNumberBage(context, number)
            showNotification(chapter.first, chapter.second, number)
        }
        return Result.success()
    }

    /**
     * Reads the text between the first "[" and the first "]" and takes the part before ":" as an
     * hour. Example: "Title [14:30]" at 2:05 PM gives 14 and returns true. Without brackets the
     * whole string is parsed, toIntOrNull yields null, and the result is false.
     */
    private fun haveUpdateChapter(str : String) : Boolean {
        val listTimeUpadte = str.substringBefore("]").substringAfter("[").split(":")
        if (listTimeUpadte.isNotEmpty()) {
            val calendar = Calendar.getInstance()
            var currentHourIn12Format = calendar.get(Calendar.HOUR)
            val amPm = calendar.get(Calendar.AM_PM)
            val hourUpdate = listTimeUpadte.first().toIntOrNull()

            // Calendar.HOUR runs from 0 to 11, so adding 12 after noon gives the 24-hour value
            // that the schedule uses.
            if (amPm == Calendar.PM) {
                currentHourIn12Format += 12
            }

            if (currentHourIn12Format == hourUpdate) {
                return true
            }
        }
        return false
    }
}
