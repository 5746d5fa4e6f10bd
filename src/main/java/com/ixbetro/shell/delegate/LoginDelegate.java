/*
 * Sends the SDK's login and logout events into the shell state and the game.
 */
package com.ixbetro.shell.delegate;

import com.ixbetro.shell.IxbetroCom;
import com.ixbetro.shell.IxbetroHelper;
import com.ixbetro.shell.listener.ToCallGame;
import com.mofang.api.MofangAPI;

public class LoginDelegate implements MofangAPI.ILoginDelegate {
	@Override
	public void onLoginSuccess(String uId, String identityId) {
		// The user is stored before the game hears of it, so step stats sent from the game's
		// handler already carry the identity.
		IxbetroHelper.setUser(uId, identityId);
		IxbetroCom.callGameFunction(ToCallGame.LoginSuccess, uId);
	}

	@Override
	public void onLogout() {
		// The activity is reset before the game is told to change account.
		IxbetroHelper.getActivity().reset();
		IxbetroCom.callGameFunction(ToCallGame.ChangeAccount, "");
	}
}
