/*
 * Posts the DownloadResMd5Error step and shows its failure toast.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.components.stat.StepStat;

public class DownloadResMd5ErrorListener extends StartUpStepListener {
	public DownloadResMd5ErrorListener() {
		super(StepStat.StepType.DownloadResMd5Error, "资源校验失败");
	}
}
