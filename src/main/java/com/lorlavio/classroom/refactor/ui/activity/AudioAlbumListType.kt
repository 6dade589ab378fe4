/*
 * Captures the generic type List<AudioAlbum> so that Gson can rebuild a typed album list.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.data.AudioAlbum
import com.google.gson.reflect.TypeToken

class AudioAlbumListType : TypeToken<List<AudioAlbum>>()
