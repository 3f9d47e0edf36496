/*
 * Builds the YLKEngineAppIdsApi implementation for the flavor Spdt reports at run time.
 * DefaultFlavor and AlternateFlavor both get YLKEngineAppIdsApiImpl, LegacyFlavor gets
 * YLKEngineAppIdsApiLegacyImpl, and any other flavor gets null.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.api

import com.unionyy.mobile.spdt.annotation.AlternateFlavor
import com.unionyy.mobile.spdt.annotation.DefaultFlavor
import com.unionyy.mobile.spdt.annotation.LegacyFlavor
import com.unionyy.mobile.spdt.annotation.SpdtKeep
import com.unionyy.mobile.spdt.Spdt
import com.unionyy.mobile.spdt.SpdtFactory

@SpdtKeep
class `YLKEngineAppIdsApi$$SpdtFactory` : SpdtFactory<YLKEngineAppIdsApi> {
    override fun create(): YLKEngineAppIdsApi? {
        // Matches the exact runtime class by equality, so a subclass of one of these flavors falls
        // through to null.
        return when (Spdt.getFlavor().javaClass) {
            DefaultFlavor::class.java -> {
                YLKEngineAppIdsApiImpl()
            }
            AlternateFlavor::class.java -> {
                YLKEngineAppIdsApiImpl()
            }
            LegacyFlavor::class.java -> {
                YLKEngineAppIdsApiLegacyImpl()
            }
            else -> {
                null
            }
        }
    }
}
