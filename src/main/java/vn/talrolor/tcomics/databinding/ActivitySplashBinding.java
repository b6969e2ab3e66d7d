/*
 * Abstract binding type for the splash screen layout; it declares no view fields and passes its
 * constructor arguments straight to ViewDataBinding.
 */
package vn.talrolor.tcomics.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
