/*
 * Inserts an AutoHideIMEFrameLayout between a root ViewGroup and its first child, so the child is
 * wrapped by that layout.
 */
package com.cytatia.goodshop.util;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

public class HideIMEUtil {

    public static void wrap(Activity activity)
    {
		wrap((ViewGroup)activity.findViewById(android.R.id.content));
    }

	public static void wrap(Fragment fragment)
	{
		// Uses the parent of the fragment's view, so it needs getView() to be non-null, which
		// means the view must already exist.
		wrap((ViewGroup)fragment.getView().getParent());
	}

	public static void wrap(ViewGroup rootView)
	{
		View content = rootView.getChildAt(0);

		// The child has to be detached before the new frame can adopt it. Only child 0 is moved.
		rootView.removeView(content);

		ViewGroup.LayoutParams lp = content.getLayoutParams();
		AutoHideIMEFrameLayout f1 = new AutoHideIMEFrameLayout(content.getContext());
		f1.addView(content);
		// Only width and height carry over to the frame; any other fields of the old params are
		// not copied.
		rootView.addView(f1, new ViewGroup.LayoutParams(lp.width, lp.height));
	}

}
