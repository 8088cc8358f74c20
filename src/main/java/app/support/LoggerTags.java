/*
 * Holds two shared log tags that are created once when the class loads.
 */
package app.support;

import logging.LogTag;

public abstract class LoggerTags {
    public static final LogTag callLoggerTag = new LogTag("CallLogger");
    public static final LogTag disableLoggingTag = new LogTag("DisableLogging");
}
