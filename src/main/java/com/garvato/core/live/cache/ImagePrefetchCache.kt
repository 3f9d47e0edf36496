/*
 * Downloads images with OkHttp, writes each response into Glide's disk cache, decodes the cached
 * file into a bitmap sized from the URL, and keeps it in a map until a caller takes it with
 * removeBitmap. Glide's disk cache and bitmap decoder are private, so prepareGlideObjects reads
 * them by reflection. It must run before a download completes: without those objects, put and get
 * are skipped and decoding fails inside its catch. Downloads are enqueued with this object as the
 * OkHttp callback, so onResponse and onFailure run on OkHttp's threads and share the synchronized
 * map with removeBitmap callers.
 */
package com.garvato.core.live.cache

import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.util.Log

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.model.StreamEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapDecoder
import com.bumptech.glide.provider.ResourceDecoderRegistry
import com.bumptech.glide.signature.EmptySignature
import com.bumptech.glide.util.ByteBufferUtil
import com.bumptech.glide.util.ContentLengthInputStream
import com.bumptech.glide.util.LogTime
import com.bumptech.glide.util.Preconditions
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.http.OkHttpClientProvider
import com.yy.mobile.imageloader.glide.DiskCacheDataKey
import com.yy.mobile.util.log.LogUtil

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

@Suppress("unused")
object ImagePrefetchCache : Callback {
    private val logTag = "HPCacheHelper"
    private val bitmapCacheSize = 8
    private val httpClient = OkHttpClientProvider.getClient()
    private var diskCache: DiskCache? = null
    /**
     * Created on first use from the app's Glide instance, and read only in onResponse to build the
     * StreamEncoder.
     */
    private val arrayPool: ArrayPool by lazy(LazyThreadSafetyMode.NONE) {
        Glide.get(BasicConfig.getInstance().appContext).arrayPool
    }
    private var bitmapDecoder: ByteBufferBitmapDecoder? = null
    //存放结果，key为图片url，value是转换为bitmap的图片
    private val bitmapMap: MutableMap<String, Bitmap> = Collections.synchronizedMap(LinkedHashMap<String, Bitmap>())

    /**
     * Matches a /w/<digits>/h/<digits> segment with at most four digits in each part, e.g.
     * /w/320/h/180. parseSizeFromUrl reads the target size from this match.
     */
    private val sizePattern = Pattern.compile("(/w/[0-9]{0,4}/h/[0-9]{0,4})")
    private val initFlag = AtomicBoolean(false)
    private var enabled = true

    fun prepareGlideObjects(){
        if (!enabled){
            return
        }
        val tempTime = LogTime.getLogTime()
        val glide = Glide.get(BasicConfig.getInstance().appContext)
        if (diskCache == null) {
            // If any reflective lookup returns null, the !! or the non-nullable casts below throw
            // out of this method, because only the warm-up further down sits inside try.
            val engine = getPrivateField(glide, "engine")
            val cacheProvider = getPrivateField(engine, "diskCacheProvider");
            val getDiskCacheMethod = cacheProvider!!.javaClass.getDeclaredMethod("getDiskCache")
            getDiskCacheMethod.isAccessible = true
            diskCache = getDiskCacheMethod.invoke(cacheProvider) as DiskCache
        }

        if (bitmapDecoder == null) {
            val fileDecodeRegistry = getPrivateField(glide.registry, "decoderRegistry") as ResourceDecoderRegistry
            // /bitmap field：decoders
            val bitmapRegistry = getPrivateField(fileDecodeRegistry, "decoders") as HashMap<*, *>
            // Takes the first decoder registered under the Bitmap bucket and reads its decoder
            // field. Anything other than a ByteBufferBitmapDecoder there throws
            // ClassCastException.
            val bitmapDecoderEntry = bitmapRegistry["Bitmap"] as List<*>
            bitmapDecoder = getPrivateField(bitmapDecoderEntry[0], "decoder") as ByteBufferBitmapDecoder
        }
        LogUtil.info(
            logTag,
            "prepareGlideObjects:${LogTime.getElapsedMillis(tempTime)}"
        )
        // A failure here is only logged, so a missing entry or a disk error never stops setup.
        try {
            val tempTime = LogTime.getLogTime()
            val url = "http://images.example/fake_pic.jpg"
            val glideUrl = GlideUrl(url)
            val cacheKey = DiskCacheDataKey(
                glideUrl,
                EmptySignature.obtain()
            )
            // 只取一次缓存，预热磁盘缓存
            diskCache?.get(cacheKey)
            LogUtil.info(
                logTag,
                "_load_fake_pic:${LogTime.getElapsedMillis(tempTime)}"
            )
        } catch (e: Throwable) {
            Log.d(logTag, "cold load :$e")
        }
    }

    fun removeBitmap(url: String): Bitmap?{
        // When disabled, no bitmap is handed out. Otherwise the bitmap is removed as it is
        // returned, so each prefetched bitmap goes to at most one caller.
        if (!enabled){
            return null
        }
        return bitmapMap.remove(url)
    }

    /**
     * Maps an incoming code to 1, 2 or 3. For example, 1118 gives 3, 1005 gives 2, and any code
     * not listed gives 1.
     */
    private fun mapErrorCode(errorCode: Int): Int {
        when (errorCode) {
            1118, 2010 -> {
                return 3
            }
            1001 -> {
                return 1
            }
            2023 -> {
                return 2
            }
            1005 -> {
                return 2
            }
            1006 -> {
                return 1
            }
            else -> {
                return 1
            }
        }
    }

    /**
     * 用OkHttp发起异步请求，结果回调给本对象
     */
    private fun enqueueDownload(url: String) {
        // Glide's default headers are copied onto the request. This object is the callback, so the
        // result arrives in onResponse or onFailure.
        val newReq = Request.Builder().url(url)
        val headers: Map<String, String> = LazyHeaders.DEFAULT.headers
        for ((key, value) in headers) {
            newReq.addHeader(key, value)
        }
        httpClient.newCall(newReq.build()).enqueue(this)
    }

    private fun decodeAndStore(originUrl: String, file: File) {
        try {
            val sizeParams = parseSizeFromUrl(originUrl)
            // With no decoder prepared, this call yields null and the cast throws. The catch below
            // logs it and leaves the map unchanged.
            val result = bitmapDecoder?.decode(
                ByteBufferUtil.fromFile(file),
                sizeParams[0],
                sizeParams[1],
                Options()
            ) as BitmapResource
            // initialize readies the bitmap for drawing before it is stored under originUrl.
            result.initialize()
            bitmapMap[originUrl] = result.get()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Log.d(logTag, "allocationByteCount:${bitmapMap[originUrl]!!.allocationByteCount/ 1024.0}")
            }
        } catch (e: Throwable) {
            Log.e(logTag, "init result failed:$e")
        }
    }

    private fun parseSizeFromUrl(originUrl: String): Array<Int> {
        // Defaults to 100 by 100 when the URL has no size segment or a part is not all digits.
        val sizeParts = listOf(100, 100).toIntArray()
        val matcher = sizePattern.matcher(originUrl)
        if (matcher.find()) {
            val sizeInUrl = matcher.group(1)
            // Example: /w/320/h/180 becomes 320/h/180, then 320-180, then splits into 320 and 180.
            val splitSize = sizeInUrl?.replace("/w/", "")?.replace("/h/", "-")?.split("-")
            if (splitSize?.size == 2) {
                val width: String = splitSize[0].trim()
                if (TextUtils.isDigitsOnly(width)) {
                    sizeParts[0] = width.toInt()
                }
                val height: String = splitSize[1].trim()
                if (TextUtils.isDigitsOnly(height)) {
                    sizeParts[1] = height.toInt()
                }
            }
        }
        return sizeParts.toTypedArray()
    }

    override fun onFailure(call: Call?, e: IOException?) {
        LogUtil.info(logTag, "OkHttp failed to obtain result", e)
    }

    override fun onResponse(call: Call?, response: Response?) {
        val tempTime = LogTime.getLogTime()
        val responseBody = response?.body()
        // Unsuccessful or empty responses are logged and skipped, but the body is still closed at
        // the end.
        if (response == null || response.isSuccessful.not() || responseBody == null) {
            // Loading failed
            LogUtil.info(logTag, "OkHttp failed to obtain result")
        } else {
            val url = call?.request()?.url()
            val glideUrl = GlideUrl(url.toString())
            val contentLength = Preconditions.checkNotNull(responseBody).contentLength()
            val stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength)
            val encoder = StreamEncoder(arrayPool)
            val writer = CacheDataWriter(encoder, stream, Options())
            val cacheKey = DiskCacheDataKey(
                glideUrl,
                EmptySignature.obtain()
            )
            // put lets the writer fill the cache file from the response stream. The entry is then
            // read back with the GlideUrl as key; if a file comes back, it is decoded under the
            // URL's string form.
            diskCache?.put(cacheKey, writer)
            val result = diskCache?.get(glideUrl)
            if(result != null){
                decodeAndStore(glideUrl.toStringUrl(), result)
                // The logged flag is true when decoding stored no bitmap for this URL.
                LogUtil.info(logTag, "download new image good, ${bitmapMap[glideUrl.toStringUrl()]== null} ${LogTime.getElapsedMillis(tempTime)},url:$glideUrl")
            }else{
                LogUtil.info(logTag,
                    "download new image failed,${LogTime.getElapsedMillis(tempTime)},err xxxxxx:$glideUrl")
            }
        }
        responseBody?.close()
    }

    /**
     * Searches only the fields declared on the object's own class, not its superclasses. Returns
     * null for a null object, a missing field or a denied access.
     */
    private fun getPrivateField(obj: Any?, fieldName: String): Any? {
        try {
            val field = obj?.javaClass?.getDeclaredField(fieldName)
            field?.isAccessible = true
            return field?.get(obj)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Flattens nested lists: each UrlListProvider adds its URLs, each inner list is searched the
     * same way, and other elements are skipped. For example, [p1, [p2, 5]] gives p1's URLs, then
     * p2's. A null list gives an empty one.
     */
    private fun collectUrls(targetArray: List<Any?>?): ArrayList<String> {
        if (targetArray == null) {
            return ArrayList()
        }
        val resultList = arrayListOf<String>()
        for (obj in targetArray) {
            if (obj is UrlListProvider) {
                resultList.addAll(obj.getUrls())
            } else if (obj is List<*>) {
                resultList.addAll(collectUrls(obj))
            }
        }
        return resultList
    }
}
