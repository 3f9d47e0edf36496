package com.yy.mobile.plugin.homeapi.store

/**
 * The state of the living fragment that UpdateLivingFragmentStateAction carries.
 */
class FragmentState
