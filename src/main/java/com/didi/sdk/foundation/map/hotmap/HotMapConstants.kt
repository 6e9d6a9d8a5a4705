/*
 * Holds a file-private log tag and z-index values, with markers set one above fences.
 */
package com.didi.sdk.foundation.map.hotmap

private const val TAG = "DrawMarkerAndFence --> "

/**
 * 电子围栏和覆盖物的 z-index
 */
private const val Z_INDEX_FENCE = 88
private const val Z_INDEX_MARKER = 89
