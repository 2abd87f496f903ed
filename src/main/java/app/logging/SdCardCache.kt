/*
 * Writes and reads UTF-8 text files under a directory on external storage, using Okio. resolveRoot
 * turns each name into a full path and stores it in SD_ROOT_PATH. writeLine first calls
 * prepareFile, which stores the resolved File in the shared file field and creates any missing
 * directories and the file itself. Only then does writeLine open a sink on that field. Each of the
 * three @Synchronized methods locks this object, so two writes cannot interleave their prepare and
 * open steps.
 */
package app.logging

import android.os.Environment

import okio.BufferedSink
import okio.Okio
import okio.Sink

import java.io.File

object SdCardCache {
    private val DATA_SUBDIR = "exampleapp" + File.separator + "data"
    // 定义存取的数据内容的存储根目录
    lateinit var SD_ROOT_PATH: String
    lateinit var file: File

    fun resolveRoot(cacheDir: String): File {
        // Both helpers build the same string, so "log.txt" resolves to the external storage
        // directory plus "/exampleapp/data/log.txt" whichever branch runs.
        SD_ROOT_PATH = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
                || !Environment.isExternalStorageRemovable()) {
            // 外部存储处于挂载状态，或者设备上的外部存储不可移除
            getFixedPath(cacheDir)
        } else {
            // 外部存储可被移除
            getRemovablePath(cacheDir)
        }
        return File(SD_ROOT_PATH)
    }

    fun getExternalBase() : String {
        return Environment.getExternalStorageDirectory().toString() +
                File.separator +
                DATA_SUBDIR
    }

    @Synchronized
    fun writeLine(name: String, data: String, append: Boolean) {
        var writer: BufferedSink? = null
        try {
            prepareFile(name)
            val sink: Sink = if (append) {
                Okio.appendingSink(file)
            } else {
                Okio.sink(file)
            }
            writer = Okio.buffer(sink)
            // Each call writes data followed by CRLF, and with append false the file is truncated
            // first. Any failure, including a failure to create the file, is only printed, so the
            // caller never sees an error.
            writer!!.writeUtf8(data + "\r\n")
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                writer?.close()
            } catch (e: Exception) {
                // ignore
            }
        }
    }

    // 获取可被移除的存储器的本地路径
    fun getRemovablePath(cacheDir: String): String {
        return getExternalBase() +
                File.separator +
                cacheDir
    }

    // 获取内部存储器的固有本地路径
    fun getFixedPath(cacheDir: String): String {
        return getExternalBase() +
                File.separator +
                cacheDir
    }

    @Synchronized
    fun prepareFile(path: String) {
        file = resolveRoot(path)

        AppLogger.info("file=" + file.exists() + "SD_ROOT_PATH=" + SD_ROOT_PATH)

        val parentPath = file.parentFile
        if (!parentPath.exists()) {
            parentPath.mkdirs()
        }
        if (!file.exists()) {
            file.createNewFile()
        }
    }

    @Synchronized
    fun readFile(name: String): String {
        var result = ""
        // The file is not created here; if it is missing, opening the source throws and the
        // exception reaches the caller.
        Okio.buffer(Okio.source(resolveRoot(name))).use {
            result = it.readUtf8()
        }
        return result
    }
}
