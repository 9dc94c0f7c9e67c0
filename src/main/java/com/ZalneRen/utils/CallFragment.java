/*
 * Static helpers that run single fragment transactions on a given FragmentManager and check
 * whether a fragment found by tag is currently on screen.
 */
package com.ZalneRen.utils;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class CallFragment  {

    public static void addFragment(FragmentManager mFragmentManager, Fragment mFragment, @IdRes int containerViewId, @Nullable String mTag) {
        // The new fragment is added on top of whatever is in the container, and the back-stack
        // entry takes the same tag as its name, so Back removes it again.
        mFragmentManager.beginTransaction()
                .add(containerViewId, mFragment, mTag)
                .addToBackStack(mTag)
                .commit();
    }


    public static void replaceFragment(FragmentManager mFragmentManager, Fragment mFragment, @IdRes int containerViewId, @Nullable String mTag) {
        // Replace removes the fragments in the container first; the back-stack entry is unnamed,
        // but Back still restores the previous fragments.
        mFragmentManager.beginTransaction()
                .replace(containerViewId, mFragment, mTag)
                .addToBackStack(null)
                .commit();
    }

    public static boolean GetReturnFragment(String mTag, FragmentManager mFragmentManager) {
        Fragment fragment = (Fragment) mFragmentManager.findFragmentByTag(mTag);
        // True only if the tag resolves to a fragment that is both added and visible; a missing
        // tag gives false.
        return fragment != null && fragment.isAdded() && fragment.isVisible();
    }


}
