/*
 * Declares a single callback that takes no arguments and returns nothing.
 */
package com.zalterix.sdk.live.pull.business.command.bean

/**
*  Description    命令监听
*/

interface CommandListener {
    fun onCommand()
}
