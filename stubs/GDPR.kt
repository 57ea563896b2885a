// Stand-in for the GDPR consent library, which is not rebuilt.
package com.michaelflisar.gdprdialog

import android.content.Context

object GDPR {
    fun getInstance() = this
    /**
     * Ignores the context and does nothing, whereas the real library's init prepares it for use.
     */
    fun init(context: Context) {}
}
