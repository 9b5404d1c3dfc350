/*
 * Rebuilds the logback setup at runtime so the root logger writes INFO and above both to a file in
 * app storage and to logcat. config builds one encoder per output and starts each before the
 * appender that uses it. It then starts the appenders and attaches them last; the private helpers
 * only create and wire objects.
 */
package com.solrimex.modulebase

import android.content.Context
import ch.qos.logback.classic.Level
import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.android.LogcatAppender
import ch.qos.logback.classic.encoder.PatternLayoutEncoder
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.Appender
import ch.qos.logback.core.FileAppender
import ch.qos.logback.core.encoder.Encoder
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object LoggerConfigurator {
    @JvmStatic
    fun config(context: Context) {
        // The cast holds only when logback is the SLF4J binding. reset drops earlier appenders, so
        // calling config again does not attach duplicates.
        val lc = LoggerFactory.getILoggerFactory() as LoggerContext;
        lc.reset();

        // File lines carry millisecond time, thread, level padded to five, logger name cut to 36
        // characters, and the message.
        val fileLogEncoder = getPatternLayoutEncoder(
            lc,
            "%d{HH:mm:ss.SSS} [%thread] %-5level %logger{36} - %msg%n"
        )
        fileLogEncoder.start()
        val fileAppender = getFileAppender(context, lc, fileLogEncoder)
        fileAppender.start()

        // Logcat lines keep only thread and message.
        val logcatLogEncoder = getPatternLayoutEncoder(
            lc,
            "[%thread] %msg%n"
        )
        logcatLogEncoder.start()
        val logcatLogAppender = getLogcatAppender(lc, logcatLogEncoder)
        logcatLogAppender.start()


        // The cast also smart-casts root, which lets addAppender compile below; INFO drops DEBUG
        // and TRACE events.
        val root: Logger = LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME)
        (root as ch.qos.logback.classic.Logger).level = Level.INFO
        root.addAppender(fileAppender as Appender<ILoggingEvent>?)
        root.addAppender(logcatLogAppender as Appender<ILoggingEvent>?)
    }

    private fun getFileAppender(
        context: Context,
        lc: LoggerContext,
        encoder: PatternLayoutEncoder
    ): FileAppender<ILoggingEvent> {
        val fileAppender = FileAppender<ILoggingEvent>()
        fileAppender.setContext(lc)
        // Resolves the name inside the app's private files directory.
        fileAppender.setFile(context.getFileStreamPath("goget.log").absolutePath)
        fileAppender.setEncoder(encoder as Encoder<ILoggingEvent>)
        return fileAppender
    }

    private fun getLogcatAppender(
        lc: LoggerContext,
        encoder: PatternLayoutEncoder
    ): LogcatAppender {
        val logcatAppender = LogcatAppender()
        logcatAppender.setContext(lc)
        logcatAppender.setEncoder(encoder)
        return logcatAppender
    }

    private fun getPatternLayoutEncoder(
        lc: LoggerContext,
        pattern: String
    ): PatternLayoutEncoder {
        val patternLayoutEncoder = PatternLayoutEncoder();
        patternLayoutEncoder.setContext(lc);
        patternLayoutEncoder.setPattern(pattern);
        return patternLayoutEncoder
    }
}
