/*
 * Keeps one process-wide stack of open activities in static fields, so that pages can be closed
 * together from anywhere. Pages are added with pushActivity and removed with popActivity.
 * finishAll finishes and removes every non-null entry. The singleton instance holds no state of
 * its own; all of it lives in the shared static fields.
 */
package com.talrorio.dataflow.ui.activity;

import android.app.Activity;

import java.util.HashMap;
import java.util.Stack;

public class ActivityStackManager {
	private static Stack activityStack = new Stack();
	private static HashMap cacheMap = new HashMap();
	private static HashMap tagMap = new HashMap();
	private static ActivityStackManager instance = null;

	private ActivityStackManager() {
	}

	public static ActivityStackManager getInstance() {
		if (ActivityStackManager.instance == null)
			ActivityStackManager.instance = new ActivityStackManager();
		return ActivityStackManager.instance;
	}

	/**
	 * With isOrganize true, every earlier entry of the same class as the new page is finished and
	 * removed first. Decrementing i after a removal keeps the loop from skipping the entry that
	 * shifts into slot i.
	 */
	public void pushActivity(boolean isOrganize, Activity paramActivity) {

		if (isOrganize) {
			for (int i = 0; i < activityStack.size(); i++) {
				Activity cacheActi = (Activity) activityStack.get(i);
				if (cacheActi.getClass().equals(paramActivity.getClass())) {
					cacheActi.finish();
					activityStack.remove(cacheActi);
					i--;
				}
			}
		}

		activityStack.add(paramActivity);// 毫无掩饰的放入栈中
	}

	// A destroyed page leaves the stack, so that it is not held after it closes.
	public void popActivity(Activity paramActivity) {
		activityStack.remove(paramActivity);
	}

	// 退出所有页面
	public void finishAll() {
		for (int i = 0; i < activityStack.size(); i++) {
			Activity tempActi = (Activity) activityStack.get(i);
			if (tempActi != null) {
				tempActi.finish();
				activityStack.remove(i);
				i--;
			}

		}
	}
}
