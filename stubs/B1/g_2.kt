// Stands in for emoji2's SpannableBuilder under its R8 name.
package B1

typealias g_2 = androidx.emoji2.text.SpannableBuilder
