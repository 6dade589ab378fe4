/*
 * Has the same shape as a code-plus-payload event: an integer what, and data left null by the
 * one-argument constructor.
 */
package com.lorlavio.classroom.event

class MessageCommonEvent {

    var what = 0
    var data: Any? = null

    constructor(what: Int) {
        this.what = what
    }

    constructor(what: Int, data: Any) {
        this.what = what
        this.data = data
    }
}
