package com.lorlavio.classroom.refactor.event

/**
 * EventBus message carrying one value; subscribers tell events apart by the value.
 */
class Event<T>(val data: T)
