/*
 * Creates a LayoutInflater from GlobalContext's context on every invocation, without caching.
 */
package com.didi.sdk.foundation.tools

import android.view.LayoutInflater

internal  object ExtFunctionUtilLayoutInflater : Function0<LayoutInflater> {
    override fun invoke(): LayoutInflater = LayoutInflater.from(GlobalContext.getContext())
}
