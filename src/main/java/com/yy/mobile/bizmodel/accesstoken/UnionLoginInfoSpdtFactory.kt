/*
 * Chooses a UnionLoginInfo implementation at runtime by matching the class of the current Spdt
 * flavor, returning null when no mapping exists.
 */
package com.yy.mobile.bizmodel.accesstoken

import com.unionyy.mobile.spdt.Spdt
import com.unionyy.mobile.spdt.SpdtFactory
import com.unionyy.mobile.spdt.annotation.LaotieFlavor
import com.unionyy.mobile.spdt.annotation.MeiPaiFlavor
import com.unionyy.mobile.spdt.annotation.SpdtKeep
import com.unionyy.mobile.spdt.annotation.XiaoMiFlavor

@SpdtKeep
internal class `UnionLoginInfo$$SpdtFactory` : SpdtFactory<UnionLoginInfo> {

    // Picks the implementation matching the current build flavor
    override fun create(): UnionLoginInfo? {
        // The match is on the exact runtime class, so a subclass of a listed flavor falls through
        // to null.
        val flavor = Spdt.getFlavor().javaClass
        // Each call builds a new instance, because nothing is cached here.
        return when (flavor) {
            LaotieFlavor::class.java -> LaotieLoginInfo()
            XiaoMiFlavor::class.java -> YvesLoginInfo()
            MeiPaiFlavor::class.java -> MeipaiLoginInfo()
            else -> null
        }
    }
}
