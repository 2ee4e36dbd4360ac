package com.selrirex.iart.todayinhistory.model;

/**
 * Element type of CommonTimeSelect's list of dates; the widget keeps the list but reads nothing from it.
 */
public class TodayInHistoryTimeInfo {
}
