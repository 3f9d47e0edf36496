package com.yy.mobile.union.api.impl

/**
 * 占位类
 *
 */
internal class UnionPlaceholder {}
