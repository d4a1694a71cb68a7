// Stand-in for PickTime's DateType (com.codbking.widget): which fields the picker shows.
package com.codbking.widget.bean;

public enum DateType {
    /** Year, month, day. */
    TYPE_YMD,
    /** Year, month, day, hour, minute. */
    TYPE_YMDHM
}
