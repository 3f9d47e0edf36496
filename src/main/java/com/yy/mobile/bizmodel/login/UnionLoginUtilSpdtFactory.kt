/*
 * Builds the UnionLoginUtil subclass for the current Spdt flavor by comparing exact runtime
 * classes. Any other flavor class, including a subclass of a listed flavor, gives null.
 */
package com.yy.mobile.bizmodel.login

import com.unionyy.mobile.spdt.Spdt
import com.unionyy.mobile.spdt.SpdtFactory
import com.unionyy.mobile.spdt.annotation.LaotieFlavor
import com.unionyy.mobile.spdt.annotation.MeiPaiFlavor
import com.unionyy.mobile.spdt.annotation.SpdtKeep
import com.unionyy.mobile.spdt.annotation.XiaoMiFlavor

@SpdtKeep
class `UnionLoginUtil$$SpdtFactory` : SpdtFactory<UnionLoginUtil> {
    override fun create(): UnionLoginUtil? {
        return when (Spdt.getFlavor()::class.java) {
            LaotieFlavor::class.java -> LaotieLoginUtil()
            MeiPaiFlavor::class.java -> MeiPaiLoginUtil()
            XiaoMiFlavor::class.java -> XiaoMiLoginUtil()
            else -> null
        }
    }
}
