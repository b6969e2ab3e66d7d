package vn.talrolor.tcomics.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource

import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.databinding.ItemReadsLargeImageBinding
import vn.talrolor.tcomics.model.InfoAppSingleton

class ReadsLargeImageAdapterRemoteImageTarget(
    private val binding: ItemReadsLargeImageBinding,
    private val adapter: ReadsLargeImageAdapter,
    private val holder: ReadsLargeImageAdapter.ReadsViewHolder,
) :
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
        if (InfoAppSingleton.getInstance(adapter.context).isReleaseData) {
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post {
                binding.pgIvView.visibility = View.GONE
                binding.btRetry.visibility = View.VISIBLE
            }
        } else {
            if (errorDrawable == null) {
                binding.pgIvView.visibility = View.GONE
                binding.subImageView.visibility = View.VISIBLE
                binding.subImageView.setImageBitmap(BitmapFactory.decodeResource(adapter.context.resources, R.drawable.ic_splash))
            }
        }

    }
}
