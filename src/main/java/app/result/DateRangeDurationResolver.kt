package app.result

/** Half of the pair DateRangeParsers holds (ComponentFactory's kind 0 builds it from its second provider); the code calls no member of it. */
class DateRangeDurationResolver
