/*
 * Tracks started activities in one static Stack, created by the first push and discarded by
 * finishAll; getInstance only hands out a singleton that fronts this shared stack. Activities are
 * pushed as they start and later removed one at a time, finished all together, or finished all but
 * the oldest.
 */
package com.landatro.mocire.hybird;

import android.app.Activity;

import java.util.Stack;

public class ActivityStackManager

{

	private static Stack<Activity> activities;

	private static ActivityStackManager instance = null;



	private ActivityStackManager()

	{

	}



	public static synchronized ActivityStackManager getInstance()

	{

		if (instance == null)

			instance = new ActivityStackManager();

		return instance;

	}



	public void push(Activity activity)

	{

		if (activities == null)

			activities = new Stack<>();

		activities.add(activity);

	}



	public void remove(Activity activity)

	{

		// A null activity is ignored; otherwise it is finished even when it was never pushed.
		if (activity != null)

		{

			if (activities != null)

				activities.remove(activity);

			activity.finish();

		}

	}



	public void finishAll()

	{

		try {

			if (activities == null)

				return;

			int size = activities.size();

			for (int i = 0; i < size; i++)

				if (i < size && activities.get(i) != null)

					activities.get(i).finish();

			activities.clear();

			// With the field null again, the next push builds a fresh stack.
			activities = null;

		} catch (Exception exception) {

		}

	}



	// Finishes every activity except the one at the bottom of the stack.

	public synchronized void finishOthers()

	{

		try {

			if (activities == null)

				return;

			int size = activities.size();

			// Finished entries are left in the stack rather than removed.
			for (int i = 1; i < size; i++)

				if (activities.get(i) != null)

					activities.get(i).finish();

		} catch (Exception exception) {

			exception.getMessage();

		}

	}



	public Activity getTopActivity()

	{

		// Throws if nothing was pushed since the last finishAll.
		return activities.lastElement();

	}

}
