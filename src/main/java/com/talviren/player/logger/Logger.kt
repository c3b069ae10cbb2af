/*
 * Sends log messages to logcat and, when enabled, appends them to a text file in the external
 * Downloads directory. Every public level method forwards to log, which builds one message string,
 * prints it to logcat, then writes the file entry. Both flags are fixed at construction: enable
 * turns all output off, and saveOnDiscEnable only adds the file step.
 */
package com.talviren.player.logger

import android.os.Environment
import android.util.Log
import android.util.Log.DEBUG
import android.util.Log.ERROR
import android.util.Log.INFO
import android.util.Log.VERBOSE
import android.util.Log.WARN
import android.util.Log.getStackTraceString
import android.util.Log.println
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Suppress("DEPRECATION")
class Logger(
    private val enable: Boolean,
    private val saveOnDiscEnable: Boolean
) {

    companion object {
        private const val DISC_LOCAL_FILE_NAME = "rfplayer_log.txt"
        private const val DISC_LOCAL_LOG_DATE_PATTERN = "dd-MM-yyyy:HH:mm:ss:"
    }

    private val simpleDateFormat = SimpleDateFormat(DISC_LOCAL_LOG_DATE_PATTERN, Locale.getDefault())

    /* Checks if external storage is available for read and write */
    private fun isExternalStorageWritable(): Boolean =
        Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    private fun log(tag: String, level: Int, exception: Throwable?, vararg messages: Any?) {
        if (!enable) return

        val message =
            if (exception == null && messages.size == 1) {
                messages[0].toString()
            } else {
                // Otherwise the parts are joined with no separator, then the exception's text form
                // and its stack trace follow on new lines.
                val builder = StringBuilder()
                for (m in messages) {
                    builder.append(m)
                }
                if (exception != null) {
                    builder.append("\n").apply {
                        append(exception)
                        append("\n")
                        append(getStackTraceString(exception))
                    }
                }
                builder.toString()
            }

        logInLogcat(level, tag, message)

        // Logcat output happens first, so a file write that is skipped or fails never loses the
        // logcat line.
        if (!saveOnDiscEnable) return

        logInFile(level, tag, message)

    }


    private fun logInFile(level: Int, tag: String, message: String) {


        // The date pattern already ends in a colon, so the timestamp is followed by two colons,
        // then the numeric level, such as 3 for DEBUG.
        val formatedMsg =
            ">" + simpleDateFormat.format(Date()) + ":" + level + ":" + tag + ":" + message

        writeFileOnInternalStorage(formatedMsg) //write logs on device file .txt

    }


    private fun logInLogcat(level: Int, tag: String, message: String) =
        println(level, tag, message)


    /**
     * Appends to the log file in the public Downloads folder; nothing is written unless the
     * external storage state is mounted.
     */
    private fun writeFileOnInternalStorage(sBody: String) {

        if (!isExternalStorageWritable()) return

        val sdcard =
            File(Environment.getExternalStorageDirectory().absolutePath + "/" + Environment.DIRECTORY_DOWNLOADS)

        val logFile = File(sdcard, DISC_LOCAL_FILE_NAME)

        try {
            // Append mode keeps earlier entries; any exception is only reported as a logcat
            // warning, never rethrown.
            val writer = FileWriter(logFile, true)
            writer.append(sBody)
            writer.flush()
            writer.close()

        } catch (e: Exception) {
            Log.w("RfPlayerLogger", "writeFileOnInternalStorage: ", e)
        }
    }

    fun d(tag: String, vararg messages: Any?) = log(tag, DEBUG, null, *messages)
    fun e(tag: String, exception: Throwable?, vararg messages: Any?) =
        log(tag, ERROR, exception, *messages)

    fun e(tag: String, vararg messages: Any?) = log(tag, ERROR, null, *messages)
    fun i(tag: String, vararg messages: Any?) = log(tag, INFO, null, *messages)
    fun v(tag: String, vararg messages: Any?) = log(tag, VERBOSE, null, *messages)
    fun w(tag: String, exception: Throwable?, vararg messages: Any?) =
        log(tag, WARN, exception, *messages)

    fun w(tag: String, vararg messages: Any?) = log(tag, WARN, null, *messages)

}
