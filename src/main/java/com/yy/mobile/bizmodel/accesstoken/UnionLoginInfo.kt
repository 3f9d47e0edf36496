/*
 * Declares the app id, source name and platform that each login flavor must report, plus a shared
 * test-environment flag read from external storage.
 */
package com.yy.mobile.bizmodel.accesstoken

import android.os.Environment
import android.text.TextUtils
import com.unionyy.mobile.spdt.annotation.SpdtExpect
import com.yy.mobile.util.FileUtil
import java.io.File

@SpdtExpect
internal abstract class UnionLoginInfo {
    abstract fun getAppId(): String
    abstract fun getSourceName(): String
    abstract fun getPlatform(): String

    // Test environment is on when a non-empty yysdk/config.txt exists under the storage root
    open val isTestEnv by lazy {
        var content = ""
        val path = Environment.getExternalStorageDirectory().absolutePath
        if (!TextUtils.isEmpty(path) && FileUtil.isFileExist("${path}/yysdk/config.txt")) {
            val data = FileUtil.readFileBytes(File("${path}/yysdk", "config.txt"))
            if (null != data && data.isNotEmpty()) {
                content = String(data)
            }
        }
        !TextUtils.isEmpty(content)
    }
}
