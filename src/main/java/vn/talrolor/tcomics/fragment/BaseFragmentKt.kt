/*
 * Extension helpers that add or replace fragments in a container through the calling fragment's
 * childFragmentManager, and pop the parent's child back stack. When stacking, the fragment's
 * simple class name serves as both tag and back-stack name.
 */
@file:JvmName("BaseFragmentKt")

package vn.talrolor.tcomics.fragment

import androidx.fragment.app.Fragment

fun Fragment.addChild(fragment: Fragment, frameId: Int, addToStack: Boolean) {
    val transaction = this.childFragmentManager.beginTransaction()
    (if (addToStack)
        transaction.add(frameId, fragment, fragment.javaClass.simpleName).addToBackStack(fragment.javaClass.simpleName)
    else
        transaction.add(frameId, fragment)).commit()
}

fun Fragment.replaceChildOnlyOneStack(fragment: Fragment, frameId: Int, addToStack: Boolean) {
    // If a fragment with this class-name tag already exists, the replace happens untagged and is
    // not added to the back stack.
    val fragmentTag = childFragmentManager.findFragmentByTag(fragment.javaClass.simpleName)
    val transaction = childFragmentManager.beginTransaction()
    (if (addToStack && fragmentTag == null)
        transaction.replace(frameId, fragment, fragment.javaClass.simpleName)
            .addToBackStack(fragment.javaClass.simpleName)
    else
        transaction.replace(frameId, fragment)
            ).commit()
}

fun Fragment.popChildFragment() {
    parentFragment?.childFragmentManager?.popBackStack()
}
