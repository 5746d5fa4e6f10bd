/*
 * Posts the GetServerListFail step and shows its failure toast.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.components.stat.StepStat;

public class GetServerListFailListener extends StartUpStepListener {
	public GetServerListFailListener() {
		super(StepStat.StepType.GetServerListFail, "获取服务器列表失败");
	}
}
