/*
 * Declares six mutable, nullable String properties that every implementation must provide.
 */
package com.zalterix.sdk.live.lib.action

interface ILiveAction {

    var method:String?

    var positionId:String?

    var target:String?

    var description:String?

    var logTitle:String?

    var logContent:String?
}
