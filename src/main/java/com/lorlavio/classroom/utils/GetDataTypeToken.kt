/*
 * Supplies a Gson type token for Any, so JSON parses into Gson's untyped maps, lists and
 * primitives.
 */
package com.lorlavio.classroom.utils

import com.google.gson.reflect.TypeToken

internal class GetDataTypeToken : TypeToken<Any>()
