package com.didi.sdk.business.modesettings.view.base

/**
 * A mode-settings page view, driven by its presenter.
 */
interface IModeView<P> {
    val presenter: P
}
