package vn.talrolor.tcomics.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource

import vn.talrolor.tcomics.databinding.ItemReadsLargeImageBinding
import vn.talrolor.tcomics.model.InfoAppSingleton

class ReadsLargeImageAdapterLocalImageTarget(
    private val binding: ItemReadsLargeImageBinding,
    private val adapter: ReadsLargeImageAdapter,
    private val holder: ReadsLargeImageAdapter.ReadsViewHolder) :
    CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        binding.pgIvView.visibility = View.GONE
        if (InfoAppSingleton.getInstance(adapter.context).isReleaseData) {
            if (!resource.isRecycled) {
                // Estimated memory cost of the bitmap, compared with what the device can load
                val calSize = resource.width * resource.height * adapter.scaleMetrics * 3.5f
                when {
                    calSize > adapter.byteDeviceLoad -> {
                        binding.ivHomeItem.visibility = View.VISIBLE
                        if (calSize - adapter.byteDeviceLoad > 1F) {
                            val bitmap = adapter.getResizedBitmap(resource)
                            if (bitmap != null && bitmap.width < resource.width && bitmap.height < resource.height) {
                                binding.ivHomeItem.setImage(ImageSource.cachedBitmap(bitmap))
                            } else {
                                binding.ivHomeItem.setImage(ImageSource.cachedBitmap(resource))
                            }
                        } else {
                            binding.ivHomeItem.setImage(ImageSource.cachedBitmap(resource))
                        }
                    }

                    else -> {
                        binding.subImageView.visibility = View.VISIBLE
                        binding.subImageView.setImageBitmap(resource)
                    }
                }
            } else adapter.notifyItemChanged(holder.bindingAdapterPosition)
        } else {
            val bitmap = Bitmap.createScaledBitmap(resource, 120, 120, false)
            binding.ivHomeItem.setImage(ImageSource.bitmap(bitmap))
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        binding.pgIvView.visibility = View.GONE
        binding.btRetry.visibility = View.VISIBLE
    }

}
