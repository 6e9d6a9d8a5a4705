/*
 * Runnable that tells the router manager of the listener's owner either to animate or to show its
 * RouterInfo, chosen by the listener's animated flag.
 */
package com.didi.sdk.foundation.map.hotmap

internal class DelayedCallback(private val owner: ResourceReadyListener) : Runnable {
    override fun run() {
        if (owner.animated) {
            getRouterManager(owner.owner).animate(owner.routerInfo)
        } else {
            getRouterManager(owner.owner).show(owner.routerInfo)
        }
    }
}
