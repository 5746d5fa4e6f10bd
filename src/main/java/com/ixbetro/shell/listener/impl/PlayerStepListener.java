/*
 * Posts the script's string unchanged as a step, through the same StepStat path as the start-up
 * steps.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.components.stat.StepStat;
import com.ixbetro.shell.Config;
import com.ixbetro.shell.IxbetroHelper;
import com.ixbetro.shell.listener.IToCallListener;

public class PlayerStepListener implements IToCallListener {
	@Override
	public String toCall(String s) {
		Config config = Config.instance();
		StepStat.save(config.Service_Url, IxbetroHelper.getActivity(), config.uuid, config.Game_Key, config.QD_Key, s);
		return "";
	}
}
