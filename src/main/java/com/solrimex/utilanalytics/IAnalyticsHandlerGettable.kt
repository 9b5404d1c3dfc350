/*
 * Lets an object expose the IAnalyticsHandler that callers should log through.
 */
package com.solrimex.utilanalytics

interface IAnalyticsHandlerGettable {
    val analyticsHandler: IAnalyticsHandler
}
