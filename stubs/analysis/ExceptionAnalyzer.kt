// Stands in for the Facebook SDK's ExceptionAnalyzer's on-switch (set as the crash shield starts).
package analysis

object ExceptionAnalyzer {
    @JvmField var enabled = false
}
