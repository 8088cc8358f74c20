// Stands in for the analytics SDK's error severity (com.bitmovin.analytics.api.error.ErrorSeverity), under the name the app's code gives it.
package error

enum class ErrorSeverity {
    INFO,
    CRITICAL,
}
