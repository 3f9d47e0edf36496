/*
 * Contract for reporting category and action events, optionally with a Serializable extra; every
 * argument may be null.
 */
package com.garvato.core.statistic

import java.io.Serializable

interface StatisticReporter {
  fun reportEvent(category: String?, action: String?)
  fun reportEventWithExtra(category: String?, action: String?, extra: Serializable?)
}
