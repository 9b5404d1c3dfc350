package calsaza.image.compress

/**
 * One finished compression, handed by the compressor to the Dispatcher.
 */
internal class ProcessImage(
  var mImgCompress: ImgCompress? = null,
  var targetPath: String? = null,
  var exception: CompressException? = null
)
