/*
 * Action that carries a new FragmentState. getActionTypeName returns the class's fully qualified
 * name as a fixed string, so it must be edited if the class moves.
 */
package com.yy.mobile.plugin.homeapi.store.action

import com.yy.mobile.model.Action
import com.yy.mobile.plugin.homeapi.store.FragmentState

/**
 * 更新直播Fragment状态事件
 */
data class UpdateLivingFragmentStateAction(val state: FragmentState) : Action {

    override fun getActionTypeName(): String {
        return "com.yy.mobile.plugin.homeapi.store.action.UpdateLivingFragmentStateAction"
    }

    override fun toString(): String {
        return "UpdateLivingPagerFragmentStateAction(state=$state)"
    }
}
