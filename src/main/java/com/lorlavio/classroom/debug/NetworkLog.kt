/*
 * Holds one recorded HTTP exchange as an immutable value that can be passed between Android
 * components as a Parcelable. The companion's create turns request parameters and response bodies
 * of any type into text. Strings are kept as they are, other objects are pretty-printed with Gson,
 * and toString is used when Gson throws. writeToParcel and CREATOR.createFromParcel must write and
 * read the fields in the same order. The nullable headers map and status code are each preceded by
 * an int flag.
 */
package com.lorlavio.classroom.debug

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.GsonBuilder

data class NetworkLog(
    val id: String,
    val date: Long,
    val method: String,
    val url: String,
    val headers: Map<String, String>?,
    val parametersJson: String?,
    val statusCode: Int?,
    val responseJson: String?,
    val error: String?,
    val duration: Long,
    val curlString: String?,
    val currentPage: String?,
    val pageTitle: String?
) : Parcelable {

    companion object {
        /**
         * A single Gson instance is built with the companion and reused by every create call.
         * Pretty printing makes the stored text indented and spread over several lines.
         */
        private val gson = GsonBuilder().setPrettyPrinting().setLenient().create()

        fun create(
            id: String,
            date: Long,
            method: String,
            url: String,
            headers: Map<String, String>?,
            parameters: Any?,
            statusCode: Int?,
            response: Any?,
            error: String?,
            duration: Long,
            curlString: String?,
            currentPage: String?,
            pageTitle: String?
        ): NetworkLog {
            // A String passes through unchanged, so a body that is already serialized is not
            // quoted a second time. For example, a map of "page" to 1 becomes indented JSON, and
            // an object that Gson fails on is stored as its toString text.
            val parametersJson = when (parameters) {
                null -> null
                is String -> parameters
                else -> try {
                    gson.toJson(parameters)
                } catch (e: Exception) {
                    parameters.toString()
                }
            }

            // Applies the same rules as the parameters: null stays null, a String passes through,
            // and anything else becomes Gson output, or its toString text if Gson throws.
            val responseJson = when (response) {
                null -> null
                is String -> response
                else -> try {
                    gson.toJson(response)
                } catch (e: Exception) {
                    response.toString()
                }
            }

            return NetworkLog(
                id = id,
                date = date,
                method = method,
                url = url,
                headers = headers,
                parametersJson = parametersJson,
                statusCode = statusCode,
                responseJson = responseJson,
                error = error,
                duration = duration,
                curlString = curlString,
                currentPage = currentPage,
                pageTitle = pageTitle
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<NetworkLog> {
            override fun createFromParcel(parcel: Parcel): NetworkLog {
                // id, method and url are non-null constructor fields, so the !! assertions throw
                // if the parcel holds null in these positions.
                val id = parcel.readString()!!
                val date = parcel.readLong()
                val method = parcel.readString()!!
                val url = parcel.readString()!!
                // Reads the flag that writeToParcel wrote. A 0 means the map was null; otherwise a
                // count follows, then that many key and value strings, and LinkedHashMap keeps
                // them in the order they were written.
                val headers = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val map = LinkedHashMap<String?, String?>(size)
                    repeat(size) {
                        val key = parcel.readString()
                        val value = parcel.readString()
                        map[key] = value
                    }
                    // readString can return null, so the map is built with nullable types and then
                    // cast. The cast is not checked at runtime.
                    @Suppress("UNCHECKED_CAST")
                    (map as Map<String, String>)
                }
                val parametersJson = parcel.readString()
                // The flag is read first; the code itself is read only when the flag is nonzero.
                val statusCode = if (parcel.readInt() == 0) null else parcel.readInt()
                val responseJson = parcel.readString()
                val error = parcel.readString()
                val duration = parcel.readLong()
                val curlString = parcel.readString()
                val currentPage = parcel.readString()
                val pageTitle = parcel.readString()

                return NetworkLog(
                    id = id,
                    date = date,
                    method = method,
                    url = url,
                    headers = headers,
                    parametersJson = parametersJson,
                    statusCode = statusCode,
                    responseJson = responseJson,
                    error = error,
                    duration = duration,
                    curlString = curlString,
                    currentPage = currentPage,
                    pageTitle = pageTitle
                )
            }

            override fun newArray(size: Int): Array<NetworkLog?> = arrayOfNulls(size)
        }
    }

    /**
     * Turns both null and empty into "", so callers always receive non-null text.
     */
    fun responseConvertToString(): String =
        if (responseJson.isNullOrEmpty()) "" else responseJson

    fun parametersConvertToString(): String =
        if (parametersJson.isNullOrEmpty()) "" else parametersJson

    override fun describeContents(): Int = 0

    /**
     * The write order here must match createFromParcel exactly. If a field is added or moved
     * without changing both methods, every later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(date)
        parcel.writeString(method)
        parcel.writeString(url)
        // A null map writes only 0. For example, two headers write 1, then 2, then four strings.
        if (headers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(headers.size)
            for ((key, value) in headers) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        parcel.writeString(parametersJson)
        // Uses the same flag scheme as the headers, so a 404 writes 1 and then 404.
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        }
        parcel.writeString(responseJson)
        parcel.writeString(error)
        parcel.writeLong(duration)
        parcel.writeString(curlString)
        parcel.writeString(currentPage)
        parcel.writeString(pageTitle)
    }
}
