/*
 * Gson adapter that reads booleans leniently from nulls, numbers or booleans, and writes them back
 * as JSON values.
 */
package com.weltalio.network

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class BooleanTypeAdapter : TypeAdapter<Boolean>() {
    override fun write(out: JsonWriter, value: Boolean?) {
        writeBoolean(out, value)
    }

    /**
     * JSON null reads as false; a number is true only when it equals 1, so 0 or 2 give false; any
     * other token goes to nextBoolean.
     */
    override fun read(`in`: JsonReader): Boolean {
        var result: Boolean? = null

        if (`in`.peek() === JsonToken.NULL) {
            `in`.skipValue()
            result = false
        } else if (`in`.peek() === JsonToken.NUMBER) {
            result = `in`.nextInt() == 1
        } else {
            result = `in`.nextBoolean()
        }
        return result
    }

    /**
     * A null value is written as the number 0 rather than JSON null, which read turns back into
     * false.
     */
    private fun writeBoolean(out: JsonWriter, b: Boolean?) {
        if (b == null) {
            out.value(0L)
        } else {
            out.value(b)
        }
    }
}
