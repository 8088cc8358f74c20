package parsing

/** What a parse gave; app.result's Success2 carries one. The code calls no member of it. */
interface ParseResult
