/*
 * Exception carrying a string code; msg defaults to empty and becomes the exception message.
 */
package com.lorlavio.classroom.net

class ApiException(val code:String, val msg:String="") : Exception(msg)
