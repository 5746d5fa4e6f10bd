/*
 * A base class that ties one start-up step to an optional failure message. Each call posts the
 * step through IxbetroHelper, and shows the message as a short toast only when it is non-null.
 */
package com.ixbetro.shell.listener.impl;

import android.widget.Toast;

import com.ixbetro.components.stat.StepStat;
import com.ixbetro.shell.IxbetroHelper;
import com.ixbetro.shell.listener.IToCallListener;
import com.mofang.api.MofangAPI;

/**
 * Records a start-up step; a failed step also tells the player what failed.
 */
public abstract class StartUpStepListener implements IToCallListener {
	private final StepStat.StepType step;
	private final String failure;

	protected StartUpStepListener(StepStat.StepType step, String failure) {
		this.step = step;
		this.failure = failure;
	}

	@Override
	public String toCall(String s) {
		IxbetroHelper.statStepOfStartUp(step);
		// Null marks a step that is not a failure, as in ServerListResultListener.
		if (failure != null) {
			MofangAPI.getCommonDelegate().showToast(failure, Toast.LENGTH_SHORT);
		}
		return "";
	}
}
