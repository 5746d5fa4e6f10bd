/*
 * Posts the ResoureListFail step and shows its failure toast.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.components.stat.StepStat;

public class ResoureListFailListener extends StartUpStepListener {
	public ResoureListFailListener() {
		super(StepStat.StepType.ResoureListFail, "获取资源列表失败");
	}
}
