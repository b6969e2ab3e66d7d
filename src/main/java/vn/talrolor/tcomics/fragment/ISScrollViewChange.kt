/*
 * Declares one no-argument callback, onChange, for implementers to react to.
 */
package vn.talrolor.tcomics.fragment

interface ISScrollViewChange {
    fun onChange()
}
