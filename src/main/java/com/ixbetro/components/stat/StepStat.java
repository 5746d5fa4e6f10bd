/*
 * Posts a start-up or player step to the server's stat/step path on a worker thread, together with
 * the current user and server id.
 */
package com.ixbetro.components.stat;

import com.ixbetro.shell.BaseActivity;
import com.ixbetro.shell.utils.HttpUtil;
import com.ixbetro.shell.utils.ThreadMgr;

/**
 * Start-up and player steps, posted with the user and the server id.
 */
public class StepStat {
	/**
	 * The constant's name() is the step string that IxbetroHelper.statStepOfStartUp posts.
	 */
	public enum StepType {
		StartUpGame,
		ServerListResult,
		GetServerListFail,
		ResoureListFail,
		DownloadResError,
		DownloadResMd5Error,
		LoginGameServerError
	}

	public static void save(final String serviceUrl, BaseActivity ctx, String uuid, String gameKey, String qdKey, String step) {
		// Identity and server id are read from the activity now, on the caller's thread, not later
		// when the post runs.
		final String form = HttpUtil.form("uuid", uuid, "gameKey", gameKey, "qdKey", qdKey, "step", step,
				"identityId", ctx.getIdentityId(), "serverId", String.valueOf(ctx.getServerId()));
		ThreadMgr.execute(new Runnable() {
			@Override
			public void run() {
				// The answer is ignored, so a failed step post is not retried.
				HttpUtil.post(serviceUrl + "stat/step", form.getBytes());
			}
		});
	}
}
