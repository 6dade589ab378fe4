/*
 * Supplies a Gson type token for an ArrayList of SysDictItem, so JSON parses into typed items.
 */
package com.lorlavio.classroom.utils

import com.lorlavio.classroom.data.SysDictItem
import com.google.gson.reflect.TypeToken

internal class FormatSysDictArrayListType : TypeToken<ArrayList<SysDictItem>>()
