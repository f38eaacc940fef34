/*
 * Abstract activity base that only forwards onCreate to its parent, adding no behaviour of its
 * own.
 */
package com.solmelin.lib.operation.activity;

import android.os.Bundle;

import com.solmelin.lib.activity.LHHFragmentActivityTemplate;

public abstract class LHHActivityTemplate extends LHHFragmentActivityTemplate{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
