/*
 * Downloads chapters for offline reading, text chapters through downloadNovelCallBack and image
 * chapters through downloadCallBack. Each chapter is fetched through tasksDataSourceVN and then
 * marked downloaded and inserted again. Image pages are fetched with Glide into its disk cache,
 * copied into a private app directory, and recorded through localTask.insertChapterUrl. Text
 * content is stored directly. Fetches share one single-thread dispatcher, so chapters download one
 * after another. The callback receives 2 for each saved chapter, 0 for a failed one, and 1
 * together with the last saved chapter once every chapter has succeeded.
 */
package vn.talrolor.tcomics.server.en

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import vn.talrolor.tcomics.Utils
import vn.talrolor.tcomics.db.TaskLocalDataSourceIf
import vn.talrolor.tcomics.di.AppModule
import vn.talrolor.tcomics.model.Chapter
import vn.talrolor.tcomics.model.ImageChapter
import vn.talrolor.tcomics.model.ItemAnime
import vn.talrolor.tcomics.model.dataResponse
import vn.talrolor.tcomics.server.vn.TasksDataSourceVN

class DownloadDataSource @Inject constructor(
  private val dispatcher: CoroutineDispatcher,
  @AppModule.LocalTasksDataSource
  private val localTask: TaskLocalDataSourceIf,
  @ApplicationContext private val context: Context,
  val tasksDataSourceVN: TasksDataSourceVN
) {
  /**
   * The executor has one thread, so fetch work from concurrent calls on this instance is queued
   * and run in order.
   */
  private val singleThread = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

  suspend fun downloadNovelCallBack(
    listChapter: List<Chapter>,
    itemAnime: ItemAnime,
    callBack: (Chapter, Int) -> Unit
  ) {
    val size = listChapter.size
    var index = 0
    // Each chapter runs in its own withContext block on the single thread, so the next chapter
    // starts only after the previous one has finished.
    listChapter.forEach {
      withContext(singleThread) {
        val downloadedText = downloadText(it)
        if (downloadedText.value == 1) {
          index++
          it.isDownload = true
          tasksDataSourceVN.insertChapter(it)
          callBack(it, 2)
          // index counts only successes, so with 3 chapters and one failure it stops at 2 and the
          // completion code 1 is never sent.
          if (index == size) {
            callBack(it, 1)
          }
        } else if (downloadedText.value == 0) {
          callBack(it, 0)
        }
      }
    }
  }

  suspend fun downloadCallBack(
    listChapter: List<Chapter>,
    itemAnime: ItemAnime,
    callBack: (Chapter, Int) -> Unit
  ) {
    val size = listChapter.size
    var index = 0
    // count is separate from index and is reset to 0 after each throttle pause.
    var count = 0
    listChapter.forEach {
      val downloadImage = downloadImage(it)
      // A result of 2 means the response carried no data, and that chapter gets no callback at
      // all.
      if (downloadImage.value == 1) {
        index++
        count++
        it.isDownload = true
        tasksDataSourceVN.insertChapter(it)
        callBack(
          it, 2
        )
        if (index == size) {
          // This pause comes before the completion signal, after the chapter's own callback with
          // code 2.
          delay(200)
          callBack(it, 1)
        }
        // pause briefly after every 5 downloaded chapters
        if (count == 5) {
          delay(200)
          count = 0
        }
      } else if (downloadImage.value == 0) {
        callBack(
          it, 0
        )
      }
    }
  }

  /**
   * Returns 2 when the response or its data is null. Otherwise it returns 1 only if every non-ad
   * page was saved, else 0. For example, 10 images with 2 ads leave 8 pages, and 7 saved gives 0.
   * A chapter with only ads gives 0 == 0, so the result is 1.
   */
  private suspend fun downloadImage(chapter: Chapter): MutableLiveData<Int> =
    withContext(singleThread) {
      // Every chapter request waits 200 ms first, on the single thread.
      delay(200)
      MutableLiveData(
        tasksDataSourceVN.getReadsNewDocument(chapter.href).dataResponse?.data?.let { images ->
          withContext(dispatcher) {
            var saved = 0
            val pages = images.filter { image -> !image.isAds }
            pages.forEach { image ->
              val file = try {
                downloadImageGlide(GlideUrl(image.urlImage))
              } catch (ex: GlideException) {
                null
              } catch (ex: IOException) {
                null
              }
              // A database row is written only when the copy returned a path. Pages saved before a
              // failure keep their rows even when the chapter result is 0.
              file?.let { f -> saveImageToInternal(f, chapter) }?.let { path ->
                localTask.insertChapterUrl(ImageChapter(chapter.href, path))
                saved++
              }
            }
            if (saved == pages.size) 1 else 0
          }
        } ?: 2
      )
    }

  /**
   * Missing or empty content gives 0. Otherwise the chapter href is stored in both path fields
   * alongside the text, and the result is 1.
   */
  private suspend fun downloadText(chapter: Chapter): MutableLiveData<Int> = MutableLiveData(
    tasksDataSourceVN.getDataReadsDetailsNovel(chapter.href).dataResponse?.data?.second.orEmpty().let { content ->
      if (content.isEmpty()) 0 else 1.also { _ -> localTask.insertChapterUrl(ImageChapter(chapter.href, chapter.href, content)) }
    })

  /**
   * Suspends until Glide's listener fires, resuming with the cached file or throwing the
   * GlideException, or an IOException when there is none.
   */
  private suspend fun downloadImageGlide(source: GlideUrl): File {
    return suspendCancellableCoroutine { continuation ->
      Glide.with(context)
        .downloadOnly()
        .override(Target.SIZE_ORIGINAL)
        .load(source)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .addListener(object : RequestListener<File> {
          override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<File>?,
            isFirstResource: Boolean
          ): Boolean {
            continuation.resumeWithException(e ?: IOException("Image download failed"))
            // Returning false leaves Glide's normal handling of the request in place.
            return false
          }

          override fun onResourceReady(
            resource: File?,
            model: Any?,
            target: Target<File>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
          ): Boolean {
            if (resource != null) {
              continuation.resume(resource)
            } else {
              continuation.resumeWithException(IOException("Image download failed"))
            }
            return false
          }
        })
        .submit()
    }
  }

  /**
   * Saves into a per-title directory from Utils.getDirStoreFrom, keeping the cache file's name.
   * Any exception, or a directory that cannot be created, yields null.
   */
  private suspend fun saveImageToInternal(resource: File, chapter: Chapter): String? = try {
    withContext(dispatcher) {
      context.getDir(
        Utils.getDirStoreFrom(
          chapter.titleAnime, chapter.title
        ), Context.MODE_PRIVATE
      ).let { directory ->
        if (directory.exists() || directory.mkdirs()) {
          File(
            directory, resource.name
          ).apply {
            copyFile(resource, this)
          }.absolutePath
        } else {
          null
        }
      }
    }
  } catch (ex: Exception) {
    null
  }

  @Throws(IOException::class)
  fun copyFile(src: File, dst: File) {
    val chIn = FileInputStream(src).channel
    val chOut = FileOutputStream(dst).channel
    // The finally block closes both channels and deletes the source file even when the transfer
    // throws, so the Glide cache copy is removed either way.
    try {
      chIn.transferTo(0, chIn.size(), chOut)
    } finally {
      chIn.close()
      chOut.close()
      src.delete()
    }
  }
}
