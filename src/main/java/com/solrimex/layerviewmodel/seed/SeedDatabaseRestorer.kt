/*
 * Copies the bundled seed database from the app's assets into the database directory when none
 * exists yet, then records the seed version. Callers check shouldRestore first. restore streams
 * the asset in through copyDataBase and, if a file is then present, has the version helper store
 * the APK seed version and its last-update date.
 */
package com.solrimex.layerviewmodel.seed

import android.content.Context
import android.util.Log

import com.solrimex.layerrepository.DateSharedPreferenceRepository
import com.solrimex.layerviewmodel.AbstractContextService

import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

import javax.inject.Inject

class SeedDatabaseRestorer @Inject constructor(val context: Context,
                                               dateSharedPreferenceRepository: DateSharedPreferenceRepository) :
        AbstractContextService() {

    private val helper = SeedDatabaseVersionHelper(context, dateSharedPreferenceRepository)

    // The seed database has to be restored when no database exists on the device yet
    fun shouldRestore(): Boolean {
        val database = context.getDatabasePath("AppDatabase.db").exists()
        return !database
    }

    fun restore(context: Context) {
        copyDataBase(context)
        // shouldRestore is reused here as an existence check: false means the copy left a file
        // behind, so the version is recorded only after a copy that succeeded.
        if (!shouldRestore()) helper.writeLocal()

    }

    private fun copyDataBase(context: Context) {
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            val databaseName = "AppDatabase.db"
            inputStream = context.assets.open(databaseName)
            val file = context.getDatabasePath(databaseName)
            file.createNewFile()
            outputStream = FileOutputStream(file)

            val buffer = ByteArray(1024)
            var length: Int
            while (inputStream.read(buffer).also { length = it } > 0) {
                outputStream.write(buffer, 0, length)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("DATABASE", "1->$e")
            // A partial file is removed whenever the output stream was opened, so a later
            // shouldRestore sees no database and the restore is tried again.
            if (outputStream != null) context.getDatabasePath("AppDatabase.db").delete()
        } finally {
            try {
                outputStream?.flush()
                outputStream?.close()
                inputStream?.close()

            }catch (e:Exception){
                e.printStackTrace()
                Log.e("DATABASE", "2->$e")
            }

        }

    }
}
