/*
 * Gives models a shared abstract parent type that is Parcelable.
 */
package vn.talrolor.tcomics.model

import android.os.Parcelable

/**
 * Declares no members, so concrete subclasses must implement writeToParcel and describeContents
 * themselves.
 */
abstract class BaseModel : Parcelable
