/*
 * Loads remote images into views through Glide, first taking any bitmap that ImagePrefetchCache
 * holds for the same URL and showing it as the placeholder while Glide fetches the real image.
 * Both load paths consume the prefetched bitmap, so it is used at most once. Each call then marks
 * the loader initialized.
 */
package com.garvato.core.live.cache

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.yy.mobile.util.log.LogUtil

@Suppress("unused")
object HpImageLoader {
    private val logTag = "HpImageLoader"
    private var initialized = false
    fun loadWithOptions(target: ImageView, originUrl: String, requestOptions: RequestOptions) {
        val context = target.context
        // removeBitmap also deletes the entry, so a second load of the same URL gets no prefetched
        // placeholder.
        val tempBmp = ImagePrefetchCache.removeBitmap(originUrl)
        var validBitmap = false
        if (null != tempBmp && !tempBmp.isRecycled){
            validBitmap = true
            // The returned options are ignored. The bitmap placeholder takes effect by changing
            // the caller's requestOptions in place, replacing any placeholder it already had.
            requestOptions.placeholder(BitmapDrawable(tempBmp))
        }
        Log.d(logTag, "cache_null:${null == tempBmp} valid:$validBitmap $originUrl")
        Glide.with(context)
            .load(originUrl)
            .apply(requestOptions)
            .into(target)
        markInitialized()
    }

    fun loadWithPlaceholder(target: ImageView, originUrl: String, placeHolder: Int) {
        // A valid prefetched bitmap found later in loadWithOptions replaces this resource
        // placeholder.
        val requestOptions = RequestOptions().placeholder(placeHolder)
        loadWithOptions(target, originUrl, requestOptions)
    }

    @SuppressLint("CheckResult")
    fun loadBitmap(
        target: ImageView, originUrl: String, requestOptions: RequestOptions,
        requestFinishListener: RequestListener<Bitmap>?, callback: SimpleTarget<Bitmap>
    ) {
        val context = target.context
        val tempBmp = ImagePrefetchCache.removeBitmap(originUrl)
        var validBitmap = false
        if (null != tempBmp && !tempBmp.isRecycled){
            validBitmap = true
            requestOptions.placeholder(BitmapDrawable(tempBmp))
        }
        // URLs containing .gif are only logged here and are still decoded through asBitmap.
        if (originUrl.contains(".gif")){
            LogUtil.warn(logTag, "load gif as bitmap?")
        }
        Log.d(logTag, "cache_null:${null == tempBmp} valid:$validBitmap $originUrl")
        Glide.with(context)
            .asBitmap()
            .load(originUrl)
            .apply(requestOptions)
            .listener(requestFinishListener)
            .into(callback)
        markInitialized()
    }

    private fun markInitialized() {
        if (!initialized) {
            initialized = true
        }
    }
}
