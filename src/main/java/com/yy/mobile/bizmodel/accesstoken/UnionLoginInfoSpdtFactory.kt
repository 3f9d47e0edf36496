package com.yy.mobile.bizmodel.accesstoken

import com.unionyy.mobile.spdt.annotation.SpdtKeep
import com.unionyy.mobile.spdt.annotation.cyk
import com.unionyy.mobile.spdt.annotation.cyl
import com.unionyy.mobile.spdt.annotation.cym
import com.unionyy.mobile.spdt.cyf
import com.unionyy.mobile.spdt.cyg

@SpdtKeep
class `UnionLoginInfo$$SpdtFactory` : cyg<UnionLoginInfo> {

    // Picks the implementation matching the current build flavor
    override fun create(): UnionLoginInfo? {
        val flavor = cyf.abzz().javaClass
        return when (flavor) {
            cyk::class.java -> ekd()
            cym::class.java -> eku()
            cyl::class.java -> ekf()
            else -> null
        }
    }
}
