/*
 * Posts the LoginGameServerError step and shows its failure toast.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.components.stat.StepStat;

public class LoginGameServerErrorListener extends StartUpStepListener {
	public LoginGameServerErrorListener() {
		super(StepStat.StepType.LoginGameServerError, "登录游戏服务器失败");
	}
}
