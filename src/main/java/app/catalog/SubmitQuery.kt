/*
 * Defines the search action that submits a typed query value.
 */
package app.catalog

import app.textinput.TextInputValue

data class SubmitQuery(val query: TextInputValue) : SearchAction
