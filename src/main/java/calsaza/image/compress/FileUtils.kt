/*
 * Builds folder paths under external storage and formats byte counts as readable sizes.
 * getImageDir and getWebpImageDir append a subfolder to getAppPath's result and create it when
 * missing.
 */
package calsaza.image.compress

import android.content.Context
import android.os.Environment

import java.io.File
import java.text.DecimalFormat

internal object FileUtils {

  private const val DEFAULT_APK_PATH = "/IMG_COMPRESS/"
  private const val DEFAULT_IMAGE_PATH = "compressIMG/"
  private const val DEFAULT_WEBP_IMAGE_PATH = "webp/"


  fun Context.getCatchDirPath(): String {
    // If externalCacheDir is null, append writes the text "null" into the returned path.
    return StringBuilder().append(this.externalCacheDir?.absolutePath).append(File.separator)
        .append("WEBPConvertedImage").toString()
  }

  /**
   * 默认图片目录
   * @return String
   */
  fun getImageDir(): String {

    // A null from getAppPath is concatenated as the text "null", so the directory path then starts
    // with "null".
    val dir = getAppPath() + DEFAULT_IMAGE_PATH

    val f = File(dir)
    if (!f.exists()) {
      // mkdir creates only the last folder and its result is ignored, so the path is returned even
      // if creation failed.
      f.mkdir()
    }

    return dir
  }

  /**
   * Default webP dir
   * @return String
   */
  fun getWebpImageDir(): String {

    val dir: String = getAppPath() + DEFAULT_WEBP_IMAGE_PATH

    val f = File(dir)
    if (!f.exists()) {
      f.mkdir()
    }

    return dir
  }

  /**
   * 得到 APP 在外部存储中的目录
   * @return String
   */
  fun getAppPath(): String? {
    var path: String? = null
    val sdFile: String
    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
      sdFile = Environment.getExternalStorageDirectory().toString()
      path = sdFile + DEFAULT_APK_PATH
    }

    // With a null path no folder is created, so an unmounted card returns null.
    if (path != null) {
      val f = File(path)
      if (!f.exists()) {
        f.mkdir()
      }
    }
    return path
  }

  /**
   * Human-readable size
   * @param size Long
   * @return String
   */
  fun getReadableFileSize(size: Long): String {
    // Zero or negative sizes return "0" with no unit, which also keeps log10 away from
    // non-positive input.
    if (size <= 0) return "0"

    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    // digitGroups is the base-1024 exponent: for 1536 the log ratio is about 1.06, giving 1, and
    // 1536/1024 formats as "1.5 KB".
    val digitGroups = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()

    return DecimalFormat("#,##0.#").format(size / Math.pow(1024.0, digitGroups.toDouble()))!! + " " + units[digitGroups]
  }
}
