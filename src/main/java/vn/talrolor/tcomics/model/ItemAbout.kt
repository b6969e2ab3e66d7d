/*
 * Firebase-mapped title and link; unknown database fields are ignored when read.
 */
package vn.talrolor.tcomics.model

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class ItemAbout(var title: String = "", var href: String = "")
