/*
 * Event with an integer code and an optional payload that stays null unless the second constructor
 * supplies one.
 */
package com.lorlavio.classroom.refactor.core.event

class MessageEvent(var what: Int) {
    var data: Any? = null

    constructor(what: Int, data: Any) : this(what) {
        this.data = data
    }
}
