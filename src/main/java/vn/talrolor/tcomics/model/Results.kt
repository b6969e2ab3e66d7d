package vn.talrolor.tcomics.model

// The outcome of a data-source call: the data, or the exception that stopped it.
sealed class Results<out T> {
    data class Success<out T>(val data: T) : Results<T>()
    data class Error(val exception: Exception) : Results<Nothing>()
}

// The data of a success, null for an error.
val <T> Results<T>.dataResponse: T?
    get() = (this as? Results.Success)?.data

@JvmName("dataResponseOf")
fun <T> Results<T>.getDataResponse(): T? = dataResponse

val Results<*>.succeeded: Boolean
    get() = this is Results.Success && data != null
