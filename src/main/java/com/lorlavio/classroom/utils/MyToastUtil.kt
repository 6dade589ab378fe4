/*
 * An empty singleton object that declares no members.
 */
package com.lorlavio.classroom.utils

object MyToastUtil
