/*
 * Posts the DownloadResError step and shows its failure toast.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.components.stat.StepStat;

public class DownloadResErrorListener extends StartUpStepListener {
	public DownloadResErrorListener() {
		super(StepStat.StepType.DownloadResError, "下载资源失败");
	}
}
