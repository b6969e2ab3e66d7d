/*
 * Holds a language's list index, display name and locale code.
 */
package vn.talrolor.tcomics.localize

class Language(val id: Int, val name: String, val code: String)
