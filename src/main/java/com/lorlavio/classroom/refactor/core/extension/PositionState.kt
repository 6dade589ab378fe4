/*
 * Three possible positions relative to a reference: above, inside or below it.
 */
package com.lorlavio.classroom.refactor.core.extension

enum class PositionState{
    ABOVE,INSIDE,BELOW
}
