/*
 * Broadcast receiver that ends a download. It reads an ItemAnime from the ANIME_EXTRA extra, marks
 * it with download status -1 and saves it through the injected TasksDataSourceVN. It then stops
 * DownloadService.
 */
package vn.talrolor.tcomics.service

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.server.vn.TasksDataSourceVN

@AndroidEntryPoint(MyCustomReceiver::class)
class Receiver : Hilt_Receiver() {
    @Inject
    lateinit var tasksDataSourceVN: TasksDataSourceVN

    override fun onReceive(context: Context?, intent: Intent?) {
        // The Hilt base class injects tasksDataSourceVN during super.onReceive, so this call must
        // stay before the field is used.
        super.onReceive(context, intent)
        FirebaseCrashlytics.getInstance().log("receiver data chapter download")
        // With a null context or intent, nothing is saved and the service is not stopped.
        if (intent == null || context == null) return
        val itemAnimeChapter: ItemAnime? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "ANIME_EXTRA",
                ItemAnime::class.java
            )
        } else {
            // The untyped lookup is safe-cast, so an extra of another type gives null and skips
            // the update.
            intent.getParcelableExtra<Parcelable>("ANIME_EXTRA") as? ItemAnime
        }

        if (itemAnimeChapter != null) {
            // A new scope is made for each broadcast, and the launched save is not awaited.
            // DownloadService.stop below therefore runs without waiting for the database update.
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
            scope.launch {
                itemAnimeChapter.statusDownload = -1
                tasksDataSourceVN.updateAnimeDownloadQuery(itemAnimeChapter)
            }
        }

        // Destroy service
        DownloadService.stop(context)
    }
}
