/*
 * Generic result wrapper holding an optional payload, optional error text, and a code that
 * defaults to 200.
 */
package vn.talrolor.tcomics.model

data class ResponseData<T>(
    val data: T? = null,
    val error: String? = null,
    val code: Int? = 200
)
