package vn.talrolor.tcomics.server;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type that {@link GlideRequests} applies: Glide's {@link RequestOptions}
 * under the app's own name.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
