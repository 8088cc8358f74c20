// Stands in for an R8-merged exception class: without arguments Kotlin's NoWhenBranchMatchedException, with kind 11 kotlin-reflect protobuf's UninitializedMessageException.
package errors

class ExceptionHolder(val kind: Int) : RuntimeException(if (kind == 11) "Message was missing required fields." else null) {
    constructor() : this(0)
}
