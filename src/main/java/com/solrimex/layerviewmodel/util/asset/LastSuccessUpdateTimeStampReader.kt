/*
 * Reads a bundled text asset as UTF-8 and parses its whole content as a Long timestamp.
 */
package com.solrimex.layerviewmodel.util.asset

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/*** Utility for read the last success update timestamp from assets.  */
object LastSuccessUpdateTimeStampReader {

    private const val ASSET_FILE_NAME = "lastSuccessUpdate.txt"
    private const val CHARSET_NAME = "UTF-8"

    @JvmStatic
    fun read(context: Context): Long {
        var timestamp = ""

        try {
            val inputStream = context.assets.open(ASSET_FILE_NAME)
            val bufferedReader = BufferedReader(
                    InputStreamReader(inputStream, CHARSET_NAME))

            var line: String?
            do {
                line = bufferedReader.readLine()
                if (line != null) {
                    timestamp += line
                }
            } while (line != null)
            bufferedReader.close()

        } catch (e: IOException) {
        }

        // An IOException is swallowed, so empty or partial text can reach this line; empty or
        // non-numeric text makes toLong throw NumberFormatException.
        return timestamp.toLong()
    }
}
