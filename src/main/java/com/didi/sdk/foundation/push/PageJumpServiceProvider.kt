/*
 * Supplies the PageJumpService when invoked, asking getInstance() on every call instead of keeping
 * a reference.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.PageJumpService

internal object PageJumpServiceProvider : () -> PageJumpService {
    override fun invoke(): PageJumpService = getPageJumpService()

    private fun getPageJumpService(): PageJumpService = PageJumpService.getInstance()
}
