/*
 * Keeps the List<AudioAlbum> type at runtime so Gson can parse album lists.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.data.AudioAlbum
import com.google.gson.reflect.TypeToken

internal class AudioAlbumListToken : TypeToken<List<AudioAlbum>>()
