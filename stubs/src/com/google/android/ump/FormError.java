// Stand-in for Google User Messaging Platform (its API classes are not served here): no ad is ever served here.
package com.google.android.ump;

public final class FormError {
    public FormError() {}
}
