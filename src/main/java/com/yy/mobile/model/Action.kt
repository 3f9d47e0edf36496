package com.yy.mobile.model

/**
 * An action dispatched to a store, known by its type name.
 */
interface Action {
    fun getActionTypeName(): String
}
