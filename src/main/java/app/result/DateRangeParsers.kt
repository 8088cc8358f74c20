/*
 * Pairs a date-range tag parser with a duration resolver as one value.
 */
package app.result

class DateRangeParsers(
    val dateRangeTagParser: DateRangeTagParser,
    val dateRangeDurationResolver: DateRangeDurationResolver
)
