/*
 * Posts the ServerListResult step; the null failure message means no toast appears.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.components.stat.StepStat;

public class ServerListResultListener extends StartUpStepListener {
	public ServerListResultListener() {
		super(StepStat.StepType.ServerListResult, null);
	}
}
