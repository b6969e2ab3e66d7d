/*
 * Glide target that displays a remotely loaded page bitmap in a reader list item. On arrival the
 * progress view is hidden. With released data, a live bitmap goes to the plain image view, or to
 * the subsampling view once its estimated size reaches the adapter's byte budget. A recycled
 * bitmap triggers a rebind of the item. Without released data the bitmap is shown in a
 * reduced-size form. A failed load replaces the progress view with the retry button.
 */
package vn.talrolor.tcomics.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import vn.talrolor.tcomics.databinding.ItemReadsBinding
import vn.talrolor.tcomics.model.InfoAppSingleton

class ReadsAdapterRemoteImageTarget internal constructor(
    private val binding: ItemReadsBinding,
    private val adapter: ReadsAdapter,
    private val holder: ReadsAdapter.ReadsViewHolder
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(
        resource: Bitmap, transition: Transition<in Bitmap>?
    ) {
        binding.pgIvView.visibility = View.GONE
        if (InfoAppSingleton.getInstance(adapter.context).isReleaseData) {
            if (!resource.isRecycled) {
                // Bitmaps over the device's memory budget go to the subsampling view
                if ((resource.width * resource.height * adapter.scaleMetrics * 3.5f) < adapter.byteDeviceLoad) {
                    binding.ivHomeItem.visibility = View.VISIBLE
                    binding.ivHomeItem.setImageBitmap(resource)
                } else {
                    binding.ivLargeItem.visibility = View.VISIBLE
                    // cachedBitmap marks the bitmap as not owned by the subsampling view, so the
                    // view does not recycle it on reset.
                    binding.ivLargeItem.setImage(ImageSource.cachedBitmap(resource))
                }
            } else {
                // A recycled bitmap is unusable, so the item at its current adapter position is
                // rebound to fetch it again.
                adapter.notifyItemChanged(holder.bindingAdapterPosition)
            }
        } else {
            binding.ivHomeItem.visibility = View.VISIBLE
            // Without released data the bitmap goes back through the adapter's Glide request
            // builder. override(480) asks for a 480 by 480 pixel target instead of the view's
            // size, so the displayed image is reduced.
            adapter.glideLoad.load(resource).override(480).into(binding.ivHomeItem)
        }

    }

    /**
     * Nothing is released here; the views keep whatever image they hold when Glide clears this
     * target.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        // The view changes are posted to the main looper, so they always execute on the UI thread.
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            binding.pgIvView.visibility = View.GONE
            binding.btRetry.visibility = View.VISIBLE
        }
    }
}
