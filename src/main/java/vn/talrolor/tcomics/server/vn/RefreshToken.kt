package vn.talrolor.tcomics.server.vn

import javax.inject.Inject
import javax.inject.Singleton

/*
 * Called when a page comes back without the site's content block, which is how an expired
 * session shows: the request is made once more. A retry that again finds no content block is not
 * retried further, so one bad page costs one extra request.
 */
@Singleton
class RefreshToken @Inject constructor() {
    private val refreshing = ThreadLocal<Boolean>()

    fun refreshTokenWith(block: () -> Unit) {
        if (refreshing.get() == true) return
        refreshing.set(true)
        try {
            block()
        } finally {
            refreshing.set(false)
        }
    }
}
