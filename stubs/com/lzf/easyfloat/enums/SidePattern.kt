// Stand-in for EasyFloat's SidePattern (com.lzf.easyfloat.enums), written for this project.
package com.lzf.easyfloat.enums

/**
 * EasyFloat has more patterns than these two, such as RESULT_LEFT and RESULT_SIDE.
 */
enum class SidePattern {
    /** Free dragging; stays where it is let go. */
    DEFAULT,

    /** After a drag, moves to the nearer of the left and right edges. */
    RESULT_HORIZONTAL
}
