/*
 * Result2 variant wrapping a ParseResult; it prints as Success(result=...).
 */
package app.result

import parsing.ParseResult

data class Success2(val result: ParseResult) : Result2() {

    override fun toString(): String = "Success(result=$result)"
}
