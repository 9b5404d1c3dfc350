package calsaza.image.compress

/**
 * 描述: 压缩线程池接口
 */
internal interface Executor {

  /**
   * 执行压缩
   * @param compressor Runnable
   */
  fun execute(compressor: Runnable)

}
