/*
 * Declares one top-level string constant whose value matches its own name.
 */
@file:JvmName("RandomUserAgentKt")

package vn.talrolor.tcomics.server

const val keyRandomUserAgent = "keyRandomUserAgent"
