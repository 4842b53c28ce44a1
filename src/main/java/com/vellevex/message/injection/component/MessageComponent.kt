/*
 * Declares injection of the message fragment's dependencies through inject.
 */
package com.vellevex.message.injection.component

import com.vellevex.message.ui.fragment.MessageFragment

interface MessageComponent {
    fun inject(fragment: MessageFragment)
}
